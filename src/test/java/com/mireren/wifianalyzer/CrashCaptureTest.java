package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Process;

import crashlog.CrashLogServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Crash capture (BugUpAppliction, MyApplication's parent): an uncaught exception on an app thread is
 * written to /sdcard/crash/track.log and posted to the crash-log server (the stand-in, reached
 * through the JVM's proxy settings), then the app ends its process. That end would end the test
 * run too, so the test's SecurityManager turns System.exit into an exception on the upload thread.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashCaptureTest {
    /**
     * The app's upload follows the JVM's HTTP proxy properties; the previous values are saved and
     * restored so that other tests keep them.
     */
    private static final String[] PROXY = {"http.proxyHost", "http.proxyPort"};
    private final String[] savedProxy = new String[PROXY.length];
    private final CountDownLatch exited = new CountDownLatch(1);
    private final Thread.UncaughtExceptionHandler quiet = (t, e) -> { };
    private volatile int exitStatus = -1;
    private CrashLogServer server;

    @Before
    public void startServerAndContainExit() throws Exception {
        server = new CrashLogServer(0, null);
        for (int i = 0; i < PROXY.length; i++) {
            savedProxy[i] = System.getProperty(PROXY[i]);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Mounted storage lets the app write track.log; the second test unmounts it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so only exit is blocked.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // the thread that asked ends here, without going back to the app's handler
                Thread.currentThread().setUncaughtExceptionHandler(quiet);
                // The status is set before the latch opens, so the test thread reads it once await
                // returns.
                exitStatus = status;
                exited.countDown();
                throw new SecurityException("System.exit(" + status + ") contained by the test");
            }
        });
    }

    @After
    public void restore() {
        // The manager is removed first so later tests can exit. The default handler the app
        // installed is cleared so it catches no other test's threads.
        System.setSecurityManager(null);
        Thread.setDefaultUncaughtExceptionHandler(null);
        for (int i = 0; i < PROXY.length; i++) {
            if (savedProxy[i] == null) {
                System.clearProperty(PROXY[i]);
            } else {
                System.setProperty(PROXY[i], savedProxy[i]);
            }
        }
        server.stop();
    }

    /** Crashes an app thread with the message and returns the request the server got, once the app has ended. */
    private JSONObject crash(String message) throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException(message);
        });
        worker.start();
        // The upload runs on another thread, so join does not mean the body has arrived; it is
        // polled with a timeout.
        worker.join();

        String body = server.bodies.poll(30, TimeUnit.SECONDS);
        assertNotNull("nothing reached the crash-log server", body);
        // The JSON follows the "request=" prefix of the form body.
        assertTrue(body, body.startsWith("request="));
        assertTrue("the app did not end its process", exited.await(30, TimeUnit.SECONDS));
        return new JSONObject(body.substring("request=".length()));
    }

    @Test
    public void uncaughtExceptionIsLoggedUploadedAndEndsTheProcess() throws Exception {
        // nanoTime makes the message unique, so a log left by an earlier test cannot match.
        String message = "crash " + System.nanoTime();
        JSONObject request = crash(message);
        String log = new String(Files.readAllBytes(Paths.get("/sdcard/crash/track.log")));
        assertTrue(log, log.startsWith("java.lang.IllegalStateException: " + message));
        assertEquals(log, request.getString("Logs"));
        assertEquals("DEVICE_ID_PLACEHOLDER", request.getString("DeviceId"));
        // The app asked to exit with status 1.
        assertEquals(1, exitStatus);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void withoutStorageTheTraceInMemoryIsUploaded() throws Exception {
        // With storage unmounted, the trace still reaches the server from memory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        String message = "crash " + System.nanoTime();
        assertTrue(crash(message).getString("Logs").startsWith("java.lang.IllegalStateException: " + message));
    }
}
