/*
 * Copies the text of five views (project, client, address, contact, note) into
 * HeadAdapter.headData. Once the watcher is added to a field, each edit there rewrites all five
 * headData fields from the views' current text, not only the edited one. As a result, one instance
 * can serve every field of the form.
 */
package app.ui.lazy;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.mireren.wifianalyzer.ui.adapters.HeadAdapter;

public final class HeadTextWatcher implements TextWatcher {
    public final TextView projectView;
    public final TextView clientView;
    public final TextView addressView;
    public final TextView contactView;
    public final TextView noteView;
    public final HeadAdapter headAdapter;

    public HeadTextWatcher(TextView projectView, TextView clientView, TextView addressView, TextView contactView, TextView noteView, HeadAdapter headAdapter) {
        this.projectView = projectView;
        this.clientView = clientView;
        this.addressView = addressView;
        this.contactView = contactView;
        this.noteView = noteView;
        this.headAdapter = headAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Runs after the edit is applied, so getText returns the new text. The editable argument is
     * ignored because each field is read from its own view. toString takes a snapshot, so later
     * edits reach headData only when this runs again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        this.headAdapter.headData.project = this.projectView.getText().toString();
        this.headAdapter.headData.client = this.clientView.getText().toString();
        this.headAdapter.headData.address = this.addressView.getText().toString();
        this.headAdapter.headData.contact = this.contactView.getText().toString();
        this.headAdapter.headData.note = this.noteView.getText().toString();
    }
}
