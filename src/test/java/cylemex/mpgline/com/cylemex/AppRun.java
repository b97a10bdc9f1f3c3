package cylemex.mpgline.com.cylemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import cylemex.mpgline.com.cylemex.db.SharedPreferencesData;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendStub;

/**
 * Runs the app under Robolectric against the backend stand-in, which starts once per run before
 * Constants is first loaded, so that servicesPath points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected static final BackendStub backend;

    static {
        try {
            backend = BackendStub.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("cylemex.servicesPath", backend.url());
    }

    protected final SharedPreferencesData prefs = new SharedPreferencesData(RuntimeEnvironment.getApplication());

    /** Runs the main thread until the condition holds, while requests go on in other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the screen's work with the app pointed at a port of this machine where nothing listens. */
    protected static <T> T whileTheBackendIsUnreachable(Supplier<T> work) {
        String backendPath = Constants.BackendConstatnts.servicesPath;
        try (ServerSocket closed = new ServerSocket(0)) {
            Constants.BackendConstatnts.servicesPath = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        try {
            return work.get();
        } finally {
            Constants.BackendConstatnts.servicesPath = backendPath;
        }
    }

    protected static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    /** The device's GPS reports this position now. */
    protected static void giveGpsFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(fix);
    }

    /** Stores what a verified sign-in of this phone at the stand-in leaves behind. */
    protected String signIn(String phone) {
        String token = backend.login(phone);
        prefs.saveStringData(Constants.SharedPrefKeys.APITOKENNAME, token);
        prefs.saveStringData(Constants.SharedPrefKeys.USERDATA, "{\"status\":true,\"api_token\":\"" + token + "\"}");
        return token;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The intent that starts the manifest's launcher activity. */
    protected static Intent launchIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Takes the last started intent: the class name of the screen it opens, or null. */
    protected static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
    }
}
