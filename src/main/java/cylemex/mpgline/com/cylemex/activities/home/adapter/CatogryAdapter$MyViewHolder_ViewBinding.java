/*
 * Binds the four view fields of a category row holder to their views in the row and clears them
 * again on unbind. The constructor looks each view up by id and fails if it is missing or of
 * another type. unbind nulls the fields and may run only once.
 */
package cylemex.mpgline.com.cylemex.activities.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class CatogryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CatogryAdapter.MyViewHolder target;

  @UiThread
  public CatogryAdapter$MyViewHolder_ViewBinding(CatogryAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.catgoryTitle = Utils.findRequiredViewAsType(source, R.id.catgoryTitle, "field 'catgoryTitle'", TextView.class);
    target.catgoryIcon = Utils.findRequiredViewAsType(source, R.id.catgoryIcon, "field 'catgoryIcon'", ImageView.class);
    target.catgoryIconNext = Utils.findRequiredViewAsType(source, R.id.catgoryIconNext, "field 'catgoryIconNext'", ImageView.class);
    target.catgoryRow = Utils.findRequiredViewAsType(source, R.id.catgoryRow, "field 'catgoryRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatogryAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared once
    // only; target is nulled before the fields so a later call fails early.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catgoryTitle = null;
    target.catgoryIcon = null;
    target.catgoryIconNext = null;
    target.catgoryRow = null;
  }
}
