/*
 * Checks FmtInfo's validity, video type names and equality, and NetMode's order, values and names,
 * with Robolectric supplying the context NetMode reads its strings from.
 */
package com.mireren.service

import com.mireren.androidxcommon.enums.NetMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the library's video format and network mode types. */
@RunWith(RobolectricTestRunner::class)
class LibraryRulesTest {

    /**
     * Fixes the name to "f" plus the code and the last two arguments to 25 and 1, so cases differ
     * only in size, code and type.
     */
    private fun fmt(height: Int, width: Int, fmt: Int, videoType: Int) = FmtInfo(height, width, fmt, "f$fmt", videoType, 25, 1)

    @Test
    fun fmtInfoValidityTypeNamesAndEquality() {
        val hd = fmt(1080, 1920, 5, 0xD0)
        assertTrue(hd.IsValid())
        assertFalse(fmt(0, 1920, 5, 0xD0).IsValid())
        assertFalse(fmt(1080, 0, 5, 0xD0).IsValid())

        // 0xD0 to 0xD4 give the five names; 0xD5, one past them, gives the error text.
        assertEquals(listOf("AHD", "CVI", "TVI", "SDI", "HDMI", "ERROR TYPE !"),
            (0xD0..0xD5).map { fmt(1080, 1920, 5, it).GetVideoTypeName() })

        assertEquals(hd, fmt(576, 720, 5, 0xD3)) // equal by format code alone
        assertNotEquals(hd, fmt(1080, 1920, 6, 0xD0))
    }

    @Test
    fun netModeValuesAndNames() {
        val app = RuntimeEnvironment.getApplication()
        // values() keeps declaration order, so this pins order and numbers together.
        assertEquals(listOf(3, 0, 2, 1), NetMode.values().map { it.value })
        assertEquals(listOf("WLAN", "Local DHCP", "Local PPPoE", "Local static IP"), NetMode.values().map { it.getString(app) })
        assertNull(NetMode.STATIC.getString(null))
    }
}
