/*
 * Connects the register screen's views to an Activity_Register. The constructor looks up each
 * required view by id under a root view, stores the phone field and register button in the
 * target's fields, and attaches listeners. Those listeners pass phone text changes,
 * register-button clicks, terms-checkbox toggles and conditions clicks to the target's methods.
 * Each view with a listener is also kept here, so unbind can detach it, clear the target fields
 * and refuse a second call.
 */
package cylemex.mpgline.com.cylemex.activities.startup.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class Activity_Register_ViewBinding implements Unbinder {
  private Activity_Register target;

  /**
   * The views are kept only so that unbind can remove the listeners attached to them.
   */
  private View registerPhoneView;
  /**
   * This is the same watcher instance that was added to the phone field, because
   * removeTextChangedListener needs that exact object.
   */
  private TextWatcher registerPhoneTextWatcher;
  private View registerDoneRegisterView;
  private View approveTermsView;
  private View openConditonsView;

  @UiThread
  public Activity_Register_ViewBinding(Activity_Register target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs or the view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Register_ViewBinding(final Activity_Register target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source, and its description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.Register_Phone, "field 'Register_Phone' and method 'onTextChanged'");
    target.Register_Phone = Utils.castView(view, R.id.Register_Phone, "field 'Register_Phone'", EditText.class);
    registerPhoneView = view;
    // Only onTextChanged is forwarded, and it passes just the new text s, dropping start, before
    // and count.
    registerPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(registerPhoneTextWatcher);
    view = Utils.findRequiredView(source, R.id.Register_DoneRegister, "field 'Register_DoneRegister' and method 'doneRegister'");
    target.Register_DoneRegister = Utils.castView(view, R.id.Register_DoneRegister, "field 'Register_DoneRegister'", Button.class);
    registerDoneRegisterView = view;
    // A debouncing listener ignores repeat taps that come before it re-enables itself, so one
    // quick double tap calls doneRegister once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doneRegister();
      }
    });
    // The terms checkbox gets no field on the target, only a checked-change listener.
    view = Utils.findRequiredView(source, R.id.Register_approveTerms, "method 'approveTerms'");
    approveTermsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam casts the CompoundButton to CheckBox, and fails with an error naming
        // approveTerms and its first parameter if the view is another type.
        target.approveTerms(Utils.castParam(buttonView, "onCheckedChanged", 0, "approveTerms", 0, CheckBox.class), isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Register_OpenConditons, "method 'openConditons'");
    openConditonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.openConditons(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Register target = this.target;
    // A second unbind call lands here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the teardown makes any later call hit the guard above.
    this.target = null;

    target.Register_Phone = null;
    target.Register_DoneRegister = null;

    ((TextView) registerPhoneView).removeTextChangedListener(registerPhoneTextWatcher);
    registerPhoneTextWatcher = null;
    registerPhoneView = null;
    registerDoneRegisterView.setOnClickListener(null);
    registerDoneRegisterView = null;
    ((CompoundButton) approveTermsView).setOnCheckedChangeListener(null);
    approveTermsView = null;
    openConditonsView.setOnClickListener(null);
    openConditonsView = null;
  }
}
