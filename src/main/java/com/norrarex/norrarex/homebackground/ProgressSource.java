/*
 * Lets a caller register a callback that receives progress values as Float.
 */
package com.norrarex.norrarex.homebackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ProgressSource {
    void setProgressListener(final Function1<? super Float, Unit> listener);
}
