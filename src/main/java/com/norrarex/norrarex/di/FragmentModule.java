/*
 * Supplies the Google Pay flow of a PaymentMethodBottomSheet. The fragment serves as the
 * GooglePayView and exposes its lifecycle event stream directly. A GooglePayHelper is built on the
 * fragment's host activity, and the included bindings map GooglePayPresenter to
 * GooglePayPresenterImpl.
 */
package com.norrarex.norrarex.di;

import androidx.fragment.app.FragmentActivity;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.googlepay.GooglePayPresenter;
import com.norrarex.norrarex.mvp.googlepay.GooglePayPresenterImpl;
import com.norrarex.norrarex.mvp.googlepay.GooglePayView;
import com.norrarex.norrarex.location.GooglePayHelper;
import com.norrarex.norrarex.location.PaymentHelper;
import com.norrarex.norrarex.fragments.PaymentMethodBottomSheet;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module(
  includes = {
    FragmentModule.FragmentBindings.class
  }
)
public final class FragmentModule {

    @Module
    public interface FragmentBindings {

        @Binds
        GooglePayPresenter bindPresenter(GooglePayPresenterImpl impl);

    }

    @Provides
    public final GooglePayView provideView(PaymentMethodBottomSheet fragment) {
        return fragment;
    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(PaymentMethodBottomSheet fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final PaymentHelper provideFragmentHelper(PaymentMethodBottomSheet fragment) {
        FragmentActivity activity = fragment.getActivity();
        // Throws a NullPointerException when the fragment is not attached, because getActivity
        // returns null then; provision must happen after attachment.
        Intrinsics.checkNotNull(activity);
        return new GooglePayHelper(activity);
    }

}
