/*
 * Click listener that shows the single shared FilterDialog through the activity's support fragment
 * manager, under the tag FilterDialog.
 */
package app.listeners;

import android.view.View;

import com.mireren.wifianalyzer.MainActivity;
import com.mireren.wifianalyzer.ui.dialogs.FilterDialog;

public final class FilterDialogOpener implements View.OnClickListener {
    public final MainActivity activity;

    public FilterDialogOpener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterDialog filterDialog = FilterDialog.instance;
        // Skipped while the dialog is already added, because adding the same fragment instance a
        // second time throws.
        if (!filterDialog.isAdded()) {
            filterDialog.show(this.activity.getSupportFragmentManager(), "FilterDialog");
        }
    }
}
