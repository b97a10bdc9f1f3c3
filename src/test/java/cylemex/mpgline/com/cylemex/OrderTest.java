/*
 * Exercises the order screens against the test backend. RequestOrderActivity submits a listed
 * service with a message and the saved position, and ConfirmOrderRequest submits at the map's
 * camera centre. OrderHistoryActivity lists past orders with a colour per status. Submitted orders
 * are checked by reading what the backend stored for the signed-in phone, and screens are checked
 * through toasts, texts and colour filters.
 */
package cylemex.mpgline.com.cylemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuffColorFilter;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.Gson;

import cylemex.mpgline.com.cylemex.activities.serviceorder.ConfirmOrderRequest;
import cylemex.mpgline.com.cylemex.activities.serviceorder.OrderHistoryActivity;
import cylemex.mpgline.com.cylemex.activities.serviceorder.RequestOrderActivity;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendStub;

public class OrderTest extends AppRun {

    /**
     * A service in ServiesModel.Service's JSON shape. The only "201" in it is the id, so replacing
     * that text changes the id alone.
     */
    private static final String LEAK = "{\"id\":201,\"name\":\"Fix a leak\",\"description\":\"One leaking tap or pipe\","
            + "\"price\":\"80\",\"user\":{\"name\":\"Pipe Masters\"}}";

    private RequestOrderActivity openService(String service) {
        // The service reaches the screen as its JSON string in the servicedata extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestOrderActivity.class).putExtra("servicedata", service);
        return Robolectric.buildActivity(RequestOrderActivity.class, intent).setup().get();
    }

    private String submit(RequestOrderActivity screen) {
        // Toasts are cleared first so one left from an earlier submit cannot end the wait. No
        // toast within waitUntil's ten seconds fails the test.
        ShadowToast.reset();
        screen.findViewById(R.id.Btn_Submit_Order).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aListedServiceIsOrderedWithTheMessageAndTheSavedLocation() {
        signIn("700000001");
        // The saved position is written in LocationDataModel form, and the order must carry it as
        // lat and lng.
        prefs.saveStringData("locdata", "{\"locLat\":24.5,\"locLong\":46.7}");
        RequestOrderActivity screen = openService(LEAK);
        // Each detail on this screen carries a label prefix, the price included, unlike the row in
        // the services list.
        assertEquals("Service : Fix a leak", text(screen, R.id.serviceDetailsServiceName));
        assertEquals("Description : One leaking tap or pipe", text(screen, R.id.serviceDetailsServiceDesc));
        assertEquals("Price : 80", text(screen, R.id.serviceDetailsServicePrice));
        assertEquals("Provider : Pipe Masters", text(screen, R.id.serviceDetailsUserName));

        ((EditText) screen.findViewById(R.id.Services_Descrption)).setText("  The kitchen tap drips  ");
        // The typed message has spaces on both sides and the stored one has none, so it is trimmed
        // on its way to the backend.
        assertEquals("Your order for Fix a leak was received", submit(screen));
        // This user's orders as the backend stored them; after one submit, index 0 is that order.
        JsonObject order = backend.users.get("700000001").orders.get(0);
        assertEquals(201, order.getAsJsonObject("service").get("id").getAsInt());
        assertEquals("The kitchen tap drips", order.get("message").getAsString());
        // The coordinates arrive as text, matching SubmitOrderBody's string fields, so 24.5
        // becomes "24.5".
        assertEquals("24.5", order.get("lat").getAsString());
        assertEquals("46.7", order.get("lng").getAsString());
    }

    @Test
    public void orderErrorsAreToasted() {
        signIn("700000002");
        // Changing the id to 999 names a service the backend does not know, and its error text is
        // shown as a toast.
        assertEquals("The service is not known", submit(openService(LEAK.replace("201", "999"))));

        // With the backend unreachable, the app shows its own failure string instead of a server
        // message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.failedreques),
                whileTheBackendIsUnreachable(() -> submit(openService(LEAK))));
    }

    /** The map the screen was handed, once it is ready. */
    private static GoogleMap mapOf(ConfirmOrderRequest screen) {
        // The first idle runs pending work so the map fragment can get its map. The ready map is
        // caught in a one-element array because the lambda cannot assign a local. The second idle
        // delivers it, and null comes back if the map never became ready.
        shadowOf(Looper.getMainLooper()).idle();
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapExplore)).getMapAsync(ready -> map[0] = ready);
        shadowOf(Looper.getMainLooper()).idle();
        return map[0];
    }

    @Test
    public void theMapOrdersAtTheCameraCentre() {
        signIn("700000003");
        // Both location permissions and a GPS fix are in place before the screen opens, so the
        // camera starts on the fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        giveGpsFix(21.5, 39.2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderRequest.class).putExtra("service_id", "2");
        ConfirmOrderRequest screen = Robolectric.buildActivity(ConfirmOrderRequest.class, intent).setup().get();
        GoogleMap map = mapOf(screen);
        assertEquals(21.5, map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(39.2, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.locationMarker).getVisibility());

        screen.findViewById(R.id.doneConfirmServices).performClick();
        // The screen finishes once the order goes through, so finishing marks the end of the
        // request.
        waitUntil(screen::isFinishing);
        JsonObject order = backend.users.get("700000003").orders.get(0);
        assertEquals(2, order.getAsJsonObject("service").get("id").getAsInt());
        assertEquals("21.5", order.get("lat").getAsString());
        assertEquals("39.2", order.get("lng").getAsString());

        // A second screen opens with the same intent, and moving its camera changes the point that
        // is ordered.
        screen = Robolectric.buildActivity(ConfirmOrderRequest.class, intent).setup().get();
        mapOf(screen).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(21.6, 39.1), 15));
        screen.findViewById(R.id.doneConfirmServices).performClick();
        waitUntil(screen::isFinishing);
        // Index 0 now holds the second order, so the backend's list keeps the newest order first.
        order = backend.users.get("700000003").orders.get(0);
        assertEquals("21.6", order.get("lat").getAsString());
        assertEquals("39.1", order.get("lng").getAsString());
        // The chosen centre also replaces the saved position.
        assertEquals("{\"locLat\":21.6,\"locLong\":39.1}", prefs.getObjectData("locdata"));
    }

    @Test
    public void withoutLocationRightsTheMapOpensUncentred() {
        signIn("700000006");
        // No permission is granted here and the network provider is off, so despite the GPS fix
        // the camera stays at latitude 0 and the marker is hidden.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        giveGpsFix(21.5, 39.2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderRequest.class).putExtra("service_id", "2");
        ConfirmOrderRequest screen = Robolectric.buildActivity(ConfirmOrderRequest.class, intent).setup().get();
        assertEquals(0, mapOf(screen).getCameraPosition().target.latitude, 1e-9);
        assertEquals(View.GONE, screen.findViewById(R.id.locationMarker).getVisibility());
    }

    /**
     * Builds a past order as the backend would return it. The id is 90 plus the status, so status
     * 2 gives 92, and the service is Electricity with id 3 and the given description.
     */
    private static JsonObject pastOrder(int status, String description) {
        return new Gson().fromJson("{\"id\":" + (90 + status) + ",\"status\":" + status
                + ",\"service\":{\"id\":3,\"name\":\"Electricity\",\"description\":\"" + description + "\"}}", JsonObject.class);
    }

    @Test
    public void historyListsTheOrdersWithTheirStatusColours() {
        signIn("700000004");
        // Orders go straight into the backend's list for this user, in the order they are to be
        // displayed.
        BackendStub.User user = backend.users.get("700000004");
        user.orders.add(pastOrder(2, "Refused one"));
        user.orders.add(pastOrder(1, "Accepted one"));
        user.orders.add(pastOrder(0, "Waiting one"));
        JsonObject withoutService = pastOrder(0, "");
        // The fourth order has no service key, so its OrderData.service is null.
        withoutService.remove("service");
        user.orders.add(withoutService);
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.History_ListContent);
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals(View.GONE, history.findViewById(R.id.History_Nodata).getVisibility());
        // Row i has status 2 - i: red and Refused for 2, green and Accepted for 1, yellow and
        // Waiting for a provider for 0. The title shows the status text, not the service name.
        int[] colours = {R.color.red_color, R.color.colorGreen, R.color.colorYellow};
        String[] titles = {"Refused", "Accepted", "Waiting for a provider"};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            assertEquals(titles[i], text(row, R.id.History_Service_Title));
            PorterDuffColorFilter filter = (PorterDuffColorFilter) ((ImageView) row.findViewById(R.id.History_Service_Status)).getColorFilter();
            // The status image is tinted through a PorterDuffColorFilter, whose colour must equal
            // the resource colour.
            assertEquals(history.getResources().getColor(colours[i]), filter.getColor());
        }
        assertEquals("Accepted one", text(list.getChildAt(1), R.id.History_Service_Desc));

        RecyclerView.Adapter rows = list.getAdapter();
        // One holder is bound first to the row with a description and then to the row without one.
        // Its text must become empty, not stay Accepted one.
        RecyclerView.ViewHolder recycled = rows.createViewHolder(list, 0);
        rows.bindViewHolder(recycled, 1);
        rows.bindViewHolder(recycled, 3);
        assertEquals("", text(recycled.itemView, R.id.History_Service_Desc));
    }

    @Test
    public void historyWithoutOrdersSaysSoAndAnUnknownTokenLogsOut() {
        signIn("700000005");
        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        // A new user has no orders, so the no-data view shows.
        waitUntil(() -> history.findViewById(R.id.History_Nodata).getVisibility() == View.VISIBLE);

        // Saves "unknown" under the literal key "api_token". The test then expects the screen to
        // send the user to register.
        prefs.saveStringData("api_token", "unknown");
        OrderHistoryActivity refused = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        waitUntil(() -> shadowOf(refused).peekNextStartedActivity() != null);
        assertEquals(Activity_Register.class.getName(), nextScreen(refused));
        // The no-data view stays visible on the screen that was refused.
        assertTrue(refused.findViewById(R.id.History_Nodata).getVisibility() == View.VISIBLE);
    }
}
