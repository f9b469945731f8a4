/*
 * Calls the head view's ready callback on each click of the attached view, and ignores the click
 * while that callback is null.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class TitleTextClickListener implements View.OnClickListener {
    public final HeadView headView;

    public TitleTextClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        if (headView.readyCallback != null) {
            headView.readyCallback.onReady();
        }
    }
}
