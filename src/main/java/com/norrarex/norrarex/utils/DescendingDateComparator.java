/*
 * Orders dates newest first.
 */
package com.norrarex.norrarex.utils;

import java.util.Comparator;
import java.util.Date;

public final class DescendingDateComparator implements Comparator<Date> {
    public int compare(Date o1, Date o2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o1, "o1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(o2, "o2");
        // The sign is reversed: an earlier o1 returns 1, so it sorts after a later o2. Equal times
        // give 0.
        return o1.before(o2) ? 1 : o1.after(o2) ? -1 : 0;
    }
}
