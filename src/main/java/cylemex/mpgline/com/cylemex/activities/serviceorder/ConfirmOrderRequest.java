/*
 * Lets the user choose a location on a map and submit an order for a service id passed in the
 * starting intent. Creation binds views, reads the service id, then requests the map
 * asynchronously; only onMapReady starts the location lookup, because getCurrentLocation moves the
 * map camera. The chosen coordinates live in userSelectedLat and userSelectedLng: a last-known fix
 * sets them first, and each time the camera comes to rest they are reset to the map centre. The
 * done button sends them with the service id, and each fix and each camera rest is also saved
 * under the locdata preference key.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.backend.ApiResponseCallback;
import cylemex.mpgline.com.cylemex.backend.bodymodel.SubmitOrderBody;
import cylemex.mpgline.com.cylemex.backend.models.LocationDataModel;
import cylemex.mpgline.com.cylemex.backend.responsemodel.GeneralResponse;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;
import cylemex.mpgline.com.cylemex.utilities.uihelper.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderRequest extends BaseActivity implements OnMapReadyCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_confirmorder);
        //butterknife on use
        ButterKnife.bind(this);

        // Without extras the id keeps its field default of 0; with extras but no service_id key,
        // the default passed here is also 0.
        if (getIntent().getExtras() != null) SendedServiceId = getIntent().getExtras().getString("service_id", "0");

        //init all support and custome class on activity
        initialization();

    }
    private GoogleMap mMap;

    private LocationManager mLocationManager;

    @BindView(R.id.locationMarker) LinearLayout locationMarker;
    @BindView(R.id.titleMap) TextView titleMap;

    /**
     * Minimum distance in metres and minimum time in milliseconds between updates, passed straight
     * to requestLocationUpdates.
     */
    public static final int LOCATION_UPDATE_MIN_DISTANCE = 10;
    public static final int LOCATION_UPDATE_MIN_TIME = 5000;

    private static final int PLACE_AUTOCOMPLETE_REQUEST_CODE = 19;

    private SupportMapFragment mapFragment;
    /**
     * Points that setMarkersZooming fits the camera around.
     */
    List<LatLng> allMarkersLatLng = new ArrayList<>();

    /*Location Services
     * */
    String userSelectedLat = "0", userSelectedLng = "0";

    /**
     * Registers the listener with each enabled provider and takes a last-known location. Needs
     * mMap set, so it must run after onMapReady. With both providers off it only shows a toast.
     * With a fix, it stores the fix as the selected coordinates and in locdata, centres the camera
     * on it at zoom 12 and shows the centre marker; a null fix leaves the camera and marker
     * untouched.
     */
    private void getCurrentLocation() {
        Location location = null;
        boolean isGPSEnabled = mLocationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!isGPSEnabled && !isNetworkEnabled) {
            Toast.makeText(ConfirmOrderRequest.this, "Location not available at this tume", Toast.LENGTH_SHORT).show();
        } else {
            // Without either permission this returns before any provider registers.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            if (isNetworkEnabled) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            // When both providers are on, a GPS last-known location replaces the network one; a
            // null GPS value keeps the network fix.
            if (isGPSEnabled) {
                mLocationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, LOCATION_UPDATE_MIN_TIME, LOCATION_UPDATE_MIN_DISTANCE, mLocationListener);
                Location gpsLocation = mLocationManager.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
                if (gpsLocation != null) location = gpsLocation;
            }
        }
        if (location != null) {
            // Save and display current location

            LocationDataModel locationDataModel = new LocationDataModel();
            locationDataModel.setLocLat(location.getLatitude());
            locationDataModel.setLocLong(location.getLongitude());
            userSelectedLat = location.getLatitude() + "";
            userSelectedLng = location.getLongitude() + "";
            sharedPreferencesData.saveObjectData("locdata", locationDataModel);

            //move the camera to the selected location
            CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 12.0f);

            // set camera center position
            mMap.moveCamera(center);

            locationMarker.setVisibility(View.VISIBLE);

        }
    }

    //init all support and custome class on activity
    private void initialization() {
        mapFragment = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapExplore));
        mapFragment.getMapAsync(ConfirmOrderRequest.this);

        mLocationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Unregisters the listener when leaving the screen; onResume does not register it again, so a
     * new lookup starts only from onMapReady.
     */
    @Override
    public void onPause() {
        super.onPause();
        mLocationManager.removeUpdates(mLocationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        mMap.getUiSettings().setZoomControlsEnabled(false);
        getCurrentLocation();

        // Each time the map stops moving, its centre becomes the selected location and overwrites
        // any earlier fix, so the submitted point is wherever the user leaves the map.
        mMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {

                LocationDataModel locationDataModel = new LocationDataModel();
                locationDataModel.setLocLat(mMap.getCameraPosition().target.latitude);
                locationDataModel.setLocLong(mMap.getCameraPosition().target.longitude);
                sharedPreferencesData.saveObjectData("locdata", locationDataModel);

                userSelectedLat = mMap.getCameraPosition().target.latitude + "";
                userSelectedLng = mMap.getCameraPosition().target.longitude + "";
            }
        });

    }
    /**
     * Saves the first delivered fix to locdata and then unregisters itself, which ends updates
     * from both providers after one fix. It does not change the selected coordinates or the
     * camera, so the submitted position still comes from the map.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            if (location != null) {

                LocationDataModel locationDataModel = new LocationDataModel();
                locationDataModel.setLocLat(location.getLatitude());
                locationDataModel.setLocLong(location.getLongitude());
                sharedPreferencesData.saveObjectData("locdata", locationDataModel);
                mLocationManager.removeUpdates(mLocationListener);
            } else {
                Toast.makeText(ConfirmOrderRequest.this, "Location not available", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * Fits the camera to the bounds of all points with a padding of pixelToDp(150), then drops the
     * zoom to 16 if the fit reached 17 or closer, and finally animates a vertical scroll of
     * pixelToDp(-50). LatLngBounds.Builder.build throws when no point was included, and that
     * exception, like any other here, is only logged.
     */
    void setMarkersZooming() {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int k = 0; k < allMarkersLatLng.size(); k++) {
                //the include method will calculate the min and max bound.
                builder.include(allMarkersLatLng.get(k));
            }
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), (int) UiHelper.pixelToDp(ConfirmOrderRequest.this, 150));
            mMap.moveCamera(cu);
            if (mMap.getCameraPosition().zoom >= 17) {
                mMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            }
            CameraUpdate cu1 = CameraUpdateFactory.scrollBy(0, (int) UiHelper.pixelToDp(ConfirmOrderRequest.this, -50));
            mMap.animateCamera(cu1);
        }catch (Exception e) {
            Log.d("zoomException", e+"");
        }
    }



    /**
     * Service id sent with the order; starts at 0 and is replaced in onCreate when the intent has
     * extras.
     */
    String SendedServiceId = "0";

    @OnClick(R.id.doneConfirmServices)
    void setdoneConfirmServicesAction() {
        submitCurrentServices();
    }


    /**
     * Sends the service id, an empty message and the selected coordinates as strings; if neither a
     * fix nor a camera rest ever set them, they go out as 0 and 0. A true status toasts the server
     * message and closes the screen. A false status with an api token error logs the user out;
     * otherwise its error text is toasted. A null response only dismisses the dialog, and a
     * transport failure shows the failedreques string.
     */
    void submitCurrentServices() {
        SubmitOrderBody submitOrderBody = new SubmitOrderBody();
        submitOrderBody.setService(SendedServiceId);
        submitOrderBody.setMessage("");
        submitOrderBody.setLat(userSelectedLat);
        submitOrderBody.setLng(userSelectedLng);

        customProgressDialog.showProgress();
        apiManager.orderServices(submitOrderBody, new ApiResponseCallback() {
            @Override
            public void sucessResponse(Object obj) {
                customProgressDialog.hideProgress();
                GeneralResponse generalResponse = (GeneralResponse) obj;
                if (generalResponse != null) {
                    if (generalResponse.getStatus()) {
                        uiHelperView.showToastLong(generalResponse.getMessage());
                        finish();
                    } else {
                        if(generalResponse.getApi_token_error() != null ) {
                            Constants.logoutFromApp(ConfirmOrderRequest.this);
                        }else {
                            uiHelperView.showToastLong(generalResponse.getError());
                        }
                    }
                }
            }

            @Override
            public void failedResponse(Throwable error) {
                customProgressDialog.hideProgress();
                uiHelperView.showToastLong(getResources().getString(R.string.failedreques));
            }
        });
    }

}
