/*
 * Builds and shows a material dialog with the logout question, a confirm button and a cancel
 * button. The callback runs only from confirm, so cancelling or dismissing does nothing. Each call
 * builds a new dialog, so two calls show two dialogs.
 */
package cylemex.mpgline.com.cylemex.utilities.uihelper;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cylemex.mpgline.com.cylemex.R;

/**
 * Asks before logging out; only the positive button calls back.
 */
public class LogoutConfirmDialog {

    /**
     * Used to build the dialog on each call. Showing a dialog needs a context that can host a
     * window, such as an activity.
     */
    Context context;

    public LogoutConfirmDialog(Context context) {
        this.context = context;
    }

    public void Show_ConfirmRequest(final LogoutCallBack logoutCallBack) {
        new MaterialDialog.Builder(context)
                .content(R.string.logout_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        logoutCallBack.logoutCallAction();
                    }
                })
                .show();
    }

    public interface LogoutCallBack {
        void logoutCallAction();
    }
}
