/*
 * TextView that applies a custom font from the Cust_TextView styleable when it is inflated with an
 * attribute set. The lint suppression permits subclassing the platform widget.
 */
package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cylemex.mpgline.com.cylemex.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    /**
     * An instance created in code skips the font step and keeps the default typeface.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_TextView, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_TextView, 0);
    }

}
