/*
 * On click, hides the soft keyboard for the HeadAdapter's context when KeyboardUtils reports it
 * visible; if the keyboard is already hidden, the click does nothing.
 */
package app.ui.lazy;

import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.mireren.wifianalyzer.ui.adapters.HeadAdapter;

public final class KeyboardHideListener implements View.OnClickListener {
    public final HeadAdapter headAdapter;

    public KeyboardHideListener(HeadAdapter headAdapter) {
        this.headAdapter = headAdapter;
    }

    @Override
    public final void onClick(View v) {
        if (KeyboardUtils.isSoftInputVisible(this.headAdapter.context)) {
            KeyboardUtils.hideSoftInput(this.headAdapter.context);
        }
    }
}
