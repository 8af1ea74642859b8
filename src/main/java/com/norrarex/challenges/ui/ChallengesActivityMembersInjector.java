/*
 * Static setters that store injected dependencies straight into ChallengesActivity fields: the
 * Android injector, the presenter and the support contact. Two method names do not match what they
 * set: injectViewModelFactory stores the presenter, and injectPreferences stores the support
 * contact.
 */
package com.norrarex.challenges.ui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import com.norrarex.challenges.season.ChallengePresenter;
import com.norrarex.norrarex.helpcentre.SupportContact;

public abstract class ChallengesActivityMembersInjector implements MembersInjector<ChallengesActivity> {
   public static void injectAndroidInjector(ChallengesActivity activity, DispatchingAndroidInjector<Object> androidInjector) {
      activity.injector = androidInjector;
   }

   public static void injectViewModelFactory(ChallengesActivity activity, ChallengePresenter presenter) {
      activity.presenter = presenter;
   }

   public static void injectPreferences(ChallengesActivity activity, SupportContact zendeskService) {
      activity.zendeskService = zendeskService;
   }
}
