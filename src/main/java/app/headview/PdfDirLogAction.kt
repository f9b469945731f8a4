/*
 * Logs the full path of the PDF at a given list position. Negative positions log nothing.
 */
package app.headview

import android.util.Log
import com.mireren.androidxcommon.PdfDirActivity
import java.io.File

class PdfDirLogAction(private val activity: PdfDirActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position >= 0) Log.e(
            activity.tag,
            activity.pdfPath + File.separator + activity.pdfNames[position] + " "
        )
    }
}
