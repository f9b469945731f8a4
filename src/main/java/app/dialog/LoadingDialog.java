package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The library report's "wait..." dialog; LoadingClickListener gives it its view.
 */
public class LoadingDialog extends Dialog {
    /**
     * The theme is a style resource id, passed straight to Dialog.
     */
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
