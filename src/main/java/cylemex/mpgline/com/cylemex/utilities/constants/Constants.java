/*
 * Groups app-wide values: a writable in-memory token holder, SharedPreferences key names, backend
 * URLs built from one base path, and a helper that opens the registration screen.
 */
package cylemex.mpgline.com.cylemex.utilities.constants;

import android.content.Context;
import android.content.Intent;

import cylemex.mpgline.com.cylemex.activities.startup.login.Activity_Register;

public class Constants {

    public static class CachedData {

        /**
         * Static and writable, so its value lasts only as long as the process and starts empty on
         * each launch.
         */
        public static String APITOKEN = "";

    }

    public static class SharedPrefKeys {

        public static String APITOKENNAME = "api_token";
        public static String CODEKEY = "code_key";
        public static String PHONEKEY = "phone";

        public static String USERDATA = "user_data";
    }

    public static class BackendConstatnts {
        /**
         * Static fields initialize in order, so servicesPath must stay above the paths built from
         * it. The system property cylemex.servicesPath points the app at another backend.
         */
        public static String servicesPath = System.getProperty("cylemex.servicesPath", "https://backend-host.example/");
        /**
         * These URLs are concatenated once, when the class loads, so assigning servicesPath later
         * leaves them pointing at the old base. Nothing is inserted between the base and each
         * suffix, so the base must end with a slash.
         */
        public static String IMAGE_URL = servicesPath + "images/";
        public static String privacyPath = servicesPath + "privacy";
        public static String conditionsPath = servicesPath + "terms/conditions";
        public static String aboutPath = servicesPath + "about";
        public static String guidePath = servicesPath + "guide";

    }


    public static void logoutFromApp(Context context) {

        // Only opens the registration screen; it clears no stored data itself.
        context.startActivity(new Intent(context, Activity_Register.class));

    }




}
