/*
 * Turns the system's screen-on and screen-off broadcasts into calls on a single ScreenListener.
 * onReceive compares the intent's action with each constant, logs it, and forwards it only when a
 * listener has been set; any other action is ignored.
 */
package com.mireren.wifianalyzer.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/***
 * 判断屏幕是否亮灭屏
 */
public final class ScreenStatusReceiver extends BroadcastReceiver {

    public static final int defaultValue = 0;
    public final String tag = "ScreenStatusReceiver";

    /**
     * Set by the owner before broadcasts arrive; while it is null, screen events are only logged.
     */
    public ScreenListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())){
            Log.e(tag,Intent.ACTION_SCREEN_ON);
            if (listener != null){
                listener.onScreenOn();
            }
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())){
            Log.e(tag,Intent.ACTION_SCREEN_OFF);
            if (listener != null){
                listener.onClose();
            }
        }
    }

    public interface ScreenListener{
        /**
         * 关闭
         */
        void onClose();

        /**
         * 开启
         */
        void onScreenOn();
    }
}
