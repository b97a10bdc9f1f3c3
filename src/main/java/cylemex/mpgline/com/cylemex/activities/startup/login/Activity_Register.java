/*
 * Collects a phone number and a terms checkbox, requests a verification code for that number, then
 * moves on to code confirmation. Opening this screen wipes any saved user record, code and phone,
 * so the splash keeps routing here until a new code is sent. The submit button is enabled only
 * while the terms box is checked and the trimmed number has exactly 9 characters. On success it
 * stores the code, the phone and the send time that Activity_Confirmation reads for its resend
 * countdown.
 */
package cylemex.mpgline.com.cylemex.activities.startup.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.bodymodel.RegisterBody;
import cylemex.mpgline.com.cylemex.backend.responsemodel.RegisterModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class Activity_Register extends BaseActivity {
    @BindView(R.id.Register_Phone)
    EditText Register_Phone;
    @BindView(R.id.Register_DoneRegister)
    Button Register_DoneRegister;

    boolean approveTermStatus = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Clearing these three keys means the splash no longer sees a logged-in user or a pending
        // code.
        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.USERDATA,null);
        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.CODEKEY,null);
        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.PHONEKEY,null);
    }

    @OnTextChanged(value = R.id.Register_Phone,
            callback = OnTextChanged.Callback.TEXT_CHANGED)
    protected void onTextChanged(CharSequence s) {
        // Runs on every edit so the button state tracks the current text.
        changeButtonStatus();
    }

    @OnCheckedChanged(R.id.Register_approveTerms)
    void approveTerms(CheckBox v, boolean checked) {
        // The checkbox state is stored so that text edits can re-evaluate the button without
        // reading the checkbox.
        approveTermStatus = v.isChecked();
        changeButtonStatus();
    }

    @OnClick(R.id.Register_OpenConditons)
    void openConditons(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/terms/conditions"));
        startActivity(browserIntent);
    }

    void changeButtonStatus() {
        // Length counts characters after trimming only the ends. For example, 512345678 enables
        // the button, while 51234567 or 5123456789 keeps it disabled at half opacity.
        if (approveTermStatus && Register_Phone.getText().toString().trim().length() == 9) {
            Register_DoneRegister.setEnabled(true);
            Register_DoneRegister.setAlpha(1.0f);
        } else {
            Register_DoneRegister.setEnabled(false);
            Register_DoneRegister.setAlpha(.5f);
        }
    }

    @OnClick(R.id.Register_DoneRegister)
    void doneRegister() {
        RegisterBody registerBody = new RegisterBody();
        // The phone is trimmed the same way as in the length check.
        registerBody.setPhone(Register_Phone.getText().toString().trim());
        customProgressDialog.showProgress();
        apiManager.userRegister(registerBody, new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object object) {
                customProgressDialog.hideProgress();
                RegisterModel registerModel = (RegisterModel) object;
                if (registerModel != null) {
                    if (registerModel.getStatus()) {
                        // Code and phone are saved together; the splash needs both to route to
                        // confirmation.
                        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.CODEKEY,registerModel.getCode() + "");
                        sharedPreferencesData.saveStringData(Constants.SharedPrefKeys.PHONEKEY,registerBody.getPhone() + "");
                        uiHelperView.showToastShort("Done Send message");

                        // This key and timestamp start Activity_Confirmation's 60-second wait
                        // before resend.
                        sharedPreferencesData.saveLongData("activecodetime", uiHelperView.GetCurrentDateMillis());

                        Intent intent = new Intent(Activity_Register.this, Activity_Confirmation.class);
                        startActivity(intent);
                        finish();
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
}
