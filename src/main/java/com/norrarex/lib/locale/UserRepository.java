/*
 * Singleton repository that saves a User to secure preferences through a cold RxJava Observable.
 * The preferences are not fetched when the class loads but on the first getStorage call, which
 * happens inside saveUser's subscribe body.
 */
package com.norrarex.lib.locale;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.storage.SecurePreferences;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserRepository {
    public static final UserRepository INSTANCE;
    private static final Lazy<SecurePreferences> storage;

    private UserRepository() {
    }

    private final SecurePreferences getStorage() {
        return storage.getValue();
    }

    static {
        INSTANCE = new UserRepository();
        // Kotlin's default lazy is synchronized, so concurrent first subscribers receive the same
        // preferences instance.
        storage = LazyKt.lazy(StorageInitializer.INSTANCE);
    }

    // Persists the user once subscribed, then emits it and completes.
    public final Observable<User> saveUser(final User user) {
        Observable<User> observable = Observable.create(new ObservableOnSubscribe<User>() {

            @Override
            public final void subscribe(ObservableEmitter<User> emitter) {
                // Skipping the write when the subscriber has already disposed means nothing is
                // persisted for a subscription nobody observes.
                if (emitter.isDisposed()) {
                    return;
                }
                UserRepository.INSTANCE.getStorage().setUser(user);
                emitter.onNext(user);
                emitter.onComplete();
            }
        });
        return observable;
    }

}
