/*
 * Sorts channel ratings by rate from highest to lowest, because compareValues gets its arguments
 * swapped; compareValues orders null first, so a null rate ends up last.
 */
package app.wifi.fourth;

import kotlin.comparisons.ComparisonsKt;

import h.h.c.q0.bean.OverLapData;

import java.util.Comparator;

// 按评分降序排列
public final class ChannelCountDescComparator implements Comparator<OverLapData> {
    public ChannelCountDescComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(OverLapData a, OverLapData b) {
        return ComparisonsKt.compareValues(b.rate, a.rate);
    }
}
