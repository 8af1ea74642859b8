/*
 * Static factory that asks CardLinkedModule.provideCardView for a CardLinkedFragment's AddCardView
 * and returns it after a null check.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.paymentcards.AddCardView;

public abstract class PresenterProviderFactory implements dagger.internal.Factory<AddCardView> {
    /**
     * Returns the module's AddCardView for this fragment, passed through dagger.internal.Preconditions.e first.
     */
    public static AddCardView create(CardLinkedModule module, CardLinkedFragment fragment) {
        AddCardView view = module.provideCardView(fragment);
        // Throws NullPointerException if the module gave null.
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }


}
