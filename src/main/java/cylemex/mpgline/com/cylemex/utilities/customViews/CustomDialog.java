/*
 * Title-less, non-cancelable dialog that shows one message passed to the constructor and closes
 * when either of its two buttons is tapped.
 */
package cylemex.mpgline.com.cylemex.utilities.customViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cylemex.mpgline.com.cylemex.R;

public class CustomDialog extends Dialog {

    TextView text2;
    String SendedTextview;
    Context context;

    /**
     * The message is only stored here; it reaches the view in onCreate, which runs when the dialog
     * is first shown.
     */
    public CustomDialog(Context context, String TextView) {
        super(context, R.style.AlertDialogCustom);

        this.SendedTextview = TextView;
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and taps outside the dialog are ignored, so the two buttons are the only
        // way to close it.
        setCancelable(false);
        setContentView(R.layout.custom_alert);
        text2 = findViewById(R.id.text_dialog);
        // Concatenating with "" turns a null message into the text "null" instead of throwing.
        text2.setText("" + SendedTextview);
        Button btn_dialog = findViewById(R.id.btn_dialog);

        btn_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });

        Button btn_history = findViewById(R.id.btn_dialog_history);

        btn_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });


    }

}
