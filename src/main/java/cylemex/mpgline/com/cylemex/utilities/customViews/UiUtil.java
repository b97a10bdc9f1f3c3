package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class UiUtil {

    /**
     * Sets the font whose asset path the attribute at index of the given styleable names, e.g.
     * app:customFont="fonts/DejaVuSans.ttf". Without that attribute the view keeps its font.
     */
    public static void setCustomFont(TextView view, Context context, AttributeSet attrs, int[] styleable, int index) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
        String font = typedArray.getString(index);
        typedArray.recycle();
        if (font != null) {
            view.setTypeface(Typeface.createFromAsset(context.getAssets(), font));
        }
    }
}
