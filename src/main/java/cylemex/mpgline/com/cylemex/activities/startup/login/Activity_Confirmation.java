/*
 * Lets the user enter the verification code for the phone number saved at registration, resend
 * that code, and on success store the returned account data and go home. The code field is
 * prefilled from the stored code. A timestamp stored under activecodetime, also written by
 * Activity_Register, drives a 60-second wait before the resend button appears. The countdown is
 * cancelled in onPause and rebuilt from that timestamp in onResume, so leaving and returning keeps
 * the remaining time instead of starting over.
 */
package cylemex.mpgline.com.cylemex.activities.startup.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.bodymodel.RegisterBody;
import cylemex.mpgline.com.cylemex.backend.responsemodel.RegisterModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class Activity_Confirmation extends BaseActivity {
    @BindView(R.id.ConfirmationCode)
    EditText ConfirmationCode;
    @BindView(R.id.countertxt)
    TextView countertxt;
    @BindView(R.id.btn_Continue)
    Button btn_Continue;
    @BindView(R.id.CounterCOntianer)
    LinearLayout CounterCOntianer;
    @BindView(R.id.ResendCodeCountainer)
    Button ResendCodeCountainer;


    long cachedLongTimer = 0;
    long StartLongTimer = 0;
    CountDownTimer countDownTimer;
    /**
     * Must match the key Activity_Register uses when it saves the send time.
     */
    String SharedKeyValue = "activecodetime";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.confirmation_page);
        ButterKnife.bind(this);

        ConfirmationCode.setText(sharedPreferencesData.getStringData(Constants.SharedPrefKeys.CODEKEY));

        // Starts with the countdown shown; starttimer, called from onResume, then sets the real
        // state from the saved timestamp.
        CounterCOntianer.setVisibility(View.VISIBLE);
        ResendCodeCountainer.setVisibility(View.GONE);
        cachedLongTimer = sharedPreferencesData.getLongData(SharedKeyValue);

    }

    @Override
    protected void onResume() {
        super.onResume();
        starttimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the ticks while the screen is hidden; onResume builds a new timer.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @OnClick(R.id.ResendCodeCountainer)
    void resendCodeAction(View view) {
        // Resend asks for a new code through the same registration call, using the stored phone
        // number.
        RegisterBody registerBody = new RegisterBody();
        registerBody.setPhone(sharedPreferencesData.getStringData(Constants.SharedPrefKeys.PHONEKEY));
        customProgressDialog.showProgress();
        apiManager.userRegister(registerBody, new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object object) {
                customProgressDialog.hideProgress();
                RegisterModel registerModel = (RegisterModel) object;
                if (registerModel != null) {
                    if (registerModel.getStatus()) {
                        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.CODEKEY, registerModel.getCode() + "");
                        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.PHONEKEY, registerBody.getPhone() + "");
                        uiHelperView.showToastShort("Done Send message");

                        // Saving the new send time before calling starttimer restarts the full
                        // 60-second wait.
                        sharedPreferencesData.saveLongData(SharedKeyValue, uiHelperView.GetCurrentDateMillis());
                        starttimer();

                    } else uiHelperView.showToastLong(registerModel.getError());
                }
            }

            @Override
            public void failedResponse(Throwable t) {
                customProgressDialog.hideProgress();
                uiHelperView.showToastLong("Error happend try again");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back leads to registration, which clears the stored code and phone, so the splash will
        // not route here again until a new code is requested.
        super.onBackPressed();
        Intent intent = new Intent(Activity_Confirmation.this, Activity_Register.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn_Continue)
    void continueRegister(View view) {
        // Only a non-blank code is sent; surrounding spaces are trimmed here and again when the
        // body is filled.
        if (!ConfirmationCode.getText().toString().trim().isEmpty()) {

            // The same Firebase instance token goes into both the token and fire_key fields.
            String token = FirebaseInstanceId.getInstance().getToken();

            RegisterBody registerBody = new RegisterBody();
            registerBody.setToken(token);

            registerBody.setFire_key(token);
            registerBody.setPhone(sharedPreferencesData.getStringData(Constants.SharedPrefKeys.PHONEKEY));
            registerBody.setCode(ConfirmationCode.getText().toString().trim());

            customProgressDialog.showProgress();
            apiManager.userRegisterVerification(registerBody, new ApiResponseCallback() {
                @Override
                public void sucessResponse(Object object) {
                    customProgressDialog.hideProgress();
                    RegisterModel registerModel = (RegisterModel) object;
                    if (registerModel != null) {
                        if (registerModel.getStatus()) {

                            // The order matters: the token is saved, then read back into the
                            // in-memory cache, then the full response is stored under USERDATA.
                            // The splash treats USERDATA as a logged-in user on the next start.
                            sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.APITOKENNAME, registerModel.getApi_token());
                            Constants.CachedData.APITOKEN = sharedPreferencesData.getStringData(Constants.SharedPrefKeys.APITOKENNAME);
                            sharedPreferencesData.saveObjectData(Constants.SharedPrefKeys.USERDATA, registerModel);
                            Intent intent = new Intent(Activity_Confirmation.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        } else uiHelperView.showToastLong(registerModel.getError());
                    } else {
                        uiHelperView.showToastShort("error object");
                    }


                }

                @Override
                public void failedResponse(Throwable t) {
                    customProgressDialog.hideProgress();

                    uiHelperView.showToastLong("Error happend try again");
                }
            });
        } else uiHelperView.showToastShort("Emter Correct message");

    }

    void starttimer() {
        cachedLongTimer =  sharedPreferencesData.getLongData(SharedKeyValue);
        // Elapsed time since the code was sent. For example, sent at 100000 with now at 115000
        // gives 15000, which leaves a 45000 ms countdown.
        StartLongTimer = uiHelperView.GetCurrentDateMillis() - cachedLongTimer;

        if (StartLongTimer < 60000) {
            CounterCOntianer.setVisibility(View.VISIBLE);
            ResendCodeCountainer.setVisibility(View.GONE);
            // Ticks every second with the remaining time; integer division shows whole seconds, so
            // 44800 ms left displays 44.
            countDownTimer = new CountDownTimer(60000 - StartLongTimer, 1000) {

                public void onTick(long millisUntilFinished) {

                    countertxt.setText("" + millisUntilFinished / 1000);
                }

                // When the wait ends, the counter hides and the resend button appears.
                public void onFinish() {
                    ResendCodeCountainer.setVisibility(View.VISIBLE);
                    CounterCOntianer.setVisibility(View.GONE);
                }
            }.start();
        } else {
            // If the code was sent 60 seconds or more ago, the resend button shows at once and no
            // timer starts.
            ResendCodeCountainer.setVisibility(View.VISIBLE);
            CounterCOntianer.setVisibility(View.GONE);
        }
    }

}
