/*
 * Shows the PDF report files from BaseActivity.pdfDirPath in a vlayout list, with four buttons:
 * new report, share, delete and close. onCreate binds the views by id, builds the list over
 * pdfNames, gives each button a listener holding this activity, and ends with reload. reload lists
 * the files through PrefsUtils.subscribeOnIoObserveOnMain with a pair of PdfListRefresher
 * instances. onActivityResult reloads the list when a result arrives with reportRequestCode, and
 * onDestroy releases HeadView's receivers.
 */
package com.mireren.wifianalyzer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.databinding.ActivityPdfBinding;
import com.mireren.wifianalyzer.ui.adapters.PdfAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.headview.PrefsUtils;
import app.listeners.PdfCloseListener;
import app.listeners.PdfDeleteListener;
import app.listeners.PdfShareListener;
import app.listeners.PdfToReportListener;
import unnamed.PdfListRefresher;

/**
 * The PDF reports in BaseActivity.pdfDirPath: new report, open, delete, close.
 */
public class PdfActivity extends BaseActivity {
    /**
     * The file names shown, the adapter's own list.
     */
    public List<String> pdfNames = new ArrayList<>();
    public PdfAdapter pdfAdapter;
    /**
     * A result with any other request code is ignored and leaves the list as it is.
     */
    public int reportRequestCode = 1;
    public ActivityPdfBinding binding;
    public HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        // The binding is built by hand from views found by id, in the order its constructor takes
        // them; a view of another type under one of these ids would make its cast throw.
        binding = new ActivityPdfBinding((ConstraintLayout) findViewById(R.id.rootView), (ConstraintLayout) findViewById(R.id.constraintLayout),
                (AppCompatTextView) findViewById(R.id.textView), (TextView) findViewById(R.id.secondTextView),
                (Button) findViewById(R.id.firstButton), (Button) findViewById(R.id.secondButton),
                (Button) findViewById(R.id.thirdButton), (Button) findViewById(R.id.fourthButton),
                (RecyclerView) findViewById(R.id.recyclerView), (RelativeLayout) findViewById(R.id.relativeLayout));
        // Unlike the main screen, no manual callback is given to this head view.
        headView = new HeadView(this, binding.relativeLayout, null);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.recyclerView.setAdapter(delegateAdapter);
        // The adapter gets pdfNames itself, so the names it shows are the ones in this list.
        pdfAdapter = new PdfAdapter(this, new LinearLayoutHelper(), pdfNames, null, 8);
        delegateAdapter.setAdapters(Collections.singletonList(pdfAdapter));

        binding.firstButton.setOnClickListener(new PdfToReportListener(this));
        binding.secondButton.setOnClickListener(new PdfShareListener(this));
        binding.thirdButton.setOnClickListener(new PdfDeleteListener(this));
        binding.fourthButton.setOnClickListener(new PdfCloseListener(this));
        // reload runs only after the adapter is attached, so the listing has somewhere to show
        // when it comes back.
        reload();
    }

    /**
     * A finished report comes back here: list the files again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == reportRequestCode) {
            reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // HeadView registers receivers of its own, and they are released with the activity.
        headView.unregisterReceivers();
    }

    /**
     * Lists the folder's PDF files off the main thread, then shows them.
     */
    private void reload() {
        // The two refreshers differ only by their first argument, 0 and 1; per the method's
        // comment, the file listing runs off the main thread and the list is shown on it.
        PrefsUtils.subscribeOnIoObserveOnMain(new PdfListRefresher(0, this), new PdfListRefresher(1, this), null, null, 12);
    }
}
