/*
 * Exports the report list as a one-page PDF. It makes sure the target file exists, renders every
 * list item into one bitmap, draws it on a page and writes the page to the file. It then finishes
 * the activity with 1, or with -1 if the file can't be created.
 */
package app.headview

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import android.util.Log
import app.shell.DeviceUtils
import com.mireren.androidxcommon.ReportActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ReportPdfExporter(private val activity: ReportActivity) : () -> Unit {
    override fun invoke() {
        Log.e(activity.TAG, "path ${activity.filePath}")
        val file = File(activity.filePath)
        try {
            if (!file.exists())
                file.createNewFile()
        } catch (e: IOException) {
            e.printStackTrace()
            activity.finishWithCode(-1)
            return
        }
        val recyclerView = activity.binding.recyclerView
        val scrollBmp: Bitmap = DeviceUtils.captureRecyclerView(recyclerView, activity.adapters)
        val pdfDocument = PdfDocument()
        // Page size is the capture plus 200 each way, and drawing at (100, 100) leaves a 100-unit
        // margin all round; a 1080x5000 capture gives a 1280x5200 page.
        val pageInfo = PdfDocument.PageInfo.Builder(
            scrollBmp.width + 200,
            scrollBmp.height + 200, 1
        ).create()
        val startPage: PdfDocument.Page = pdfDocument.startPage(pageInfo)
        startPage.canvas.drawBitmap(
            scrollBmp,
            100f,
            100f,
            null as Paint?
        )
        pdfDocument.finishPage(startPage)
        FileOutputStream(file).use { fout -> pdfDocument.writeTo(fout) }
        pdfDocument.close()
        scrollBmp.recycle()
        activity.finishWithCode(1)
    }

}
