/*
 * Drives the competitions screen by turning interactor streams into view calls. Each load method
 * wraps an interactor request with the lifecycle stream, subscribes a success consumer and a
 * view-bound error consumer, and keeps the Disposable in the inherited disposables list. Submitted
 * entries flow through a PublishSubject that the constructor subscribes to once, so an accepted
 * entry reaches the view's openCompetitionEntry. A successfully loaded open entry is shown on the
 * view and also starts an activity feed fetch.
 */
package com.norrarex.norrarex.competitions;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.OpenEntry;
import com.norrarex.norrarex.feed.rewards.CompetitionInteractor;
import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CompetitionsPresenterImpl extends BasePresenter implements CompetitionsPresenter {
   private final Observable<LifecycleEvent> lifecycle;
   private final CompetitionsView view;
   private final CompetitionInteractor competitionInteractor;
   private final ActivityFeedFilter activityInteractor;
   private final NetworkGate networkService;
   /**
    * Carries entries from submitEntry. It keeps no past values, so only emissions made after the
    * constructor's subscription reach the view.
    */
   private final PublishSubject<CompetitionEntry> entrySubject;

   @Inject
   public CompetitionsPresenterImpl(Observable<LifecycleEvent> lifecycle, CompetitionsView view, CompetitionInteractor interactor, ActivityFeedFilter activityInteractor, NetworkGate networkService) {
      super();
      this.lifecycle = lifecycle;
      this.view = view;
      this.competitionInteractor = interactor;
      this.activityInteractor = activityInteractor;
      this.networkService = networkService;
      PublishSubject<CompetitionEntry> subject = PublishSubject.create();
      this.entrySubject = subject;
      // Repeated submissions of the same entry open it only once.
      Observable<CompetitionEntry> distinctEntries = this.entrySubject.distinctUntilChanged(SameEntryPredicate.INSTANCE);
      Observable boundEntries = RxUtils.bindToLifecycle(distinctEntries, this.getLifecycle());
      OpenCompetitionEntryConsumer openEntryFunction = new OpenCompetitionEntryConsumer(this.getView());
      // Subscribed in the constructor so that every submitEntry call after construction already
      // has a listener.
      Disposable it = boundEntries.subscribe(new FunctionConsumer(openEntryFunction));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
   }

   @Override
   public void loadCompetitions() {
      // Requests stamp cards under the "competition_activity" key. Each call starts a new request
      // and adds another Disposable.
      Observable stampSpecObservable = RxUtils.scheduleWithLifecycle(this.competitionInteractor.getStampCards("competition_activity"), this.getLifecycle());
      StampCardsConsumer stampCardsConsumer = StampCardsConsumer.INSTANCE;
      // The error consumer is bound to the view returned by getView, which is the same view given
      // to the constructor.
      CompetitionErrorConsumer errorFunction = new CompetitionErrorConsumer(this.getView());
      Disposable it = stampSpecObservable.subscribe(stampCardsConsumer, new FunctionConsumer(errorFunction));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
   }

   /**
    * Success path of loadEntries. It shows the entry first, then starts an activity feed request
    * whose result is not kept.
    */
   public void entryOpened(OpenEntry entry) {
      this.getView().showEntry(entry);
      RxUtils.subscribeAndForget(this.activityInteractor.getActivityFeed());
   }

   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }

   public CompetitionsView getView() {
      return this.view;
   }

   @Override
   public void submitEntry(CompetitionEntry entry) {
      // Pushes the entry into the subject. The view is reached only if the entry's id differs from
      // the previous submission's id.
      this.entrySubject.onNext(entry);
   }

   @Override
   public void loadVouchers() {
      // Same shape as loadCompetitions but for vouchers under the "competition_activity" key:
      // results are ignored and failures are shown on the view.
      Observable voucherSpecObservable = RxUtils.scheduleWithLifecycle(this.competitionInteractor.getVouchers("competition_activity"), this.getLifecycle());
      VouchersConsumer vouchersConsumer = VouchersConsumer.INSTANCE;
      VoucherErrorConsumer errorFunction = new VoucherErrorConsumer(this.getView());
      Disposable it = voucherSpecObservable.subscribe(vouchersConsumer, new FunctionConsumer(errorFunction));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
   }

   @Override
   public void loadEntries(int competitionId) {
      // Fetches the open entry for the given competition id. On success entryOpened runs on this
      // presenter; on failure the view shows the error.
      Observable competitionSpecObservable = RxUtils.scheduleWithLifecycle(this.competitionInteractor.getOpenEntry(competitionId), this.getLifecycle());
      // Function object bound to this presenter, so FunctionConsumer can call entryOpened with
      // each emitted OpenEntry.
      final class EntryOpenedFunction extends FunctionReferenceImpl implements Function1 {
         public final void invokeEntryOpened(OpenEntry entry) {
            ((CompetitionsPresenterImpl)this.receiver).entryOpened(entry);
         }

         @Override
         public Object invoke(Object value) {
            this.invokeEntryOpened((OpenEntry)value);
            return Unit.INSTANCE;
         }

         EntryOpenedFunction(CompetitionsPresenterImpl presenter) {
            super(1, presenter, CompetitionsPresenterImpl.class, "entryOpened", "entryOpened(Lcom/norrarex/lib/io/model/yoyo/OpenEntry;)V", 0);
         }
      }

      EntryOpenedFunction entryOpenedFunction = new EntryOpenedFunction(this);
      FunctionConsumer onNextObservable = new FunctionConsumer(entryOpenedFunction);
      EntryErrorConsumer errorFunction = new EntryErrorConsumer(this.getView());
      Disposable it = competitionSpecObservable.subscribe(onNextObservable, new FunctionConsumer(errorFunction));
      List<Disposable> disposables = this.getDisposables();
      disposables.add(it);
   }
}
