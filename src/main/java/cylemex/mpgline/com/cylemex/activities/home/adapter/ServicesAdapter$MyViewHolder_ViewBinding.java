/*
 * Binds the five view fields of a service row holder, the name, description and price texts, the
 * order button and the row layout, to their views by id. The constructor fails if any view is
 * missing or of another type. unbind sets every field back to null and may be called only once per
 * binding.
 */
package cylemex.mpgline.com.cylemex.activities.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class ServicesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServicesAdapter.MyViewHolder target;

  @UiThread
  public ServicesAdapter$MyViewHolder_ViewBinding(ServicesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.servicesUserName = Utils.findRequiredViewAsType(source, R.id.servicesUserName, "field 'servicesUserName'", TextView.class);
    target.ServicesDescrption = Utils.findRequiredViewAsType(source, R.id.ServicesDescrption, "field 'ServicesDescrption'", TextView.class);
    target.ServicesPrice = Utils.findRequiredViewAsType(source, R.id.ServicesPrice, "field 'ServicesPrice'", TextView.class);
    target.ServicesOrder = Utils.findRequiredViewAsType(source, R.id.ServicesOrder, "field 'ServicesOrder'", Button.class);
    target.servicesRow = Utils.findRequiredViewAsType(source, R.id.servicesRow, "field 'servicesRow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesAdapter.MyViewHolder target = this.target;
    // A second call sees target already null and throws, because target is cleared before the
    // fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.servicesUserName = null;
    target.ServicesDescrption = null;
    target.ServicesPrice = null;
    target.ServicesOrder = null;
    target.servicesRow = null;
  }
}
