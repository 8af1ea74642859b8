/*
 * Holds one menu category row and also acts as the view that its own CategoryPresenter drives.
 * Each show or hide method finds a child by id in the inflated row and toggles it with the
 * gone/show view extensions. The allergen row's tap goes through AllergenInfoListener to the
 * MenuItemListener's onAllergenInfoClicked. The presenter is built once per holder in the
 * constructor and reused on every bind.
 */
package com.norrarex.ordering.menu;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.MenuCategory;
import com.norrarex.ordering.R;
import com.norrarex.ordering.ui.MenuItemListener;
import com.norrarex.norrarex.components.ListItem;
import com.norrarex.norrarex.components.ListSectionHeader;
import com.norrarex.norrarex.components.ListSpacer;
import com.norrarex.norrarex.components.StandardRow;
import com.norrarex.norrarex.utils.ViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements CategoryItemView {
    private final CategoryView presenter;

    public CategoryViewHolder(@NotNull View itemView) {
        super(itemView);
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        // The presenter keeps this holder as its view, so the pair is created together and reused
        // together whenever RecyclerView rebinds the holder.
        this.presenter = (CategoryView)(new CategoryPresenter((CategoryItemView)this));
    }

    public final CategoryView getPresenter() {
        return this.presenter;
    }

    @Override
    public void hideMinimumAge() {
        // Each of these methods looks its child up by id on every call instead of caching it, so
        // the layout inflated for this holder must contain that id.
        ViewExtensionsKt.gone((ListItem)this.itemView.findViewById(R.id.order_review_minimum_age_list_item));
    }

    @Override
    public void showMinimumAge() {
        ViewExtensionsKt.show((ListItem)this.itemView.findViewById(R.id.order_review_minimum_age_list_item));
    }

    @Override
    public void showAllergenInfo() {
        ViewExtensionsKt.show((StandardRow)this.itemView.findViewById(R.id.menu_allergen_info));
    }

    /**
     * Installs a new handler wrapping the given listener on each call, so after a rebind the
     * allergen row reports to the listener passed most recently.
     */
    @Override
    public void setAllergenAction(@NotNull MenuItemListener menuFragment) {
        Intrinsics.checkNotNullParameter(menuFragment, "menuFragment");
        ((StandardRow)this.itemView.findViewById(R.id.menu_allergen_info)).setOnRowClickListener((Function0)(new CategoryViewHolder.AllergenInfoListener(menuFragment)));
    }

    @Override
    public void hideTopSpacer() {
        ViewExtensionsKt.gone((ListSpacer)this.itemView.findViewById(R.id.spacer_top));
    }

    @Override
    public void hideAllergenInfo() {
        ViewExtensionsKt.gone((StandardRow)this.itemView.findViewById(R.id.menu_allergen_info));
    }

    @Override
    public void showTopSpacer() {
        ViewExtensionsKt.show((ListSpacer)this.itemView.findViewById(R.id.spacer_top));
    }

    @Override
    public void setCategoryHeader(@NotNull MenuCategory menuCategory) {
        Intrinsics.checkNotNullParameter(menuCategory, "menuCategory");
        ((ListSectionHeader)this.itemView.findViewById(R.id.categories_list_section_header)).setHeader(menuCategory.getName());
    }

    /**
     * Adapts the allergen row's click callback to a Kotlin Function0: invoke runs onClick, which
     * forwards to onAllergenInfoClicked, then returns Unit.INSTANCE as the no-value result.
     */
    static final class AllergenInfoListener extends Lambda implements Function0 {
        final MenuItemListener menuFragment;

        AllergenInfoListener(MenuItemListener menuFragment) {
            // Arity 0 matches Function0, whose invoke takes no arguments.
            super(0);
            this.menuFragment = menuFragment;
        }

        public final void onClick() {
            this.menuFragment.onAllergenInfoClicked();
        }

        @Override
        public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
        }
    }
}
