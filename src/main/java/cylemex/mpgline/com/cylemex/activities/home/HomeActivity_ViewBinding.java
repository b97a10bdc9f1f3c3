/*
 * Binds the home activity's toolbar, location icon, nav-menu icon and title to layout views, wires
 * the nav-menu click to openNavigationPage, and releases all of these in unbind.
 */
package cylemex.mpgline.com.cylemex.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View toolbarNavMenuView;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLocation = Utils.findRequiredViewAsType(source, R.id.toolbarLocation, "field 'toolbarLocation'", ImageView.class);
    // The nav-menu view is looked up once and used both as a field, after a checked cast, and as
    // the click target; the message names both uses for the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.toolbarNavMenu, "field 'toolbarNavMenu' and method 'openNavigationPage'");
    target.toolbarNavMenu = Utils.castView(view, R.id.toolbarNavMenu, "field 'toolbarNavMenu'", ImageView.class);
    toolbarNavMenuView = view;
    // The debouncing listener ignores repeat clicks until its reset runs on the main thread, so a
    // double tap does not toggle the drawer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openNavigationPage(p0);
      }
    });
    target.toolbarPageTitle = Utils.findRequiredViewAsType(source, R.id.toolbarPageTitle, "field 'toolbarPageTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Clears the target first, so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarLocation = null;
    target.toolbarNavMenu = null;
    target.toolbarPageTitle = null;

    toolbarNavMenuView.setOnClickListener(null);
    toolbarNavMenuView = null;
  }
}
