/*
 * Runs the library's PDF folder screen end to end, with native graphics, so a report can be drawn
 * into a real PDF. It opens the folder screen on an empty folder, starts the report screen it
 * requests, fills a field, saves and waits for the background write. PDFBox then loads the file to
 * check its page. The result is then handed back, and listing, opening without a viewer and
 * deleting are checked on that file.
 */
package com.mireren.androidxcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.mireren.wifianalyzer.AppRunner;
import com.mireren.wifianalyzer.R;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The library's PDF folder screen, started by another tool app for its folder, and its report.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class PdfDirTest {
    @Before
    public void freshFolders() {
        // FileProvider keeps the app folders it first saw in this JVM; each test has its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /** Lets the main thread run until the app's background thread has done its part. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about 10 s, with posted main-thread work drained each round.
        // The final assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void aFolderGetsItsReportThenOpenAndDeleteWorkOnIt() throws Exception {
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tester/pdf");
        // mkdirs returns true only when it creates the folder, so the folder starts empty.
        assertTrue(folder.mkdirs());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfDirActivity.class)
                .putExtra("appname", "Cable Tester").putExtra("pdfPath", folder.getPath()).putExtra("path", "/data/tests");
        PdfDirActivity dir = Robolectric.buildActivity(PdfDirActivity.class, intent).setup().get();
        TextView noPdf = dir.findViewById(R.id.textView3);
        // An empty folder shows the "No PDF file" placeholder.
        assertEquals(View.VISIBLE, noPdf.getVisibility());
        assertEquals("No PDF file", noPdf.getText().toString());

        dir.binding.button1.performClick();
        // button1 asks for a report with request code 123.
        ShadowActivity.IntentForResult request = shadowOf(dir).getNextStartedActivityForResult();
        assertEquals(123, request.requestCode);
        // The report screen is built from the very intent the folder screen sent, so it gets the
        // same extras.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, request.intent).setup().get();
        ((TextView) report.findViewById(R.id.head_client)).setText("ACME Ltd");
        report.binding.button.performClick();
        // The loading dialog shows while the PDF is written and is gone once the screen finishes.
        assertTrue(report.loadingDialog.isShowing());
        await(report::isFinishing);
        assertFalse(report.loadingDialog.isShowing());
        // The report returns result code 1, and its file lands directly in the folder passed as
        // pdfPath.
        assertEquals(1, shadowOf(report).getResultCode());
        File written = new File(report.filePath);
        assertEquals(folder, written.getParentFile());
        try (PDDocument document = Loader.loadPDF(written)) {
            assertEquals(1, document.getNumberOfPages());
            // The page is one page, 200 wider than the report's list.
            assertEquals(report.binding.recyclerView.getWidth() + 200, document.getPage(0).getMediaBox().getWidth(), 0f);
        }

        // The folder screen gets the same code 1 back. Idling lets it reload its list.
        shadowOf(dir).receiveResult(request.intent, 1, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, noPdf.getVisibility());
        assertEquals(written.getName(), ((TextView) dir.binding.recyclerView.getChildAt(0)).getText().toString());

        // A row is selected first, so open and delete act on that file.
        dir.binding.recyclerView.getChildAt(0).performClick();
        dir.binding.button2.performClick();
        assertEquals("No PDF file", ShadowToast.getTextOfLatestToast()); // no PDF viewer on this device
        dir.binding.button3.performClick();
        // The delete finishes off the main thread, so the test waits for the placeholder to
        // return.
        await(() -> noPdf.getVisibility() == View.VISIBLE);
        assertFalse(written.exists());
    }
}
