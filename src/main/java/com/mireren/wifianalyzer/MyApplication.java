package com.mireren.wifianalyzer;

import android.content.Context;

import com.org.wlt.appsphoto.BugUpAppliction;

/**
 * The app's Application: crash capture from BugUpAppliction, and the application context for
 * code that has no other context at hand.
 */
public class MyApplication extends BugUpAppliction {
    /**
     * Null until onCreate runs. It holds the application context, not an activity's, so it can
     * stay static for the whole process.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }
}
