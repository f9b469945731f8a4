package app.wifi.fourth;

import kotlin.comparisons.ComparisonsKt;

import h.h.c.q0.bean.OverLapData;

import java.util.Comparator;

// 按评分降序排列
public final class ChannelCountDescComparator<T> implements Comparator<T> {
    public ChannelCountDescComparator() {
    }

    /**
     * The arguments are swapped, so a higher rate sorts first.
     */
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((OverLapData) t2).rate, ((OverLapData) t).rate);
    }
}
