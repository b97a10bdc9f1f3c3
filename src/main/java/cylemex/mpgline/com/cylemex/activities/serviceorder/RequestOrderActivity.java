/*
 * Shows the details of one service that arrives as JSON and sends an order for it with the user's
 * note and stored location. onCreate reads the "servicedata" extra, parses it with the shared gson
 * into ServiesModel.Service and keeps the id as a string; loadPageContent then fills the detail
 * labels. The submit button calls submitCurrentServices, which reads the saved "locdata"
 * coordinates, builds a SubmitOrderBody and posts it through apiManager under a progress dialog.
 * The reply appears as a toast, and a token error logs the user out.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.bodymodel.SubmitOrderBody;
import cylemex.mpgline.com.cylemex.backend.models.LocationDataModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.GeneralResponse;
import cylemex.mpgline.com.cylemex.backend.responsemodel.ServiesModel;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class RequestOrderActivity extends BaseActivity {

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.toolbarBack)
	ImageView toolbarBack;


	@BindView(R.id.serviceDetailsUserName)
	TextView serviceDetailsUserName;
	@BindView(R.id.serviceDetailsServiceName)
	TextView serviceDetailsServiceName;
	@BindView(R.id.serviceDetailsServiceDesc)
	TextView serviceDetailsServiceDesc;
	@BindView(R.id.serviceDetailsServicePrice)
	TextView serviceDetailsServicePrice;
	@BindView(R.id.Services_Descrption)
	EditText Services_Descrption;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.submit_order);
		ButterKnife.bind(this);

		setSupportActionBar(toolbar);

		// Each step is null-checked, so a missing extra or unparseable JSON leaves sendServices
		// and serviceId null and the labels unfilled.
		if (getIntent().getExtras() != null) {
			sendedData = getIntent().getExtras().getString("servicedata", null);
			if (sendedData != null) {
				sendServices = gson.fromJson(sendedData, ServiesModel.Service.class);
				if (sendServices != null) {
					// Concatenating with an empty string turns the id into text, for example 42
					// becomes "42".
					serviceId = "" + sendServices.getId();
				}
			}
		}
		loadPageContent();
	}

	private void loadPageContent() {

		if (sendServices != null) {
			// Each label is the resource text, then " : ", then the service value.
			serviceDetailsServiceDesc.setText(getResources().getString(R.string.services_namedes) + " : " + sendServices.getDescription());
			serviceDetailsServicePrice.setText(getResources().getString(R.string.services_namepr) + " : " + sendServices.getPrice());
			serviceDetailsServiceName.setText(getResources().getString(R.string.services_nameser) + " : " + sendServices.getName());

			// The user name is filled only when the nested user object exists.
			if (sendServices.getUser() != null) {
				serviceDetailsUserName.setText(getResources().getString(R.string.services_name_tit) + " : " + sendServices.getUser().getName());
			}
		}
	}

	String sendedData;
	ServiesModel.Service sendServices;
	String serviceId;
	/**
	 * These start at 0.0 and keep the last value read, so with no saved location the order is sent
	 * with coordinates "0.0".
	 */
	double userLat = 0.0;
	double userLong = 0.0;
	LocationDataModel locationDataModel;

	@OnClick(R.id.toolbarBack)
	void backBtnPressed(View v) {
		super.onBackPressed();
	}

	@OnClick(R.id.Btn_Submit_Order)
	void submitCurrentServices(View v) {

		// The location is read again on every click, so a location saved after the screen opened
		// is still used.
		String locdata = sharedPreferencesData.getObjectData("locdata");

		if (locdata != null) {
			locationDataModel = gson.fromJson(locdata, LocationDataModel.class);
			if (locationDataModel != null) {
				userLat = locationDataModel.getLocLat();
				userLong = locationDataModel.getLocLong();
			}
		}


		// The text is trimmed, so a note of only spaces is sent as an empty string.
		String servicePrb = Services_Descrption.getText().toString().trim();


		SubmitOrderBody submitOrderBody = new SubmitOrderBody();
		submitOrderBody.setService(serviceId);
		submitOrderBody.setMessage(servicePrb);
		// Appending "" converts the double to decimal text, for example 19.5 becomes "19.5".
		submitOrderBody.setLat(userLat + "");
		submitOrderBody.setLng(userLong + "");


		customProgressDialog.showProgress();

		apiManager.orderServices(submitOrderBody, new ApiResponseCallback() {
			@Override
			public void sucessResponse(Object responseBody) {
				customProgressDialog.hideProgress();


				// The cast expects a GeneralResponse for this call; a null body falls through
				// silently with no toast.
				GeneralResponse loadedData = (GeneralResponse) responseBody;

				if (loadedData != null) {
					if (loadedData.getStatus()) {
						// The screen stays open after success; only a toast confirms the order.
						uiHelperView.showToastLong(loadedData.getMessage());
					} else {

						if (loadedData.getApi_token_error() != null) {
							Constants.logoutFromApp(RequestOrderActivity.this);
						} else {
							uiHelperView.showToastLong(loadedData.getError());
						}
					}
				}
			}

			@Override
			public void failedResponse(Throwable throwable) {
				customProgressDialog.hideProgress();
				// Network or parsing failures show a fixed message from resources instead of any
				// server text.
				uiHelperView.showToastLong(getResources().getString(R.string.failedreques));
			}
		});

	}
}
