/*
 * Connects Activity_Confirmation's fields and click handlers to its layout. Each required view is
 * found by id and type and stored on the activity. The continue and resend buttons get listeners
 * that call continueRegister and resendCodeAction. unbind reverses this by clearing the fields and
 * detaching both listeners.
 */
package cylemex.mpgline.com.cylemex.activities.startup.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class Activity_Confirmation_ViewBinding implements Unbinder {
  private Activity_Confirmation target;

  private View btnContinueView;

  private View resendCodeView;

  @UiThread
  public Activity_Confirmation_ViewBinding(Activity_Confirmation target) {
    // Without an explicit root view, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Confirmation_ViewBinding(final Activity_Confirmation target, View source) {
    this.target = target;

    View view;
    target.ConfirmationCode = Utils.findRequiredViewAsType(source, R.id.ConfirmationCode, "field 'ConfirmationCode'", EditText.class);
    target.countertxt = Utils.findRequiredViewAsType(source, R.id.countertxt, "field 'countertxt'", TextView.class);
    // The buttons use findRequiredView plus castView so that the plain View is kept for attaching
    // the listener and removing it later.
    view = Utils.findRequiredView(source, R.id.btn_Continue, "field 'btn_Continue' and method 'continueRegister'");
    target.btn_Continue = Utils.castView(view, R.id.btn_Continue, "field 'btn_Continue'", Button.class);
    btnContinueView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after a handled
    // one, so a fast double tap reaches continueRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.continueRegister(clicked);
      }
    });
    target.CounterCOntianer = Utils.findRequiredViewAsType(source, R.id.CounterCOntianer, "field 'CounterCOntianer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ResendCodeCountainer, "field 'ResendCodeCountainer' and method 'resendCodeAction'");
    target.ResendCodeCountainer = Utils.castView(view, R.id.ResendCodeCountainer, "field 'ResendCodeCountainer'", Button.class);
    resendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendCodeAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Confirmation target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ConfirmationCode = null;
    target.countertxt = null;
    target.btn_Continue = null;
    target.CounterCOntianer = null;
    target.ResendCodeCountainer = null;

    // Detaching the listeners stops later taps from calling into a cleared activity.
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
    resendCodeView.setOnClickListener(null);
    resendCodeView = null;
  }
}
