/*
 * Immutable value holder for a nullable channel, access point and overlap value plus an int rate,
 * compared and hashed field by field. It can be built from explicit values or through a bit-mask
 * constructor that picks zero defaults, and the no-argument constructor uses the mask form.
 */
package h.h.c.q0.bean;

import kotlin.jvm.internal.Intrinsics;

public final class OverLapData {
    public final Integer channel;
    public final Integer accessPoint;
    public final Integer overLap;
    public final int rate;

    // Defaults constructor: the channel is always null, masked fields fall back to zero
    public OverLapData(Integer channel, Integer accessPoint, Integer overLap, int rate, int mask) {
        this.channel = null;
        // Mask bit 2 selects the accessPoint default, bit 4 overLap and bit 8 rate; the
        // no-argument constructor passes 15, so all three become zero.
        this.accessPoint = (mask & 2) != 0 ? Integer.valueOf(0) : null;
        this.overLap = (mask & 4) != 0 ? Integer.valueOf(0) : null;
        this.rate = (mask & 8) != 0 ? 0 : rate;
    }

    public OverLapData() {
        this(null, null, null, 0, 15);
    }

    public OverLapData(Integer channel, Integer accessPoint, Integer overLap, int rate) {
        this.channel = channel;
        this.accessPoint = accessPoint;
        this.overLap = overLap;
        this.rate = rate;
    }

    @Override
    public String toString() {
        return "OverLapData(channel=" + this.channel + ", accessPoint=" + this.accessPoint + ", overLap=" + this.overLap + ", rate=" + this.rate + ")";
    }

    @Override
    public int hashCode() {
        Integer num = this.channel;
        int hashCode = (num != null ? num.hashCode() : 0) * 31;
        Integer num2 = this.accessPoint;
        int hashCode2 = (hashCode + (num2 != null ? num2.hashCode() : 0)) * 31;
        Integer num3 = this.overLap;
        // The rate is added last with no further multiply: for example, all three Integers null
        // and rate 5 give ((0*31+0)*31+0)*31+5 = 5.
        return ((hashCode2 + (num3 != null ? num3.hashCode() : 0)) * 31) + this.rate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OverLapData) {
            OverLapData overLapData = (OverLapData) obj;
            return Intrinsics.areEqual(this.channel, overLapData.channel) && Intrinsics.areEqual(this.accessPoint, overLapData.accessPoint) && Intrinsics.areEqual(this.overLap, overLapData.overLap) && this.rate == overLapData.rate;
        }
        return false;
    }
}
