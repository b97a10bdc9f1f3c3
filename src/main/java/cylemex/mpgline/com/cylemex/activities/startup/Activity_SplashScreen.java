/*
 * Shows a splash layout for two seconds and asks for location, storage and network permissions. It
 * then opens one of three screens depending on what is saved in shared preferences. A saved user
 * record leads to the home screen, a saved code and phone pair leads to code confirmation, and
 * anything else leads to registration. Each of the three navigation methods finishes the splash,
 * so pressing back does not return to it. Permission answers only produce a toast and do not
 * change where the splash goes.
 */
package cylemex.mpgline.com.cylemex.activities.startup;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Confirmation;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;
import cylemex.mpgline.com.cylemex.backend.responsemodel.RegisterModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class Activity_SplashScreen extends BaseActivity {
    private static final int PERMISSIONS_REQUEST = 123;
    /**
     * Delay in milliseconds before the routing check runs.
     */
    int SPLASH_TIME_OUT = 2000;
    String[] permissions = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        requestMultiplePermission();

        // An intent carrying EXIT=true closes the splash at once without scheduling navigation;
        // the permission request has already been sent by this point.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Leaving the splash during the delay finishes it; then no page opens.
                if (isFinishing()) return;
                if (sharedPreferencesData.getObjectData(Constants.SharedPrefKeys.USERDATA) != null) {
                    RegisterModel registerModel = gson.fromJson(sharedPreferencesData.getObjectData(Constants.SharedPrefKeys.USERDATA), RegisterModel.class);

                    // If the token entry is missing but a user record exists, the token is
                    // restored from that record so later code finds it under APITOKENNAME.
                    if (sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME) == null)
                        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.APITOKENNAME, registerModel.getApi_token());
                    CallHomePage();
                } else if (sharedPreferencesData.getStringData(Constants.SharedPrefKeys.CODEKEY) != null && sharedPreferencesData.getStringData(Constants.SharedPrefKeys.PHONEKEY) != null) {
                    CallConfirmationPage();
                } else {
                    CallLoginPage();
                }


            }
        }, SPLASH_TIME_OUT);

    }

    private void CallConfirmationPage() {
        Intent intent = new Intent(Activity_SplashScreen.this, Activity_Confirmation.class);
        startActivity(intent);
        finish();

    }

    public void CallHomePage() {
        Intent intent = new Intent(Activity_SplashScreen.this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    public void CallLoginPage() {
        Intent intent = new Intent(Activity_SplashScreen.this, Activity_Register.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void requestMultiplePermission() {

        // Check Android version is 6 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runtime permission requests exist only from Android 6; on older versions, manifest
            // permissions are granted at install.
            ActivityCompat.requestPermissions(this, permissions, PERMISSIONS_REQUEST);
        }

        // The compat check works on all versions. Only location and internet are checked here, but
        // the request asks for all five entries.
        if(ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_FINE_LOCATION)
                !=PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,android.Manifest.permission.ACCESS_COARSE_LOCATION)
                        !=PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,android.Manifest.permission.INTERNET)
                        !=PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(this,permissions,PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array means the request was interrupted, so nothing is reported.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.length > 0) {
            boolean allGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                }
            }
            // One denied entry is enough to show the toast; the splash still navigates after its
            // delay.
            if (!allGranted) {
                Toast.makeText(this, "Permissions Denied", Toast.LENGTH_LONG).show();
            }
        }
    }
}
