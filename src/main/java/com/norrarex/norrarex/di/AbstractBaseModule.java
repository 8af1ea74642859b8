package com.norrarex.norrarex.di;

import com.norrarex.norrarex.places.ChooseMyPlaceFragment;
import com.norrarex.norrarex.places.RetailerSubcomponent;
import com.norrarex.norrarex.voucherpush.VoucherPushDialog;
import dagger.Module;
import com.norrarex.norrarex.di.component.HomeSubcomponent;
import com.norrarex.norrarex.di.component.ProfileSubcomponent;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackDialogFragment;
import com.norrarex.norrarex.fragments.StudentVerificationDialog;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {HomeSubcomponent.class, ProfileSubcomponent.class, FragmentSubcomponent2.class, RetailerSubcomponent.class})
public abstract class AbstractBaseModule {

    @Binds
    @IntoMap
    @ClassKey(UserFeedbackDialogFragment.class)
    abstract AndroidInjector.Factory<?> bindUserFeedbackDialogFragmentInjectorFactory(HomeSubcomponent.HomeSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(StudentVerificationDialog.class)
    abstract AndroidInjector.Factory<?> bindStudentVerificationDialogInjectorFactory(ProfileSubcomponent.ProfileSubcomponentFactory factory);

    // The bottom navigation shows the voucher push dialog in the activity's fragment manager.
    @Binds
    @IntoMap
    @ClassKey(VoucherPushDialog.class)
    abstract AndroidInjector.Factory<?> bindVoucherPushDialogInjectorFactory(FragmentSubcomponent2.FragmentSubcomponentFactory factory);

    // The university and workplace choosers (ChooseMyPlaceFragment inside them) are shown in the
    // activity's content, over the bottom navigation.
    @Binds
    @IntoMap
    @ClassKey(ChooseMyPlaceFragment.class)
    abstract AndroidInjector.Factory<?> bindChooseMyPlaceFragmentInjectorFactory(RetailerSubcomponent.RetailerSubcomponentFactory factory);
}
