package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.paymentcards.AddCardView;

public final class PresenterProviderFactory implements dagger.a.c<AddCardView> {
    /**
     * Returns the module's AddCardView for this fragment, passed through dagger.a.g_2.e first.
     */
    public static AddCardView create(CardLinkedModule module, CardLinkedFragment fragment) {
        AddCardView view = module.provideCardView(fragment);
        dagger.a.g_2.e(view);
        return view;
    }


}
