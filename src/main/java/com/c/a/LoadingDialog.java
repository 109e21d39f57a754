/*
 * Progress dialog built by createProgress from the custom_progress layout with the CustomDialog
 * theme and centred on screen; setMessage can replace its message text.
 */
package com.c.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.valreria.ring.R;

public class LoadingDialog extends Dialog {
    /**
     * Shared by every LoadingDialog: createProgress overwrites it on each call, and setMessage and
     * onWindowFocusChanged work on it rather than on this.
     */
    private static LoadingDialog instance = null;
    private Context context = null;
    
    public LoadingDialog(Context context) {
        super(context);
        this.context = context;
    }
    
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingDialog createProgress(Context context) {
        instance = new LoadingDialog(context, R.style.CustomDialog);
        instance.setContentView(R.layout.custom_progress);
        instance.getWindow().getAttributes().gravity = Gravity.CENTER;
        return instance;
    }

    public LoadingDialog setMessage(String strMessage) {
        // If msgstr is missing, the text is left unchanged.
        TextView tvMsg = (TextView) instance.findViewById(R.id.msgstr);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return instance;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if ( instance == null ){
            return;
        }
      }

}
