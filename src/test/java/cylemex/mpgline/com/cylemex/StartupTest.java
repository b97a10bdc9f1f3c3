/*
 * Robolectric tests of the start-up flow: splash routing by what is stored, registration, code
 * confirmation and the resend timer. The helpers afterSplash, register and continueWithCode each
 * build a fresh activity, act on it and return what nextScreen gives for it, which the tests
 * compare with activity class names or null. Prefs and the backend's users persist within a test,
 * so order matters. register stores the code and phone that a later Activity_Confirmation reads,
 * and splashRoutesByWhatIsStored adds keys step by step on top of earlier ones.
 */
package cylemex.mpgline.com.cylemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.activities.startup.Activity_SplashScreen;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Confirmation;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants.SharedPrefKeys;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StartupTest extends AppRun {

    /** Starts the manifest's launcher activity, with the extras given, and lets the splash pass. */
    private String afterSplash(Intent extras) {
        Intent launch = launchIntent();
        // Fails early if the manifest's launcher is not the splash, since the rest assumes it.
        assertEquals(Activity_SplashScreen.class.getName(), launch.getComponent().getClassName());
        if (extras != null) {
            launch.putExtras(extras);
        }
        Activity_SplashScreen splash = Robolectric.buildActivity(Activity_SplashScreen.class, launch).setup().get();
        // The splash must ask for fine location before routing.
        assertTrue(Arrays.asList(shadowOf(splash).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Advances the main looper two seconds so the splash's delayed routing runs; the splash
        // must then be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return nextScreen(splash);
    }

    @Test
    public void splashRoutesByWhatIsStored() {
        // Nothing stored yet leads to registration.
        assertEquals(Activity_Register.class.getName(), afterSplash(null));

        prefs.saveStringData(SharedPrefKeys.CODEKEY, "1234");
        prefs.saveStringData(SharedPrefKeys.PHONEKEY, "512345678");
        // A stored code and phone lead to confirmation.
        assertEquals(Activity_Confirmation.class.getName(), afterSplash(null));

        prefs.saveStringData(SharedPrefKeys.USERDATA, "{\"status\":true,\"api_token\":\"stored-token\"}");
        // User data whose status is true outranks the stored code, and its api_token is copied to
        // the token key.
        assertEquals(HomeActivity.class.getName(), afterSplash(null));
        assertEquals("stored-token", prefs.getStringData(SharedPrefKeys.APITOKENNAME));

        // The EXIT extra closes the splash without opening another screen.
        assertNull(afterSplash(new Intent().putExtra("EXIT", true)));
    }

    /** Types the phone, ticks the box and registers; returns the screen opened then. */
    private String register(String phone) {
        Activity_Register register = Robolectric.buildActivity(Activity_Register.class).setup().get();
        ((EditText) register.findViewById(R.id.Register_Phone)).setText(phone);
        ((CheckBox) register.findViewById(R.id.Register_approveTerms)).setChecked(true);
        register.findViewById(R.id.Register_DoneRegister).performClick();
        // A dialog must be showing while the request runs; the wait then returns once it is
        // hidden.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        return nextScreen(register);
    }

    @Test
    public void registerSendsTheCodeAndOpensConfirmation() {
        prefs.saveStringData(SharedPrefKeys.USERDATA, "{}");
        prefs.saveStringData(SharedPrefKeys.CODEKEY, "1111");
        Activity_Register register = Robolectric.buildActivity(Activity_Register.class).setup().get();
        // Opening registration clears the user data and code left from before.
        assertNull(prefs.getObjectData(SharedPrefKeys.USERDATA));
        assertNull(prefs.getStringData(SharedPrefKeys.CODEKEY));

        Button done = register.findViewById(R.id.Register_DoneRegister);
        EditText phone = register.findViewById(R.id.Register_Phone);
        CheckBox terms = register.findViewById(R.id.Register_approveTerms);
        phone.setText("512345678");
        // A valid phone alone keeps the button disabled until the terms box is ticked, and the
        // eight-digit number disables it again.
        assertFalse(done.isEnabled());
        terms.setChecked(true);
        assertTrue(done.isEnabled());
        phone.setText("51234567");
        assertFalse(done.isEnabled());

        register.findViewById(R.id.Register_OpenConditons).performClick();
        Intent browser = shadowOf(register).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The conditions link opens an https page in a view intent.
        assertEquals("https", browser.getData().getScheme());

        assertEquals(Activity_Confirmation.class.getName(), register("512345678"));
        // Four digits match the stub's codes, 1000 plus a value below 9000.
        assertTrue(prefs.getStringData(SharedPrefKeys.CODEKEY).matches("[0-9]{4}"));
        assertEquals("512345678", prefs.getStringData(SharedPrefKeys.PHONEKEY));
        // The send time is stored under activecodetime and must be within the last minute.
        assertTrue(System.currentTimeMillis() - prefs.getLongData("activecodetime") < 60_000);
    }

    @Test
    public void registerShowsTheServersError() {
        // "51234-678" is nine characters but not all digits, so the stub rejects it and its
        // message is shown as a toast with no next screen.
        assertNull(register("51234-678"));
        assertEquals("The phone number must have 9 digits", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void confirmationVerifiesTheCodeAndOpensHome() {
        register("523456789");
        Activity_Confirmation confirmation = Robolectric.buildActivity(Activity_Confirmation.class).setup().get();
        EditText code = confirmation.findViewById(R.id.ConfirmationCode);
        // The confirmation screen fills in the stored code.
        assertEquals(prefs.getStringData(SharedPrefKeys.CODEKEY), code.getText().toString());

        confirmation.findViewById(R.id.btn_Continue).performClick();
        waitUntil(() -> shadowOf(confirmation).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), nextScreen(confirmation));
        String token = prefs.getStringData(SharedPrefKeys.APITOKENNAME);
        // The stub creates the user only when the code is verified.
        assertNotNull(backend.users.get("523456789"));
        assertTrue(prefs.getObjectData(SharedPrefKeys.USERDATA).contains(token));
    }

    /** Continues with the code shown, or with the one typed over it when one is given. */
    private String continueWithCode(String typed) {
        // Clears earlier toasts so the wait below sees only this attempt's message.
        ShadowToast.reset();
        Activity_Confirmation confirmation = Robolectric.buildActivity(Activity_Confirmation.class).setup().get();
        if (typed != null) {
            ((EditText) confirmation.findViewById(R.id.ConfirmationCode)).setText(typed);
        }
        confirmation.findViewById(R.id.btn_Continue).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(nextScreen(confirmation));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void confirmationShowsTheErrors() {
        register("534567890");
        // An unreachable backend gives the app's own message; a wrong code, "0", gives the stub's.
        assertEquals("Error happend try again", whileTheBackendIsUnreachable(() -> continueWithCode(null)));
        assertEquals("The code is not valid", continueWithCode("0"));
    }

    @Test
    public void resendAfterTheCountSendsTheCodeAgain() {
        register("545678901");
        long sent = prefs.getLongData("activecodetime");
        Activity_Confirmation confirmation = Robolectric.buildActivity(Activity_Confirmation.class).setup().get();
        View counter = confirmation.findViewById(R.id.CounterCOntianer);
        View resend = confirmation.findViewById(R.id.ResendCodeCountainer);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(View.GONE, resend.getVisibility());

        // After 61 seconds the countdown has passed the one-minute window and the resend option
        // replaces it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.GONE, counter.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());

        resend.performClick();
        // A resend stores a new activecodetime and restarts the countdown.
        waitUntil(() -> prefs.getLongData("activecodetime") != sent);
        assertEquals(View.VISIBLE, counter.getVisibility());
        assertEquals(View.GONE, resend.getVisibility());

        confirmation.onBackPressed();
        // Going back from confirmation returns to registration.
        assertEquals(Activity_Register.class.getName(), nextScreen(confirmation));
    }
}
