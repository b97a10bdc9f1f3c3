/*
 * Drives HomeActivity under Robolectric after a sign-in at the test backend. It covers the
 * category list, the drawer entries and logout, the switch to the services fragment and back,
 * rotation, and the location service's saving of fixes. Tests sign in with distinct phone numbers.
 * Screens that load over the network are awaited with waitUntil, and clicks whose effect is posted
 * to the main looper are followed by idling it.
 */
package cylemex.mpgline.com.cylemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cylemex.mpgline.com.cylemex.activities.about.WebViewAcitvity;
import cylemex.mpgline.com.cylemex.activities.home.HomeActivity;
import cylemex.mpgline.com.cylemex.activities.home.fragment.HomeFragment;
import cylemex.mpgline.com.cylemex.activities.home.fragment.ServicesFragment;
import cylemex.mpgline.com.cylemex.activities.profile.ProfileActivity;
import cylemex.mpgline.com.cylemex.activities.serviceorder.ConfirmOrderRequest;
import cylemex.mpgline.com.cylemex.activities.serviceorder.OrderHistoryActivity;
import cylemex.mpgline.com.cylemex.activities.serviceorder.RequestOrderActivity;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;
import cylemex.mpgline.com.cylemex.services.LocationService;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants.SharedPrefKeys;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppRun {

    /**
     * Set by openHome or directly by a test. The helpers below read the screen from this field.
     */
    private HomeActivity home;

    /** Opens home as a signed-in user and waits for the list of the fragment shown. */
    private RecyclerView openHome(String phone) {
        // The token is saved before the activity is built, so the first request the activity makes
        // can carry it.
        signIn(phone);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return shownList();
    }

    /**
     * Looks the list up by id in the whole activity, so after the services fragment replaces the
     * home one this returns that fragment's list. It waits until the adapter is set and every item
     * has a laid-out child. An empty adapter passes as soon as it is set, and a list that never
     * loads fails after waitUntil's ten seconds.
     */
    private RecyclerView shownList() {
        RecyclerView list = home.findViewById(R.id.catogryList);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        return list;
    }

    /**
     * Checks only children that are laid out now, matching the title text exactly. Rows without a
     * catgoryTitle view are skipped.
     */
    private View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.catgoryTitle);
            if (name != null && name.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** Lets the drawer's slide run: nothing draws here, so its frames are driven by hand. */
    private static void settle(DrawerLayout drawer) {
        // Sixty frames of 16 ms move the clock 960 ms. Calling computeScroll after each frame lets
        // the drawer's scroller move its child, which a draw pass would do on a device.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * Presses the confirm button of the latest dialog, whose cast fails unless it is a
     * MaterialDialog. The idle then runs what the callback posted before the test looks for
     * started screens.
     */
    private void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerOpensEachPageAndLocationServiceStarts() {
        openHome("600000001");
        // getNextStartedService takes the entry off the queue, so the start of LocationService is
        // checked here, once.
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStartedService().getComponent().getClassName());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // The toolbar button toggles the right-hand drawer: the first press opens it and the
        // second closes it.
        home.findViewById(R.id.toolbarNavMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        home.findViewById(R.id.toolbarNavMenu).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        home.findViewById(R.id.toolbarNavMenu).performClick();
        settle(drawer);
        // While the drawer is open, back only closes it. The final back press below finishes home
        // because the drawer is shut then.
        home.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));

        // Drawer entries are found by string tags. nextScreen consumes each intent, so every click
        // is checked against a fresh one.
        drawer.findViewWithTag("2").performClick();
        assertEquals(OrderHistoryActivity.class.getName(), nextScreen(home));
        drawer.findViewWithTag("3").performClick();
        assertEquals(ProfileActivity.class.getName(), nextScreen(home));
        // Tags 4 to 7 all open the web view with a flag counting down: tag 4 gives pageflag 3 and
        // tag 7 gives 0. A value of -1 would mean the extra was missing.
        for (int tag = 4; tag <= 7; tag++) {
            drawer.findViewWithTag("" + tag).performClick();
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewAcitvity.class.getName(), page.getComponent().getClassName());
            assertEquals(7 - tag, page.getIntExtra("pageflag", -1));
        }

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void withoutGpsHomeAsksForIt() {
        // GPS is turned off before home starts, so home's start-up check finds it disabled.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        openHome("600000002");
        // The toast text is compared exactly, trailing space included.
        assertEquals("Open gps ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedService());
    }

    @Test
    public void categoriesFillTheList() {
        RecyclerView list = openHome("600000003");
        // Exactly three rows must be laid out. Of those three, only Cleaning shows the next arrow.
        assertEquals(3, list.getChildCount());
        assertEquals(View.VISIBLE, row(list, "Cleaning").findViewById(R.id.catgoryIconNext).getVisibility());
        assertEquals(View.GONE, row(list, "Plumbing").findViewById(R.id.catgoryIconNext).getVisibility());
        assertEquals(View.GONE, row(list, "Electricity").findViewById(R.id.catgoryIconNext).getVisibility());
        // Images load in the background, so the test waits only for plumbing.png. The other two
        // are checked at once and must already have been requested by then.
        waitUntil(() -> backend.requests.contains("/images/plumbing.png"));
        assertTrue(backend.requests.contains("/images/cleaning.png"));
        assertTrue(backend.requests.contains("/images/electricity.png"));
    }

    @Test
    public void anUnknownTokenLogsOut() {
        // Only a token the backend does not know is saved here, with no sign-in and no user data.
        prefs.saveStringData(SharedPrefKeys.APITOKENNAME, "unknown");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // peek leaves the intent in place, so nextScreen can take it and check it.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(Activity_Register.class.getName(), nextScreen(home));
    }

    @Test
    public void aPlainCategoryIsOrderedFromTheMap() {
        RecyclerView list = openHome("600000004");
        row(list, "Plumbing").performClick();
        // The idle lets the click's posted work show the dialog before confirmDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        confirmDialog();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(ConfirmOrderRequest.class.getName(), order.getComponent().getClassName());
        // The id travels as a string extra, and the test expects "2" for Plumbing.
        assertEquals("2", order.getStringExtra("service_id"));
    }

    @Test
    public void aCategoryWithSubCategoriesListsItsServices() {
        RecyclerView list = openHome("600000005");
        row(list, "Cleaning").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking Cleaning puts a services fragment in the same container and retitles the
        // toolbar.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homePageMainContainer) instanceof ServicesFragment);
        assertEquals("Services", text(home, R.id.toolbarPageTitle));

        // The list now has the same id as before but belongs to the services fragment.
        list = shownList();
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        // Provider and description carry label prefixes while the price is shown bare. The second
        // service shows "0".
        assertEquals("Provider : Sara Clean Co.", text(first, R.id.servicesUserName));
        assertEquals("Description : A whole flat, top to bottom", text(first, R.id.ServicesDescrption));
        assertEquals("150", text(first, R.id.ServicesPrice));
        assertEquals("0", text(list.getChildAt(1), R.id.ServicesPrice));

        first.findViewById(R.id.ServicesOrder).performClick();
        Intent order = shadowOf(home).getNextStartedActivity();
        assertEquals(RequestOrderActivity.class.getName(), order.getComponent().getClassName());
        // The chosen service is passed as its JSON in servicedata. Id 101 identifies the first
        // service.
        assertTrue(order.getStringExtra("servicedata").contains("\"id\":101"));

        // Back pops the fragment back stack to HomeFragment rather than finishing the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homePageMainContainer) instanceof HomeFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void aRotatedHomeKeepsItsPageAndBackStack() {
        signIn("600000007");
        // The controller is kept so the same activity can be recreated as on rotation.
        ActivityController<HomeActivity> rotated = Robolectric.buildActivity(HomeActivity.class).setup();
        home = rotated.get();
        row(shownList(), "Cleaning").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreating, the services page, its back stack and the toolbar title must all be
        // restored.
        home = rotated.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.homePageMainContainer) instanceof ServicesFragment);
        assertEquals("Services", text(home, R.id.toolbarPageTitle));
        // The first back returns to the home list, and the idle lets that pop run before the
        // second back finishes the activity.
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutStopsTrackingAndOpensRegister() {
        openHome("600000006");
        // Tag 8 is the logout entry. The confirm press is what stops the service and opens
        // register.
        home.findViewById(R.id.drawer_layout).findViewWithTag("8").performClick();
        confirmDialog();
        assertEquals(LocationService.class.getName(), shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertEquals(Activity_Register.class.getName(), nextScreen(home));
        // Register is started before the check, so the user data may be cleared either on logout
        // or when that screen starts.
        Robolectric.buildActivity(Activity_Register.class).setup();
        assertNull(prefs.getObjectData(SharedPrefKeys.USERDATA));
    }

    @Test
    public void locationServiceSavesEachFix() {
        // Permission is granted before the service starts, so it can ask for updates when created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // startCommand(0, 1) passes no flags and start id 1.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        giveGpsFix(24.7, 46.6);
        shadowOf(Looper.getMainLooper()).idle();
        // The fix is saved in LocationDataModel's JSON form, latitude first.
        assertEquals("{\"locLat\":24.7,\"locLong\":46.6}", prefs.getObjectData("locdata"));

        service.destroy();
        // After destroy, ten seconds pass and a new fix arrives. The saved position must stay the
        // first one, so the service has to stop listening when destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        giveGpsFix(21.5, 39.2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("{\"locLat\":24.7,\"locLong\":46.6}", prefs.getObjectData("locdata"));
    }
}
