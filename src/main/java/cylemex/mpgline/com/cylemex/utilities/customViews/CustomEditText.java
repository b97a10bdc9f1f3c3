/*
 * EditText that applies a custom font from the Cust_EditText styleable when it is built with an
 * XML attribute set. The lint suppression permits subclassing the platform widget.
 */
package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import cylemex.mpgline.com.cylemex.R;

@SuppressLint("AppCompatCustomView")
public class CustomEditText extends EditText {

    /**
     * With no attributes there is nothing to read, so the default typeface stays.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_EditText, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_EditText, 0);
    }

}
