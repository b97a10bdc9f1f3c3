/*
 * Declares the backend endpoints as Retrofit methods, each returning an RxJava Observable of the
 * parsed response model. None of the annotations holds a path. Instead the caller passes the whole
 * relative path, query string included, through the @Url parameter, and Retrofit resolves it
 * against the Retrofit instance's base URL. POST methods send their body object through Retrofit's
 * configured converter. The image update sends one multipart part instead.
 */
package cylemex.mpgline.com.cylemex.backend;

import cylemex.mpgline.com.cylemex.backend.bodymodel.RateServicesBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.RegisterBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.SubmitOrderBody;
import cylemex.mpgline.com.cylemex.backend.bodymodel.UpdateProfileBody;
import cylemex.mpgline.com.cylemex.backend.responsemodel.CatogryModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.GeneralResponse;
import cylemex.mpgline.com.cylemex.backend.responsemodel.OrdersListModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ProfileModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.RateModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.RegisterModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ServiesModel;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {

    //get categories
    @GET()
    Observable<CatogryModel> getCatgoryPath(@Url String apiPath);


    //get Profile Data
    @GET()
    Observable<ProfileModel> getProfileData(@Url String apiPath);


    //get Services Data
    @GET()
    Observable<ServiesModel> getAllServices(@Url String apiPath);

    //Submit Order
    @POST()
    Observable<GeneralResponse> submitNewOrder(@Url String apiPath, @Body SubmitOrderBody submitOrderBody);

    //get All Orders
    @GET()
    Observable<OrdersListModel> getAllOrders(@Url String apiPath);

    //Submit Orders Rate
    @POST()
    Observable<RateModel> rateServices(@Url String apiPath, @Body RateServicesBody RateServicesBody);


    //Register
    @POST()
    Observable<RegisterModel> userRegister(@Url String apiPath, @Body RegisterBody RegisterBody);


    //Verify Register
    @POST()
    Observable<RegisterModel> userRegisterVerify(@Url String apiPath, @Body RegisterBody RegisterBody);


    //Update Image
    @Multipart
    @POST()
    Observable<ProfileModel> UserChangeProfileImage(@Url String apiPath, @Part MultipartBody.Part image);

    //Update Profile Data
    @POST()
    Observable<ProfileModel> UserChangeProfileData(@Url String apiPath, @Body UpdateProfileBody UpdateProfileBody);



}
