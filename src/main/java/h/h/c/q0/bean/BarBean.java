/*
 * Immutable value holder for one bar: a required name, a channel, an optional color, a level and a
 * width. Equality and hashing cover all five fields, so beans built from the same values behave as
 * the same key in maps and sets.
 */
package h.h.c.q0.bean;

import kotlin.jvm.internal.Intrinsics;

public final class BarBean {
    public final String name;

    public final int channel;

    public final Integer color;

    public final int level;

    public final float barWidth;

    /**
     * The name must be non-null, and the Kotlin check throws before any field is set; the color
     * may be null.
     */
    public BarBean(String name, int channel, Integer color, int level, float barWidth) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.channel = channel;
        this.color = color;
        this.level = level;
        this.barWidth = barWidth;
    }

    @Override
    public String toString() {
        return "BarBean(name=" + this.name + ", channel=" + this.channel + ", color=" + this.color + ", level=" + this.level + ", barWidth=" + this.barWidth + ")";
    }

    @Override
    public int hashCode() {
        String str = this.name;
        int hashCode = ((str != null ? str.hashCode() : 0)*31 + this.channel)*31;
        Integer num = this.color;

        hashCode=(hashCode+(num != null ? num.hashCode() : 0))*31;

        return (hashCode + this.level )*31+ Float.floatToIntBits(barWidth);

    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof BarBean) {
            BarBean barBean = (BarBean) obj;

            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
            // matches the bit-level Float.floatToIntBits used in hashCode.
            return Intrinsics.areEqual(this.name, barBean.name) && this.channel == barBean.channel && Intrinsics.areEqual(this.color, barBean.color) && this.level == barBean.level && Float.compare(barWidth ,barBean.barWidth)==0;
        }
        return false;
    }
}
