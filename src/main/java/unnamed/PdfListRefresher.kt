/*
 * Refreshes a PdfActivity's PDF list according to kind: 0 rebuilds the names from the PDF
 * directory, 1 notifies the adapter, and any other kind throws.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mireren.wifianalyzer.BaseActivity
import com.mireren.wifianalyzer.PdfActivity
import java.io.File

class PdfListRefresher(private val kind: Int, private val target: PdfActivity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Reload the names of the .pdf files in the directory
            0 -> {
                target.pdfNames.clear()
                // list() returns null for a missing directory, which leaves the names empty; the
                // extension match ignores case.
                File(BaseActivity.pdfDirPath).list()?.forEach { if (it.endsWith(".pdf", true)) target.pdfNames.add(it) }
            }
            1 -> target.pdfAdapter?.notifyDataSetChanged()
            else -> throw NullPointerException()
        }
    }
}
