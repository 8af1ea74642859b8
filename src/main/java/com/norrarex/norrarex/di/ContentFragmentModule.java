/*
 * Supplies the link-card screen's two MVP types: the fragment itself serves as the
 * AddCardPresenter, and the nested interface binds AddCardView to AddCardPresenter2.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.LinkCardFragment;
import com.norrarex.norrarex.addcard.AddCardPresenter;
import com.norrarex.norrarex.addcard.AddCardPresenter2;
import com.norrarex.norrarex.addcard.AddCardView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = ContentFragmentModule.ContentBindings.class)
public final class ContentFragmentModule {
    @Provides
    public final AddCardPresenter provideContentPresenter(LinkCardFragment fragment) {
        return fragment;
    }

    @Module
    public interface ContentBindings {
        @Binds
        AddCardView bindContentPresenter(AddCardPresenter2 presenter);
    }
}
