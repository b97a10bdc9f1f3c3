/*
 * Keeps a context given at construction and uses it to show short or long toasts; it also returns
 * the current wall-clock time in milliseconds since the epoch.
 */
package cylemex.mpgline.com.cylemex.utilities.uihelper;

import android.content.Context;
import android.widget.Toast;

public class UiHelperView {

    public UiHelperView(Context mContext) {
        this.context = mContext;
    }

    /**
     * Set only by the constructor and used by both toast methods.
     */
    Context context;

    // Show Toast(Short Time)
    public void showToastShort(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    // Show Toast(Long Time)
    public void showToastLong(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    // Get Current Date And Time
    public long GetCurrentDateMillis() {
        return System.currentTimeMillis();

    }


}
