package app.wifi.fourth;

import kotlin.comparisons.ComparisonsKt;

import h.h.c.q0.bean.OverLapData;

import java.util.Comparator;

// 按频道号正序排列
public final class ChannelNumberComparator<T> implements Comparator<T> {
    public ChannelNumberComparator() {
    }

    /**
     * Sorts by ascending channel number.
     */
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((OverLapData) t).channel, ((OverLapData) t2).channel);
    }
}
