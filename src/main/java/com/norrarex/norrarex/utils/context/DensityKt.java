/*
 * Converts a dp count to pixels for the context's display.
 */
package com.norrarex.norrarex.utils.context;

import android.content.Context;
import android.content.res.Resources;

public final class DensityKt {
    public static final int dpToPx(int $this$dpToPx, Context context) {
        Resources resources = context.getResources();
        float density = ((float) resources.getDisplayMetrics().densityDpi) / 160;
        // At 420 dpi the density is 2.625, so 10 dp gives 26.25, truncated to 26.
        return (int) (((float) $this$dpToPx) * density);
    }
}
