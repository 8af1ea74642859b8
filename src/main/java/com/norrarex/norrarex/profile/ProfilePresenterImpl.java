package com.norrarex.norrarex.profile;

import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.user.UserRepository;

import h.b.a0.b;
import h.b.b0.f_2;
import h.b.l_2;

import java.util.Date;

import javax.inject.Inject;

import kotlin.a0.d.k_2;

public final class ProfilePresenterImpl extends BasePresenter implements ProfilePresenter
{
	private final ProfileView view;
	private final l_2<LifecycleEvent> lifecycle;
	private final UserRepository userInteractor;
	
	@Inject
	public ProfilePresenterImpl(ProfileView view, l_2<LifecycleEvent> lifecycle, UserRepository userInteractor)
	{
		k_2.f(view, "view");
		k_2.f(lifecycle, "lifecycle");
		k_2.f(userInteractor, "userInteractor");
		this.view = view;
		this.lifecycle = lifecycle;
		this.userInteractor = userInteractor;
	}
	
	@Override
	public void updateProfile(String firstName, String lastName, Date dateOfBirth)
	{
		k_2.f(firstName, "firstName");
		k_2.f(lastName, "lastName");
		// Bound to the view as well as the lifecycle, unlike loadUser.
		b disposable = RxUtils.bindWithView(userInteractor.updateUserDetails(firstName, lastName, dateOfBirth, null, null), getLifecycle(), getView()).subscribe(new f_2<User>()
		{
			@Override
			public final void accept(User user)
			{
				getView().onProfileUpdated();
			}
		}, new f_2<Throwable>()
		{
			@Override
			public final void accept(Throwable throwable)
			{
				ErrorView viewR = getView();
				k_2.e(throwable, "it");
				viewR.showError(throwable);
			}
		});
		getSubscriptions().add(disposable);
	}
	
	public l_2<LifecycleEvent> getLifecycle()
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
		b disposable = RxUtils.bindWithLifecycle(userInteractor.observeUser(), getLifecycle()).subscribe(new f_2<User>()
		{
			@Override
			public final void accept(User user)
			{
				if (user != null)
				{
					getView().showProfile(user.getFirstName(), user.getLastName(), user.getDateOfBirth());
				}
			}
		}, ProfileErrorSink.INSTANCE);
		getSubscriptions().add(disposable);
	}
}
