package com.norrarex.zendeskportal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.norrarex.AppStart;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Support;

/**
 * Sets Zendesk up the way SupportContactService.configureZendesk does (account, then Support,
 * then the signed-in user's identity), runs Rx on the calling thread, and delivers the SDK's
 * main-thread callbacks.
 */
public final class ZendeskTestSupport {
    private ZendeskTestSupport() {
    }

    public static void setUp(String email) {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        Zendesk.INSTANCE.init(RuntimeEnvironment.getApplication(), "https://help.example.test", "app", "oauth");
        Support.INSTANCE.init(Zendesk.INSTANCE);
        Zendesk.INSTANCE.setIdentity(new AnonymousIdentity.Builder().withEmailIdentifier(email).withNameIdentifier("Alex Morgan").build());
        // The device's MIME table, which the upload reads the file type from.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png");
    }

    public static void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs the callbacks the SDK posted to the main thread. */
    public static void deliver() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in's answer to one provider call, waited for from the app's start (main thread running). */
    public static <T> T answer(Consumer<ZendeskCallback<T>> call) {
        AtomicReference<T> result = new AtomicReference<>();
        call.accept(new ZendeskCallback<T>() {
            @Override
            public void onSuccess(T value) {
                result.set(value);
            }

            @Override
            public void onError(ErrorResponse error) {
                throw new AssertionError("Zendesk refused the call");
            }
        });
        AppStart.await("the Zendesk answer", () -> result.get() != null);
        return result.get();
    }
}
