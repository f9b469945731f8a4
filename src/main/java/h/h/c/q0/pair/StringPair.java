package h.h.c.q0.pair;

import androidx.annotation.NonNull;

import k.a.a.b.e.b;
import k.a.a.b.e.c;
import k.a.a.b.e.d;

/**
 * Equality and hashing use both strings; the inherited compareTo still treats all pairs as equal.
 */
public class StringPair extends ZeroComparable{
    public final String first;
    public final String second;

    public StringPair(@NonNull String first, @NonNull String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public String toString() {
        return d.b(this);
    }

    @Override
    public boolean equals(Object o) {
        if(this==o)return true;
        if(o==null||StringPair.class!=o.getClass())return false;
        StringPair p = (StringPair) o;
        b e = new b();
        // Both fields feed the same builder, so the result holds only when second and first both
        // match.
        e.b(this.second, p.second);
        e.b(this.first, p.first);
        return e.a;
    }

    @Override
    public int hashCode() {
        // The same two fields in the same order as equals, so equal pairs give equal hashes.
        c h = new c(17, 37);
        h.b(this.second);
        h.b(this.first);
        return h.a;
    }
}
