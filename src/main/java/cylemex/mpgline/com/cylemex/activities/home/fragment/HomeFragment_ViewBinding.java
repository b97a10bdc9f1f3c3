/*
 * Sets HomeFragment's catogryList when built on the UI thread and nulls it again in unbind. Each
 * binding serves one fragment view, because unbind drops its target.
 */
package cylemex.mpgline.com.cylemex.activities.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

/**
 * Assigns catogryList from the fragment view. It throws if that id is missing or is not a
 * RecyclerView.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.catogryList = Utils.findRequiredViewAsType(source, R.id.catogryList, "field 'catogryList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field makes a second unbind throw at the check above
    // instead of clearing again.
    this.target = null;

    target.catogryList = null;
  }
}
