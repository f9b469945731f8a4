/*
 * Writes a captured report Bitmap into a one-page PDF under pdfDirPath. The file is named by
 * formatting the current time with the activity's dateFormatPattern. After the write, the incoming
 * bitmap is recycled and ReportActivity finishes with resultOk. The image drawn on the page is a
 * JPEG round trip of the capture, so the PDF embeds a lossy copy rather than the original pixels.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfDocument;

import com.mireren.wifianalyzer.BaseActivity;
import com.mireren.wifianalyzer.ReportActivity;

import kotlin.io.CloseableKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ReportPdfWriter implements io.reactivex.functions.Consumer<Bitmap> {
    public final ReportActivity activity;

    public ReportPdfWriter(ReportActivity reportActivity) {
        this.activity = reportActivity;
    }

    // compresses and halves the report bitmap, then writes it as a single-page PDF
    @Override
    public final void accept(Bitmap bitmap) throws IOException {
        ReportActivity reportActivity = this.activity;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // JPEG at quality 50, then decoded back; only the decoded copy is drawn, while the
        // original is kept until it is recycled at the end.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        Bitmap reportImage = BitmapFactory.decodeByteArray(byteArrayOutputStream.toByteArray(), 0, byteArrayOutputStream.size());
        Matrix matrix = new Matrix();
        // Half scale in both directions: a 1080 by 4000 capture becomes 540 by 2000, with bilinear
        // filtering requested by the true argument below.
        matrix.postScale(0.5f, 0.5f);
        reportImage = Bitmap.createBitmap(reportImage, 0, 0, reportImage.getWidth(), reportImage.getHeight(), matrix, true);
        PdfDocument pdfDocument = new PdfDocument();
        // The page is 200 larger in each dimension, so drawing at 100,100 leaves a 100 unit margin
        // on every side; for a 540 by 2000 image the page is 740 by 2200, numbered 1.
        PdfDocument.PageInfo.Builder builder = new PdfDocument.PageInfo.Builder(reportImage.getWidth() + 200, reportImage.getHeight() + 200, 1);
        PdfDocument.Page page = pdfDocument.startPage(builder.create());
        Canvas canvas = page.getCanvas();
        canvas.drawBitmap(reportImage, 100f, 100f, null);
        pdfDocument.finishPage(page);
        String dirPath = BaseActivity.pdfDirPath;
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(dirPath);
        pathBuilder.append(File.separator);
        // A new Date is formatted on each call; two calls that format to the same string give the
        // same name, and FileOutputStream replaces the earlier file.
        pathBuilder.append(new SimpleDateFormat(reportActivity.dateFormatPattern).format(new Date()));
        pathBuilder.append(".pdf");
        File file = new File(pathBuilder.toString());
        FileOutputStream outputStream = new FileOutputStream(file);
        // closeFinally closes the stream on both paths; when the write fails, the original
        // throwable is rethrown after the close attempt, and the steps below are not reached.
        try {
            pdfDocument.writeTo(outputStream);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(outputStream, th);
            }
        }
        CloseableKt.closeFinally(outputStream, null);
        pdfDocument.close();
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        // Reached only after a successful write, so resultOk always means a PDF file was written.
        reportActivity.setResult(reportActivity.resultOk);
        this.activity.finish();
    }
}
