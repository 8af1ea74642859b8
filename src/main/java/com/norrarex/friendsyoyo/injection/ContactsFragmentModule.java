package com.norrarex.friendsyoyo.injection;

import com.norrarex.friendsyoyo.presentation.ContactsPresenter;
import com.norrarex.friendsyoyo.presentation.ContactsPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ContactsView;
import com.norrarex.friendsyoyo.ui.ShareVoucherActivity;
import com.norrarex.friendsyoyo.ui.ShareVoucherFriendsFragment;
import com.norrarex.friendsyoyo.ui.ShareVoucherView;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides the view and the host, and includes the presenter binding.
 */
@Module(includes = ContactsFragmentModule.ContactsFragmentBindings.class)
public final class ContactsFragmentModule
{

  /**
   * The activity is not bound by the contacts subcomponent itself, so it has to resolve from an
   * enclosing graph. It is exposed here as ShareVoucherView.
   */
  @Provides
  public final ShareVoucherView provideActivity(ShareVoucherActivity shareVoucherActivity)
  {
    Intrinsics.checkNotNullParameter(shareVoucherActivity, "activity");
    return shareVoucherActivity;
  }

  /**
   * The fragment itself serves as the view.
   */
  @Provides
  public final ContactsView provideContactsView(ShareVoucherFriendsFragment shareFragment)
  {
    Intrinsics.checkNotNullParameter(shareFragment, "fragment");
    return shareFragment;
  }

  @Module
  public interface ContactsFragmentBindings
  {

    @Binds
    ContactsPresenter bindContactsPresenter(ContactsPresenterImpl impl);
  }
}
