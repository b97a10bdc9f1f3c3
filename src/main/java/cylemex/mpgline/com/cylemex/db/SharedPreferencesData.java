/*
 * Wraps one private SharedPreferences file named "appdata" that holds strings, JSON-encoded
 * objects and longs. Each save writes synchronously with commit, blocking the caller until the
 * write finishes, and each read returns a default when the key is absent.
 */
package cylemex.mpgline.com.cylemex.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class SharedPreferencesData {

    Context context;
    SharedPreferences CachedData_Token;

    public SharedPreferencesData(Context context) {
        this.context = context;
        CachedData_Token = context.getSharedPreferences("appdata", context.MODE_PRIVATE);
    }

    /**
     * Overwrites any value already stored under the key.
     */
    public void saveStringData(String key, String value) {
        SharedPreferences.Editor editor = CachedData_Token.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public String getStringData(String key) {
        return CachedData_Token.getString(key, null);
    }

    // Stores the object as its JSON form
    public void saveObjectData(String key, Object value) {
        SharedPreferences.Editor editor = CachedData_Token.edit();
        editor.putString(key, new Gson().toJson(value));
        editor.commit();
    }

    /**
     * Returns the stored JSON text rather than an object, so callers parse it themselves; null
     * means nothing was saved.
     */
    public String getObjectData(String key) {
        return CachedData_Token.getString(key, null);
    }

    public void saveLongData(String key, Long value) {
        SharedPreferences.Editor editor = CachedData_Token.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns 0 for a missing key, so a stored 0 and an absent key look the same.
     */
    public long getLongData(String key) {
        return CachedData_Token.getLong(key, 0);
    }


}
