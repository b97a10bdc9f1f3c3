/*
 * Binds the location marker and map title fields of ConfirmOrderRequest and routes taps on the
 * done button to setdoneConfirmServicesAction, which takes no view argument. Every lookup is
 * required, so a missing id fails during construction. unbind nulls the fields and the button's
 * listener and works only once; a second call throws IllegalStateException.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class ConfirmOrderRequest_ViewBinding implements Unbinder {
  private ConfirmOrderRequest target;

  private View doneConfirmServicesView;

  @UiThread
  public ConfirmOrderRequest_ViewBinding(ConfirmOrderRequest target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderRequest_ViewBinding(final ConfirmOrderRequest target, View source) {
    this.target = target;

    View view;
    target.locationMarker = Utils.findRequiredViewAsType(source, R.id.locationMarker, "field 'locationMarker'", LinearLayout.class);
    target.titleMap = Utils.findRequiredViewAsType(source, R.id.titleMap, "field 'titleMap'", TextView.class);
    view = Utils.findRequiredView(source, R.id.doneConfirmServices, "method 'setdoneConfirmServicesAction'");
    doneConfirmServicesView = view;
    // Taps pass through DebouncingOnClickListener, so a rapid repeat tap does not submit twice
    // through this path.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setdoneConfirmServicesAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderRequest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationMarker = null;
    target.titleMap = null;

    doneConfirmServicesView.setOnClickListener(null);
    doneConfirmServicesView = null;
  }
}
