/*
 * Exercises tab 3 under Robolectric: the trace drawn from a spectrum device, and the controls that
 * set the device's window. Before each test, one TestScheduler replaces both the io and the
 * computation scheduler, a radio list with one 2.4 GHz and one 5 GHz network is loaded, and the
 * activity is set up. run() advances that clock in steps while idling the main looper, so timer
 * work and what it posts interleave as in the app. The shadowed device reports the window it was
 * last sent, and peak() turns the view's trace back into a level and a frequency. pref() reads
 * back what the controls saved.
 */
package com.mireren.wifianalyzer.ui.third

import android.app.AlertDialog
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import com.mireren.ShadowSpectrum
import com.mireren.Spectrum
import com.mireren.wifianalyzer.AppRunner
import com.mireren.wifianalyzer.MainActivity
import com.mireren.wifianalyzer.R
import com.mireren.wifianalyzer.RadioFile
import com.mireren.wifianalyzer.ui.views.BarView
import com.mireren.wifianalyzer.ui.views.SpectrumView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.StringReader
import java.util.concurrent.TimeUnit

/** Tab 3: the spectrum device's trace, and the controls that set the device's window. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
class ThirdFragmentTest {
    /**
     * Office at 2437 MHz, -50, connected, and Lab-5G at 5500 MHz, -60. The tests look for these as
     * trace peaks.
     */
    private val radio = "Office, 00:1A:2B:3C:4D:01, [ESS], 2437, -50, 20, connected\nLab-5G, 00:1A:2B:3C:4D:11, [ESS], 5500, -60, 20\n"

    /** The app's timers (scan loop, debounce, device refresh), run by the test. */
    private val clock = TestScheduler()
    /**
     * The shadow of the device singleton records the window and band the app sends to it.
     */
    private val device = Shadow.extract<ShadowSpectrum>(Spectrum.INSTANCE)
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    /**
     * The tab is looked up anew on each use, so it follows navigation and the recreated fragments.
     */
    private val tab get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as ThirdFragment
    private val binding get() = tab.binding!!
    private val spectrum get() = activity.findViewById<SpectrumView>(R.id.spectrumView)

    @Before
    fun startWithRadio() {
        RxJavaPlugins.setIoSchedulerHandler { clock }
        // Both schedulers share one clock, so the scan loop, the debounce and the device refresh
        // all fire in order of due time.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RadioFile.load(RuntimeEnvironment.getApplication(), StringReader(radio))
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Even for 0 ms, run() idles the looper and advances by zero once, which runs the work
        // already due at start.
        run(0)
    }

    @After
    fun stop() {
        // The activity is taken to destroyed before the handlers are reset, so its teardown still
        // runs against the test clock.
        controller.pause().stop().destroy()
        RxJavaPlugins.reset()
    }

    private fun openTab3() {
        // The tab's id is spelt thrid. Running 1000 ms lets the tab open and receive its first
        // trace.
        activity.findViewById<TextView>(R.id.thrid).performClick()
        run(1000)
    }

    /** Lets the main thread run, then the given milliseconds pass, the main thread running what the timers post as they go. */
    private fun run(millis: Long) {
        shadowOf(Looper.getMainLooper()).idle()
        var passed = 0L
        do {
            // Each step is at most 100 ms: run(250) advances 100, 100, then 50 ms, idling the
            // looper after each step.
            val step = minOf(100, millis - passed)
            clock.advanceTimeBy(step, TimeUnit.MILLISECONDS)
            passed += step
            shadowOf(Looper.getMainLooper()).idle()
        } while (passed < millis)
    }

    /**
     * Each setting sits in a preferences file named after its own key. The raw stored value comes
     * back, a Float for the centre and resolution and an Int for the span index.
     */
    private fun pref(key: String) = RuntimeEnvironment.getApplication().getSharedPreferences(key, Context.MODE_PRIVATE).all[key]

    private fun enterCentre(text: String) {
        binding.centerRange.value.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = ShadowAlertDialog.getLatestAlertDialog()
        input.findViewById<EditText>(R.id.et_req_text).setText(text)
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The 600 ms lets the changed centre pass the debounce and reach the device.
        run(600)
    }

    /** The trace's strongest reading, and the middle of the frequencies (MHz) where it is reached. */
    private fun peak(): Pair<Float, Float> {
        val span = spectrum.labelCount * spectrum.resolution
        val top = spectrum.data.maxOrNull()!!
        // The 750 samples spread evenly over the span, from its left edge to its right edge. For a
        // 25 MHz span around 2412 MHz, index 0 maps to 2399.5 and index 749 to 2424.5.
        val at = spectrum.data.indices.filter { spectrum.data[it] == top }.map { spectrum.center - span / 2 + it * span / 749 }
        // A peak can be flat over several samples, so the middle of the first and last maximum is
        // returned.
        return top to (at.first() + at.last()) / 2
    }

    @Test
    fun traceShowsTheNetworkAtItsFrequencyAndLevelInBothBands() {
        openTab3()
        // Index 2 is the third tab, counting from 0.
        assertEquals(2, activity.binding.tabBar.getCheckIndex())
        // As the tests pair them, the window's first and last values are the centre and the
        // resolution in tenths of a MHz, here 2442 MHz and 1 MHz.
        assertArrayEquals(intArrayOf(24420, 1000, 10), device.window())
        assertEquals(750, spectrum.data.size)
        val (level, frequency) = peak()
        assertEquals(-50f, level, 0f)
        assertEquals(2437f, frequency, 1f)

        activity.mMainModel.is2Ghz.value = false // the 2.4/5 GHz switch
        run(1000)
        assertEquals(true, device.is5G())
        assertArrayEquals(intArrayOf(55000, 8000, 80), device.window())
        val (level5, frequency5) = peak()
        assertEquals(-60f, level5, 0f)
        // The 5 GHz window is wider, so each sample covers more MHz and the tolerance grows to 2.
        assertEquals(5500f, frequency5, 2f)
    }

    @Test
    fun controlsSetTheWindowAndSaveItAndResetRestoresTheBandDefaults() {
        openTab3()
        enterCentre("2412")
        binding.scanRange.value.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val spans = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("25.0MHz", spans.listView.adapter.getItem(5))
        // Picking row 5 saves the span as index 5 in scan2G.
        spans.listView.performItemClick(null, 5, 5)
        binding.resolutionRange.right.performClick() // 25 MHz allows 0.5 or 1 MHz
        run(600)
        // 2412 MHz gives 24120 and the 25 MHz span gives 250, both in tenths.
        assertArrayEquals(intArrayOf(24120, 250, 10), device.window())
        assertEquals(25, spectrum.labelCount)
        assertEquals(listOf(2412f, 5, 1f), listOf(pref("center2G"), pref("scan2G"), pref("resolution2G")))

        // Reset brings back the 2.4 GHz defaults: centre 2442, span index 9 and resolution 1,
        // along with the matching device window.
        binding.resetThird.performClick()
        run(600)
        assertArrayEquals(intArrayOf(24420, 1000, 10), device.window())
        assertEquals(listOf(2442f, 9, 1f), listOf(pref("center2G"), pref("scan2G"), pref("resolution2G")))
    }

    @Test
    fun centreInputRefusesAFrequencyOutsideTheBand() {
        openTab3()
        enterCentre("2600")
        // The toast shows the band's allowed range. The centre and the device window both stay at
        // their defaults.
        assertEquals("2350.0 ~~ 2535.0", ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text)
        assertEquals(2442f, binding.centerRange.currentValue, 0f)
        assertArrayEquals(intArrayOf(24420, 1000, 10), device.window())
    }

    @Test
    fun lockFreezesTheTraceUntilUnlocked() {
        openTab3()
        binding.lockThird.performClick()
        val shown = spectrum.data
        shadowOf(activity.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        run(1000)
        // assertSame checks that the trace is the very same array, so no new trace was delivered
        // while locked.
        assertSame(shown, spectrum.data)

        binding.lockThird.performClick()
        // After unlocking, a new trace is built from the now empty scan results.
        run(500)
        assertEquals(-95f, peak().first, 5f) // the noise floor only
    }

    @Test
    fun aNewRefreshTimeKeepsTheTraceRunning() {
        openTab3()
        binding.timeRange.right.performClick() // the window stays as it is
        run(600)
        shadowOf(activity.getSystemService(WifiManager::class.java)).setScanResults(emptyList())
        run(2000)
        // Only the noise floor shows, so traces kept coming after the refresh time changed.
        assertEquals(-95f, peak().first, 5f) // the noise floor only
    }

    @Test
    fun tapOnTab1sChannelChartOpensTab3() {
        val chart = activity.findViewById<BarView>(R.id.barView_first).barChart
        val at = IntArray(2).also { chart.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        // Down and up 50 ms apart at 100 px inside the chart make a tap. The test expects that tap
        // to open tab 3, which then shows Office's -50 peak.
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100f, at[1] + 100f, 0))
        activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 100f, at[1] + 100f, 0))
        run(1000)
        assertEquals(R.id.navigation_third, activity.navController.currentDestination!!.id)
        assertEquals(2, activity.binding.tabBar.getCheckIndex())
        assertEquals(-50f, peak().first, 0f)
    }
}
