/*
 * Shows a material dialog asking to confirm an order, with confirm and cancel buttons. Only the
 * confirm button reaches the callback, and cancelling or dismissing leaves the order untouched.
 * Each call builds and shows a fresh dialog.
 */
package cylemex.mpgline.com.cylemex.utilities.uihelper;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import cylemex.mpgline.com.cylemex.R;

/**
 * Asks before ordering a service; only the positive button calls back.
 */
public class OrderServicesConfirmDialog {

    Context context;

    public OrderServicesConfirmDialog(Context context) {
        this.context = context;
    }

    public void Show_ConfirmRequest(final OrderServicesCallBack orderServicesCallBack) {
        new MaterialDialog.Builder(context)
                .content(R.string.order_confirm)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The dialog only asks. What confirming does, such as opening the map
                        // screen, is left to the callback's owner.
                        orderServicesCallBack.confirmOrderServices();
                    }
                })
                .show();
    }

    public interface OrderServicesCallBack {
        void confirmOrderServices();
    }
}
