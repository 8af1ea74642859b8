/*
 * Classifies a menu option group's selection rule from its minimum and maximum choice limits. For
 * any min and max pair, at most one of the five limit predicates is true. Pairs such as min 0 with
 * max 0, or min 2 with max 1, match none of them. allowsMultipleOfSame is independent of the
 * limits and only reads the group's flag.
 */
package com.norrarex.ordering.util;

import com.norrarex.lib.io.model.yoyo.MenuItemOptionGroup;

public final class MenuOptionGroupKt {
    /**
     * Matches a maximum of exactly zero with a minimum of one or more, for example min 2 with max
     * 0.
     */
    public static final boolean allowsAtLeastOneNoMax(MenuItemOptionGroup $this$allowsAtLeastOneNoMax) {
        return $this$allowsAtLeastOneNoMax.getChoiceLimitMin() >= 1 && $this$allowsAtLeastOneNoMax.getChoiceLimitMax() == 0;
    }

    public static final boolean allowsExactly(MenuItemOptionGroup $this$allowsExactly) {
        // Requires equal limits above one, for example 3 and 3. A group with 1 and 1 is left to
        // allowsExactlyOne.
        return $this$allowsExactly.getChoiceLimitMin() == $this$allowsExactly.getChoiceLimitMax() && $this$allowsExactly.getChoiceLimitMin() > 1 && $this$allowsExactly.getChoiceLimitMax() > 1;
    }

    public static final boolean allowsExactlyOne(MenuItemOptionGroup $this$allowsExactlyOne) {
        return $this$allowsExactlyOne.getChoiceLimitMin() == 1 && $this$allowsExactlyOne.getChoiceLimitMax() == 1;
    }

    public static final boolean allowsMultipleOfSame(MenuItemOptionGroup $this$allowsMultipleOfSame) {
        return $this$allowsMultipleOfSame.getAllowMultipleSameItem();
    }

    public static final boolean allowsNoMinimum(MenuItemOptionGroup $this$allowsNoMinimum) {
        // A range of 0 to 1 counts here, but 0 to 0 does not.
        return $this$allowsNoMinimum.getChoiceLimitMin() == 0 && $this$allowsNoMinimum.getChoiceLimitMax() >= 1;
    }

    public static final boolean allowsSelectionInBetween(MenuItemOptionGroup $this$allowsSelectionInBetween) {
        // Matches ranges such as 1 to 3 or 2 to 5. Equal limits and a maximum of 0 or 1 are
        // excluded.
        return $this$allowsSelectionInBetween.getChoiceLimitMin() != $this$allowsSelectionInBetween.getChoiceLimitMax() && $this$allowsSelectionInBetween.getChoiceLimitMin() >= 1 && $this$allowsSelectionInBetween.getChoiceLimitMax() > 1;
    }
}
