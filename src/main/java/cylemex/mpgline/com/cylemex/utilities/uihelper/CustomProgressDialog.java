/*
 * Wraps one indeterminate material progress dialog, built once in the constructor with its text
 * from a string resource, and lets callers show and dismiss that same dialog any number of times.
 */
package cylemex.mpgline.com.cylemex.utilities.uihelper;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import cylemex.mpgline.com.cylemex.R;

public class CustomProgressDialog {

    MaterialDialog materialDialog ;

    public CustomProgressDialog (Context context){

        // progress(true, 0) makes the spinner indeterminate, so no maximum value applies.
        materialDialog = new MaterialDialog.Builder(context)
                .progress(true, 0)
                .content(R.string.title)
                .build();
    }

    public void showProgress() {
        if(materialDialog!=null){
            materialDialog.show();
        }

    }
    public void hideProgress() {
        if(materialDialog!=null){
            materialDialog.dismiss();
        }
    }
}
