/*
 * Connects OrderHistoryActivity's annotated fields and its back-arrow click handler to the views
 * in its layout, and disconnects them again on unbind.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class OrderHistoryActivity_ViewBinding implements Unbinder {
  private OrderHistoryActivity target;

  private View toolbarBackView;

  @UiThread
  public OrderHistoryActivity_ViewBinding(OrderHistoryActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderHistoryActivity_ViewBinding(final OrderHistoryActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails, reporting the quoted description, if the id is absent or the view
    // has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'backBtnPressed'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
    // The view is kept so that unbind can remove the listener later.
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap triggers only one back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed(p0);
      }
    });
    target.History_Nodata = Utils.findRequiredViewAsType(source, R.id.History_Nodata, "field 'History_Nodata'", TextView.class);
    target.History_ListContent = Utils.findRequiredViewAsType(source, R.id.History_ListContent, "field 'History_ListContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderHistoryActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarBack = null;
    target.History_Nodata = null;
    target.History_ListContent = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
