/*
 * Robolectric tests that drive the profile screen, the pageflag web pages and the custom font
 * views and dialog against the BackendStub's HTTP server, checking results both on screen and in
 * the stub's in-memory User. The profile test edits fields and checks the stored values. It then
 * feeds two picked-image results through MediaStoreStandIn and reads the uploaded bytes back over
 * HTTP. MediaStoreStandIn's static id and path are shared state that the test sets before each
 * simulated pick, so the provider answers only the id the picked URI names.
 */
package cylemex.mpgline.com.cylemex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cylemex.mpgline.com.cylemex.activities.about.WebViewAcitvity;
import cylemex.mpgline.com.cylemex.activities.profile.ProfileActivity;
import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;
import cylemex.mpgline.com.cylemex.utilities.customViews.CustomDialog;
import cylemex.mpgline.com.cylemex.utilities.customViews.CustomRadioButton;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

import stubs.backend.BackendStub;

public class ProfileTest extends AppRun {

    /** The device's media store: answers the DATA path of the image with the asked _ID. */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself, so the test can only
         * reach it through class fields; id is matched against the asked id and path is the single
         * value returned.
         */
        static String id;
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // With no selection arguments the id is the URI's last segment, for example "43" from
            // EXTERNAL_CONTENT_URI plus "43"; otherwise the first argument is taken as the id.
            String asked = selectionArgs == null ? uri.getLastPathSegment() : selectionArgs[0];
            // An id other than the current one gives an empty cursor that still has the asked
            // columns.
            if (asked.equals(id)) {
                // The row holds only the path, so it fits a one-column projection.
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports image/png, whatever it names.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static String fontOf(TextView view) {
        // Reads the family name that Robolectric's legacy typeface shadow keeps; the tests expect
        // it to equal the asset path the view was given.
        return ((ShadowLegacyTypeface) Shadow.extract(view.getTypeface())).getFontDescription().getFamilyName();
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-200 answer fails the test before any body is read; the stub answers 404 for an
        // unknown image name.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void profileIsShownUpdatedAndGetsANewAvatar() throws IOException {
        // The stub's user fields are set before the activity is built, so its first profile load
        // already shows them.
        signIn("800000001");
        BackendStub.User user = backend.users.get("800000001");
        user.name = "Lina";
        user.address = "Old street 1";
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Waits rather than asserting at once, because the name is not guaranteed to be shown when
        // setup returns.
        waitUntil(() -> text(profile, R.id.profile_username).equals("Lina"));
        assertEquals("800000001", text(profile, R.id.profile_userphone));
        assertEquals("Old street 1", text(profile, R.id.profile_useraddress));

        ((EditText) profile.findViewById(R.id.profile_username)).setText(" Lina Haddad ");
        ((EditText) profile.findViewById(R.id.profile_useremail)).setText("lina@example.com  ");
        ((EditText) profile.findViewById(R.id.profile_useraddress)).setText("  New street 2");
        profile.findViewById(R.id.BTN_UpdateProfile).performClick();
        // The entered values carry spaces at either end, so these checks prove they are trimmed
        // before reaching the stub: " Lina Haddad " becomes "Lina Haddad".
        waitUntil(() -> user.name.equals("Lina Haddad"));
        assertEquals("lina@example.com", user.email);
        assertEquals("New street 2", user.address);
        // The phone was not edited and must come back unchanged.
        assertEquals("800000001", user.phone);

        File picked = File.createTempFile("picked", ".png");
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2, 3};
        Files.write(picked.toPath(), image);
        MediaStoreStandIn.id = "42";
        MediaStoreStandIn.path = picked.getPath();
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(MediaStore.AUTHORITY);
        ResolveInfo mediaDocuments = new ResolveInfo();
        mediaDocuments.providerInfo = new ProviderInfo();
        mediaDocuments.providerInfo.authority = "com.android.providers.media.documents";
        // DocumentsContract only treats a URI as a document when a provider for PROVIDER_INTERFACE
        // with that authority resolves; this entry makes the media documents authority qualify.
        shadowOf(profile.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), mediaDocuments);

        profile.findViewById(R.id.imgAddPhoto_container).performClick();
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The document id "image:42" carries 42 after the colon, which matches
        // MediaStoreStandIn.id.
        Uri document = DocumentsContract.buildDocumentUri("com.android.providers.media.documents", "image:42");
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document));
        waitUntil(() -> user.avatar != null);
        // The stub stores the avatar as "avatar-", a counter, "-" and the file name with
        // characters outside letters, digits, dot, underscore and dash replaced; temporary file
        // names keep their ending here.
        assertTrue(user.avatar.endsWith(picked.getName()));
        // Equal bytes show the first byte 0x89 and the zero bytes survive the multipart upload and
        // the stub's storage.
        assertArrayEquals(image, fetch(backend.url() + "images/" + user.avatar));

        File pickedFromGallery = File.createTempFile("gallery", ".png");
        MediaStoreStandIn.id = "43";
        MediaStoreStandIn.path = pickedFromGallery.getPath();
        Uri media = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "43");
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(media));
        waitUntil(() -> user.avatar.endsWith(pickedFromGallery.getName()));

        // A fresh profile screen must fetch the current avatar, seen as a request for its path on
        // the stub.
        Robolectric.buildActivity(ProfileActivity.class).setup();
        waitUntil(() -> backend.requests.contains("/images/" + user.avatar));
    }

    @Test
    public void eachPageflagLoadsItsPageFromTheBackend() throws IOException {
        // Paths and titles are paired with pageflag values 0 to 3 by array index.
        String[] paths = {"privacy", "terms/conditions", "about", "guide"};
        int[] titles = {R.string.privacyTitle, R.string.conditionsTitle, R.string.aboutTitle, R.string.guideTitle};
        for (int flag = 0; flag < 4; flag++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewAcitvity.class).putExtra("pageflag", flag);
            WebViewAcitvity page = Robolectric.buildActivity(WebViewAcitvity.class, intent).setup().get();
            assertEquals(backend.url() + paths[flag], shadowOf((WebView) page.findViewById(R.id.webviewContent)).getLastLoadedUrl());
            assertEquals(page.getString(titles[flag]), text(page, R.id.toolbarTitle));
            // Fetching the same URL directly confirms the stub serves a real page there, not only
            // that the WebView was pointed at it.
            assertTrue(new String(fetch(backend.url() + paths[flag]), "UTF-8").contains("<h1>"));
        }
    }

    @Test
    public void customViewsTakeTheNamedFontAndCustomDialogButtonsDismissIt() {
        Activity_Register activity = Robolectric.buildActivity(Activity_Register.class).setup().get();
        // The login layout is inflated in the register activity only to reach these three custom
        // views and check their font.
        View login = LayoutInflater.from(activity).inflate(R.layout.activity_login, null);
        for (int id : new int[]{R.id.Register_Phone, R.id.Register_OpenConditons, R.id.Register_DoneRegister}) {
            assertEquals("fonts/DejaVuSans.ttf", fontOf((TextView) login.findViewById(id)));
        }
        // Builds the attribute set by hand to check that CustomRadioButton reads customFont from
        // attributes directly.
        AttributeSet attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "fonts/DejaVuSans.ttf").build();
        assertEquals("fonts/DejaVuSans.ttf", fontOf(new CustomRadioButton(activity, attributes)));

        for (int button : new int[]{R.id.btn_dialog, R.id.btn_dialog_history}) {
            // A new dialog for each button, since the previous one has been dismissed.
            CustomDialog dialog = new CustomDialog(activity, "Saved");
            dialog.show();
            assertEquals("Saved", text(dialog.getWindow().getDecorView(), R.id.text_dialog));
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
    }
}
