/*
 * Connects the web view activity's two view fields and its back-button click to views found in the
 * layout, and undoes that in unbind.
 */
package cylemex.mpgline.com.cylemex.activities.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cylemex.mpgline.com.cylemex.R;

public class WebViewAcitvity_ViewBinding implements Unbinder {
  private WebViewAcitvity target;

  private View toolbarBackView;

  @UiThread
  public WebViewAcitvity_ViewBinding(WebViewAcitvity target) {
    // Uses the window's decor view as the root in which the views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewAcitvity_ViewBinding(final WebViewAcitvity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has another type, so the layout
    // must contain all three ids.
    target.webviewContent = Utils.findRequiredViewAsType(source, R.id.webviewContent, "field 'webviewContent'", WebView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbarBack, "method 'backBtnPressed'");
    toolbarBackView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so
    // quick repeated taps do not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backBtnPressed(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewAcitvity target = this.target;
    // The first unbind clears target, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContent = null;
    target.toolbarTitle = null;

    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
  }
}
