/*
 * Static view helpers: one sets the enabled state of a batch of edit fields, and another converts
 * pixels to density-independent units using the screen density.
 */
package cylemex.mpgline.com.cylemex.utilities.uihelper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class UiHelper {
    public static void toggleEnableViews(Context context, int operation,EditText... allViews) {
        // Only 0 disables the fields; any other value, such as 1 or -1, enables every field.
        if (operation == 0) {
            for (EditText view : allViews) {
                view.setEnabled(false);
            }
        } else {
            for (EditText view : allViews) {
                view.setEnabled(true);
            }
        }
    }


    private static int getViewChildCount(ViewGroup ViewGroup) {
        if (ViewGroup != null) {
            return ViewGroup.getChildCount();
        } else {
            return 0;
        }
    }

    // Convert Pixel to DP
    public static float pixelToDp(Context context, int pixel) {
        // Without a context, the pixel value is returned unchanged, as if the density were 1.
        if (context == null) {
            return pixel;
        }
        // Example: 300 pixels at density 2.0 gives 150.0.
        return pixel / context.getResources().getDisplayMetrics().density;
    }

    public static void getAllViewChilds(View rootView) {
    }
}
