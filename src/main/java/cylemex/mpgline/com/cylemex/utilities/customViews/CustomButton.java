/*
 * Button that applies a custom font read from the Cust_Button styleable when it is inflated with
 * XML attributes. The lint suppression allows extending the platform widget directly.
 */
package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import cylemex.mpgline.com.cylemex.R;

@SuppressLint("AppCompatCustomView")
public class CustomButton extends Button {

    /**
     * An instance created in code has no attributes to read, so it keeps the default typeface.
     */
    public CustomButton(Context context) {
        super(context);
    }

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_Button, 0);
    }

    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_Button, 0);
    }

}
