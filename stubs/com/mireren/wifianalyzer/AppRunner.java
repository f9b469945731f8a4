// The start command: runs the app under Robolectric (the device's stand-in) as a user opens it,
// with RadioFile playing the WiFi radio. Not a test: surefire's default includes skip this name.
package com.mireren.wifianalyzer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import app.headview.PrefsUtils;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.List;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the app (Application, then MainActivity) with the radio's access points read from the
 * file named first, then runs the commands given (or read from stdin). After each one the screen
 * is drawn to target/screen.png and its views and texts written to target/screen.txt, with the
 * dialogs and popups open over the activity. RadioFile.Radio is the radio.
 * <pre>
 *   mvn -q test-compile exec:java -Dexec.args="stubs/radio-sample.txt 'wait 3' 'shot target/tab1.png'"
 *   mvn -q test-compile exec:java -Dapp.settings=countryCode=CN -Dexec.args="stubs/radio-sample.txt 'click fourth'"
 *   mvn -q test-compile exec:java -Dapp.activity=com.mireren.example.LibraryExampleActivity -Dexec.args="stubs/radio-sample.txt"
 * </pre>
 * -Dapp.activity starts that activity instead of MainActivity.
 * Commands: tap X Y | press X Y (long press) | click ID | type ID TEXT | back | wait N (seconds the
 * app runs, its scan loop included) | crash (an uncaught exception on a new thread) |
 * broadcast ACTION [KEY=VALUE ...] (a system broadcast, integer extras where the value is a number) |
 * dump | shot FILE | quit
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS, shadows = RadioFile.Radio.class)
public class AppRunner {
    public static final String SCREEN_QUALIFIERS = "w960dp-h600dp-land-hdpi";

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length == 0) {
            System.err.println("usage: AppRunner RADIO_FILE [COMMAND...]");
            System.exit(2);
        }
        // The sandbox has its own copy of this class: hand over through system properties.
        System.setProperty("app.radio", args[0]);
        if (args.length > 1) {
            System.setProperty("app.commands", String.join("\n", java.util.Arrays.copyOfRange(args, 1, args.length)));
        }
        // exec:java's own thread group swallows uncaught exceptions: run the app in its parent group,
        // so that a crash reaches the app's handler as on a device.
        Result[] result = new Result[1];
        Thread app = new Thread(Thread.currentThread().getThreadGroup().getParent(),
                () -> result[0] = new JUnitCore().run(AppRunner.class), "app");
        app.start();
        try {
            app.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        result[0].getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result[0].wasSuccessful() ? 0 : 1);
    }

    private static final String SCREEN = "target/screen.png";
    private static final String TEXT = "target/screen.txt";
    private static final String PDF_DIR = "target/pdf";
    private Activity activity;
    private ActivityController<? extends Activity> controller;
    /**
     * The activities under the one shown, each with the request code it started the next one with.
     */
    private final Deque<Object[]> below = new ArrayDeque<>();
    /** The toasts shown so far. */
    private int toasts;

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the device's SD card
        try (FileReader radio = new FileReader(System.getProperty("app.radio"))) {
            RadioFile.load(RuntimeEnvironment.getApplication(), radio);
        }
        // Text settings saved before this start (countryCode...), as the settings dialog saves them:
        // -Dapp.settings=KEY=VALUE,...
        for (String setting : System.getProperty("app.settings", "").split(",")) {
            String[] kv = setting.trim().split("=", 2);
            if (kv.length == 2) {
                PrefsUtils.putSharedString(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
            }
        }
        controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                System.getProperty("app.activity", MainActivity.class.getName()))).setup();
        activity = controller.get();
        run(1);
        render(SCREEN);
        String script = System.getProperty("app.commands");
        BufferedReader in = new BufferedReader(script != null ? new StringReader(script) : new InputStreamReader(System.in));
        System.out.println("app started; screen in " + SCREEN + ", its text in " + TEXT
                + "; commands: tap X Y | press X Y | click ID | type ID TEXT | back | wait N | crash"
                + " | broadcast ACTION [KEY=VALUE ...] | dump | shot FILE | quit");
        commands:
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            switch (w[0]) {
                case "": continue;
                case "quit": break commands;
                case "shot": render(w.length > 1 ? w[1] : SCREEN); continue;
                case "tap": touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]), 0); break;
                case "press": touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]), 1000); break;
                case "click": view(w[1]).performClick(); break;
                case "type": ((TextView) view(w[1])).setText(w[2]); break;
                case "back": activity.onBackPressed(); break;
                case "wait": run(Double.parseDouble(w[1])); break;
                case "crash": new Thread(() -> {
                    throw new IllegalStateException("crash command");
                }, "crash").start(); run(10); break;
                case "broadcast": broadcast(line.trim().split("\\s+")); break;
                case "dump": WindowManagerGlobal.getInstance().getWindowViews().forEach(window -> dump(window, "", System.out)); continue;
                default: System.out.println("unknown command: " + line); continue;
            }
            run(1);
            if (follow()) {
                run(1);
            }
            render(SCREEN);
            if (activity.isFinishing()) {
                System.out.println("the app has closed its screen");
                break;
            }
        }
        controller.pause().stop().destroy();
        for (Object[] under : below) {
            ((ActivityController<?>) under[0]).destroy();
        }
        // Robolectric's app folders are temporary: keep the PDF reports the app wrote (none when
        // another activity was started instead of MainActivity)
        File[] reports = BaseActivity.pdfDirPath != null ? new File(BaseActivity.pdfDirPath).listFiles() : null;
        for (File report : reports != null ? reports : new File[0]) {
            Path copy = Files.createDirectories(Paths.get(PDF_DIR)).resolve(report.getName());
            Files.copy(report.toPath(), copy, StandardCopyOption.REPLACE_EXISTING);
            System.out.println("PDF report -> " + copy);
        }
    }

    /**
     * Goes where the app went, as the device does: an activity of the app that was started comes on
     * top (the one shown stops); one that finished is closed and its result handed to the one below.
     * Returns whether the screen changed.
     */
    @SuppressWarnings("unchecked")
    private boolean follow() throws ClassNotFoundException {
        ShadowActivity shadow = shadowOf(activity);
        Intent started = shadow.getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadow.peekNextStartedActivityForResult();
        int request = -1;
        if (started != null && forResult != null && forResult.intent.filterEquals(started)) {
            request = shadow.getNextStartedActivityForResult().requestCode;
        }
        if (started != null && started.getComponent() != null
                && started.getComponent().getPackageName().equals(activity.getPackageName())) {
            controller.pause().stop();
            below.push(new Object[]{controller, request});
            controller = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup();
            activity = controller.get();
            return true;
        }
        if (activity.isFinishing() && !below.isEmpty()) {
            int resultCode = shadow.getResultCode();
            Intent result = shadow.getResultIntent();
            controller.pause().stop().destroy();
            Object[] under = below.pop();
            controller = (ActivityController<? extends Activity>) under[0];
            activity = controller.get();
            controller.restart();
            if ((int) under[1] >= 0) {
                shadowOf(activity).callOnActivityResult((int) under[1], resultCode, result);
            }
            controller.resume();
            return true;
        }
        return false;
    }

    /**
     * Sends a broadcast as the system does: the action, then KEY=VALUE extras (int where VALUE is one).
     */
    private void broadcast(String[] words) {
        Intent intent = new Intent(words[1]);
        for (int i = 2; i < words.length; i++) {
            String[] kv = words[i].split("=", 2);
            try {
                intent.putExtra(kv[0], Integer.parseInt(kv[1]));
            } catch (NumberFormatException e) {
                intent.putExtra(kv[0], kv[1]);
            }
        }
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }

    private View view(String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        View v = null;
        for (int i = windows.size() - 1; v == null && i >= 0 && id != 0; i--) {
            v = windows.get(i).findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return v;
    }

    /**
     * Where a window (the activity's, a dialog's or a popup's root view) is on the screen.
     */
    private Rect frame(View window) {
        Rect frame = new Rect(0, 0, window.getWidth(), window.getHeight());
        if (window.getLayoutParams() instanceof WindowManager.LayoutParams && window != activity.getWindow().getDecorView()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            View screen = activity.getWindow().getDecorView();
            Gravity.apply(Gravity.getAbsoluteGravity(lp.gravity, View.LAYOUT_DIRECTION_LTR), window.getWidth(), window.getHeight(),
                    new Rect(0, 0, screen.getWidth(), screen.getHeight()), lp.x, lp.y, frame);
        }
        return frame;
    }

    /**
     * A finger down at (X, Y) pixels, held for the given milliseconds, then lifted, in the top
     * window there.
     */
    private void touch(float x, float y, long millis) {
        // First what the app posted meanwhile: a list refill during the touch would cancel a long press.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        for (View w : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (w.isShown() && frame(w).contains((int) x, (int) y)) {
                window = w;
            }
        }
        x -= frame(window).left;
        y -= frame(window).top;
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        if (millis > 0) { // a tap is not held: a list update meanwhile would take its row away
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        }
        MotionEvent up = MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
    }

    /**
     * Lets the app run for the given seconds of real time: its background threads (the scan loop)
     * run, and the main looper handles what they post.
     */
    private void run(double seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + (long) (seconds * 1000); System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void render(String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (!window.isShown()) {
                continue;
            }
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor((int) (lp.dimAmount * 255) << 24);
            }
            Rect frame = frame(window);
            canvas.save();
            canvas.translate(frame.left, frame.top);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintStream out = new PrintStream(TEXT, "UTF-8")) {
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                dump(window, "", out);
            }
        }
        if (ShadowToast.shownToastCount() > toasts) { // a toast is on the screen, not in its windows
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println("screen -> " + file + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + "), text -> " + TEXT);
    }

    /**
     * The visible view tree: class, id, text and bounds in screen pixels (where to tap).
     */
    private void dump(View v, String indent, PrintStream out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        Rect frame = frame(v.getRootView());
        xy[0] += frame.left;
        xy[1] += frame.top;
        String id = "";
        try {
            id = v.getId() > 0x00FFFFFF ? activity.getResources().getResourceEntryName(v.getId()) : "";
        } catch (android.content.res.Resources.NotFoundException e) {
            // an id the resources don't name
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        out.println(indent + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text
                + " [" + xy[0] + "," + xy[1] + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
