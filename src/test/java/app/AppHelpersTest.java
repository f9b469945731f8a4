/*
 * Checks two app helpers under Robolectric. subscribeOnIoObserveOnMain runs the work and then the
 * result step on the schedulers it is given. getWifiChannel returns -1 for a null frequency.
 */
package app;

import static org.junit.Assert.assertEquals;

import app.headview.PrefsUtils;
import app.shell.NetworkUtils;

import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app's helpers with what a caller may pass them. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @Test
    public void backgroundWorkRunsOnThePassedSchedulers() {
        List<String> ran = new ArrayList<>();
        // Trampoline runs both steps on the calling thread, so both have run when the call
        // returns. ran.add returns true, which yields Unit.
        PrefsUtils.subscribeOnIoObserveOnMain(() -> ran.add("io") ? Unit.INSTANCE : null,
                () -> ran.add("ui") ? Unit.INSTANCE : null, Schedulers.trampoline(), Schedulers.trampoline(), 0);
        assertEquals(Arrays.asList("io", "ui"), ran);
    }

    @Test
    public void noFrequencyHasNoChannel() {
        assertEquals(-1, NetworkUtils.getWifiChannel(null));
    }
}
