package app.headview;

import android.app.Activity;
import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class RefreshClickListener implements View.OnClickListener {
    public final HeadView headView;

    public RefreshClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        // Clicking detaches the header's broadcast receivers and leaves the screen.
        headView.unregisterReceivers();
        ((Activity) headView.context).finish();
    }
}
