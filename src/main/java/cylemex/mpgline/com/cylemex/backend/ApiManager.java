/*
 * Runs every backend call through ApiInterface. Each method builds a relative URL, adding the
 * stored api_token to every call except register and verify. It then subscribes on a new thread,
 * delivers results on the Android main thread, and hands the model or error to the caller's
 * ApiResponseCallback. Every subscription goes into one CompositeDisposable, so unSubscribe
 * cancels all pending calls together. The manager can still be used afterwards, because clear,
 * unlike dispose, accepts later additions.
 */
package cylemex.mpgline.com.cylemex.backend;

import android.content.Context;

import cylemex.mpgline.com.cylemex.backend.bodymodel.RateServicesBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.RegisterBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.SubmitOrderBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.UpdateProfileBody;
import cylemex.mpgline.com.cylemex.db.SharedPreferencesData;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;

public class ApiManager {
    /**
     * This is the proxy Retrofit builds from ApiInterface, and its base URL is the one each
     * feedURL below is resolved against.
     */
    private ApiInterface apiService;
    /**
     * This holds every call's subscription until unSubscribe clears them.
     */
    private CompositeDisposable mCompositeDisposable;
    Context mContext;
    SharedPreferencesData sharedPreferencesData ;

    public ApiManager(Context context, Retrofit restAdapter) {
        mContext = context;
        apiService = restAdapter.create(ApiInterface.class);
        mCompositeDisposable = new CompositeDisposable();
        // The token is read from these preferences on each call rather than cached here, so a
        // token saved after construction is still picked up.
        sharedPreferencesData = new SharedPreferencesData(mContext);
    }

    public void unSubscribe() {
        // Disposing cancels pending requests, and neither callback method fires for a cancelled
        // call.
        mCompositeDisposable.clear();
    }


    public void getCatogry(ApiResponseCallback apiResponseCallback) {
        // For example, a stored token T gives "api/categories?api_token=T".
        String feedURL = "api/categories?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        mCompositeDisposable.add(apiService.getCatgoryPath(feedURL)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            // Network failures end up here, and so do non-2xx replies, which
                            // Retrofit's RxJava adapter emits as an HttpException.
                            apiResponseCallback.failedResponse(e);
                        }));

    }


    public void getProfileData(ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/getOwnDetails?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        // Same pattern as getCatogry. The model reaches sucessResponse as a plain Object, so the
        // caller has to cast it to ProfileModel.
        mCompositeDisposable.add(apiService.getProfileData(feedURL)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }

    public void getServicesData(String servicID, ApiResponseCallback apiResponseCallback) {
        // servicID is inserted as given. For example, "5" with token T gives
        // "api/services?category=5&api_token=T".
        String feedURL = "api/services?category="+servicID+"&api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        mCompositeDisposable.add(apiService.getAllServices(feedURL)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }


    public void orderServices(SubmitOrderBody submitOrderBody, ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/submitOrder?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        // The order body travels as the POST body, while the token stays in the query string.
        mCompositeDisposable.add(apiService.submitNewOrder(feedURL,submitOrderBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> apiResponseCallback.sucessResponse(response),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }

    public void getAllOrdersData( ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/orders?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        // The callback receives an OrdersListModel as Object. A call still in flight when
        // unSubscribe runs never calls back.
        mCompositeDisposable.add(apiService.getAllOrders(feedURL)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }


    public void rateServices(RateServicesBody servicesBody, ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/rateOrder?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        // The rating is sent as the body, and the reply is a RateModel.
        mCompositeDisposable.add(apiService.rateServices(feedURL,servicesBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }


    public void userRegister(RegisterBody registerBody, ApiResponseCallback apiResponseCallback) {
        // No api_token is appended here, unlike the token-based calls.
        String feedURL = "api/register";
        mCompositeDisposable.add(apiService.userRegister(feedURL,registerBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }

    public void userRegisterVerification(RegisterBody registerBody, ApiResponseCallback apiResponseCallback) {
        // Also sent without a token, using the same RegisterBody type as userRegister.
        String feedURL = "api/verify";
        mCompositeDisposable.add(apiService.userRegisterVerify(feedURL,registerBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }

    /**
     * The caller builds the multipart image part, and the reply is the updated ProfileModel.
     */
    public void updateUserProfileImage(MultipartBody.Part image,ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/updateAvatar?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        mCompositeDisposable.add(apiService.UserChangeProfileImage(feedURL,image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }

    public void updateUserProfileData(UpdateProfileBody updateProfileBody,ApiResponseCallback apiResponseCallback) {
        String feedURL = "api/updateOwnDetails?api_token=" + sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
        // The profile fields go as the POST body, and the updated ProfileModel comes back through
        // the callback.
        mCompositeDisposable.add(apiService.UserChangeProfileData(feedURL,updateProfileBody)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> apiResponseCallback.sucessResponse(model),
                        e -> {
                            apiResponseCallback.failedResponse(e);
                        }));

    }





}
