/*
 * Every compareTo call returns 0, so all instances sort as equal to any object.
 */
package h.h.c.q0.pair;

import androidx.annotation.NonNull;

public class ZeroComparable implements Comparable {
    @Override
    public int compareTo(@NonNull Object other) {
        return 0;
    }
}
