/*
 * Runs as a started, sticky service that requests GPS updates and stores each non-null fix's
 * latitude and longitude as JSON under the "locdata" preference key. onStartCommand creates the
 * preferences wrapper before it registers the listener, so the listener's writes depend on that
 * order, and onDestroy unregisters the listener. A bound client receives a binder whose getService
 * returns this instance.
 */
package cylemex.mpgline.com.cylemex.services;

import android.app.Service;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import cylemex.mpgline.com.cylemex.backend.models.LocationDataModel;
import cylemex.mpgline.com.cylemex.db.SharedPreferencesData;
import cylemex.mpgline.com.cylemex.utilities.uihelper.ShowGPSDialog;

public class LocationService extends Service {

    public interface servicesCallBack {

        void locationCallBack(double lo);
    }

    private final IBinder mBinder = new PulseServiceBinder();
    private LocationManager mLocationManager;

    SharedPreferencesData sharedPreferencesData;
    ShowGPSDialog showGPSDialog;

    @Override
    public IBinder onBind(Intent intent) {
        serviceUpdate(intent);
        return mBinder;
    }

    /**
     * Only onLocationChanged does any work; the three provider callbacks are left empty.
     */
    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {
            if (location != null) {

                LocationDataModel locationDataModel = new LocationDataModel();
                locationDataModel.setLocLat(location.getLatitude()); // lat
                locationDataModel.setLocLong(location.getLongitude()); // long

                // Each fix replaces the previous entry, so only the latest position is kept.
                sharedPreferencesData.saveObjectData("locdata", locationDataModel);


                Log.i("locationdata", "" + location.getLongitude() + " - " + location.getLatitude());
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Gives a bound client a direct reference to the running service object, which works only
     * within the same process.
     */
    public class PulseServiceBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        sharedPreferencesData = new SharedPreferencesData(this);
        initLocationService();
        // START_STICKY asks the system to recreate the service after it is killed. onStartCommand
        // then runs again, possibly with a null intent, and rebuilds the wrapper and the location
        // request.
        return START_STICKY;
    }

    private void initLocationService() {

        mLocationManager = (LocationManager) this.getSystemService(this.LOCATION_SERVICE);

        // The arguments are a minimum interval of 5 milliseconds and a minimum distance of 5
        // metres between updates, in the order requestLocationUpdates expects.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5, 5, mLocationListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check is needed because onDestroy can run even if onStartCommand never ran, for
        // example when the service was only bound.
        if (mLocationManager != null) mLocationManager.removeUpdates(mLocationListener);
    }

    private void serviceUpdate(Intent mIntent) {

        if (mIntent != null && mIntent.getExtras() != null && !mIntent.getExtras().isEmpty()) {

            mIntent.getExtras();

        }

    }


}
