/*
 * Reads the screen size from the "wm size" shell command and sets the right padding of the head
 * view's toView child from the width. The command runs on the calling thread, and the padding
 * change is posted to the root view so it runs on the UI thread.
 */
package app.headview;

import android.util.Log;

import app.shell.DeviceUtils;
import app.shell.NoOpBooleanCallback;
import app.shell.NoOpStringCallback;

import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.R;

import java.util.List;

import kotlin.Pair;
import kotlin.text.StringsKt;

public class PaddingUpdater implements Runnable {
    public final HeadView headView;

    public PaddingUpdater(HeadView headView) {
        this.headView = headView;
    }

    @Override
    public void run() {
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        String result = deviceUtils.execRootCmd("wm size", false, NoOpStringCallback.INSTANCE, NoOpBooleanCallback.INSTANCE);
        // first output line holding the "WIDTHxHEIGHT" size
        String sizeLine = null;
        // Splits the output on whitespace and keeps the first word containing "x".
        for (String line : deviceUtils.getWHITESPACE_REGEX().split(result, 0)) {
            if (line.contains("x")) {
                sizeLine = line;
                break;
            }
        }
        // If no word contains "x", "1000x1000" is used instead. Parts that do not parse also fall
        // back to 1000 by 1000, so a failed read gives padding 10.
        List<String> parts = StringsKt.split(sizeLine == null ? "1000x1000" : sizeLine, new String[]{"x"}, false, 0);
        Pair<Integer, Integer> size;
        try {
            // Width is the first part, height the last; e.g. "Physical size: 1920x1080" gives the
            // word "1920x1080", so 1920 and 1080.
            size = new Pair<>(Integer.parseInt(parts.get(0)), Integer.parseInt(parts.get(parts.size() - 1)));
        } catch (NumberFormatException e) {
            size = new Pair<>(1000, 1000);
        }

        int width = size.getFirst();
        // A width of 1000 or more gets a right padding of 10 and anything smaller gets 0; e.g. 800
        // gives 0 and 1920 gives 10.
        int padding = width >= 1000 ? 10 : 0;

        Log.e(headView.tag, "setHideSomethingRk:  lcdwidth" + width + " padding :" + padding);
        headView.rootView.post(new Runnable() {
            @Override
            public void run() {
                headView.rootView.findViewById(R.id.toView).setPadding(20, 0, padding, 0);
            }
        });

    }
}
