/*
 * Immutable holder pairing an Android ScanResult with a company label, a distance text and an
 * optional color. Equality and hashing use all four fields, comparing the ScanResult through its
 * own equals and hashCode. The main constructor requires a non-null distance, and the no-argument
 * constructor fills defaults through the mask constructor.
 */
package h.h.c.q0.bean;

import android.net.wifi.ScanResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a scan result with display text; the distance is passed through the Intrinsics.checkNotNullParameter check.
 */
public final class WifiData {
    public final ScanResult scanResult;
    public final String company;
    public final String distance;
    public final Integer color;

    public WifiData(ScanResult scanResult, String company, String distance, Integer color) {
        Intrinsics.checkNotNullParameter(distance, "distance");
        this.scanResult = scanResult;
        this.company = company;
        this.distance = distance;
        this.color = color;
    }

    /**
     * Passes mask 15, so the result has a null scan result, company "Unknow", an empty distance
     * and color 0.
     */
    public WifiData() {
        this(null, null, null, null, 15);
    }

    // Defaults constructor: the given values are not used, only the mask's defaults
    public WifiData(ScanResult scanResult, String company, String distance, Integer color, int mask) {
        // Mask bit 2 selects the company default, bit 4 the distance and bit 8 the color; a clear
        // bit gives null, and the main constructor rejects a null distance, so bit 4 must be set.
        this(null, (mask & 2) != 0 ? "Unknow" : null, (mask & 4) != 0 ? "" : null, (mask & 8) != 0 ? Integer.valueOf(0) : null);
    }

    @Override
    public String toString() {
        return "WifiData(scanResult=" + this.scanResult + ", company=" + this.company + ", distance=" + this.distance + ", color=" + this.color + ")";
    }

    @Override
    public int hashCode() {
        ScanResult scanResult = this.scanResult;
        int hashCode = (scanResult != null ? scanResult.hashCode() : 0) * 31;
        String str = this.company;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.distance;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Integer num = this.color;
        return hashCode3 + (num != null ? num.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WifiData) {
            WifiData wifiData = (WifiData) obj;
            return Intrinsics.areEqual(this.scanResult, wifiData.scanResult) && Intrinsics.areEqual(this.company, wifiData.company) && Intrinsics.areEqual(this.distance, wifiData.distance) && Intrinsics.areEqual(this.color, wifiData.color);
        }
        return false;
    }
}
