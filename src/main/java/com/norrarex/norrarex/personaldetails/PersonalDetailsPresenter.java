/*
 * Backs a personal-details screen by turning view requests into RxJava subscriptions against
 * UserRepository, ExperimentService and PhoneAuthService. Each action reads the user stream or the
 * phone auth stream, passes it through RxUtils with the lifecycle stream, subscribes a consumer
 * that writes to the PhoneNumberView, and appends the Disposable to the list from getDisposables.
 * The three field setters copy the unchanged fields from the first user emitted and send them with
 * the new value to updateUserDetails. Every subscription routes errors through a FunctionConsumer
 * wrapping a function reference to handleError, which puts a message on the view.
 */
package com.norrarex.norrarex.personaldetails;

import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.lib.io.model.yoyo.Maybe;
import com.norrarex.lib.io.model.yoyo.PhoneAuth;
import com.norrarex.lib.io.model.yoyo.PhoneAuthState;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.YoyoException;
import com.norrarex.norrarex.BeforeLinkCardFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.user.UserRepository;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.mvp.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalDetailsPresenter extends BasePresenter implements PhoneNumberPresenter {

    private final PhoneNumberView view;
    /**
     * Lifecycle stream handed to RxUtils by each action; nothing here subscribes to it directly.
     */
    private final Observable<LifecycleEvent> lifecycle;
    private final UserRepository userInteractor;
    /**
     * Source of the PhoneAuth record that getPhoneNumber reads.
     */
    private final PhoneAuthService verificationRequester;
    /**
     * Supplies the screen state stream that sendCode pairs with each user.
     */
    private final ExperimentService experimentService;
    /**
     * Source of the fallback texts shown when a value is missing or an error has no usable
     * message.
     */
    private final MessageBuilder messageBuilder;

    /**
     * Fails fast with checkNotNullParameter on any null collaborator, before any field is
     * assigned.
     */
    @Inject
    public PersonalDetailsPresenter(PhoneNumberView view, Observable<LifecycleEvent> lifecycle,
                                    UserRepository userInteractor, PhoneAuthService verificationRequester,
                                    ExperimentService experimentService, MessageBuilder messageBuilder) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
        Intrinsics.checkNotNullParameter(verificationRequester, "verificationRequester");
        Intrinsics.checkNotNullParameter(experimentService, "experimentService");
        Intrinsics.checkNotNullParameter(messageBuilder, "messageBuilder");
        this.view = view;
        this.lifecycle = lifecycle;
        this.userInteractor = userInteractor;
        this.verificationRequester = verificationRequester;
        this.experimentService = experimentService;
        this.messageBuilder = messageBuilder;
    }

    // Shows the message of a YoyoException, otherwise a generic error message.
    private void handleError(Throwable e) {
        // The view is used only through its ErrorView type here, since showError is all this
        // method needs.
        ErrorView errorView = getView();
        // error stays non-null only for a YoyoException with a message; an IOException, or a
        // YoyoException whose message is null, leaves it null and selects the default.
        Throwable error = e instanceof YoyoException && e.getMessage() != null ? e : null;
        String message;
        // The message is read again inside the condition, so a null from that second read still
        // falls back to defaultErrorMessage instead of reaching showError.
        if (error == null || (message = error.getMessage()) == null) {
            message = messageBuilder.defaultErrorMessage();
        }
        errorView.showError(message);
    }

    /**
     * Chooses the next screen after a code is requested: for each user from fetchDemSubjectUser it
     * subscribes to observeScreenState, pairs every state with that user through UserPairMapper,
     * and VerifiedUserFilter turns each pair into a Boolean.
     */
    @Override
    public void sendCode() {
        // Only the first decision is used, so onNext runs at most once for one call and later user
        // or screen state emissions are ignored.
        Observable<Boolean> observable = this.userInteractor.fetchDemSubjectUser()
                .flatMap(new Function<User, ObservableSource<? extends Pair<? extends ScreenState, ? extends User>>>() {
                    @Override
                    public final ObservableSource<? extends Pair<? extends ScreenState, ? extends User>> apply(User user) {
                        Intrinsics.checkNotNullParameter(user, "user");
                        // flatMap keeps earlier inner subscriptions alive, so a state paired with
                        // an older user can arrive first; take(1) then disposes all of them.
                        return experimentService.observeScreenState().map(new UserPairMapper<Object, Object>(user));
                    }
                }).map(VerifiedUserFilter.INSTANCE).take(1L);
        Intrinsics.checkNotNullExpressionValue(observable, "userInteractor.getUserDe\u2026rificationNotVerified() }");
        // bindToLifecycleWithErrors also receives the view, unlike the plain bindToLifecycle used
        // by confirmDetails, load and getPhoneNumber.
        Observable<Boolean> bound = RxUtils.bindToLifecycleWithErrors(observable, getLifecycle(), getView());
        Consumer<? super Boolean> onNext = new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean isExperiment) {
                Intrinsics.checkNotNullExpressionValue(isExperiment, "isExperiment");
                // true only for BeforeLinkCardFlow with an unverified phone, which opens the
                // country picker with that flow; any other pair, for example a different screen
                // state, goes to openModalScreen.
                if (isExperiment.booleanValue()) {
                    getView().showCountryPicker(BeforeLinkCardFlow.INSTANCE);
                } else {
                    getView().openModalScreen();
                }
            }
        };
        // HandleErrorFunction is a function reference to handleError, and FunctionConsumer adapts
        // it to the error Consumer that subscribe expects.
        Function1 handleError = new HandleErrorFunction(this);
        Disposable disposable = bound.subscribe(onNext, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        // Each call adds one more entry, and its subscription ends after the first decision.
        disposables.add(disposable);
    }

    /**
     * Saves lastName as the user's last name, taking first name and date of birth from the first
     * user emitted; the updated user is dropped, so only failures reach the view.
     */
    @Override
    public void setCountryCode(String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        // Only the first user is read. If fetchDemSubjectUser emits again after the update, each extra
        // emission would otherwise send another update.
        Observable<User> observable = this.userInteractor.fetchDemSubjectUser()
                .take(1L)
                .flatMap(new Function<User, ObservableSource<? extends User>>() {
                    @Override
                    public final ObservableSource<? extends User> apply(User it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        UserRepository userRepository = userInteractor;
                        String firstName = it.getFirstName();
                        String str = lastName;
                        Date dateOfBirth = it.getDateOfBirth();
                        // A user with no stored date of birth makes checkNotNull throw inside
                        // flatMap, so no update is sent and the error goes to handleError through
                        // the error consumer.
                        Intrinsics.checkNotNull(dateOfBirth);
                        return UserRepository.UserRepositoryDefaults.updateUserDetails(userRepository, firstName, str, dateOfBirth, null, null, 16, null);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "userInteractor.getUserDe\u2026it.dateOfBirth!!, null) }");
        Observable<User> bound = RxUtils.bindToLifecycleWithErrors(observable, getLifecycle(), getView());
        Consumer<? super User> discard = DiscardUserConsumer.INSTANCE;
        Function1 handleError = new SetCountryCodeErrorFunction(this);
        Disposable disposable = bound.subscribe(discard, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    public Observable<LifecycleEvent> getLifecycle() {
        return this.lifecycle;
    }

    public PhoneNumberView getView() {
        return this.view;
    }

    /**
     * Saves firstName as the user's first name with last name and date of birth copied from the
     * first user emitted; like setCountryCode, it ends in handleError when that user has no date
     * of birth and shows nothing on success.
     */
    @Override
    public void setPhoneNumber(String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Observable<User> observable = this.userInteractor.fetchDemSubjectUser()
                .take(1L)
                .flatMap(new Function<User, ObservableSource<? extends User>>() {
                    @Override
                    public final ObservableSource<? extends User> apply(User it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        UserRepository userRepository = userInteractor;
                        String str = firstName;
                        String lastName = it.getLastName();
                        Date dateOfBirth = it.getDateOfBirth();
                        Intrinsics.checkNotNull(dateOfBirth);
                        return UserRepository.UserRepositoryDefaults.updateUserDetails(userRepository, str, lastName, dateOfBirth, null, null, 16, null);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "userInteractor.getUserDe\u2026it.dateOfBirth!!, null) }");
        Observable<User> bound = RxUtils.bindToLifecycleWithErrors(observable, getLifecycle(), getView());
        Consumer<? super User> ignore = IgnoreUserConsumer.INSTANCE;
        Function1 handleError = new SetPhoneNumberErrorFunction(this);
        Disposable disposable = bound.subscribe(ignore, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Saves date as the date of birth with the current first and last names, then shows the date
     * carried by the user that updateUserDetails emits, formatted, through showNationality.
     */
    @Override
    public void setDateOfBirth(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Observable<User> observable = this.userInteractor.fetchDemSubjectUser()
                .take(1L)
                .flatMap(new Function<User, ObservableSource<? extends User>>() {
                    @Override
                    public final ObservableSource<? extends User> apply(User it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        // No null check is needed because date is the incoming value; take(1) on
                        // the update stream limits the consumer to one run per call even if
                        // updateUserDetails emits several users.
                        return UserRepository.UserRepositoryDefaults.updateUserDetails(userInteractor, it.getFirstName(), it.getLastName(), date, null, null, 16, null).take(1L);
                    }
                });
        Intrinsics.checkNotNullExpressionValue(observable, "userInteractor.getUserDe\u2026me, date, null).take(1) }");
        Observable<User> bound = RxUtils.bindToLifecycleWithErrors(observable, getLifecycle(), getView());
        Consumer<? super User> dateConsumer = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                Date dateOfBirth = user.getDateOfBirth();
                // The user returned by the update may still have no date, in which case
                // defaultNationality is shown instead of a formatted date.
                if (dateOfBirth == null) {
                    getView().showNationality(messageBuilder.defaultNationality());
                    return;
                }
                // MEDIUM style in the default locale, the same formatting load uses for the same
                // view slot.
                DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                getView().showNationality(df.format(dateOfBirth));
            }
        };
        Function1 handleError = new SetDateOfBirthErrorFunction(this);
        Disposable disposable = bound.subscribe(dateConsumer, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Reads the first user emitted and hands its date of birth, unformatted and possibly null, to
     * showDateOfBirth.
     */
    @Override
    public void confirmDetails() {
        Observable<User> observable = this.userInteractor.fetchDemSubjectUser().take(1L);
        Intrinsics.checkNotNullExpressionValue(observable, "userInteractor.getUserDe\u2026ls()\n            .take(1)");
        // This bindToLifecycle call takes no view; failures still reach handleError through
        // ConfirmDetailsErrorFunction.
        Observable<User> bound = RxUtils.bindToLifecycle(observable, getLifecycle());
        Consumer<? super User> dateOfBirthConsumer = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                getView().showDateOfBirth(user.getDateOfBirth());
            }
        };
        Function1 handleError = new ConfirmDetailsErrorFunction(this);
        Disposable disposable = bound.subscribe(dateOfBirthConsumer, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Fills the screen from the user stream without take(1), so every emitted user repeats the
     * whole update: first name to showPhoneNumber, last name to showPrefix, date or
     * defaultNationality to showNationality, email to showCountryCode. Each call adds another such
     * subscription.
     */
    @Override
    public void load() {
        Observable<User> observable = RxUtils.bindToLifecycle(this.userInteractor.fetchDemSubjectUser(), getLifecycle());
        Consumer<? super User> userConsumer = new Consumer<User>() {
            @Override
            public final void accept(User user) {
                getView().showPhoneNumber(user.getFirstName());
                getView().showPrefix(user.getLastName());
                Date dateOfBirth = user.getDateOfBirth();
                if (dateOfBirth == null) {
                    getView().showNationality(messageBuilder.defaultNationality());
                } else {
                    DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM);
                    getView().showNationality(df.format(dateOfBirth));
                }
                getView().showCountryCode(user.getEmail());
            }
        };
        Function1 handleError = new LoadErrorFunction(this);
        Disposable disposable = observable.subscribe(userConsumer, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Shows the phone number from PhoneAuthService only when a PhoneAuth is present and VERIFIED;
     * an absent value or any other state shows defaultEmail instead, all through showEmail.
     */
    @Override
    public void getPhoneNumber() {
        Observable<Maybe<PhoneAuth>> observable = RxUtils.bindToLifecycle(this.verificationRequester.getPhoneNumber(), getLifecycle());
        Consumer<? super Maybe<PhoneAuth>> phoneConsumer = new Consumer<Maybe<PhoneAuth>>() {
            @Override
            public final void accept(Maybe<PhoneAuth> maybe) {
                // A Maybe that is neither None nor Some leaves the view unchanged.
                if (maybe instanceof Maybe.None) {
                    getView().showEmail(messageBuilder.defaultEmail());
                } else if (maybe instanceof Maybe.Some) {
                    Maybe.Some<PhoneAuth> some = (Maybe.Some<PhoneAuth>) maybe;
                    if (some.getItem().getState() == PhoneAuthState.VERIFIED) {
                        getView().showEmail(some.getItem().getPhoneNumber());
                    } else {
                        getView().showEmail(messageBuilder.defaultEmail());
                    }
                }
            }
        };
        Function1 handleError = new GetPhoneNumberErrorFunction(this);
        Disposable disposable = observable.subscribe(phoneConsumer, new FunctionConsumer(handleError));
        List<Disposable> disposables = getDisposables();
        Intrinsics.checkNotNullExpressionValue(disposable, "it");
        disposables.add(disposable);
    }

    /**
     * Function reference to handleError on the presenter given to the constructor, used as the
     * error handler in load; invoke casts its argument to Throwable, delegates, and returns
     * Unit.INSTANCE so the null check in FunctionConsumer passes.
     */
    private final class LoadErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            // Throws if invoked with null, so a null error never reaches handleError.
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            // An argument that is not a Throwable fails here with ClassCastException.
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        LoadErrorFunction(PersonalDetailsPresenter presenter) {
            // Arity 1, the presenter as receiver, and the name and JVM signature of the referenced
            // handleError.
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by setPhoneNumber.
     */
    private final class SetPhoneNumberErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        SetPhoneNumberErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by setCountryCode.
     */
    private final class SetCountryCodeErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        SetCountryCodeErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by setDateOfBirth.
     */
    private final class SetDateOfBirthErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        SetDateOfBirthErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by confirmDetails.
     */
    private final class ConfirmDetailsErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        ConfirmDetailsErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by getPhoneNumber.
     */
    private final class GetPhoneNumberErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        GetPhoneNumberErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }

    /**
     * Same delegation to handleError as LoadErrorFunction, used by sendCode.
     */
    private final class HandleErrorFunction extends FunctionReferenceImpl implements Function1 {
        public final void handleError(Throwable p1) {
            Intrinsics.checkNotNullParameter(p1, "p1");
            ((PersonalDetailsPresenter) this.receiver).handleError(p1);
        }

        @Override
        public Object invoke(Object obj) {
            handleError((Throwable) obj);
            return Unit.INSTANCE;
        }

        HandleErrorFunction(PersonalDetailsPresenter presenter) {
            super(1, presenter, PersonalDetailsPresenter.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
        }
    }
}
