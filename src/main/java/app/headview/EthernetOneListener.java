/*
 * Takes output lines and sets the head view's first network icon to an established or an error
 * ethernet image. Only a line that is exactly "1" counts as connected; any other text, including
 * null or "1" with surrounding spaces, shows the error image.
 */
package app.headview;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

public class EthernetOneListener implements HeadView.OutputListener {
    public final HeadView headView;

    public EthernetOneListener(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onOutputLine(String line) {
        if ("1".equals(line)) {
            headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(
                    headView.context, R.drawable.stat_sys_ethernet_established1));
        } else {
            headView.connectNetImage.setImageDrawable(ContextCompat.getDrawable(
                    headView.context, R.drawable.stat_sys_ethernet_error1));
        }
    }
}
