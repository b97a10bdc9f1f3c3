package cylemex.mpgline.com.cylemex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The README's start command, not a test: launches the manifest's launcher activity under
 * Robolectric against the backend stand-in, lets the splash pass and prints the screen reached.
 */
public class StartApp extends AppRun {

    @Test
    public void start() throws ClassNotFoundException {
        Intent launch = launchIntent();
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        System.out.println("backend stand-in: " + backend.url());
        System.out.println("launched " + launcher.getSimpleName() + ", reached " + nextScreen(started));
    }
}
