/*
 * Builds the library's IP input, IP text view, single IP part and flow radio group in a
 * Robolectric activity, some from attribute sets that attrs makes, and reads back what they show
 * and report. The IP views are checked through their ip string and getValue number. The radio
 * group is measured and laid out at a fixed width before its buttons' positions are read.
 */
package com.mireren.views

import android.view.View.MeasureSpec
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import com.mireren.wifianalyzer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The library's views as a layout builds them, with their XML attributes. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewsTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Gives a constructor a one-attribute set, as a layout's XML would.
     */
    private fun attrs(attr: Int, value: String) = Robolectric.buildAttributeSet().addAttribute(attr, value).build()

    @Test
    fun ipInputReadsAnAddressAndRefusesBadParts() {
        val ip = FullIpInputLayout(activity, null)
        ip.ip = "192.168.1.20"
        assertEquals("192.168.1.20", ip.ip)
        // getValue packs the parts as three-digit groups: 192, 168, 001 and 020 make 192168001020.
        assertEquals(192168001020.0, ip.getValue(), 0.0)

        ip.third.setText("300") // a part over 255 becomes 255
        assertEquals("192.168.255.20", ip.ip)
        ip.ip = "10.0.0" // too few parts: the default address
        assertEquals("192.168.0.1", ip.ip)
        ip.fourth.setText("") // an empty part counts as 0
        assertEquals(192168000000.0, ip.getValue(), 0.0)
    }

    @Test
    fun ipInputAttributesLockPartsAndLowerTheMaximum() {
        val small = FullIpInputLayout(activity, attrs(R.attr.smallType, "true"))
        assertFalse(small.first.isEnabled || small.second.isEnabled)
        assertTrue(small.third.isEnabled && small.fourth.isEnabled)

        val part = IpInputEditText(activity, attrs(R.attr.maxValue, "100"))
        part.setText("150")
        assertEquals("100", part.text.toString())
    }

    @Test
    fun ipTextViewShowsTheAddressAndReportsTaps() {
        val ip = FullIpTextViewLayout(activity, null)
        var taps = 0
        ip.clickCallBack = { taps++ }
        ip.ip = "172.16.0.254"
        assertEquals("172.16.0.254", ip.ip)
        assertEquals(172016000254.0, ip.getValue(), 0.0)
        ip.fourth.performClick()
        assertEquals(1, taps)
    }

    @Test
    fun flowRadioGroupWrapsItsButtonsAndChecksOne() {
        val group = FlowRadioGroup(activity, null)
        val buttons = List(3) { RadioButton(activity).also { b -> group.addView(b, 100, 40) } }
        // At 250 wide, two 100-wide buttons fit (200) but a third would reach 300, so it wraps
        // under the first: two rows of 40 make 80.
        group.measure(MeasureSpec.makeMeasureSpec(250, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        group.layout(0, 0, 250, group.measuredHeight)
        assertEquals(80, group.measuredHeight)
        assertEquals(listOf(0 to 0, 100 to 0, 0 to 40), buttons.map { it.left to it.top })

        buttons[2].performClick()
        // Checking buttons[0] must uncheck buttons[2], the group keeping one checked.
        buttons[0].performClick()
        assertEquals(buttons[0].id, group.checkedRadioButtonId)
        assertFalse(buttons[2].isChecked)
    }
}
