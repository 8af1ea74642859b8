/*
 * Presents a user's profile. loadUser subscribes to the repository's user stream, bound to the
 * lifecycle, and pushes each non-null user's names and birth date to the view, with errors dropped
 * by ProfileErrorSink. updateProfile sends new details through the repository, bound to both
 * lifecycle and view, and reports either onProfileUpdated or showError. Both subscriptions are
 * added to the inherited subscription set.
 */
package com.norrarex.norrarex.profile;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.user.UserRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.Date;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ProfilePresenterImpl extends BasePresenter implements ProfilePresenter
{
	private final ProfileView view;
	private final Observable<LifecycleEvent> lifecycle;
	private final UserRepository userInteractor;
	
	@Inject
	public ProfilePresenterImpl(ProfileView view, Observable<LifecycleEvent> lifecycle, UserRepository userInteractor)
	{
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
		Intrinsics.checkNotNullParameter(userInteractor, "userInteractor");
		this.view = view;
		this.lifecycle = lifecycle;
		this.userInteractor = userInteractor;
	}
	
	@Override
	public void updateProfile(String firstName, String lastName, Date dateOfBirth)
	{
		Intrinsics.checkNotNullParameter(firstName, "firstName");
		Intrinsics.checkNotNullParameter(lastName, "lastName");
		// Only the names are null-checked; dateOfBirth may be null, and the last two
		// updateUserDetails arguments are always passed as null, so only names and birth date are
		// supplied.
		Disposable disposable = RxUtils.bindWithView(userInteractor.updateUserDetails(firstName, lastName, dateOfBirth, null, null), getLifecycle(), getView()).subscribe(new Consumer<User>()
		{
			@Override
			public final void accept(User user)
			{
				getView().onProfileUpdated();
			}
		}, new Consumer<Throwable>()
		{
			@Override
			public final void accept(Throwable throwable)
			{
				ErrorView viewR = getView();
				Intrinsics.checkNotNullExpressionValue(throwable, "it");
				viewR.showError(throwable);
			}
		});
		getSubscriptions().add(disposable);
	}
	
	public Observable<LifecycleEvent> getLifecycle()
	{
		return this.lifecycle;
	}
	
	public ProfileView getView()
	{
		return this.view;
	}
	
	@Override
	public void loadUser()
	{
		// Unlike updateProfile, this binds only to the lifecycle, not the view, and stream errors
		// are swallowed, so a failing user stream shows nothing on screen.
		Disposable disposable = RxUtils.bindWithLifecycle(userInteractor.observeUser(), getLifecycle()).subscribe(new Consumer<User>()
		{
			@Override
			public final void accept(User user)
			{
				// A null user is skipped, so the view keeps whatever profile it last showed.
				if (user != null)
				{
					getView().showProfile(user.getFirstName(), user.getLastName(), user.getDateOfBirth());
				}
			}
		}, ProfileErrorSink.INSTANCE);
		getSubscriptions().add(disposable);
	}
}
