/*
 * Builds YoyoCompetitionActivity's injector from YoyoCompetitionModule; BindingsModule registers
 * this factory under the activity's class.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.YoyoCompetitionModule;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = YoyoCompetitionModule.class)
public interface YoyoCompetitionSubcomponent extends AndroidInjector<YoyoCompetitionActivity> {

    @Subcomponent.Factory
    interface YoyoCompetitionSubcomponentFactory extends AndroidInjector.Factory<YoyoCompetitionActivity> {
        @Override
        AndroidInjector<YoyoCompetitionActivity> create(@BindsInstance YoyoCompetitionActivity seedInstance);
    }

}
