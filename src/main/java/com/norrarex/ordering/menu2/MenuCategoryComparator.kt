package com.norrarex.ordering.menu2

import com.norrarex.lib.io.model.yoyo.MenuCategory

// orders menu categories by their display order
class MenuCategoryComparator : Comparator<MenuCategory> {
    /**
     * Ascending by displayOrder. sortedWith is stable, so ties keep their original order.
     */
    override fun compare(menuCategory: MenuCategory, t: MenuCategory): Int = compareValues(menuCategory.displayOrder, t.displayOrder)
}
