/*
 * Lists the PDF files of a folder named by the starting Intent and hands its buttons and list taps
 * to listener objects that get this activity. onCreate reads the extras, binds the views, puts one
 * adapter over pdfNames into the list, observes the view model's dirs twice and then calls
 * refresh. refresh scans the folder and posts the sorted names to dirs, so every rescan reaches
 * both observers. onActivityResult rescans after any returning screen, and onDestroy unregisters
 * the head view's receivers.
 */
package com.mireren.androidxcommon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.mireren.androidxcommon.adapters.SingleStringAdapter;
import com.mireren.androidxcommon.databinding.ReportBinding;
import com.mireren.wifianalyzer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.headview.CloseClickListener;
import app.headview.OpenPdfClickListener;
import app.headview.PdfDirDeleteListener;
import app.headview.PdfDirLogAction;
import app.headview.PdfListObserver;
import app.headview.ReportClickListener;

/**
 * The library's PDF folder screen for another tool app, started by an Intent with "appname",
 * "pdfPath" (the folder listed) and "path": the folder's PDF files with new report, open, delete
 * and close.
 */
public class PdfDirActivity extends AppCompatActivity {
    public String tag = PdfDirActivity.class.getSimpleName();
    public String appName;
    /**
     * refresh builds a File from this, so the extra must be present: new File(null) throws
     * NullPointerException.
     */
    public String pdfPath;
    public String path;
    /**
     * The file names shown, the adapter's own list.
     */
    public List<String> pdfNames = new ArrayList<>();
    private SingleStringAdapter adapter;
    public PdfDirViewModel viewModel;
    public ReportBinding binding;
    public HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = getIntent().getStringExtra("appname");
        pdfPath = getIntent().getStringExtra("pdfPath");
        path = getIntent().getStringExtra("path");
        setContentView(R.layout.report);
        TextView noPdf = findViewById(R.id.textView3);
        binding = new ReportBinding(findViewById(R.id.rootView), findViewById(R.id.button1),
                findViewById(R.id.button2), findViewById(R.id.button3), findViewById(R.id.textView),
                findViewById(R.id.textView2), findViewById(R.id.button4),
                findViewById(R.id.recyclerView), noPdf, findViewById(R.id.relativeLayout));
        headView = new HeadView(this, binding.relativeLayout, null);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.recyclerView.setAdapter(delegateAdapter);
        adapter = new SingleStringAdapter(this, new LinearLayoutHelper(), pdfNames);
        adapter.onSelect = new PdfDirLogAction(this);
        delegateAdapter.setAdapters(Collections.singletonList(adapter));

        // ViewModelProviders keeps the view model across configuration changes, so dirs outlives a
        // rotation.
        viewModel = ViewModelProviders.of(this).get(PdfDirViewModel.class);
        viewModel.dirs.observe(this, new PdfListObserver(this));
        // The second observer shows the no-PDF text only when the posted list is empty; both
        // observers get each list while the screen is active.
        viewModel.dirs.observe(this, names -> noPdf.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE));
        binding.button1.setOnClickListener(new ReportClickListener(this));
        binding.button2.setOnClickListener(new OpenPdfClickListener(this));
        binding.button3.setOnClickListener(new PdfDirDeleteListener(this));
        binding.button4.setOnClickListener(new CloseClickListener(this));
        // Must come after viewModel is assigned, since refresh posts to it.
        refresh();
    }

    public SingleStringAdapter getAdapter() {
        return adapter;
    }

    /**
     * Lists the PDF files in pdfPath into the view model; any thread.
     */
    public void refresh() {
        List<String> names = new ArrayList<>();
        // list() gives null when the path is not a directory or cannot be read; that leaves names
        // empty and shows the no-PDF text.
        String[] files = new File(pdfPath).list();
        if (files != null) {
            for (String name : files) {
                // The match ignores case, so a.PDF is listed; other files are left out.
                if (name.toLowerCase().endsWith(".pdf")) {
                    names.add(name);
                }
            }
        }
        // Natural String order, which is case-sensitive: Z.pdf sorts before a.pdf.
        Collections.sort(names);
        // postValue may be called from any thread and delivers on the main thread; several posts
        // before delivery leave only the last list.
        viewModel.dirs.postValue(names);
    }

    /**
     * A report written (request 123) shows up in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rescans whatever the request or result code, so a cancelled report screen also just
        // reloads the list.
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headView.unregisterReceivers();
    }
}
