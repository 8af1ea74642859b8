/*
 * Loads the contact list for a ContactsView: loadContacts subscribes to the contacts service
 * request tied to the injected lifecycle stream, logs how many contacts came back, then hands the
 * data or any error to the view. The subscription is stored in the base presenter's disposable
 * list, and the view, lifecycle stream and analytics tracker are fixed at construction.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.d.d.api.ContactsService;
import com.norrarex.lib.io.model.yoyo.data.DataContacts;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ContactsPresenterImpl extends BasePresenter implements ContactsPresenter
{
  private final ContactsService contactsRequester;
  private final ContactsView view;
  private final Observable<LifecycleEvent> lifecycle;
  private final AnalyticsTracker analyticsService;

  @Inject
  public ContactsPresenterImpl(ContactsView view, Observable<LifecycleEvent> lifecycle, ContactsService contactsRequester, AnalyticsTracker analyticsService)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    Intrinsics.checkNotNullParameter(contactsRequester, "contactsRequester");
    Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
    this.view = view;
    this.lifecycle = lifecycle;
    this.contactsRequester = contactsRequester;
    this.analyticsService = analyticsService;
  }

  /**
   * Static accessor that the anonymous consumer uses to reach the private tracker field.
   */
  public static final AnalyticsTracker getAnalyticsService(ContactsPresenterImpl presenter)
  {
    return presenter.analyticsService;
  }

  @Override
  public void loadContacts()
  {
    // Each call starts a new request and adds a new subscription; nothing here cancels an earlier
    // one.
    io.reactivex.disposables.Disposable it = RxUtils.bindToLifecycle(((this.contactsRequester).getContacts()), (this).getLifecycle()).subscribe(
            new Consumer<DataContacts>()
            {
              // Analytics receive the size of the yoyo contacts list before the view is updated,
              // so a result with three such entries logs 3.
              @Override
              public void accept(DataContacts it)
              {
                (getAnalyticsService(ContactsPresenterImpl.this)).logIntEvent(it.getYoyoContacts().size());
                ContactsView contactsView = getView();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                contactsView.showContacts(it);
              }
            }, new Consumer<Throwable>()
            {
              @Override
              public void accept(Throwable it)
              {
                ErrorView errorView = getView();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                errorView.showError(it);
              }
            }
    );
    // Keeping the Disposable in the base presenter's list lets the presenter hold the subscription
    // after this method returns.
    List<io.reactivex.disposables.Disposable> list = (this).getDisposables();
    Intrinsics.checkNotNullExpressionValue(it, "it");
    (list).add(it);
  }

  public Observable<LifecycleEvent> getLifecycle()
  {
    return this.lifecycle;
  }

  public ContactsView getView()
  {
    return this.view;
  }
}
