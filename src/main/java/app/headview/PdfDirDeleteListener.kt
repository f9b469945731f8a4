/*
 * On click, deletes the selected PDF in the activity's folder on a new thread, then calls refresh.
 */
package app.headview

import android.util.Log
import android.view.View
import com.mireren.androidxcommon.PdfDirActivity
import java.io.File
import kotlin.concurrent.thread

class PdfDirDeleteListener(
    private val activity: PdfDirActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Falls back to 0 when the current position is outside the file list
        val path =
            activity.pdfPath + File.separator + activity.pdfNames.getOrElse(activity.adapter.selectedPosition) { 0 }
        Log.e(activity.tag, "pa $path")
        thread {
            if (File(path).exists()) {
                File(path).delete()
            }
            // refresh runs on the worker thread after the delete step, whether or not the file
            // existed.
            activity.refresh()
        }
    }

}
