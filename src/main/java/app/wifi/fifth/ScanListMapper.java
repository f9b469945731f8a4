/*
 * Turns each incoming Long into a new copy of the scan list held by the fragment's main view
 * model, after logging that value with the current thread's name. When the view model's
 * mergeSameSsid flag is set, the copy keeps one entry per key that SsidSelector yields; otherwise
 * every entry is copied in order.
 */
package app.wifi.fifth;

import android.net.wifi.ScanResult;
import android.util.Log;

import com.mireren.wifianalyzer.ui.fifth.FifthFragment;

import io.reactivex.functions.Function;

import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.List;

//更新数据
public final class ScanListMapper implements Function<Long, List<ScanResult>> {
    public final FifthFragment fragment;

    public ScanListMapper(FifthFragment fragment) {
        this.fragment = fragment;
    }

    @Override // Function
    public List<ScanResult> apply(Long it) {
        String tag = this.fragment.getLogTag();
        String tick = String.valueOf(it);
        Thread currentThread = Thread.currentThread();
        Log.e(tag, tick + " " + currentThread.getName());
        // A new list is built on each call, so the caller never holds the view model's own list,
        // and a null wifiList yields an empty list.
        ArrayList<ScanResult> results = new ArrayList<>();
        List<? extends ScanResult> list = this.fragment.getMainViewModel().wifiList;
        if (list != null) {
            boolean filterEnabled = this.fragment.getMainViewModel().mergeSameSsid;
            kotlin.sequences.Sequence sequence = kotlin.collections.CollectionsKt.asSequence(list);
            // Kotlin's distinctBy keeps the first entry for each key, so earlier scan results win
            // over later ones with the same key.
            SequencesKt.toCollection(filterEnabled ? SequencesKt.distinctBy(sequence, SsidSelector.INSTANCE) : sequence, results);
        }
        return results;
    }
}
