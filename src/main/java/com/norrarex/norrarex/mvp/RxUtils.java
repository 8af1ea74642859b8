/*
 * Wraps RxJava sources of all four kinds in three layers that compose: bound moves the work to the
 * I/O scheduler, delivers on the main thread and stops at the Destroy event of a lifecycle stream;
 * withLoading toggles a loading indicator around each subscription; withErrors reports a failure
 * to an error view. The public methods only pick a combination of these layers and differ by name,
 * source type and arity. A last group subscribes at once on the I/O scheduler and drops every
 * result and failure. No state is shared; every other call builds a chain that does nothing until
 * subscribed.
 */
package com.norrarex.norrarex.mvp;

import com.norrarex.norrarex.fragments.LifecycleEventSource;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * Binds the presenters' requests to their screen: the work runs on the I/O scheduler, results
 * arrive on the main thread, and the subscription ends when the screen's lifecycle stream
 * emits Destroy (an Observable completes there; a Single, Maybe or Completable then signals
 * nothing more). The many names are the ones the presenters call; they share these few rules.
 */
public final class RxUtils {
    private RxUtils() {
    }

    /**
     * Emits once the lifecycle reaches Destroy (at once if it already has).
     */
    public static Observable<LifecycleEvent> destroyed(Observable<LifecycleEvent> lifecycle) {
        // Compares by identity with the single Destroy instance, since each LifecycleEvent case is
        // an object; take(1) ends this stream after the first match, so the trigger fires at most
        // once and its lifecycle subscription is released then.
        return lifecycle.filter(event -> event == LifecycleEvent.Destroy.INSTANCE).take(1);
    }

    /**
     * subscribeOn makes the subscription, and so the source's work, start on an I/O thread;
     * observeOn then hands each item and terminal event to the main thread; takeUntil completes
     * downstream and disposes the source when destroyed emits, e.g. Create, Pause or Stop pass the
     * filter unused and only Destroy ends it.
     */
    static <T> Observable<T> bound(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return source.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed(lifecycle));
    }

    /**
     * The stop is built by hand here: a CompositeDisposable holds both the lifecycle watch and the
     * request, and the emitter owns it, so disposing the result from downstream cancels both.
     */
    static <T> Maybe<T> bound(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        // The scheduled chain is built once, outside create, but create runs its lambda for every
        // subscriber, so each subscriber starts its own request and its own lifecycle watch.
        Maybe<T> scheduled = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return Maybe.create(emitter -> {
            CompositeDisposable both = new CompositeDisposable();
            // Registered before anything is added, so a downstream dispose that comes while the
            // two inner subscriptions are made still reaches them: a disposed CompositeDisposable
            // disposes anything added to it afterwards.
            emitter.setDisposable(both);
            // On Destroy this disposes the request and the watch itself but sends no signal to the
            // emitter, so the subscriber sees no success, completion or error. The watch is
            // subscribed first; if the lifecycle emits Destroy during that subscription, the
            // request added next is disposed as soon as it is added.
            both.add(destroyed(lifecycle).subscribe(event -> both.dispose()));
            // tryOnError instead of onError: an error that arrives after the emitter is disposed
            // is dropped instead of being sent to RxJava's global error handler. A Maybe that ends
            // empty is passed on as onComplete.
            both.add(scheduled.subscribe(emitter::onSuccess, emitter::tryOnError, emitter::onComplete));
        });
    }

    /**
     * Same hand-built stop as the Maybe form; a Single ends only in success or error, so there is
     * no completion to forward.
     */
    static <T> Single<T> bound(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        Single<T> scheduled = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return Single.create(emitter -> {
            CompositeDisposable both = new CompositeDisposable();
            emitter.setDisposable(both);
            both.add(destroyed(lifecycle).subscribe(event -> both.dispose()));
            both.add(scheduled.subscribe(emitter::onSuccess, emitter::tryOnError));
        });
    }

    static Completable bound(Completable source, Observable<LifecycleEvent> lifecycle) {
        Completable scheduled = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        return Completable.create(emitter -> {
            CompositeDisposable both = new CompositeDisposable();
            emitter.setDisposable(both);
            both.add(destroyed(lifecycle).subscribe(event -> both.dispose()));
            // A Completable forwards only completion or error; either Destroy or a downstream
            // dispose clears the shared CompositeDisposable and so cancels the work.
            both.add(scheduled.subscribe(emitter::onComplete, emitter::tryOnError));
        });
    }

    /**
     * Used as the doOnSubscribe hook, so it runs once per subscription, on the subscribing thread,
     * before the request is subscribed on the I/O scheduler. LoadingView2 is checked first, so a
     * view implementing both interfaces gets only that call; a view of neither kind, or null,
     * fails both instanceof tests and is left alone.
     */
    private static Consumer<Disposable> showLoading(Object view) {
        return disposable -> {
            if (view instanceof LoadingView2) {
                ((LoadingView2) view).showLoading();
            } else if (view instanceof LoadingView) {
                ((LoadingView) view).showLoading();
            }
        };
    }

    /**
     * Used with doFinally, which runs once after success, error or completion, or after the
     * subscriber disposes; it tests the interfaces in the same order as showLoading, so show and
     * hide always go to the same interface.
     */
    private static Action hideLoading(Object view) {
        return () -> {
            if (view instanceof LoadingView2) {
                ((LoadingView2) view).hideLoading();
            } else if (view instanceof LoadingView) {
                ((LoadingView) view).hideLoading();
            }
        };
    }

    /**
     * The hooks wrap whatever source is given; when that source is a bound Observable, Destroy
     * completes it through takeUntil, which also triggers the hide, and a dispose by the
     * subscriber hides it on the disposing thread.
     */
    static <T> Observable<T> withLoading(Observable<T> source, Object view) {
        return source.doOnSubscribe(showLoading(view)).doFinally(hideLoading(view));
    }

    /**
     * In the Single, Maybe and Completable forms, Destroy sends nothing downstream, so the hide
     * here runs on the subscriber's own result, error or dispose.
     */
    static <T> Single<T> withLoading(Single<T> source, Object view) {
        return source.doOnSubscribe(showLoading(view)).doFinally(hideLoading(view));
    }

    static <T> Maybe<T> withLoading(Maybe<T> source, Object view) {
        return source.doOnSubscribe(showLoading(view)).doFinally(hideLoading(view));
    }

    static Completable withLoading(Completable source, Object view) {
        return source.doOnSubscribe(showLoading(view)).doFinally(hideLoading(view));
    }

    /**
     * doOnError runs this on the thread that signals the failure; in bindToLifecycleWithErrors
     * that is upstream of observeOn, the source's own thread and an I/O thread unless the source
     * switches, so the view call is posted to the main thread with scheduleDirect. Only an
     * ErrorView is told, and the error travels on downstream either way.
     */
    private static Consumer<Throwable> showError(Object view) {
        return error -> {
            if (view instanceof ErrorView) {
                // ErrorView.showError turns the Throwable into its message, an empty text when it
                // has none, and passes that to showErrorMessage.
                AndroidSchedulers.mainThread().scheduleDirect(() -> ((ErrorView) view).showError(error));
            }
        };
    }

    /**
     * Adds only the report; it neither catches nor replaces the error, so the subscriber's own
     * error callback still runs.
     */
    static <T> Observable<T> withErrors(Observable<T> source, Object view) {
        return source.doOnError(showError(view));
    }

    static <T> Single<T> withErrors(Single<T> source, Object view) {
        return source.doOnError(showError(view));
    }

    static <T> Maybe<T> withErrors(Maybe<T> source, Object view) {
        return source.doOnError(showError(view));
    }

    static Completable withErrors(Completable source, Object view) {
        return source.doOnError(showError(view));
    }

    /**
     * No observeOn, so results and errors arrive on an I/O thread and are discarded there. Passing
     * an error consumer, even an empty one, keeps RxJava from routing a failure to its global
     * error handler. The returned Disposable is the only way to cancel; nothing ties it to a
     * lifecycle.
     */
    static <T> Disposable fireAndForgetOnIo(Observable<T> source) {
        return source.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    static <T> Disposable fireAndForgetOnIo(Single<T> source) {
        return source.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    static <T> Disposable fireAndForgetOnIo(Maybe<T> source) {
        return source.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
    }

    static Disposable fireAndForgetOnIo(Completable source) {
        // A Completable takes an Action for completion, hence EMPTY_ACTION where the other forms
        // pass an empty consumer.
        return source.subscribeOn(Schedulers.io()).subscribe(Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }

    // Bound to the lifecycle: work on the I/O scheduler, results on the main thread, ended on Destroy.
    public static <T> Observable<T> applyLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        // Each alias in this group passes the source straight to bound; overload resolution picks
        // the Observable, Single, Maybe or Completable form from the static type of the first
        // argument.
        return bound(source, lifecycle);
    }
    public static <T> Single<T> applyLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> applyLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable applyLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    /**
     * This two-argument applySchedulers returns a bound source, whereas the one-argument
     * applySchedulers further down subscribes at once and returns a Disposable; the argument count
     * alone decides which behaviour a caller gets.
     */
    public static <T> Observable<T> applySchedulers(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> applySchedulers(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> applySchedulers(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable applySchedulers(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Observable<T> bindLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> bindLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> bindLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable bindLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Observable<T> bindToLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> bindToLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> bindToLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable bindToLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Observable<T> bindWithLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> bindWithLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> bindWithLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable bindWithLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    /**
     * safeAsyncIo adds nothing beyond bound: a failure still reaches the subscriber's error
     * callback, on the main thread.
     */
    public static <T> Observable<T> safeAsyncIo(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> safeAsyncIo(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> safeAsyncIo(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable safeAsyncIo(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    /**
     * The lifecycle arrives as a plain Observable; one that never emits Destroy leaves the request
     * running until it ends by itself or the subscriber disposes it.
     */
    public static <T> Observable<T> scheduleWithLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Single<T> scheduleWithLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static <T> Maybe<T> scheduleWithLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    public static Completable scheduleWithLifecycle(Completable source, Observable<LifecycleEvent> lifecycle) {
        return bound(source, lifecycle);
    }
    /**
     * These overloads take the lifecycle stream from a LifecycleEventSource and call
     * getLifecycleEvents once, when the chain is built, not at each subscription.
     */
    public static <T> Observable<T> bindToLifecycle(Observable<T> source, LifecycleEventSource source2) {
        return bound(source, source2.getLifecycleEvents());
    }
    public static <T> Single<T> bindToLifecycle(Single<T> source, LifecycleEventSource source2) {
        return bound(source, source2.getLifecycleEvents());
    }
    public static <T> Maybe<T> bindToLifecycle(Maybe<T> source, LifecycleEventSource source2) {
        return bound(source, source2.getLifecycleEvents());
    }
    public static Completable bindToLifecycle(Completable source, LifecycleEventSource source2) {
        return bound(source, source2.getLifecycleEvents());
    }

    // Bound to the lifecycle and to the view: a view with a loading indicator shows it while the request runs.
    public static <T> Observable<T> applyLifecycleWithLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        // bound runs first and withLoading wraps its result, so doOnSubscribe fires on the
        // caller's thread before the I/O hop: a presenter subscribing on the main thread shows the
        // indicator at once, and the hide follows the result delivered on the main thread.
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> applyLifecycleWithLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> applyLifecycleWithLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable applyLifecycleWithLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * bind and the names after it add only the loading layer; none of them report errors, so a
     * failure reaches the subscriber alone.
     */
    public static <T> Observable<T> bind(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bind(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bind(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bind(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindLifecycleAndLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindLifecycleAndLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindLifecycleAndLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindLifecycleAndLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindLifecycleAndView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindLifecycleAndView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindLifecycleAndView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindLifecycleAndView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindLifecycleView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindLifecycleView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindLifecycleView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindLifecycleView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindStreamToLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindStreamToLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindStreamToLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindStreamToLifecycle(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * Same name as the two-argument bindToLifecycle overloads above, but this three-argument form
     * also drives the loading indicator; a view that is neither LoadingView nor LoadingView2 makes
     * it act like the two-argument form.
     */
    public static <T> Observable<T> bindToLifecycle(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycle(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycle(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToLifecycle(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindToLifecycleAndView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycleAndView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycleAndView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToLifecycleAndView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindToLifecycleWithLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycleWithLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycleWithLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToLifecycleWithLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * The WithProgress, WithView and WithLoading variants build identical chains; withLoading
     * recognises only LoadingView2 and LoadingView, whatever the name says.
     */
    public static <T> Observable<T> bindToLifecycleWithProgress(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycleWithProgress(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycleWithProgress(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToLifecycleWithProgress(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindToLifecycleWithView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycleWithView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycleWithView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToLifecycleWithView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindToView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindToView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindToView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindToView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> bindWithView(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> bindWithView(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> bindWithView(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable bindWithView(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * A static that takes the source, separate from RxJava's instance compose; it builds the same
     * chain as bind.
     */
    public static <T> Observable<T> compose(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> compose(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> compose(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable compose(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * observe subscribes nothing; the caller still has to subscribe the returned source for any
     * work to start.
     */
    public static <T> Observable<T> observe(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> observe(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> observe(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable observe(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    /**
     * safeAsyncIo's chain with the loading layer added outside it.
     */
    public static <T> Observable<T> safeAsyncIoLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> safeAsyncIoLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> safeAsyncIoLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable safeAsyncIoLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> safeLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> safeLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> safeLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable safeLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Observable<T> scheduleWithLifecycleAndLoading(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Single<T> scheduleWithLifecycleAndLoading(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static <T> Maybe<T> scheduleWithLifecycleAndLoading(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }
    public static Completable scheduleWithLifecycleAndLoading(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(source, lifecycle), view);
    }

    // As above, and a failure is also shown by the view when it shows errors.
    public static <T> Observable<T> bindToLifecycleWithErrors(Observable<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        // withErrors sits closest to the source, inside bound, so the report is taken before
        // observeOn and needs its own hop to the main thread, and it sees only the source's own
        // failures; Destroy disposes the source without passing through it. Trace: the source
        // fails with the message "timeout" on an I/O thread, a posted task calls
        // showErrorMessage("timeout") on the view, the error reaches the subscriber on the main
        // thread, and doFinally hides the indicator.
        return withLoading(bound(withErrors(source, view), lifecycle), view);
    }
    public static <T> Single<T> bindToLifecycleWithErrors(Single<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(withErrors(source, view), lifecycle), view);
    }
    public static <T> Maybe<T> bindToLifecycleWithErrors(Maybe<T> source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(withErrors(source, view), lifecycle), view);
    }
    public static Completable bindToLifecycleWithErrors(Completable source, Observable<LifecycleEvent> lifecycle, Object view) {
        return withLoading(bound(withErrors(source, view), lifecycle), view);
    }

    // Fire and forget: run on the I/O scheduler, the result and any failure are dropped.
    public static <T> Disposable applySchedulers(Observable<T> source) {
        // The chain is subscribed inside this call, so the request starts even if the returned
        // Disposable is ignored; no view or lifecycle takes part.
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable applySchedulers(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable applySchedulers(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable applySchedulers(Completable source) {
        return fireAndForgetOnIo(source);
    }
    /**
     * bindAll subscribes at once like the rest of this group and ties the work to no lifecycle.
     */
    public static <T> Disposable bindAll(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable bindAll(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable bindAll(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable bindAll(Completable source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable fireAndForget(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable fireAndForget(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable fireAndForget(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable fireAndForget(Completable source) {
        return fireAndForgetOnIo(source);
    }
    /**
     * A failure here is swallowed by the empty error consumer: it reaches no view, no log and no
     * global handler.
     */
    public static <T> Disposable safeRequest(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable safeRequest(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable safeRequest(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable safeRequest(Completable source) {
        return fireAndForgetOnIo(source);
    }
    /**
     * A static that takes the source, separate from the instance subscribe on the source; this one
     * adds the I/O hop and the silent error consumer.
     */
    public static <T> Disposable subscribe(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribe(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribe(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribe(Completable source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndForget(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndForget(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndForget(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribeAndForget(Completable source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndIgnore(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndIgnore(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeAndIgnore(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribeAndIgnore(Completable source) {
        return fireAndForgetOnIo(source);
    }
    /**
     * Background means the I/O scheduler for subscription and emission alike; nothing comes back
     * to the main thread.
     */
    public static <T> Disposable subscribeInBackground(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeInBackground(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeInBackground(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribeInBackground(Completable source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeOnIoSilently(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeOnIoSilently(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeOnIoSilently(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribeOnIoSilently(Completable source) {
        return fireAndForgetOnIo(source);
    }
    /**
     * The last aliases share the same body; as with every fire-and-forget form, a caller that
     * needs the result or the failure gets it only from a bound form.
     */
    public static <T> Disposable subscribeQuietly(Observable<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeQuietly(Single<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static <T> Disposable subscribeQuietly(Maybe<T> source) {
        return fireAndForgetOnIo(source);
    }
    public static Disposable subscribeQuietly(Completable source) {
        return fireAndForgetOnIo(source);
    }
}
