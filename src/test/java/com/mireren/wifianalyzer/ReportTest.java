/*
 * Walks the PDF workflow from the main screen: the PDF button opens PdfActivity, whose first
 * button asks ReportActivity for a result, and saving writes a PDF into BaseActivity.pdfDirPath
 * that the list then shows. RxJava's io and computation schedulers are both one TestScheduler, so
 * report work and the save's timer run only when run() or save() trigger them. Each activity
 * started is kept in started and torn down after the test. Native graphics mode makes the views
 * really draw, so the pixels of the PDF's image can be checked.
 */
package com.mireren.wifianalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mireren.wifianalyzer.ui.adapters.HeadAdapter;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.headview.PrefsUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The PDF button of the main screen: the PDF list, a new report saved as a PDF file, open and
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppRunner.SCREEN_QUALIFIERS)
public class ReportTest {
    /** Two access points named Office. */
    private static final String RADIO = "Office, 00:1A:2B:3C:4D:01, [WPA2-PSK-CCMP][ESS], 2437, -45, 20, connected\n"
            + "Office, 00:1A:2B:3C:4D:21, [WPA2-PSK-CCMP][ESS], 5500, -63, 40\n"
            + "Guest, 00:1A:2B:3C:4D:02, [ESS], 2412, -67, 20\n";

    /** The scan loop's and the report's schedulers (io, and the save's timer), run by the test. */
    private final TestScheduler io = new TestScheduler();
    private final List<ActivityController<?>> started = new ArrayList<>();
    private PdfActivity pdf;
    /**
     * The report request PdfActivity sent, kept so its result can be fed back to PdfActivity
     * later.
     */
    private ShadowActivity.IntentForResult reportRequest;

    @Before
    public void schedulersAndFreshFolders() {
        // Sharing one scheduler puts io work and computation timers on a single virtual clock.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        RxJavaPlugins.setComputationSchedulerHandler(s -> io);
        // FileProvider keeps the app folders it first saw in this JVM; each test has its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        RxJavaPlugins.reset();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create through resume, and run() then drains the work queued during
        // start-up.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        run();
        return controller.get();
    }

    /** Lets the background work due now run, and the main thread show what it posted. */
    private void run() {
        // Two rounds: work the main thread schedules on io during the first idle, and what that
        // work posts back, need a second trigger and idle.
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
        io.triggerActions();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the main screen over the radio: the PDF button, then "New report". */
    private ReportActivity openReport() throws Exception {
        RadioFile.load(RuntimeEnvironment.getApplication(), new StringReader(RADIO));
        MainActivity main = start(MainActivity.class, null);
        // Robolectric only records the activity this click starts, so its intent is replayed into
        // a real PdfActivity.
        main.binding.textView.performClick();
        pdf = start(PdfActivity.class, shadowOf(main).getNextStartedActivity());
        pdf.binding.firstButton.performClick();
        reportRequest = shadowOf(pdf).getNextStartedActivityForResult();
        return start(ReportActivity.class, reportRequest.intent);
    }

    /** Save: the loading dialog, the charts saved as images, the rows drawn, the PDF written. */
    private void save(ReportActivity report) {
        // The click posts the loading dialog, the idle shows it, and advancing 200 ms reaches the
        // save's timer before run() does the writing.
        report.binding.button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        io.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        run();
    }

    private List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        // Unlike the main screen's side list, each child here is itself a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    @Test
    public void aSavedReportIsAOnePagePdfInThePdfFolderThatTheListShows() throws Exception {
        ReportActivity report = openReport();
        // Three rows, one for each access point in RADIO.
        assertEquals(3, report.reportList.size());
        ((TextView) report.findViewById(R.id.head_project)).setText("Office survey");
        // The typed project name reaches the head adapter's data, the first entry of shotParams.
        assertEquals("Office survey", ((HeadAdapter) report.shotParams.get(0)).headData.project);
        // Read before saving, to check the page width below.
        int width = report.binding.recyclerView.getWidth();

        save(report);
        assertTrue(report.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(report).getResultCode());
        assertTrue(new File(report.getFilesDir(), "lineview.png").exists());
        assertTrue(new File(report.getFilesDir(), "barview.png").exists());
        File[] files = new File(BaseActivity.pdfDirPath).listFiles();
        assertEquals(1, files.length);
        // The name is fourteen digits followed by .pdf.
        assertTrue(files[0].getName().matches("\\d{14}\\.pdf"));
        try (PDDocument document = Loader.loadPDF(files[0])) {
            assertEquals(1, document.getNumberOfPages());
            PDPage page = document.getPage(0);
            // the rows at half size with a 100 point margin
            assertEquals(width / 2 + 200, page.getMediaBox().getWidth(), 1f);
            PDImageXObject image = (PDImageXObject) page.getResources()
                    .getXObject(page.getResources().getXObjectNames().iterator().next());
            BufferedImage pixels = image.getImage();
            // Point (50, 50) lies inside the 100-pixel margin, which must be white.
            assertEquals(0xFFFFFF, pixels.getRGB(50, 50) & 0xFFFFFF); // the margin
            // the report's black paper, with its text and charts in light colours
            int light = 0;
            // Pixels inside the margin count as light when their low byte is above 0x80; the check
            // wants between 1% and 50% of that area, so the page is mostly dark but not blank.
            int area = (pixels.getWidth() - 200) * (pixels.getHeight() - 200);
            for (int x = 100; x < pixels.getWidth() - 100; x++) {
                for (int y = 100; y < pixels.getHeight() - 100; y++) {
                    light += (pixels.getRGB(x, y) & 0xFF) > 0x80 ? 1 : 0;
                }
            }
            assertTrue(light > area / 100 && light < area / 2);
        }

        // RESULT_OK is delivered to PdfActivity as if the report had returned, and the next run()
        // lets the list show the new file.
        shadowOf(pdf).receiveResult(reportRequest.intent, Activity.RESULT_OK, null);
        run();
        assertEquals(List.of(files[0].getName()), rows(pdf.binding.recyclerView));
    }

    @Test
    public void withGroupingTheReportListsOneAccessPointPerName() throws Exception {
        // Set before openReport so the report sees it when built; the two Office access points
        // then merge into one row, and the RADIO order is kept.
        PrefsUtils.putSharedBoolean(RuntimeEnvironment.getApplication(), "Grouping", true);
        ReportActivity report = openReport();
        assertEquals(2, report.reportList.size());
        assertEquals("Office", report.reportList.get(0).SSID);
        assertEquals("Guest", report.reportList.get(1).SSID);
    }

    @Test
    public void aReportThatCannotBeWrittenIsCancelled() throws Exception {
        ReportActivity report = openReport();
        // Set after openReport, so only the save sees the folder that does not exist.
        BaseActivity.pdfDirPath = new File(report.getFilesDir(), "missing").getPath();
        save(report);
        assertTrue(report.isFinishing());
        // A failed write still finishes the screen, with RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(report).getResultCode());
    }

    @Test
    public void openSendsTheSelectedFileThroughTheFileProviderAndDeleteRemovesIt() throws Exception {
        // PdfActivity is started directly here, with no main screen or report.
        ActivityController<PdfActivity> controller = Robolectric.buildActivity(PdfActivity.class).setup();
        started.add(controller);
        pdf = controller.get();
        File a = new File(BaseActivity.pdfDirPath, "a.pdf");
        assertTrue(a.createNewFile());
        // A non-PDF file sits beside a.pdf, and only a.pdf reaches the list.
        assertTrue(new File(BaseActivity.pdfDirPath, "notes.txt").createNewFile());
        run();
        RecyclerView list = pdf.binding.recyclerView;
        assertEquals(List.of("a.pdf"), rows(list));

        // Clicking the row selects it, and the second button then opens the selected file with
        // request code 111.
        list.getChildAt(0).performClick();
        pdf.binding.secondButton.performClick();
        ShadowActivity.IntentForResult open = shadowOf(pdf).getNextStartedActivityForResult();
        assertEquals(111, open.requestCode);
        assertEquals(Intent.ACTION_VIEW, open.intent.getAction());
        assertEquals("application/pdf", open.intent.getType());
        // The file is shared as a content URI from the app's FileProvider, and the flag below
        // grants the viewer read permission.
        assertEquals("content://com.mireren.wifianalyzer.fileprovider/pdf/pdf/a.pdf", open.intent.getData().toString());
        assertTrue((open.intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The third button removes the selected file from disk, and after idling its row is gone
        // too.
        pdf.binding.thirdButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(List.of(), rows(list));
        // The fourth button finishes the screen.
        pdf.binding.fourthButton.performClick();
        assertTrue(pdf.isFinishing());
    }
}
