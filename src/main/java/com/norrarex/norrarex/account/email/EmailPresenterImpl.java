/*
 * Reads a user from UserRepository to show its email, and validates a new address before
 * submitting it through the same repository. Both flows bind their Rx chain to the injected
 * lifecycle stream through RxUtils, report success to EmailView, and send any error through
 * showError. Each subscription's Disposable goes into the disposables list inherited from
 * BasePresenter, and later cleanup must find it there.
 */
package com.norrarex.norrarex.account.email;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.ui.mvp.Email;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class EmailPresenterImpl extends BasePresenter implements EmailPresenter {
   /**
    * Lifecycle event stream given to RxUtils.bindToLifecycle for every subscription this presenter
    * makes.
    */
   private final Observable<LifecycleEvent> lifecycle;
   private final EmailView view;
   private final UserRepository interactor;
   private final MessageBuilder messageBuilder;
   
   @Inject
   public EmailPresenterImpl(Observable<LifecycleEvent> lifecycle, EmailView view, UserRepository interactor, MessageBuilder messageBuilder) {
      Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(interactor, "interactor");
      Intrinsics.checkNotNullParameter(messageBuilder, "messageBuilder");
      this.lifecycle = lifecycle;
      this.view = view;
      this.interactor = interactor;
      this.messageBuilder = messageBuilder;
   }
   
   public Observable<LifecycleEvent> getLifecycle() {
      return this.lifecycle;
   }
   
   public EmailView getView() {
      return this.view;
   }
   
   /**
    * Shows the throwable's own message, and falls back to messageBuilder's default text when it
    * has none; for example, a RuntimeException built without a message displays
    * defaultErrorMessage().
    */
   private final void showError(Throwable throwable) {
      String message = throwable.getMessage();
      EmailView errorView = this.getView();
      String text = message != null ? message : this.messageBuilder.defaultErrorMessage();
      errorView.showError(text);
   }
   
   @Override
   public void loadEmail() {
      // Each call starts a new fetch and adds a new disposable; earlier subscriptions are not
      // cancelled here.
      Observable<User> userSource = this.interactor.fetchDemSubjectUser();
      Observable<User> boundUser = RxUtils.bindToLifecycle(userSource, this.getLifecycle());
      Consumer<User> onUser = new Consumer<User>() {
         @Override
         public final void accept(User user) {
            EmailView emailView = EmailPresenterImpl.this.getView();
            emailView.showEmail(user.getEmail());
         }
      };
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            EmailPresenterImpl presenter = EmailPresenterImpl.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            presenter.showError(it);
         }
      };
      Disposable disposable = boundUser.subscribe(onUser, onError);
      List<Disposable> disposables = this.getDisposables();
      // Kotlin's check throws if subscribe returned null, so the list only ever receives real
      // disposables.
      Intrinsics.checkNotNullExpressionValue(disposable, "it");
      disposables.add(disposable);
   }
   
   @Override
   public void updateEmail(final String newEmailAddress) {
      Intrinsics.checkNotNullParameter(newEmailAddress, "newEmailAddress");
      // Validation runs inside the create block, so it happens when the chain is subscribed below,
      // not when updateEmail is called; an invalid address ends in onError and never reaches the
      // repository.
      Observable<String> emailAddressEmitter = Observable.create(new ObservableOnSubscribe<String>() {
         @Override
         public final void subscribe(ObservableEmitter<String> emitter) {
            Intrinsics.checkNotNullParameter(emitter, "emitter");
            if (Email.INSTANCE.isValid(newEmailAddress)) {
               emitter.onNext(newEmailAddress);
               emitter.onComplete();
            } else {
               // The IllegalArgumentException carries the invalid-email text, so showError
               // displays that message instead of the default one unless the builder returns null.
               emitter.onError(new IllegalArgumentException(EmailPresenterImpl.this.messageBuilder.invalidEmailMessage()));
            }
         }
      });
      // The string is only the failure message used if create returned null.
      Intrinsics.checkNotNullExpressionValue(emailAddressEmitter, "Observable.create<String…)\n            }\n        }");
      // flatMap runs the repository update once for each emitted address, which here is at most
      // one.
      Observable<User> updatedUser = emailAddressEmitter.flatMap(new Function<String, ObservableSource<? extends User>>() {
         @Override
         public final ObservableSource<? extends User> apply(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return EmailPresenterImpl.this.interactor.updateEmail(it);
         }
      });
      Intrinsics.checkNotNullExpressionValue(updatedUser, "emailAddressEmitter\n    …or.updateUsersEmail(it) }");
      Observable<User> boundUser = RxUtils.bindToLifecycle(updatedUser, this.getLifecycle());
      Consumer<User> onUpdated = new Consumer<User>() {
         @Override
         public final void accept(User it) {
            EmailView emailView = EmailPresenterImpl.this.getView();
            // onEmailUpdated is called for each User that the repository update emits.
            emailView.onEmailUpdated();
         }
      };
      Consumer<Throwable> onError = new Consumer<Throwable>() {
         @Override
         public final void accept(Throwable it) {
            EmailPresenterImpl presenter = EmailPresenterImpl.this;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            presenter.showError(it);
         }
      };
      Disposable disposable = boundUser.subscribe(onUpdated, onError);
      List<Disposable> disposables = this.getDisposables();
      Intrinsics.checkNotNullExpressionValue(disposable, "it");
      disposables.add(disposable);
   }
}
