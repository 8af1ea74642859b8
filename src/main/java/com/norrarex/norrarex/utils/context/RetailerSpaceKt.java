package com.norrarex.norrarex.utils.context;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.RetailerSpaceExtKt;

public final class RetailerSpaceKt {

    /**
     * Checks whether the retailer space has student deals or is of the education type.
     *
     * @param $this$isTargetingStudents The retailer space to check.
     */
    public static final boolean isTargetingStudents(RetailerSpace $this$isTargetingStudents) {
        // This short-circuits: the education type check runs only when there are no student deals.
        return $this$isTargetingStudents.getHasStudentDeals() || RetailerSpaceExtKt.isEducationType($this$isTargetingStudents);
    }
}
