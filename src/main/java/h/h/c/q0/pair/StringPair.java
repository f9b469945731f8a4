/*
 * Immutable pair of strings with value equality from Apache Commons builders and a
 * reflection-based toString. Equality requires the exact StringPair class, so a subclass instance
 * never equals one. Ordering comes from ZeroComparable, so all pairs compare as equal.
 */
package h.h.c.q0.pair;

import androidx.annotation.NonNull;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class StringPair extends ZeroComparable{
    public final String first;
    public final String second;

    public StringPair(@NonNull String first, @NonNull String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

    @Override
    public boolean equals(Object o) {
        if(this==o)return true;
        if(o==null||StringPair.class!=o.getClass())return false;
        StringPair p = (StringPair) o;
        EqualsBuilder e = new EqualsBuilder();
        e.append(this.second, p.second);
        e.append(this.first, p.first);
        return e.isEquals();
    }

    @Override
    public int hashCode() {
        // Starts at 17 and multiplies by 37 per field, giving (17*37 + hash(second))*37 +
        // hash(first), where a null string counts as 0.
        HashCodeBuilder h = new HashCodeBuilder(17, 37);
        h.append(this.second);
        h.append(this.first);
        return h.toHashCode();
    }
}
