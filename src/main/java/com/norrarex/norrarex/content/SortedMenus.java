/*
 * Orders the menus emitted by getMenus. A priority comparator decides first, and ascending id
 * breaks ties, giving a new sorted list.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.Menu;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedMenus<T, R> implements Function<List<Menu>, List<Menu>> {
    public static final SortedMenus INSTANCE = new SortedMenus();

    SortedMenus() {
    }

    // Priority visibility descending, then id.
    @Override // io.reactivex.functions.Function
    public final List<Menu> apply(List<Menu> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Comparator<Menu> priorityVisibilityComparator = new Comparator<Menu>() {
            @Override
            public final int compare(Menu menu, Menu menu2) {
                // The second menu's priority is compared with the first's to make the order
                // descending; a null priority sorts after every value, so 1, null, 6 becomes 6, 1,
                // null.
                return ComparisonsKt.compareValues(menu2.getPriorityVisibility(), menu.getPriorityVisibility());
            }
        };
        return CollectionsKt.sortedWith(it, new Comparator<Menu>() {
            @Override
            public final int compare(Menu menu, Menu menu2) {
                int result = priorityVisibilityComparator.compare(menu, menu2);
                // Menus with equal priority are ordered by ascending id, and the stable sort keeps
                // the input order of any duplicate ids.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(menu.getId()), Integer.valueOf(menu2.getId())) : result;
            }
        });
    }
}
