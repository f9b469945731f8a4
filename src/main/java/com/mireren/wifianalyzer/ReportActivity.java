/*
 * Builds the report screen as one RecyclerView whose rows are a head block, the chart images, the
 * scan list and a tail text, each a DelegateAdapter sub-adapter on a VirtualLayoutManager. The
 * view model is not made fresh: its factory returns the instance ChartState carries from the main
 * screen, so this screen reads the same state. The same four adapters are kept in shotParams in
 * screen order. The refresh button gets ReportClickListener and the close image gets
 * ReportCloseListener. Once the views exist, ScanResultLoader and then AdapterRefresher run
 * through PrefsUtils. The HeadView's receivers are released in onDestroy.
 */
package com.mireren.wifianalyzer;

import android.net.wifi.ScanResult;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.mireren.androidxcommon.HeadView;
import com.mireren.wifianalyzer.databinding.ActivityReportBinding;
import com.mireren.wifianalyzer.ui.adapters.AccessAdapter;
import com.mireren.wifianalyzer.ui.adapters.ChartAdapter;
import com.mireren.wifianalyzer.ui.adapters.HeadAdapter;
import com.mireren.wifianalyzer.ui.adapters.TailAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.headview.PrefsUtils;
import app.listeners.AdapterRefresher;
import app.listeners.ReportClickListener;
import app.listeners.ReportCloseListener;
import app.listeners.ScanResultLoader;
import app.wifi.chart.ChartState;

/**
 * A new report: the head fields, the main screen's charts, its scan list and a footer; save
 * writes it as a PDF into BaseActivity.pdfDirPath (ReportClickListener).
 */
public class ReportActivity extends BaseActivity {
    public String tag = ReportActivity.class.getSimpleName();
    /**
     * The PDF's file name, from the time it is saved.
     */
    public String dateFormatPattern = "yyyyMMddHHmmss";
    public int resultOk = RESULT_OK;
    public int resultCanceled = RESULT_CANCELED;
    /**
     * The rows in order, drawn into the PDF page.
     */
    public LinkedList<DelegateAdapter.Adapter<?>> shotParams = new LinkedList<>();
    public ChartAdapter chartAdapter;
    /**
     * The chart images ChartExporter saves, which ChartAdapter then shows.
     */
    public List<String> chartImagePaths = new ArrayList<>();
    /**
     * The main screen's model (handed over in ChartState), also what this screen's adapters get.
     */
    public MainViewModel mainModel;
    /**
     * The scan list shown, filled by ScanResultLoader.
     */
    public List<ScanResult> reportList = new ArrayList<>();
    public ActivityReportBinding binding;
    public HeadView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // The binding is assembled by hand from findViewById, so it must come after
        // setContentView, or every lookup returns null. Each cast has to match the view type in
        // activity_report, or it throws ClassCastException.
        binding = new ActivityReportBinding((ConstraintLayout) findViewById(R.id.rootView), (TextView) findViewById(R.id.textView2),
                (AppCompatImageView) findViewById(R.id.imageView), (RecyclerView) findViewById(R.id.report_recyclerView),
                (Button) findViewById(R.id.refresh), (RelativeLayout) findViewById(R.id.relativeLayout));
        // HeadView is attached to the binding's relativeLayout. The receivers it registers are
        // unregistered in onDestroy.
        headView = new HeadView(this, binding.relativeLayout, null);
        // ViewModelProvider calls the factory only when this activity's store has no MainViewModel
        // yet. The factory ignores modelClass and hands back the main screen's instance, which the
        // store then keeps across recreation.
        mainModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) ChartState.INSTANCE.mainModel;
            }
        }).get(MainViewModel.class);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        // Passing false keeps each sub-adapter's view types apart, so rows of different adapters
        // never share recycled views.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, false);
        binding.recyclerView.setAdapter(delegateAdapter);
        HeadAdapter headAdapter = new HeadAdapter(this, new SingleLayoutHelper(), null, 4);
        chartAdapter = new ChartAdapter(this, new SingleLayoutHelper(), chartImagePaths, null, 8);
        // The adapter is given reportList itself, so the rows it shows are whatever
        // ScanResultLoader puts there before AdapterRefresher runs.
        AccessAdapter accessAdapter = new AccessAdapter(this, new LinearLayoutHelper(), reportList, false,
                new VirtualLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TailAdapter tailAdapter = new TailAdapter(this, new SingleLayoutHelper(), getString(R.string.report_tail), null, 8);
        // These adds fix the order of shotParams: head, charts, scan list, tail.
        shotParams.add(headAdapter);
        shotParams.add(chartAdapter);
        shotParams.add(accessAdapter);
        shotParams.add(tailAdapter);
        // A new ArrayList is handed over, so later changes to shotParams do not alter the adapter
        // list given to DelegateAdapter.
        delegateAdapter.setAdapters(new ArrayList<>(shotParams));

        binding.button.setOnClickListener(new ReportClickListener(this));
        binding.imageView.setOnClickListener(new ReportCloseListener(this));
        // The loader runs first and the refresher after it, as AppHelpersTest shows for passed
        // schedulers. Here null is passed for both schedulers.
        PrefsUtils.subscribeOnIoObserveOnMain(new ScanResultLoader(this), new AdapterRefresher(headAdapter, accessAdapter), null, null, 12);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        headView.unregisterReceivers();
    }
}
