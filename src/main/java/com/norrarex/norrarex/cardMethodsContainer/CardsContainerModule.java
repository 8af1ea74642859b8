/*
 * Dagger module for the cards fragment. It derives the lifecycle stream and the CardsFragmentView
 * from the fragment itself and wraps the Context in CardResourcesImpl. Through the nested
 * bindings, CardMethodsPresenter is supplied wherever a CardsFragmentPresenter is requested.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import android.content.Context;

import com.norrarex.norrarex.mvp.LifecycleEvent;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module(
	includes = {CardsContainerModule.CardsContainerBindings.class}
)
public final class CardsContainerModule {

	@Provides
	public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(CardsContainerFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		return fragment.getLifecycleEvents();
	}

	@Provides
	public final CardResources provideResources(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		return (CardResources)(new CardResourcesImpl(context));
	}

	@Provides
	public final CardsFragmentView provideView(CardsContainerFragment fragment) {
		Intrinsics.checkNotNullParameter(fragment, "fragment");
		// The cast throws ClassCastException at runtime if the fragment does not implement
		// CardsFragmentView.
		return (CardsFragmentView)fragment;
	}

	@Module
	public interface CardsContainerBindings {

		@Binds
		CardsFragmentPresenter bindCardsPresenter(CardMethodsPresenter presenter);
	}
}
