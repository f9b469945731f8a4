/*
 * Handles a click on the attached view by having the head view unregister its broadcast receivers.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class ExitClickListener implements View.OnClickListener {
    public final HeadView headView;

    public ExitClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        headView.unregisterReceivers();
    }
}
