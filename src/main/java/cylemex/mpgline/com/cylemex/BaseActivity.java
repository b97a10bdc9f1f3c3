/*
 * Shared setup for activities: onCreate builds one Retrofit client for the backend base path, then
 * creates the API manager, preference store, Gson instance and dialog helpers that subclasses use
 * through public fields. Every helper is bound to this activity as its context, so each activity
 * instance gets its own set.
 */
package cylemex.mpgline.com.cylemex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import cylemex.mpgline.com.cylemex.backend.ApiManager;
import cylemex.mpgline.com.cylemex.db.SharedPreferencesData;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;
import cylemex.mpgline.com.cylemex.utilities.uihelper.CustomProgressDialog;
import cylemex.mpgline.com.cylemex.utilities.uihelper.LogoutConfirmDialog;
import cylemex.mpgline.com.cylemex.utilities.uihelper.OrderServicesConfirmDialog;
import cylemex.mpgline.com.cylemex.utilities.uihelper.UiHelperView;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class BaseActivity extends AppCompatActivity {

    /**
     * All of these fields stay null until onCreate runs, so a subclass must call super.onCreate
     * before it touches any of them.
     */
    public ApiManager apiManager;
    public SharedPreferencesData sharedPreferencesData;
    public CustomProgressDialog customProgressDialog;
    public UiHelperView uiHelperView;
    public LogoutConfirmDialog logoutConfirmDialog;
    public Gson gson;
    public OrderServicesConfirmDialog orderServicesConfirmDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrofit consults converter factories in the order they are added, so Gson is asked
        // before the scalars converter; the RxJava2 adapter lets service methods return RxJava 2
        // types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.BackendConstatnts.servicesPath)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiManager = new ApiManager(BaseActivity.this,retrofit);
        sharedPreferencesData = new SharedPreferencesData(BaseActivity.this);
        gson = new Gson();
        customProgressDialog = new CustomProgressDialog(BaseActivity.this);
        uiHelperView  = new UiHelperView(BaseActivity.this);
        logoutConfirmDialog = new LogoutConfirmDialog(BaseActivity.this);
        orderServicesConfirmDialog = new OrderServicesConfirmDialog(BaseActivity.this);
    }
}
