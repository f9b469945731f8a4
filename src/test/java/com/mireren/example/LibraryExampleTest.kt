/*
 * Runs the library example activity under Robolectric and works its parts as a user would. An
 * address typed into the IP input is copied to the IP text view, a PPPoE broadcast reaches the
 * report line, and the PDF folder button starts PdfDirActivity with the app name. After the
 * activity is torn down, a further broadcast must leave the report as it was.
 */
package com.mireren.example

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.descendants
import com.mireren.androidxcommon.PdfDirActivity
import com.mireren.views.FullIpInputLayout
import com.mireren.views.FullIpTextViewLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The library's example as a user runs it: its parts hand back to the report line. */
@RunWith(RobolectricTestRunner::class)
class LibraryExampleTest {

    @Test
    fun partsReportUntilTheScreenCloses() {
        val controller = Robolectric.buildActivity(LibraryExampleActivity::class.java).setup()
        val example = controller.get()
        // descendants walks every level under the content view, so nested widgets are found; the
        // list is taken once and would miss views added later.
        val screen = example.findViewById<ViewGroup>(android.R.id.content).descendants.toList()
        val app = RuntimeEnvironment.getApplication()

        screen.filterIsInstance<FullIpInputLayout>().single().ip = "10.0.0.7"
        screen.filterIsInstance<Button>().single { it.text == "Copy IP" }.performClick()
        assertEquals("10.0.0.7", screen.filterIsInstance<FullIpTextViewLayout>().single().ip)

        app.sendBroadcast(Intent(LibraryExampleActivity.PPPOE_ACTION).putExtra("pppoe_state", 3))
        // sendBroadcast only queues delivery; idling the main looper runs the receiver before the
        // report is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PPPoE state 3", example.report.text.toString())

        screen.filterIsInstance<Button>().single { it.text == "PDF folder" }.performClick()
        val started = shadowOf(example).nextStartedActivity
        assertEquals(PdfDirActivity::class.java.name, started.component!!.className)
        assertEquals("Library example", started.getStringExtra("appname"))

        controller.pause().stop().destroy()
        app.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("PPPoE state 3", example.report.text.toString())
    }
}
