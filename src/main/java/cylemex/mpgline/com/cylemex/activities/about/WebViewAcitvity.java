/*
 * Shows one of four backend pages in a WebView. On each resume it reads the integer extra
 * "pageflag", picks the matching URL and toolbar title, enables JavaScript, shows a progress
 * dialog and loads the page. The WebView client keeps link navigation in the same view, hides the
 * dialog when a page finishes and shows load errors as a toast.
 */
package cylemex.mpgline.com.cylemex.activities.about;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cylemex.mpgline.com.cylemex.BaseActivity;
import cylemex.mpgline.com.cylemex.R;
import cylemex.mpgline.com.cylemex.utilities.constants.Constants;

public class WebViewAcitvity extends BaseActivity {

    @BindView(R.id.webviewContent) WebView webviewContent;
    @BindView(R.id.toolbarTitle) TextView toolbarTitle;

    /**
     * Which page to show: 0 privacy, 1 conditions, 2 about, 3 guide; a missing extra defaults to
     * 0.
     */
    int pageflag;
    String pageState_Url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_webview);
        ButterKnife.bind(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    protected void onResume() {
        super.onResume();
        // Read in onResume rather than onCreate, so the page is chosen and reloaded every time the
        // activity returns to the foreground. Only the values 0 to 3 match a branch.
        pageflag = getIntent().getIntExtra("pageflag",0);
        if (pageflag == 0){
            pageState_Url =  Constants.BackendConstatnts.privacyPath;
            toolbarTitle.setText(getResources().getString(R.string.privacyTitle));
        }else if (pageflag == 1){
            pageState_Url =  Constants.BackendConstatnts.conditionsPath;
            toolbarTitle.setText(getResources().getString(R.string.conditionsTitle));
        }else if (pageflag == 2){
            pageState_Url =  Constants.BackendConstatnts.aboutPath;
            toolbarTitle.setText(getResources().getString(R.string.aboutTitle));
        }else if (pageflag == 3){
            pageState_Url =  Constants.BackendConstatnts.guidePath;
            toolbarTitle.setText(getResources().getString(R.string.guideTitle));
        }
        webviewContent.getSettings().setJavaScriptEnabled(true);
        // The dialog stays up until onPageFinished hides it.
        customProgressDialog.showProgress();
        webviewContent.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                customProgressDialog.hideProgress();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                Toast.makeText(WebViewAcitvity.this, "Error:" + description,
                        Toast.LENGTH_SHORT).show();
            }
        });
        webviewContent.loadUrl(pageState_Url);
    }

    @OnClick(R.id.toolbarBack)
    void backBtnPressed(View view){
        super.onBackPressed();
    }
}
