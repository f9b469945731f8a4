/*
 * Drives three library dialog fragments in a bare AppCompatActivity. show adds a fragment and
 * drains the main looper, since fragment transactions are posted, then returns its AlertDialog.
 * pick also checks the title and the second row, taps a row and expects the dialog to have removed
 * itself. The tests check that callbacks get the row index or the button pressed. The last test
 * checks that dialogs shown before recreate come back with their message and rows.
 */
package com.mireren.androidxcommon

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.mireren.androidxcommon.dialogs.MessageDialog
import com.mireren.androidxcommon.dialogs.SingleChoiceDialog
import com.mireren.androidxcommon.dialogs.SingleItemDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The library's dialogs shown in an activity: the user picks a row or presses a button. */
@RunWith(RobolectricTestRunner::class)
class LibraryDialogsTest {

    /**
     * JUnit makes a new instance of this class for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val modes = arrayOf<CharSequence>("DHCP", "Static", "PPPoE")

    private fun show(dialog: DialogFragment): AlertDialog {
        dialog.show(activity.supportFragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the fragment built any dialog other than an AlertDialog.
        return dialog.dialog as AlertDialog
    }

    private fun pick(dialog: DialogFragment, row: Int) {
        val alert = show(dialog)
        assertEquals("Mode", alert.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals("Static", alert.listView.adapter.getItem(1).toString())
        // The position and the id are both the row. The view passed is null.
        alert.listView.performItemClick(null, row, row.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        // isAdded being false shows the dialog dismissed itself once a row was picked.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun singleChoiceDialogReturnsTheRowChosen() {
        val dialog = SingleChoiceDialog("Mode", modes)
        var chosen = -1
        dialog.onSelect = { chosen = it }
        pick(dialog, 2)
        // Row 2 is "PPPoE".
        assertEquals(2, chosen)
    }

    @Test
    fun singleItemDialogReturnsTheItemTapped() {
        val dialog = SingleItemDialog("Mode", modes)
        var chosen = -1
        dialog.onSelect = { chosen = it }
        pick(dialog, 1)
        assertEquals(1, chosen)
    }

    @Test
    fun messageDialogReportsTheButtonPressed() {
        val dialog = MessageDialog(activity, "Delete", "Delete the report?")
        val pressed = mutableListOf<String>()
        dialog.onPositiveClick = { pressed.add("ok") }
        dialog.onNegativeClick = { pressed.add("cancel") }
        // Only the positive button is pressed, so the list must hold "ok" alone, with no "cancel".
        show(dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok"), pressed)
    }

    @Test
    fun shownDialogsAreMadeAgainWithTheActivity() {
        // recreate needs the controller, so this test builds its own activity. The tags let the
        // dialogs be found again afterward.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        MessageDialog(controller.get(), "Delete", "Delete the report?").show(controller.get().supportFragmentManager, "message")
        SingleChoiceDialog("Mode", modes).show(controller.get().supportFragmentManager, "choice")
        shadowOf(Looper.getMainLooper()).idle()
        // The activity is destroyed and rebuilt, and its fragment manager restores both dialog
        // fragments. The asserts show their texts survive without the constructor arguments being
        // passed again.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = { tag: String -> (controller.get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog as AlertDialog }
        assertEquals("Delete the report?", dialog("message").findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals("Static", dialog("choice").listView.adapter.getItem(1).toString())
    }
}
