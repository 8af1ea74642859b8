/*
 * Dagger member injector that fills the two injected fields of PostCardLinkNotificationsFragment
 * from providers. injectMembers sets the listener first and then the presenter, taking a fresh
 * value from each provider on every call. The static setters can also be called on their own.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.paymentcards.GooglePayView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PostCardLinkNotificationsFragment_MembersInjector implements MembersInjector<PostCardLinkNotificationsFragment> {
  /**
   * Providers are stored unresolved, so nothing is obtained until injectMembers runs.
   */
  private final Provider<ActivityView> activityInteractionListenerProvider;

  private final Provider<GooglePayView> presenterProvider;

  public PostCardLinkNotificationsFragment_MembersInjector(
      Provider<ActivityView> activityInteractionListenerProvider,
      Provider<GooglePayView> presenterProvider) {
    this.activityInteractionListenerProvider = activityInteractionListenerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PostCardLinkNotificationsFragment instance) {
    injectActivityInteractionListener(instance, activityInteractionListenerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectActivityInteractionListener(PostCardLinkNotificationsFragment instance,
      ActivityView activityInteractionListener) {
    instance.activityInteractionListener = activityInteractionListener;
  }

  public static void injectPresenter(PostCardLinkNotificationsFragment instance,
      GooglePayView presenter) {
    instance.presenter = presenter;
  }
}
