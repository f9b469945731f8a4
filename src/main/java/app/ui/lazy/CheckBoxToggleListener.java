/*
 * A click handler that flips its checkbox's checked state, so a click on the view it is attached
 * to toggles the box.
 */
package app.ui.lazy;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mireren.wifianalyzer.ui.adapters.AdapterViewHolder;
import com.mireren.wifianalyzer.ui.adapters.FilterAdapter;

public final class CheckBoxToggleListener implements View.OnClickListener {
    public final CheckBox checkBox;

    public CheckBoxToggleListener(TextView textView, CheckBox checkBox, FilterAdapter filterAdapter, AdapterViewHolder viewHolder, int position) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(View v) {
        // setChecked notifies any checked-change listener registered on the box, so a toggle here
        // takes the same path as tapping the box.
        checkBox.setChecked(!checkBox.isChecked());
    }
}
