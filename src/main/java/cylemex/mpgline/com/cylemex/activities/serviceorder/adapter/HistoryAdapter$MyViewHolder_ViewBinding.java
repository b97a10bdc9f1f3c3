/*
 * Connects a history row's views to its holder. The constructor finds each required view by id,
 * checks its type and stores it in the matching holder field, and unbind later clears those
 * fields.
 */
package cylemex.mpgline.com.cylemex.activities.serviceorder.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class HistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.MyViewHolder target;

  @UiThread
  public HistoryAdapter$MyViewHolder_ViewBinding(HistoryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // If a view is missing or has a different type, the lookup throws, and the message names the
    // field.
    target.History_Service_Title = Utils.findRequiredViewAsType(source, R.id.History_Service_Title, "field 'History_Service_Title'", TextView.class);
    target.History_Service_Desc = Utils.findRequiredViewAsType(source, R.id.History_Service_Desc, "field 'History_Service_Desc'", TextView.class);
    target.History_Service_Status = Utils.findRequiredViewAsType(source, R.id.History_Service_Status, "field 'History_Service_Status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.MyViewHolder target = this.target;
    // Unbinding works once: the target reference is cleared first, so a second call finds null and
    // throws instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.History_Service_Title = null;
    target.History_Service_Desc = null;
    target.History_Service_Status = null;
  }
}
