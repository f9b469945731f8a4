/*
 * Orders scan results by signal level, highest first: for lhs -70 and rhs -40, compare(-40, -70)
 * returns 1, so -40 sorts first.
 */
package h.h.c.q0.listener;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class ScanResultLevelComparator implements Comparator<ScanResult> {

    @Override // java.util.Comparator
    public final int compare(ScanResult lhs, ScanResult rhs) {
        return Intrinsics.compare(rhs.level, lhs.level);
    }
}
