/*
 * RadioButton that applies a custom font on XML inflation. It reads the Cust_Button styleable, so
 * it uses the same attribute names as CustomButton. The lint suppression permits extending the
 * platform widget.
 */
package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import cylemex.mpgline.com.cylemex.R;

@SuppressLint("AppCompatCustomView")
public class CustomRadioButton extends RadioButton {

    /**
     * Creating it in code skips the font step, so it keeps the default typeface.
     */
    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_Button, 0);
    }

    public CustomRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        UiUtil.setCustomFont(this, context, attrs, R.styleable.Cust_Button, 0);
    }

}
