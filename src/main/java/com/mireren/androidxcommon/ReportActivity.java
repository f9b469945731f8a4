package com.mireren.androidxcommon;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.mireren.androidxcommon.adapters.HeadAdapter;
import com.mireren.androidxcommon.adapters.TailAdapter;
import com.mireren.androidxcommon.databinding.ActivityReportBinding;
import com.mireren.wifianalyzer.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

import app.headview.LoadingClickListener;

/**
 * The library's report for another tool app, started by an Intent with "appname", "pdfPath" (the
 * folder its PDF goes to) and "path": the head fields and a footer, saved as one PDF page
 * (ReportPdfExporter); the result is 1 when written, -1 when the file could not be made.
 */
public class ReportActivity extends AppCompatActivity {
    public String TAG = ReportActivity.class.getSimpleName();
    public String appName;
    public String pdfPath;
    public String path;
    /**
     * The PDF written, named by the time the screen opened.
     */
    public String filePath;
    public ActivityReportBinding binding;
    public LinkedList<DelegateAdapter.Adapter<?>> adapters = new LinkedList<>();
    public Dialog loadingDialog;
    public HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appName = getIntent().getStringExtra("appname");
        pdfPath = getIntent().getStringExtra("pdfPath");
        path = getIntent().getStringExtra("path");
        // Named to the second in the device's time zone, digits only, so names sort by time. Two
        // reports begun in the same second get the same name.
        filePath = pdfPath + File.separator + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".pdf";
        setContentView(R.layout.activity_report);
        TextView title = findViewById(R.id.textView2);
        binding = new ActivityReportBinding(findViewById(R.id.rootView), title,
                findViewById(R.id.report_recyclerView), findViewById(R.id.refresh),
                findViewById(R.id.relativeLayout));
        title.setText(appName);
        headView = new HeadView(this, binding.relativeLayout, null);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.recyclerView.setAdapter(delegateAdapter);
        adapters.add(new HeadAdapter(this, new SingleLayoutHelper(), appName));
        adapters.add(new TailAdapter(this, new SingleLayoutHelper(), path, null, 8));
        // A copy is handed over, so adding to adapters later does not change the list given here.
        delegateAdapter.setAdapters(new ArrayList<>(adapters));
        binding.button.setOnClickListener(new LoadingClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the HeadView made in onCreate, so its receivers are dropped with the screen.
        headView.unregisterReceivers();
    }

    /**
     * Called from the export thread: closes the dialog and the screen with the given result.
     */
    public void finishWithCode(int code) {
        // setResult and finish must run on the main thread, and this is called from the export
        // thread.
        runOnUiThread(() -> {
            // Null when no loading dialog was made.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // 1 when written, -1 when not; the opener sees it in onActivityResult.
            setResult(code);
            finish();
        });
    }
}
