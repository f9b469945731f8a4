/*
 * Forwards a click on the attached view to the head view's exit button, so both run the same exit
 * handler.
 */
package app.headview;

import android.view.View;

import com.mireren.androidxcommon.HeadView;

public class A6ExitOverlayClickListener implements View.OnClickListener {
    public final HeadView headView;

    public A6ExitOverlayClickListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onClick(View v) {
        headView.exitButton.callOnClick();
    }
}
