package app.wifi.fifth;

import android.net.wifi.ScanResult;
import android.util.Log;

import com.mireren.wifianalyzer.ui.fifth.FifthFragment;

import i.a.o.f;

import app.wifi.chart.WifiUtils;

import java.util.ArrayList;
import java.util.List;

//更新数据
public final class ScanListMapper<T, R> implements f {
    /**
     * Fragment whose tag is used for logging and whose view model supplies the scan results.
     */
    public final FifthFragment fragment;

    public ScanListMapper(FifthFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps each tick value to a fresh list of scan results. The list is empty when the view model
     * holds no results.
     */
    @Override // i.a.o.f
    public Object apply(Object obj) {
        Long it = (Long) obj;
        String str = this.fragment.tag;
        String valueOf = String.valueOf(it);
        Thread currentThread = Thread.currentThread();
        // Logs the tick value with the thread name, which shows where the mapping runs.
        Log.e(str, valueOf + " " + currentThread.getName());
        ArrayList arrayList = new ArrayList();
        List<? extends ScanResult> list = this.fragment.getMainViewModel().scanResults;
        if (list != null) {
            boolean filterEnabled = this.fragment.getMainViewModel().filterEnabled;
            j.n.f sequence = j.f.g_2.c(list);
            // Keeps only entries accepted by SsidSelector when filtering is on. Otherwise it
            // copies every result.
            WifiUtils.addAllTo(arrayList, filterEnabled ? WifiUtils.filter(sequence, SsidSelector.INSTANCE) : sequence);
        }
        return arrayList;
    }
}
