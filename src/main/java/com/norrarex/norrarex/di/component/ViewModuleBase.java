/*
 * Registers screen injectors for dagger.android. The module declares each listed subcomponent as a
 * child of whatever component installs it, and each abstract method binds that subcomponent's
 * factory into a map keyed by a screen class. At injection time, dagger.android's dispatching
 * injector looks up the instance's exact runtime class in this map, asks the factory for an
 * AndroidInjector and injects the instance, so a subclass of a mapped screen finds no entry.
 * Dagger rejects two entries with the same class key at compile time, so each screen class can
 * appear only once.
 */
package com.norrarex.norrarex.di.component;

import dagger.Module;
import com.norrarex.norrarex.choosecardtype.ChooseCardTypeFragment;
import com.norrarex.norrarex.feedback.dialog.UserFeedbackAdditionalFragment;
import com.norrarex.norrarex.fragments.CardDetailFragment;
import com.norrarex.norrarex.fragments.ChangeEmailFragment;
import com.norrarex.norrarex.fragments.ChangePasswordFragment;
import com.norrarex.norrarex.fragments.MyAccountFragment;
import com.norrarex.norrarex.fragments.PaymentDetailsFragment;
import com.norrarex.norrarex.fragments.PromoCodeFragment;
import com.norrarex.norrarex.fragments.RetailerRewardsFragment;
import com.norrarex.norrarex.fragments.StudentVerificationFragment;
import com.norrarex.norrarex.fragments.UserInfoFragment;
import com.norrarex.norrarex.fragments.ViewAllFragment;
import com.norrarex.norrarex.fragments.ViewAllFragment2;
import com.norrarex.norrarex.fragments.ViewAllStampCardsFragment;
import com.norrarex.norrarex.friends.ui.FriendsSettingsFragment;
import com.norrarex.norrarex.navigation.CampaignSubcomponent;
import com.norrarex.norrarex.navigation.CardDetailSubcomponent;
import com.norrarex.norrarex.navigation.DefaultActivitySubcomponent;
import com.norrarex.norrarex.navigation.GenericActivitySubcomponent;
import com.norrarex.norrarex.navigation.RewardsSubcomponent;
import com.norrarex.norrarex.navigation.SettingsActivitySubcomponent;
import com.norrarex.norrarex.privacy.PrivacySettingsFragment;
import com.norrarex.norrarex.retailerVouchers.ui.RetailerVouchersFragment;
import com.norrarex.norrarex.userpreferences.UserPreferencesFragment;
import com.norrarex.norrarex.withdrawconsent.WithdrawConsentDialog;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {CardDetailSubcomponent.class, SettingsActivitySubcomponent.class, GenericActivitySubcomponent.class, RewardsSubcomponent.class, CampaignSubcomponent.class, DefaultActivitySubcomponent.class, StudentVerificationFragmentSubcomponent.class, ViewAllFragment2Subcomponent.class, ViewAllStampCardsFragmentSubcomponent.class, ReceiptSubcomponent.class, LinkCardFragmentSubcomponent.class, MyAccountFragmentSubcomponent.class, LoginSubcomponent.class, SettingsSubcomponent.class, OfferSubcomponent.class, RetailerRewardsFragmentSubcomponent.class, SplashSubcomponent.class, ViewAllFragmentSubcomponent.class, ChallengesActivitySubcomponent.class, ScreenRetailerVouchersSubcomponent.class, PromoCodeFragmentSubcomponent.class})
public abstract class ViewModuleBase {

    // @Binds only aliases the factory, so no code runs here; CardDetailFragment is routed to
    // CardDetailSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(CardDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindCardDetailFragmentInjectorFactory(CardDetailSubcomponent.CardDetailSubcomponentFactory factory);

    // WithdrawConsentDialog is routed to SettingsActivitySubcomponent's factory, a child declared
    // by this module.
    @Binds
    @IntoMap
    @ClassKey(WithdrawConsentDialog.class)
    abstract AndroidInjector.Factory<?> bindWithdrawConsentDialogInjectorFactory(SettingsActivitySubcomponent.SettingsActivitySubcomponentFactory factory);

    // UserPreferencesFragment is routed to GenericActivitySubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(UserPreferencesFragment.class)
    abstract AndroidInjector.Factory<?> bindUserPreferencesFragmentInjectorFactory(GenericActivitySubcomponent.GenericActivitySubcomponentFactory factory);

    // PaymentDetailsFragment is routed to RewardsSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(PaymentDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindPaymentDetailsFragmentInjectorFactory(RewardsSubcomponent.RewardsSubcomponentFactory factory);

    // FriendsSettingsFragment is routed to CampaignSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(FriendsSettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindFriendsSettingsFragmentInjectorFactory(CampaignSubcomponent.CampaignSubcomponentFactory factory);

    // PrivacySettingsFragment is routed to DefaultActivitySubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(PrivacySettingsFragment.class)
    abstract AndroidInjector.Factory<?> bindPrivacySettingsFragmentInjectorFactory(DefaultActivitySubcomponent.DefaultActivitySubcomponentFactory factory);

    // StudentVerificationFragment uses the nested Factory of
    // StudentVerificationFragmentSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(StudentVerificationFragment.class)
    abstract AndroidInjector.Factory<?> bindStudentVerificationFragmentInjectorFactory(StudentVerificationFragmentSubcomponent.Factory factory);

    // ViewAllFragment2 has its own key, distinct from ViewAllFragment, and its own subcomponent
    // factory.
    @Binds
    @IntoMap
    @ClassKey(ViewAllFragment2.class)
    abstract AndroidInjector.Factory<?> bindViewAllFragment2InjectorFactory(ViewAllFragment2Subcomponent.Factory factory);

    // ViewAllStampCardsFragment is routed to its dedicated subcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(ViewAllStampCardsFragment.class)
    abstract AndroidInjector.Factory<?> bindViewAllStampCardsFragmentInjectorFactory(ViewAllStampCardsFragmentSubcomponent.Factory factory);

    // Keyed by the fragments-package LinkCardFragment; ReceiptSubcomponent injects exactly that
    // class using ContentFragmentModule.
    @Binds
    @IntoMap
    @ClassKey(com.norrarex.norrarex.fragments.LinkCardFragment.class)
    abstract AndroidInjector.Factory<?> bindLinkCardFragmentInjectorFactory(ReceiptSubcomponent.ReceiptSubcomponentFactory factory);

    // The linkcard2 LinkCardFragment is a distinct class with its own key, so both same-named
    // fragments coexist in the map.
    @Binds
    @IntoMap
    @ClassKey(com.norrarex.norrarex.linkcard2.LinkCardFragment.class)
    abstract AndroidInjector.Factory<?> bindLinkcard2LinkCardFragmentInjectorFactory(LinkCardFragmentSubcomponent.Factory factory);

    // MyAccountFragment is routed to MyAccountFragmentSubcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(MyAccountFragment.class)
    abstract AndroidInjector.Factory<?> bindMyAccountFragmentInjectorFactory(MyAccountFragmentSubcomponent.Factory factory);

    // LoginSubcomponent is the injector typed for ChooseCardTypeFragment and brings in
    // ChooseCardTypeModule.
    @Binds
    @IntoMap
    @ClassKey(ChooseCardTypeFragment.class)
    abstract AndroidInjector.Factory<?> bindChooseCardTypeFragmentInjectorFactory(LoginSubcomponent.LoginSubcomponentFactory factory);

    // SettingsSubcomponent is typed for ChangePasswordFragment and installs UserModule.
    @Binds
    @IntoMap
    @ClassKey(ChangePasswordFragment.class)
    abstract AndroidInjector.Factory<?> bindChangePasswordFragmentInjectorFactory(SettingsSubcomponent.SettingsSubcomponentFactory factory);

    // OfferSubcomponent is typed for UserInfoFragment and installs OfferFragmentModule.
    @Binds
    @IntoMap
    @ClassKey(UserInfoFragment.class)
    abstract AndroidInjector.Factory<?> bindUserInfoFragmentInjectorFactory(OfferSubcomponent.OfferSubcomponentFactory factory);

    // RetailerRewardsFragment is routed to RetailerRewardsFragmentSubcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(RetailerRewardsFragment.class)
    abstract AndroidInjector.Factory<?> bindRetailerRewardsFragmentInjectorFactory(RetailerRewardsFragmentSubcomponent.Factory factory);

    // SplashSubcomponent is typed for ChangeEmailFragment and installs ChangeEmailModule.
    @Binds
    @IntoMap
    @ClassKey(ChangeEmailFragment.class)
    abstract AndroidInjector.Factory<?> bindChangeEmailFragmentInjectorFactory(SplashSubcomponent.SplashSubcomponentFactory factory);

    // ViewAllFragment is routed to ViewAllFragmentSubcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(ViewAllFragment.class)
    abstract AndroidInjector.Factory<?> bindViewAllFragmentInjectorFactory(ViewAllFragmentSubcomponent.Factory factory);

    // UserFeedbackAdditionalFragment is routed to ChallengesActivitySubcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(UserFeedbackAdditionalFragment.class)
    abstract AndroidInjector.Factory<?> bindUserFeedbackAdditionalFragmentInjectorFactory(ChallengesActivitySubcomponent.Factory factory);

    // RetailerVouchersFragment is routed to ScreenRetailerVouchersSubcomponent's nested Factory.
    @Binds
    @IntoMap
    @ClassKey(RetailerVouchersFragment.class)
    abstract AndroidInjector.Factory<?> bindRetailerVouchersFragmentInjectorFactory(ScreenRetailerVouchersSubcomponent.Factory factory);

    // PromoCodeFragment is routed to PromoCodeFragmentSubcomponent's nested Factory, the last of
    // the map entries.
    @Binds
    @IntoMap
    @ClassKey(PromoCodeFragment.class)
    abstract AndroidInjector.Factory<?> bindPromoCodeFragmentInjectorFactory(PromoCodeFragmentSubcomponent.Factory factory);
}
