/*
 * Connects RequestOrderActivity's annotated fields and its two click handlers, back and submit, to
 * the views in its layout, and disconnects them all again on unbind.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class RequestOrderActivity_ViewBinding implements Unbinder {
  private RequestOrderActivity target;

  private View toolbarBackView;

  private View submitOrderView;

  @UiThread
  public RequestOrderActivity_ViewBinding(RequestOrderActivity target) {
    // Uses the window's decor view as the root, so this must run after setContentView, otherwise
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestOrderActivity_ViewBinding(final RequestOrderActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description names both the field and the method, so a missing toolbarBack id reports
    // which binding depends on it.
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'backBtnPressed'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
    // The raw view is kept so that unbind can clear its listener after the field has been set to
    // null.
    toolbarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed(p0);
      }
    });
    target.serviceDetailsUserName = Utils.findRequiredViewAsType(source, R.id.serviceDetailsUserName, "field 'serviceDetailsUserName'", TextView.class);
    target.serviceDetailsServiceName = Utils.findRequiredViewAsType(source, R.id.serviceDetailsServiceName, "field 'serviceDetailsServiceName'", TextView.class);
    target.serviceDetailsServiceDesc = Utils.findRequiredViewAsType(source, R.id.serviceDetailsServiceDesc, "field 'serviceDetailsServiceDesc'", TextView.class);
    target.serviceDetailsServicePrice = Utils.findRequiredViewAsType(source, R.id.serviceDetailsServicePrice, "field 'serviceDetailsServicePrice'", TextView.class);
    target.Services_Descrption = Utils.findRequiredViewAsType(source, R.id.Services_Descrption, "field 'Services_Descrption'", EditText.class);
    // The submit button is looked up only for its click handler and has no field in the activity,
    // so submitOrderView is the only reference to it that unbind can reach.
    view = Utils.findRequiredView(source, R.id.Btn_Submit_Order, "method 'submitCurrentServices'");
    submitOrderView = view;
    // The debouncing listener drops repeated taps until the current click has been handled, which
    // helps stop one press from sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitCurrentServices(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RequestOrderActivity target = this.target;
    // A second call to unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.toolbar = null;
    target.toolbarBack = null;
    target.serviceDetailsUserName = null;
    target.serviceDetailsServiceName = null;
    target.serviceDetailsServiceDesc = null;
    target.serviceDetailsServicePrice = null;
    target.Services_Descrption = null;

    // Removing the listeners drops their reference to the target, so the views no longer keep the
    // activity alive.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
  }
}
