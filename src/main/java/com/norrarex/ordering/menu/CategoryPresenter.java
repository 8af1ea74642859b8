/*
 * Decides which extra rows a category section shows, then sets its header. Only the section at
 * position 0 shows the top spacer and the allergen row with its tap handler, and there the
 * minimum-age row follows the showMinimumAge flag. Every other position hides all three rows. The
 * header is set in both cases.
 */
package com.norrarex.ordering.menu;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.ui.MenuItemListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CategoryPresenter implements CategoryView {
    private final CategoryItemView view;

    public CategoryPresenter(@NotNull CategoryItemView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    @Override
    public void showCategory(@NotNull MenuCategory menuCategory, int position, boolean showMinimumAge, @NotNull MenuItemListener menuFragmentInterface) {
        Intrinsics.checkNotNullParameter(menuCategory, "menuCategory");
        Intrinsics.checkNotNullParameter(menuFragmentInterface, "menuFragmentInterface");
        // Each branch sets every extra row explicitly, so a holder last bound at position 0 and
        // reused for another position loses the spacer, allergen and age rows instead of keeping
        // them.
        if (position != 0) {
            this.hideExtraRows();
        } else {
            this.showFirstSection(menuFragmentInterface, showMinimumAge);
        }

        this.view.setCategoryHeader(menuCategory);
    }

    private final void showFirstSection(MenuItemListener menuFragmentInterface, boolean showMinimumAge) {
        this.view.showTopSpacer();
        this.view.showAllergenInfo();
        this.view.setAllergenAction(menuFragmentInterface);
        if (showMinimumAge) {
            this.view.showMinimumAge();
        } else {
            this.view.hideMinimumAge();
        }

    }

    private final void hideExtraRows() {
        this.view.hideTopSpacer();
        this.view.hideAllergenInfo();
        this.view.hideMinimumAge();
    }
}
