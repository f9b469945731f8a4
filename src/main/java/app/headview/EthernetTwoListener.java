/*
 * Takes output lines and sets the head view's second network icon to match. An exact "1" shows the
 * established image; every other line, null included, shows the error image, so trailing
 * whitespace in the output reads as an error.
 */
package app.headview;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

public class EthernetTwoListener implements HeadView.OutputListener {
    public final HeadView headView;

    public EthernetTwoListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onOutputLine(String line) {
        if ("1".equals(line)) {
            headView.connectNetImage2.setImageDrawable(ContextCompat.getDrawable(
                    headView.context, R.drawable.stat_sys_ethernet_established2));
        } else {
            headView.connectNetImage2.setImageDrawable(ContextCompat.getDrawable(
                    headView.context, R.drawable.stat_sys_ethernet_error2));
        }
    }
}
