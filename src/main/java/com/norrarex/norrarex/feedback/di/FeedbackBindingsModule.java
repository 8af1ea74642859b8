package com.norrarex.norrarex.feedback.di;

import dagger.Module;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackBannerFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = FeedbackChoiceSubcomponent.class)
public interface FeedbackBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(UserFeedbackBannerFragment.class)
    AndroidInjector.Factory<?> bindUserFeedbackBannerFragmentInjectorFactory(FeedbackChoiceSubcomponent.Factory factory);
}
