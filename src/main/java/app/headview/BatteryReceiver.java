/*
 * Turns battery broadcasts into the battery icon on the shared head view. Each broadcast first
 * stores the charge as a percentage in the head view's mode field. It then picks an icon by charge
 * status: a charging band, a discharging band, or the full icon. Because mode persists on the head
 * view, a broadcast without a usable level and scale reuses the last stored percentage.
 */
package app.headview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;

import androidx.core.content.ContextCompat;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

public class BatteryReceiver extends BroadcastReceiver {
    /**
     * Shared head view; this receiver reads and writes its mode field and sets its batteryImage.
     */
    public final HeadView headView;

    public BatteryReceiver(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra("level", -1);//获得当前电量
        int scale = intent.getIntExtra("scale", -1);//获得手机总电量
        int status = intent.getIntExtra("status", -1);//获得充电状态
        // The percentage is only updated when both extras are present and scale is positive, which
        // also keeps the division away from zero; e.g. level 45 of scale 200 gives 4500 / 200 = 22
        // after integer division.
        if (level >= 0 && scale > 0) {
            headView.mode = (level * 100) / scale;
        }
        // Charging picks one of seven icons by percentage; 100 shows the last one.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            HeadView hview = headView;
            int mode = hview.mode;
            if ((mode >= 0) && (mode <= 6)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power));
            } else if ((mode > 6) && (mode <= 15)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power1));
            } else if ((mode > 15) && (mode <= 33)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power2));
            } else if ((mode > 33) && (mode <= 50)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power3));
            } else if ((mode > 50) && (mode <= 67)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power4));
            } else if ((mode > 67) && (mode <= 84)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power5));
            } else if ((mode > 84) && (mode <= 100)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.power6));

            }

            // Stopping and then starting restarts the background animation from its first frame. A
            // background that is not an AnimationDrawable, or none at all, throws here and is
            // ignored, so the icon set above still stands.
            try {
                AnimationDrawable run = (AnimationDrawable) hview.batteryImage.getBackground();
                run.stop();
                run.start();
            } catch (Exception e) {
            }

        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING ||
                status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            // Discharging and not-charging share eight bands. Unlike the charging ladder, 100 gets
            // its own icon and 86 to 99 share the one below it. A mode outside 0 to 100 matches no
            // branch and leaves the current icon.
            HeadView hview = headView;
            int mode = hview.mode;
            if ((mode >= 0) && (mode <= 15)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_0));
            } else if ((mode > 15) && (mode <= 28)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_15));
            } else if ((mode > 28) && (mode <= 43)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_28));
            } else if ((mode > 43) && (mode <= 57)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_43));
            } else if ((mode > 57) && (mode <= 71)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_57));
            } else if ((mode > 71) && (mode <= 85)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_71));
            } else if ((mode > 85) && (mode < 100)) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_85));
            } else if (mode == 100) {
                hview.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                        R.drawable.stat_sys_battery_100));
            }
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {

            // A full status always shows the full icon, whatever the stored percentage; any other
            // status leaves the icon unchanged.
            headView.batteryImage.setImageDrawable(ContextCompat.getDrawable(context,
                    R.drawable.stat_sys_battery_100));
        }
    }
}
