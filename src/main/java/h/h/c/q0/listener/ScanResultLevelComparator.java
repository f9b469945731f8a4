package h.h.c.q0.listener;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

/**
 * Orders scan results by signal level, strongest first, because rhs is passed before lhs. Any
 * element that is not a ScanResult causes a ClassCastException.
 */
public final class ScanResultLevelComparator<T> implements Comparator<T> {

    @Override // java.util.Comparator
    public final int compare(T lhs, T rhs) {
        return Intrinsics.compare(((ScanResult) rhs).level, ((ScanResult) lhs).level);
    }
}
