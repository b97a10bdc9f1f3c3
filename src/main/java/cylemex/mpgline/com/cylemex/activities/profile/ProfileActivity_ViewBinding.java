/*
 * Wires ProfileActivity's annotated fields and click handlers to views under a given root, and
 * undoes that in unbind. Every lookup is required, so a missing id or a wrong view type fails
 * during construction, with the quoted field or method name in the message. The three clickable
 * views are kept in fields so unbind can clear their listeners. Unbinding works once; a second
 * call throws IllegalStateException.
 */
package cylemex.mpgline.com.cylemex.activities.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import cylemex.mpgline.com.cylemex.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  private View toolbarBackView;

  private View updateProfileView;

  private View addPhotoView;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "field 'toolbarBack' and method 'backBtnPressed'");
    target.toolbarBack = Utils.castView(view, R.id.toolbarBack, "field 'toolbarBack'", ImageView.class);
    toolbarBackView = view;
    // Taps go through DebouncingOnClickListener before reaching backBtnPressed, so a rapid repeat
    // tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed(p0);
      }
    });
    target.profile_username = Utils.findRequiredViewAsType(source, R.id.profile_username, "field 'profile_username'", EditText.class);
    target.profile_useremail = Utils.findRequiredViewAsType(source, R.id.profile_useremail, "field 'profile_useremail'", EditText.class);
    target.profile_userphone = Utils.findRequiredViewAsType(source, R.id.profile_userphone, "field 'profile_userphone'", EditText.class);
    target.profile_useraddress = Utils.findRequiredViewAsType(source, R.id.profile_useraddress, "field 'profile_useraddress'", EditText.class);
    target.profile_userimage = Utils.findRequiredViewAsType(source, R.id.profile_userimage, "field 'profile_userimage'", CircleImageView.class);
    // The update button and the add-photo container have no field in the activity, so only their
    // views are kept here, for clearing their listeners later.
    view = Utils.findRequiredView(source, R.id.BTN_UpdateProfile, "method 'doneUpdateProfile'");
    updateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doneUpdateProfile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgAddPhoto_container, "method 'changeUserImage'");
    addPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeUserImage(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above instead of touching
    // the activity again.
    this.target = null;

    target.toolbar = null;
    target.toolbarBack = null;
    target.profile_username = null;
    target.profile_useremail = null;
    target.profile_userphone = null;
    target.profile_useraddress = null;
    target.profile_userimage = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    updateProfileView.setOnClickListener(null);
    updateProfileView = null;
    addPhotoView.setOnClickListener(null);
    addPhotoView = null;
  }
}
