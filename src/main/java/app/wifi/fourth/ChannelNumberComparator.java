/*
 * Sorts channel ratings by channel number in ascending order, using Kotlin's compareValues, so a
 * null channel would come before every number.
 */
package app.wifi.fourth;

import kotlin.comparisons.ComparisonsKt;

import h.h.c.q0.bean.OverLapData;

import java.util.Comparator;

// 按频道号正序排列
public final class ChannelNumberComparator implements Comparator<OverLapData> {
    public ChannelNumberComparator() {
    }

    @Override // java.util.Comparator
    public final int compare(OverLapData a, OverLapData b) {
        return ComparisonsKt.compareValues(a.channel, b.channel);
    }
}
