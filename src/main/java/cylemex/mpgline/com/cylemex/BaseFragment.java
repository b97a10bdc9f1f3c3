/*
 * Fragment counterpart of the base activity: onCreate takes the host activity and builds a
 * separate Retrofit client, API manager, preference store, Gson and dialog helpers, all bound to
 * that host. It has no logout dialog, only the order confirmation one.
 */
package cylemex.mpgline.com.cylemex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import cylemex.mpgline.com.cylemex.backend.ApiManager;
import cylemex.mpgline.com.cylemex.db.SharedPreferencesData;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;
import cylemex.mpgline.com.cylemex.utilities.uihelper.CustomProgressDialog;
import cylemex.mpgline.com.cylemex.utilities.uihelper.OrderServicesConfirmDialog;
import cylemex.mpgline.com.cylemex.utilities.uihelper.UiHelperView;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseFragment extends Fragment {

    public ApiManager apiManager;
    public SharedPreferencesData sharedPreferencesData;
    public CustomProgressDialog customProgressDialog;
    public UiHelperView uiHelperView;

    public BaseActivity baseActivity;
    public OrderServicesConfirmDialog orderServicesConfirmDialog;

    public Gson gson;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here, and every helper created below depends on this reference.
        baseActivity = (BaseActivity)getActivity();
        // The fragment builds its own client with the same base path and factory order as the
        // activity instead of reusing the activity's apiManager.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BackendConstatnts.servicesPath)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiManager = new ApiManager(baseActivity,retrofit);
        sharedPreferencesData = new SharedPreferencesData(baseActivity);
        gson = new Gson();
        customProgressDialog = new CustomProgressDialog(baseActivity);
        uiHelperView  = new UiHelperView(baseActivity);
        orderServicesConfirmDialog = new OrderServicesConfirmDialog(baseActivity);
    }
}
