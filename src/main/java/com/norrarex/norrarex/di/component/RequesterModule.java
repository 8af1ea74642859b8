/*
 * Supplies the data-service interfaces as Dagger bindings, each backed by a concrete repository
 * created with new on every call. The module holds no state, but its provider methods are instance
 * methods, so Dagger needs a module instance, and the static factories in this package take one as
 * a parameter and call it directly. None of the methods is scoped, so every injection of a type
 * gets a fresh object. Three providers take other bindings as parameters: payment cards combine
 * five payment services, while in-app purchases and points each wrap a VoucherService.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.cache.ContactsSync;
import com.norrarex.lib.cache.ContentFlagRepository;
import com.norrarex.lib.cache.ContentRepository;
import com.norrarex.lib.cache.DetailedTransactionRepository;
import com.norrarex.lib.cache.EntryRepositoryImpl;
import com.norrarex.lib.cache.MembershipRepositoryImpl;
import com.norrarex.lib.cache.ModuleOrderRepository;
import com.norrarex.lib.cache.OfferRepository;
import com.norrarex.lib.cache.OutletRepository;
import com.norrarex.lib.cache.PaymentSourceRepository;
import com.norrarex.lib.cache.PhoneVerifier;
import com.norrarex.lib.cache.PointsRepository;
import com.norrarex.lib.cache.PurchaseRepository;
import com.norrarex.lib.cache.ReferralRepository;
import com.norrarex.lib.cache.RetailerLoyaltyRepository;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.cache.SeasonRepository;
import com.norrarex.lib.cache.StampCardRepository;
import com.norrarex.lib.cache.TermsRepository;
import com.norrarex.lib.cache.UserFeedbackRepository;
import com.norrarex.lib.cache.UserPreferenceRepository;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.cache.UserRepositoryImpl;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.cache.YoyoOrderingRepository;
import com.norrarex.lib.d.d.api.ActivityService;
import com.norrarex.lib.d.d.api.AnnouncementService;
import com.norrarex.lib.d.d.api.CardTokenService;
import com.norrarex.lib.d.d.api.CheckoutCardService;
import com.norrarex.lib.d.d.api.CodeService;
import com.norrarex.lib.d.d.api.ContactsService;
import com.norrarex.lib.d.d.api.ContentFlagService;
import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.lib.d.d.api.FeedbackService;
import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.lib.d.d.api.JudoPayService;
import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.lib.d.d.api.MarketingPreferenceService;
import com.norrarex.lib.d.d.api.MembershipService;
import com.norrarex.lib.d.d.api.OrderingModuleService;
import com.norrarex.lib.d.d.api.OutletService;
import com.norrarex.lib.d.d.api.PaymentCardService;
import com.norrarex.lib.d.d.api.PhoneAuthService;
import com.norrarex.lib.d.d.api.PointsService;
import com.norrarex.lib.d.d.api.ReferralService;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.d.d.api.SeasonService;
import com.norrarex.lib.d.d.api.SessionService;
import com.norrarex.lib.d.d.api.StampCardService;
import com.norrarex.lib.d.d.api.StripeService;
import com.norrarex.lib.d.d.api.TermsApi;
import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.lib.d.d.api.UserService;
import com.norrarex.lib.d.d.api.VoucherService;
import com.norrarex.lib.d.d.api.OrderService2;
import com.norrarex.lib.d.d.impl.CardTokenRepository;
import com.norrarex.lib.d.d.impl.PciTokenRepository;
import com.norrarex.lib.d.d.impl.SaveCardRepository;
import com.norrarex.lib.d.d.impl.StripeTokenRepository;
import com.norrarex.lib.d.d.impl.SwitchPaymentsRepository;

import dagger.Module;
import dagger.Provides;

/**
 * Every provider returns the result of a constructor call, so the checkNotNull in the matching
 * factories never fails for these bindings.
 */
@Module
public final class RequesterModule {
  /**
   * DefaultRequesterFactory calls this to supply ContentService.
   */
  @Provides
  public final ContentService provideDefaultRequester() {
    return new ContentRepository();
  }
  
  /**
   * Dagger resolves the five parameters from other bindings, and this module provides all of them,
   * as CardTokenRepository, SaveCardRepository, PciTokenRepository, StripeTokenRepository and
   * SwitchPaymentsRepository, each freshly built for this repository.
   */
  @Provides
  public final PaymentCardService provideSwitchCheckoutRequester(CheckoutCardService checkoutRequester, JudoPayService judopayRequester, CardTokenService pciProxyRequester, StripeService stripeRequester, CodeService switchRequester) {
    return new PaymentSourceRepository(checkoutRequester, judopayRequester, pciProxyRequester, stripeRequester, switchRequester);
  }
  
  /**
   * If the VoucherService comes from the unscoped provideVouchersRequester below, this repository
   * gets its own VoucherCache, separate from the one given to PointsRepository.
   */
  @Provides
  public final InAppPurchaseService provideJudopayVouchersRequester(VoucherService vouchersRequesterInterface) {
    return new PurchaseRepository(vouchersRequesterInterface);
  }
  
  @Provides
  public final LoyaltyService provideProxyRequester() {
    return new RetailerLoyaltyRepository();
  }
  
  /**
   * Also reached through ActivityServiceFactory.
   */
  @Provides
  public final ActivityService provideActivityService() {
    return new EntryRepositoryImpl();
  }
  
  @Provides
  public final AnnouncementService provideAnnouncementService() {
    return new OfferRepository();
  }
  
  /**
   * Feeds the checkout parameter of provideSwitchCheckoutRequester.
   */
  @Provides
  public final CheckoutCardService provideCheckoutCardService() {
    return new CardTokenRepository();
  }
  
  @Provides
  public final ContactsService provideContactsService() {
    return new ContactsSync();
  }
  
  @Provides
  public final ContentFlagService provideContentFlagService() {
    return new ContentFlagRepository();
  }
  
  @Provides
  public final FeedbackService provideFeedbackService() {
    return new UserFeedbackRepository();
  }
  
  /**
   * Feeds the JudoPayService parameter of provideSwitchCheckoutRequester.
   */
  @Provides
  public final JudoPayService provideJudoPayService() {
    return new SaveCardRepository();
  }
  
  @Provides
  public final OutletService provideOutletService() {
    return new OutletRepository();
  }
  
  @Provides
  public final OrderingModuleService provideOrderingModuleService() {
    return new ModuleOrderRepository();
  }
  
  @Provides
  public final OrderService2 provideYoyoOrderingService() {
    return new YoyoOrderingRepository();
  }
  
  /**
   * Feeds the CardTokenService parameter of provideSwitchCheckoutRequester.
   */
  @Provides
  public final CardTokenService provideCardTokenService() {
    return new PciTokenRepository();
  }
  
  @Provides
  public final PhoneAuthService providePhoneAuthService() {
    return new PhoneVerifier();
  }
  
  /**
   * Like provideJudopayVouchersRequester, this wraps a VoucherService; with an unscoped voucher
   * binding, the two repositories do not share a VoucherCache instance.
   */
  @Provides
  public final PointsService providePointsService(VoucherService vouchersRequesterInterface) {
    return new PointsRepository(vouchersRequesterInterface);
  }
  
  @Provides
  public final ReferralService provideReferralService() {
    return new ReferralRepository();
  }
  
  @Provides
  public final RetailerService provideRetailerService() {
    return new RetailerRepository();
  }
  
  @Provides
  public final SeasonService provideSeasonService() {
    return new SeasonRepository();
  }
  
  @Provides
  public final SessionService provideSessionService() {
    return new UserRepository();
  }
  
  @Provides
  public final StampCardService provideStampCardService() {
    return new StampCardRepository();
  }
  
  /**
   * Used both by StripeRequesterFactory and as the Stripe input of provideSwitchCheckoutRequester,
   * each time as a separate StripeTokenRepository.
   */
  @Provides
  public final StripeService provideStripeRequesterImpl() {
    return new StripeTokenRepository();
  }
  
  /**
   * ChecksumRequesterFactory delegates here for MembershipService.
   */
  @Provides
  public final MembershipService provideChecksumRequesterImpl() {
    return new MembershipRepositoryImpl();
  }
  
  /**
   * Returned by CurrencyRequesterFactory and passed as the last argument of
   * provideSwitchCheckoutRequester.
   */
  @Provides
  public final CodeService provideSwitchRequester() {
    return new SwitchPaymentsRepository();
  }
  
  /**
   * VoucherRequesterFactory delegates here for TermsApi.
   */
  @Provides
  public final TermsApi provideVoucherRequesterImpl() {
    return new TermsRepository();
  }
  
  /**
   * AccountRequesterFactory delegates here for TransactionService.
   */
  @Provides
  public final TransactionService provideAccountRequesterImpl() {
    return new DetailedTransactionRepository();
  }
  
  /**
   * BalanceRequesterFactory delegates here for MarketingPreferenceService.
   */
  @Provides
  public final MarketingPreferenceService provideBalanceRequesterImpl() {
    return new UserPreferenceRepository();
  }
  
  /**
   * CardRequesterFactory delegates here for UserService.
   */
  @Provides
  public final UserService provideCardRequesterImpl() {
    return new UserRepositoryImpl();
  }
  
  /**
   * Source of the VoucherService consumed by the purchase and points providers and by
   * VouchersRequesterFactory; each request builds a new VoucherCache.
   */
  @Provides
  public final VoucherService provideVouchersRequester() {
    return new VoucherCache();
  }
}
