/*
 * Turns R.string ids into analytics labels, event names, two legal links and a store link. Almost
 * every method does the same three steps: look up one resource through the injected Context,
 * assert the result is non-null and return it. getPlayStoreUrl instead appends the package name to
 * a fixed address. getTutorialSourceLabel picks one of three resources from an EntryPoint, the
 * only argument any method here takes. Related labels, such as the order-status values or the
 * bottom-navigation tabs, are interleaved rather than grouped, so siblings have to be found by
 * name.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import com.norrarex.norrarex.R;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Central lookup for analytics labels, two legal-document links and the store link. The only state
 * is the injected Context, so calls are independent and their order never matters. Every getter
 * resolves its value through that Context on each call and caches nothing. The value therefore
 * follows the Context's current resource configuration: if a resource is overridden in a
 * locale-specific values folder, the reported label changes with the device language.
 */
public final class AnalyticsStrings {
    /**
     * The instance holds a strong reference to this Context for its whole lifetime, so whatever
     * scope creates it also bounds how long the context stays reachable.
     */
    private final Context context;

    /**
     * This is the only constructor, and it is marked for javax.inject, so the injection container
     * supplies the Context.
     */
    @Inject
    public AnalyticsStrings(Context context) {
        // Rejects a null context at construction with an exception naming the parameter, so the
        // fault shows here and not on the first getter call.
        Intrinsics.checkNotNullParameter(context, "context");
        // Assigned only after the null check passes, and final, so every getter reads through this
        // same Context for the whole life of the instance.
        this.context = context;
    }

    /**
     * Every plain getter below follows this pattern. getString throws Resources.NotFoundException
     * if the id has no value in the packaged resources. The null check after it only enforces the
     * non-null String return, and its second argument is text for the exception message, not a
     * lookup key.
     */
    public final String getAnalyticsExistingTicketStatusSupportTicketSentProperty() {
        // R.string ids exist only for declared resources, so deleting a resource outright breaks
        // compilation at its getter. The run-time NotFoundException case is a resource with no
        // value for the current configuration, such as one defined only in a qualified values
        // folder.
        String string = this.context.getString(R.string.analytics_existing_ticket_status_support_ticket_sent_property);
        // This label text is the same as the one in
        // getAnalyticsNewTicketStatusSupportTicketSentProperty, but the two getters still read
        // different resources. Only the R.string id decides which value comes back.
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ort_ticket_sent_property)");
        return string;
    }

    /**
     * One of the payment-card source labels, with siblings IAP, Orderahead, PaymentMethods, Wallet
     * and Drawer spread through the class. Each is its own resource, so editing one value leaves
     * the others unchanged, and a consistent set has to be kept by hand.
     */
    public final String getAnalyticsPaymentCardSourceIap() {
        // Like each card-source getter, this takes no argument, so the caller decides which source
        // applies and calls that getter. There is no lookup by a source key.
        String string = this.context.getString(R.string.analytics_payment_card_source_iap);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_payment_card_source_iap)");
        return string;
    }

    /**
     * getAnalyticsVouchers, getAnalyticsVoucherCarousel and the two voucher empty-state getters
     * read other resources. This label can be renamed without touching them, and renaming the
     * whole voucher area means editing each one.
     */
    public final String getAnalyticsYourVouchers() {
        String string = this.context.getString(R.string.analytics_your_vouchers);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….analytics_your_vouchers)");
        return string;
    }

    /**
     * Feedback banner and feedback star rating are two separate resources, so the two feedback
     * labels can differ.
     */
    public final String getAnalyticsFeedbackBanner() {
        String string = this.context.getString(R.string.analytics_feedback_banner);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_feedback_banner)");
        return string;
    }

    /**
     * Reads its own resource and is not one of the card-source labels, so editing those leaves
     * this prompt label unchanged.
     */
    public final String getAnalyticsPaymentMethodPrompt() {
        String string = this.context.getString(R.string.analytics_payment_method_prompt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…cs_payment_method_prompt)");
        return string;
    }

    public final String getAnalyticsFeedbackStarRating() {
        String string = this.context.getString(R.string.analytics_feedback_star_rating);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_feedback_star_rating)");
        return string;
    }

    public final String getAnalyticsPaymentCardSourceOrderahead() {
        String string = this.context.getString(R.string.analytics_payment_card_source_orderahead);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…t_card_source_orderahead)");
        return string;
    }

    /**
     * One of three store-finding labels, with getAnalyticsFindStoreFinder and
     * getAnalyticsFindStoreMatchingLocations. Each has its own id, so the caller picks the one it
     * reports.
     */
    public final String getAnalyticsFindAStore() {
        String string = this.context.getString(R.string.analytics_find_a_store);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_find_a_store)");
        return string;
    }

    public final String getAnalyticsPaymentCardSourcePaymentMethods() {
        String string = this.context.getString(R.string.analytics_payment_card_source_payment_methods);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…d_source_payment_methods)");
        return string;
    }

    public final String getAnalyticsFindStoreFinder() {
        String string = this.context.getString(R.string.analytics_find_store_finder);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_find_store_finder)");
        return string;
    }

    /**
     * One of several from-to labels (payment to loyalty, payment to payment, PBBA to card, loyalty
     * to payment, card to card, card to PBBA). Nothing here ties them together, so a caller must
     * pick the getter that matches the direction it reports.
     */
    public final String getAnalyticsPaymentToLoyalty() {
        String string = this.context.getString(R.string.analytics_payment_to_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ytics_payment_to_loyalty)");
        return string;
    }

    public final String getAnalyticsFindStoreMatchingLocations() {
        String string = this.context.getString(R.string.analytics_find_store_matching_locations);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…store_matching_locations)");
        return string;
    }

    public final String getAnalyticsPaymentToPayment() {
        String string = this.context.getString(R.string.analytics_payment_to_payment);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ytics_payment_to_payment)");
        return string;
    }

    /**
     * A plain label with no count attached. Whether a transaction counts as the first is decided
     * by the caller, not here.
     */
    public final String getAnalyticsFirstTransaction() {
        String string = this.context.getString(R.string.analytics_first_transaction);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_first_transaction)");
        return string;
    }

    public final String getAnalyticsPaymentCardSourceWallet() {
        String string = this.context.getString(R.string.analytics_payment_card_source_wallet);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…yment_card_source_wallet)");
        return string;
    }

    /**
     * getAnalyticsGooglePay, getAnalyticsAddGooglePay and getAnalyticsOpenGooglePay read three
     * resources, so the plain, add and open variants can carry different labels.
     * getAnalyticsApplePay is a fourth, separate resource.
     */
    public final String getAnalyticsGooglePay() {
        String string = this.context.getString(R.string.analytics_google_pay);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_google_pay)");
        return string;
    }

    public final String getAnalyticsPbbaToCard() {
        String string = this.context.getString(R.string.analytics_pbba_to_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_pbba_to_card)");
        return string;
    }

    public final String getAnalyticsAddGooglePay() {
        String string = this.context.getString(R.string.analytics_add_google_pay);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_add_google_pay)");
        return string;
    }

    public final String getAnalyticsPhysicalCard() {
        String string = this.context.getString(R.string.analytics_physical_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….analytics_physical_card)");
        return string;
    }

    public final String getAnalyticsOpenGooglePay() {
        String string = this.context.getString(R.string.analytics_open_google_pay);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_open_google_pay)");
        return string;
    }

    /**
     * One of the bottom-navigation labels (places, home, settings, activity, stores, wallet). Each
     * tab's value is read independently, so renaming one tab's resource changes only that tab's
     * reported value.
     */
    public final String getAnalyticsBottomNavPlaces() {
        String string = this.context.getString(R.string.analytics_bottom_nav_places);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_bottom_nav_places)");
        return string;
    }

    /**
     * Built from the runtime package name, not from a resource, so each build with its own
     * application id gets a store link that points at itself. For example, package a.b.c yields a
     * link ending in "details?id=a.b.c". Nothing is URL-encoded, and Android package names only
     * contain letters, digits, underscores and dots, none of which need encoding.
     */
    public final String getPlayStoreUrl() {
        // Reads no string resource, so it cannot throw Resources.NotFoundException and returns the
        // same text in every locale.
        return "https://play.google.com/store/apps/details?id=" + this.context.getPackageName();
    }

    /**
     * One of the button-pressed labels (no loyalty, got promocode, registration, login, connect
     * yoyo, create account). Each is a separate resource, so keep their wording consistent by hand
     * when editing.
     */
    public final String getAnalyticsButtonPressedNoLoyalty() {
        String string = this.context.getString(R.string.analytics_button_pressed_no_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…utton_pressed_no_loyalty)");
        return string;
    }

    /**
     * getPromoCodeEvent near the end reads a different resource, so this button-press value and
     * the promo-code event name are edited separately and may differ.
     */
    public final String getAnalyticsButtonPressedGotPromocode() {
        String string = this.context.getString(R.string.analytics_button_pressed_got_promocode);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…on_pressed_got_promocode)");
        return string;
    }

    /**
     * Separate from getRegisterEvent and from the sign-up screen labels; changing this text
     * renames only the registration button-press value.
     */
    public final String getAnalyticsButtonPressedRegistration() {
        String string = this.context.getString(R.string.analytics_button_pressed_registration);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ton_pressed_registration)");
        return string;
    }

    /**
     * One of the update-screen labels (hard prompt, soft prompt, competition push, competition
     * regular, notification preferences). The hard and soft prompts are distinct resources, so the
     * two cases are reported under different values.
     */
    public final String getAnalyticsUpdateHardPromptScreen() {
        String string = this.context.getString(R.string.analytics_update_hard_prompt_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…pdate_hard_prompt_screen)");
        return string;
    }

    /**
     * A screen label only, unrelated to the two register links, which come from their own link
     * resources.
     */
    public final String getAnalyticsPrivacyScreen() {
        String string = this.context.getString(R.string.analytics_privacy_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_privacy_screen)");
        return string;
    }

    /**
     * Read from its own resource and unrelated to the helpCentreSource key in AnalyticsProperties,
     * so keeping the two in step is done by hand.
     */
    public final String getAnalyticsHelpCentreMenu() {
        String string = this.context.getString(R.string.analytics_help_centre_menu);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_help_centre_menu)");
        return string;
    }

    public final String getAnalyticsUpdateCompetitionPushScreen() {
        String string = this.context.getString(R.string.analytics_update_competition_push_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_competition_push_screen)");
        return string;
    }

    /**
     * Home onboarding and wallet onboarding (getAnalyticsWalletOnboarding) are separate resources,
     * so each flow reports its own label.
     */
    public final String getAnalyticsHomeOnboarding() {
        String string = this.context.getString(R.string.analytics_home_onboarding);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_home_onboarding)");
        return string;
    }

    /**
     * One of the settings labels, with the add-loyalty-card and app-tutorial buttons. Each reads a
     * separate resource, and getAnalyticsSettingsScreenName, for the screen itself, is yet
     * another.
     */
    public final String getAnalyticsSettingsRateUs() {
        String string = this.context.getString(R.string.analytics_settings_rate_us);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_settings_rate_us)");
        return string;
    }

    public final String getAnalyticsBottomNavHome() {
        String string = this.context.getString(R.string.analytics_bottom_nav_home);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_bottom_nav_home)");
        return string;
    }

    /**
     * The only referral label here. The share getters further down read their own resources and
     * are not built from this one.
     */
    public final String getAnalyticsReferralDetailedView() {
        String string = this.context.getString(R.string.analytics_referral_detailed_view);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…s_referral_detailed_view)");
        return string;
    }

    /**
     * Screen labels such as this one and the privacy, sign-up and confirm-details screens are
     * whole resource values. No common prefix or suffix is added in code.
     */
    public final String getAnalyticsIntroScreen() {
        String string = this.context.getString(R.string.analytics_intro_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_intro_screen)");
        return string;
    }

    /**
     * The link is returned exactly as stored in resources, so each locale's values may supply its
     * own address. Nothing here checks that the text parses as a URL.
     */
    public final String getRegisterTransparencyStatementLink() {
        String string = this.context.getString(R.string.register_transparency_statement_link);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nsparency_statement_link)");
        return string;
    }

    /**
     * getAnalyticsLinkCard reads a different resource, so the banner label and the plain link-card
     * label can differ.
     */
    public final String getAnalyticsLinkCardBanner() {
        String string = this.context.getString(R.string.analytics_link_card_banner);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_link_card_banner)");
        return string;
    }

    public final String getAnalyticsUpdateCompetitionRegularScreen() {
        String string = this.context.getString(R.string.analytics_update_competition_regular_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…mpetition_regular_screen)");
        return string;
    }

    public final String getAnalyticsLinkCard() {
        String string = this.context.getString(R.string.analytics_link_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_link_card)");
        return string;
    }

    /**
     * getString is called without format arguments, so the resource text comes back exactly as
     * stored, with any format specifiers it holds left unexpanded.
     */
    public final String getAnalyticsRetailerPlaceholder() {
        String string = this.context.getString(R.string.analytics_retailer_placeholder);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_retailer_placeholder)");
        return string;
    }

    public final String getAnalyticsButtonPressedLogin() {
        String string = this.context.getString(R.string.analytics_button_pressed_login);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_button_pressed_login)");
        return string;
    }

    /**
     * The search labels (empty results, search term, search this area, manual search) each have
     * their own resource. No argument selects among them, so the caller chooses.
     */
    public final String getAnalyticsSearchEmptyResults() {
        String string = this.context.getString(R.string.analytics_search_empty_results);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_search_empty_results)");
        return string;
    }

    /**
     * Linked-loyalty and linked-no-loyalty are two resources. The method takes no flag, so the
     * caller must call the getter for its own case.
     */
    public final String getAnalyticsLoyaltyCardLinkedLoyalty() {
        String string = this.context.getString(R.string.analytics_loyalty_card_linked_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alty_card_linked_loyalty)");
        return string;
    }

    public final String getAnalyticsSearchTerm() {
        String string = this.context.getString(R.string.analytics_search_term);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_search_term)");
        return string;
    }

    public final String getAnalyticsLoyaltyCardLinkedNoLoyalty() {
        String string = this.context.getString(R.string.analytics_loyalty_card_linked_no_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…y_card_linked_no_loyalty)");
        return string;
    }

    public final String getAnalyticsSearchThisArea() {
        String string = this.context.getString(R.string.analytics_search_this_area);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_search_this_area)");
        return string;
    }

    /**
     * getAnalyticsMergingLoyalty reads a separate resource, so the merged and merging labels are
     * edited independently.
     */
    public final String getAnalyticsLoyaltyCardMerged() {
        String string = this.context.getString(R.string.analytics_loyalty_card_merged);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tics_loyalty_card_merged)");
        return string;
    }

    public final String getAnalyticsBottomNavSettings() {
        String string = this.context.getString(R.string.analytics_bottom_nav_settings);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tics_bottom_nav_settings)");
        return string;
    }

    /**
     * Distinct from getAnalyticsScreenLoyaltyCardSignUp, which reads its own resource; renaming
     * one screen label leaves the other unchanged.
     */
    public final String getAnalyticsLoyaltyScreenName() {
        String string = this.context.getString(R.string.analytics_loyalty_screen_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tics_loyalty_screen_name)");
        return string;
    }

    public final String getAnalyticsSettingsScreenName() {
        String string = this.context.getString(R.string.analytics_settings_screen_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_settings_screen_name)");
        return string;
    }

    public final String getAnalyticsScreenLoyaltyCardSignUp() {
        String string = this.context.getString(R.string.analytics_screen_loyalty_card_sign_up);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…een_loyalty_card_sign_up)");
        return string;
    }

    /**
     * The contacts labels (share-contacts screen, turn on contacts, contacts displayed) are spread
     * through the class, each with a separate resource.
     */
    public final String getAnalyticsShareContactsScreen() {
        String string = this.context.getString(R.string.analytics_share_contacts_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…cs_share_contacts_screen)");
        return string;
    }

    public final String getAnalyticsLoyaltyToPayment() {
        String string = this.context.getString(R.string.analytics_loyalty_to_payment);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ytics_loyalty_to_payment)");
        return string;
    }

    /**
     * Share via link and share voucher confirmation are separate values; neither is derived from
     * the referral label above.
     */
    public final String getAnalyticsShareViaLink() {
        String string = this.context.getString(R.string.analytics_share_via_link);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_share_via_link)");
        return string;
    }

    public final String getAnalyticsBottomNavActivity() {
        String string = this.context.getString(R.string.analytics_bottom_nav_activity);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tics_bottom_nav_activity)");
        return string;
    }

    /**
     * Separate from getAnalyticsLoyaltyToPayment. Neither label is computed from the other, so
     * both need editing if the transfer wording changes.
     */
    public final String getAnalyticsLoyaltyTransferringFromCard() {
        String string = this.context.getString(R.string.analytics_loyalty_transferring_from_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…y_transferring_from_card)");
        return string;
    }

    public final String getAnalyticsShareVoucherConfirmation() {
        String string = this.context.getString(R.string.analytics_share_voucher_confirmation);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…are_voucher_confirmation)");
        return string;
    }

    public final String getAnalyticsSettingsAddLoyalityCardButton() {
        String string = this.context.getString(R.string.analytics_settings_add_loyality_card_button);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…add_loyality_card_button)");
        return string;
    }

    /**
     * A single label read like the others; no account data is touched here.
     */
    public final String getAnalyticsManageAccount() {
        String string = this.context.getString(R.string.analytics_manage_account);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_manage_account)");
        return string;
    }

    /**
     * getAnalyticsSignUpScreenWithLoyalty is its own resource, not this text with a suffix, so
     * renaming the sign-up screen means editing both.
     */
    public final String getAnalyticsSignUpScreen() {
        String string = this.context.getString(R.string.analytics_sign_up_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_sign_up_screen)");
        return string;
    }

    public final String getAnalyticsSignUpScreenWithLoyalty() {
        String string = this.context.getString(R.string.analytics_sign_up_screen_with_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…n_up_screen_with_loyalty)");
        return string;
    }

    public final String getAnalyticsManualSearch() {
        String string = this.context.getString(R.string.analytics_manual_search);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….analytics_manual_search)");
        return string;
    }

    /**
     * getFacebookSignUpEvent near the end reads a different resource, so this label and that event
     * name do not change together.
     */
    public final String getAnalyticsSignUpFacebook() {
        String string = this.context.getString(R.string.analytics_sign_up_facebook);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_sign_up_facebook)");
        return string;
    }

    /**
     * Separate from getCardAddedEvent, so the add-card label and the card-added event name can
     * differ.
     */
    public final String getAnalyticsAddCard() {
        String string = this.context.getString(R.string.analytics_add_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_add_card)");
        return string;
    }

    public final String getAnalyticsMergingLoyalty() {
        String string = this.context.getString(R.string.analytics_merging_loyalty);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_merging_loyalty)");
        return string;
    }

    public final String getAnalyticsUpdateSoftPromptScreen() {
        String string = this.context.getString(R.string.analytics_update_soft_prompt_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…pdate_soft_prompt_screen)");
        return string;
    }

    public final String getAnalyticsAlternativeMethodSource() {
        String string = this.context.getString(R.string.analytics_alternative_method_source);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lternative_method_source)");
        return string;
    }

    /**
     * One of the support-ticket labels, alongside the ticket-sent properties, the list-viewed
     * label and the existing-ticket-viewed label. The new-ticket and existing-ticket variants are
     * separate resources, so the two flows can report different values.
     */
    public final String getAnalyticsCreateTicketNewSupportTicketViewed() {
        String string = this.context.getString(R.string.analytics_create_ticket_new_support_ticket_viewed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ew_support_ticket_viewed)");
        return string;
    }

    /**
     * One of the detail labels, with getAnalyticsDetailBrandAnnouncement and
     * getAnalyticsDetailDiscount; each reads a separate resource.
     */
    public final String getAnalyticsStampCardDetail() {
        String string = this.context.getString(R.string.analytics_stamp_card_detail);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_stamp_card_detail)");
        return string;
    }

    public final String getAnalyticsSettingsAppTutorialButton() {
        String string = this.context.getString(R.string.analytics_settings_app_tutorial_button);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ings_app_tutorial_button)");
        return string;
    }

    public final String getAnalyticsNewTicketStatusSupportTicketSentProperty() {
        String string = this.context.getString(R.string.analytics_new_ticket_status_support_ticket_sent_property);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ort_ticket_sent_property)");
        return string;
    }

    /**
     * getAnalyticsDismissedCompetition reads another resource, so the start and dismissed
     * competition labels are separate values.
     */
    public final String getAnalyticsStartCompetition() {
        String string = this.context.getString(R.string.analytics_start_competition);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_start_competition)");
        return string;
    }

    /**
     * A plain string lookup. Nothing here checks the device or its payment support, so this
     * returns its text on any device.
     */
    public final String getAnalyticsApplePay() {
        String string = this.context.getString(R.string.analytics_apple_pay);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_apple_pay)");
        return string;
    }

    public final String getAnalyticsUpdateNotificationPreferencesScreen() {
        String string = this.context.getString(R.string.analytics_update_notification_preferences_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ation_preferences_screen)");
        return string;
    }

    public final String getAnalyticsBottomNavStores() {
        String string = this.context.getString(R.string.analytics_bottom_nav_stores);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_bottom_nav_stores)");
        return string;
    }

    /**
     * One of the basket-edit labels (item removed, modifier quantity, modifier, quantity, source).
     * Each reads its own resource, so changing one label does not affect how the other edits are
     * reported.
     */
    public final String getAnalyticsBasketEditItemRemoved() {
        String string = this.context.getString(R.string.analytics_basket_edit_item_removed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…basket_edit_item_removed)");
        return string;
    }

    /**
     * Separate from getAnalyticsUpdateNotificationPreferencesScreen; the settings label and the
     * update screen label have distinct resources.
     */
    public final String getAnalyticsNotificationPreferencesSettings() {
        String string = this.context.getString(R.string.analytics_notification_preferences_settings);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ion_preferences_settings)");
        return string;
    }

    /**
     * One of the student-verification labels (open email, screen, screen success, send email).
     * Like every getter here, each lookup happens at call time, not when the class is constructed.
     */
    public final String getAnalyticsStudentVerificationOpenEmail() {
        String string = this.context.getString(R.string.analytics_student_verification_open_email);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_verification_open_email)");
        return string;
    }

    public final String getAnalyticsBasketEditModifierQuantity() {
        String string = this.context.getString(R.string.analytics_basket_edit_modifier_quantity);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…t_edit_modifier_quantity)");
        return string;
    }

    /**
     * A fixed label: the step itself is not part of this value, and the tutorial's source comes
     * from getTutorialSourceLabel instead.
     */
    public final String getAnalyticsTutorialStep() {
        String string = this.context.getString(R.string.analytics_tutorial_step);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….analytics_tutorial_step)");
        return string;
    }

    public final String getAnalyticsStudentVerificationScreen() {
        String string = this.context.getString(R.string.analytics_student_verification_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…dent_verification_screen)");
        return string;
    }

    public final String getAnalyticsBasketEditModifier() {
        String string = this.context.getString(R.string.analytics_basket_edit_modifier);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_basket_edit_modifier)");
        return string;
    }

    /**
     * A general article label, separate from the articleName and helpArticleName keys in
     * AnalyticsProperties.
     */
    public final String getAnalyticsArticle() {
        String string = this.context.getString(R.string.analytics_article);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_article)");
        return string;
    }

    public final String getAnalyticsStudentVerificationScreenSuccess() {
        String string = this.context.getString(R.string.analytics_student_verification_screen_success);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ification_screen_success)");
        return string;
    }

    public final String getAnalyticsBasketEditQuantity() {
        String string = this.context.getString(R.string.analytics_basket_edit_quantity);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_basket_edit_quantity)");
        return string;
    }

    /**
     * One of the order-status values: accepted, cancelled, completed, declined, pending and ready,
     * spread through the class. Nothing here maps an order state to its label, so the caller has
     * to choose the matching getter for each state.
     */
    public final String getAnalyticsOrderStatusValAccepted() {
        String string = this.context.getString(R.string.analytics_order_status_val_accepted);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rder_status_val_accepted)");
        return string;
    }

    public final String getAnalyticsStudentVerificationSendEmail() {
        String string = this.context.getString(R.string.analytics_student_verification_send_email);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_verification_send_email)");
        return string;
    }

    public final String getAnalyticsBasketEditSource() {
        String string = this.context.getString(R.string.analytics_basket_edit_source);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ytics_basket_edit_source)");
        return string;
    }

    public final String getAnalyticsOrderStatusValCancelled() {
        String string = this.context.getString(R.string.analytics_order_status_val_cancelled);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…der_status_val_cancelled)");
        return string;
    }

    public final String getAnalyticsTicketListSupportTicketListViewed() {
        String string = this.context.getString(R.string.analytics_ticket_list_support_ticket_list_viewed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…pport_ticket_list_viewed)");
        return string;
    }

    /**
     * AnalyticsStringService keeps its own basket screen name in a different resource, so the two
     * basket screen labels are not tied together.
     */
    public final String getAnalyticsBasketScreen() {
        String string = this.context.getString(R.string.analytics_basket_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri….analytics_basket_screen)");
        return string;
    }

    public final String getAnalyticsOrderStatusValCompleted() {
        String string = this.context.getString(R.string.analytics_order_status_val_completed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…der_status_val_completed)");
        return string;
    }

    /**
     * One of the terms-related labels, alongside the sign-up and update-prompt term sources.
     * Consent and source are separate values, so both resources need updating when the terms flow
     * is renamed.
     */
    public final String getAnalyticsTAndCConsent() {
        String string = this.context.getString(R.string.analytics_t_and_c_consent);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_t_and_c_consent)");
        return string;
    }

    public final String getAnalyticsCardToCard() {
        String string = this.context.getString(R.string.analytics_card_to_card);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_card_to_card)");
        return string;
    }

    public final String getAnalyticsOrderStatusValDeclined() {
        String string = this.context.getString(R.string.analytics_order_status_val_declined);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rder_status_val_declined)");
        return string;
    }

    /**
     * Like the transparency-statement link, this comes straight from resources with no validation.
     * A locale without its own value falls back to the default resource.
     */
    public final String getRegisterTermsOfUseLink() {
        String string = this.context.getString(R.string.register_terms_of_use_link);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…gister_terms_of_use_link)");
        return string;
    }

    public final String getAnalyticsCardToPbba() {
        String string = this.context.getString(R.string.analytics_card_to_pbba);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_card_to_pbba)");
        return string;
    }

    public final String getAnalyticsOrderStatusValPending() {
        String string = this.context.getString(R.string.analytics_order_status_val_pending);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…order_status_val_pending)");
        return string;
    }

    public final String getAnalyticsTermsSourceSignUp() {
        String string = this.context.getString(R.string.analytics_terms_source_sign_up);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_terms_source_sign_up)");
        return string;
    }

    /**
     * A fixed label that takes no input; the caller decides when it applies.
     */
    public final String getAnalyticsCollectLoyaltyOnly() {
        String string = this.context.getString(R.string.analytics_collect_loyalty_only);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_collect_loyalty_only)");
        return string;
    }

    public final String getAnalyticsOrderStatusValReady() {
        String string = this.context.getString(R.string.analytics_order_status_val_ready);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…s_order_status_val_ready)");
        return string;
    }

    public final String getAnalyticsTermsSourceUpdatePrompt() {
        String string = this.context.getString(R.string.analytics_terms_source_update_prompt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…rms_source_update_prompt)");
        return string;
    }

    /**
     * Another screen label, read from its own resource and not built from the sign-up labels.
     */
    public final String getAnalyticsConfirmDetailsScreen() {
        String string = this.context.getString(R.string.analytics_confirm_details_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…s_confirm_details_screen)");
        return string;
    }

    /**
     * One of the source values (deep link, banner, completed order, order list, receipt). Each
     * getter returns a fixed resource and takes no input, so the caller alone decides which source
     * applies.
     */
    public final String getAnalyticsSourceValDeepLink() {
        String string = this.context.getString(R.string.analytics_source_val_deep_link);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ics_source_val_deep_link)");
        return string;
    }

    public final String getAnalyticsTurnOnContacts() {
        String string = this.context.getString(R.string.analytics_turn_on_contacts);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_turn_on_contacts)");
        return string;
    }

    /**
     * The negative and positive dialog-button labels are separate resources. Swapping their ids
     * would silently report each button as the other.
     */
    public final String getAnalyticsConfirmationDialogNegativeButton() {
        String string = this.context.getString(R.string.analytics_confirmation_dialog_negative_button);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…n_dialog_negative_button)");
        return string;
    }

    public final String getAnalyticsSourceValBanner() {
        String string = this.context.getString(R.string.analytics_source_val_banner);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_source_val_banner)");
        return string;
    }

    /**
     * Maps each EntryPoint to its tutorial-source label. Only Organic, SettingsMenu and
     * RetailerSpace are handled; any other constant reaching this switch throws
     * NoWhenBranchMatchedException and gets no default label. A constant added to EntryPoint
     * therefore needs a matching case and string resource here.
     */
    public final String getTutorialSourceLabel(EntryPoint source) {
        // Checked before the switch, because switching on a null enum would otherwise throw a
        // NullPointerException that does not name the parameter.
        Intrinsics.checkNotNullParameter(source, "source");
        String string;
        // Cases match by enum constant, not by position, so reordering EntryPoint's constants
        // keeps every label with its constant.
        switch (source) {
            case Organic:
                string = this.context.getString(R.string.analytics_tutorial_source_organic);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_tutorial_source_organic)");
                break;
            // For EntryPoint.SettingsMenu, the first case is skipped. This one reads the
            // settings-menu resource, checks it and breaks straight to the return below.
            case SettingsMenu:
                string = this.context.getString(R.string.analytics_tutorial_source_settings_menu);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ial_source_settings_menu)");
                break;
            case RetailerSpace:
                string = this.context.getString(R.string.analytics_tutorial_source_retailer_space);
                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…al_source_retailer_space)");
                break;
            // Reached only for a constant with no case above. Throwing here keeps an unhandled
            // entry point from being tracked under a wrong or empty label.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The string is assigned on every path that gets here, because the default branch always
        // throws.
        return string;
    }

    public final String getAnalyticsConfirmationDialogPositiveButton() {
        String string = this.context.getString(R.string.analytics_confirmation_dialog_positive_button);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…n_dialog_positive_button)");
        return string;
    }

    public final String getAnalyticsSourceValCompletedOrder() {
        String string = this.context.getString(R.string.analytics_source_val_completed_order);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…urce_val_completed_order)");
        return string;
    }

    /**
     * Read from its own resource; the update-prompt screens and the terms sources earlier are
     * unrelated values.
     */
    public final String getAnalyticsUserPreferencesPrompts() {
        String string = this.context.getString(R.string.analytics_user_preferences_prompts);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…user_preferences_prompts)");
        return string;
    }

    public final String getAnalyticsButtonPressedConnectYoyo() {
        String string = this.context.getString(R.string.analytics_button_pressed_connect_yoyo);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ton_pressed_connect_yoyo)");
        return string;
    }

    public final String getAnalyticsSourceValOrderList() {
        String string = this.context.getString(R.string.analytics_source_val_order_list);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…cs_source_val_order_list)");
        return string;
    }

    /**
     * Only a label: no location is read, and no permission is needed to call this.
     */
    public final String getAnalyticsUsersLocation() {
        String string = this.context.getString(R.string.analytics_users_location);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_users_location)");
        return string;
    }

    /**
     * The method name and the resource id are spelled differently; the resource is
     * anayltics_screen_contacts_displayed. A search or rename using one spelling will not find the
     * other.
     */
    public final String getAnalyticsScreenContactsDisplayed() {
        String string = this.context.getString(R.string.anayltics_screen_contacts_displayed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…creen_contacts_displayed)");
        return string;
    }

    public final String getAnalyticsSourceValReceipt() {
        String string = this.context.getString(R.string.analytics_source_val_receipt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ytics_source_val_receipt)");
        return string;
    }

    public final String getAnalyticsVoucherCarousel() {
        String string = this.context.getString(R.string.analytics_voucher_carousel);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…alytics_voucher_carousel)");
        return string;
    }

    public final String getAnalyticsButtonPressedCreateAccount() {
        String string = this.context.getString(R.string.analytics_button_pressed_create_account);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…n_pressed_create_account)");
        return string;
    }

    /**
     * The general ordering label. The ordering-flow screen and event names live in
     * AnalyticsStringService, each under its own resource.
     */
    public final String getAnalyticsOrdering() {
        String string = this.context.getString(R.string.analytics_ordering);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_ordering)");
        return string;
    }

    /**
     * getAnalyticsVoucherListEmptyState reads a different resource, so the two empty states are
     * reported with separate values.
     */
    public final String getAnalyticsVoucherEmptyState() {
        String string = this.context.getString(R.string.analytics_voucher_empty_state);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…tics_voucher_empty_state)");
        return string;
    }

    public final String getAnalyticsDetailBrandAnnouncement() {
        String string = this.context.getString(R.string.analytics_detail_brand_announcement);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…etail_brand_announcement)");
        return string;
    }

    /**
     * Goes with getAnalyticsOrderingVoucherPrompt below; the two are separate resources.
     */
    public final String getAnalyticsOrderingVoucherPromptOptionSelected() {
        String string = this.context.getString(R.string.analytics_ordering_voucher_prompt_option_selected);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…r_prompt_option_selected)");
        return string;
    }

    public final String getAnalyticsVoucherListEmptyState() {
        String string = this.context.getString(R.string.analytics_voucher_list_empty_state);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…voucher_list_empty_state)");
        return string;
    }

    public final String getAnalyticsDetailDiscount() {
        String string = this.context.getString(R.string.analytics_detail_discount);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…nalytics_detail_discount)");
        return string;
    }

    public final String getAnalyticsOrderingVoucherPrompt() {
        String string = this.context.getString(R.string.analytics_ordering_voucher_prompt);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_ordering_voucher_prompt)");
        return string;
    }

    public final String getAnalyticsVouchers() {
        String string = this.context.getString(R.string.analytics_vouchers);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_vouchers)");
        return string;
    }

    public final String getAnalyticsDismissedCompetition() {
        String string = this.context.getString(R.string.analytics_dismissed_competition);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…cs_dismissed_competition)");
        return string;
    }

    /**
     * Another screen label, independent of the basket and ordering values.
     */
    public final String getAnalyticsPayNowScreen() {
        String string = this.context.getString(R.string.analytics_pay_now_screen);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…analytics_pay_now_screen)");
        return string;
    }

    public final String getAnalyticsWalletOnboarding() {
        String string = this.context.getString(R.string.analytics_wallet_onboarding);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_wallet_onboarding)");
        return string;
    }

    public final String getAnalyticsTicketThreadExistingSupportTicketViewed() {
        String string = this.context.getString(R.string.analytics_ticket_thread_existing_support_ticket_viewed);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…ng_support_ticket_viewed)");
        return string;
    }

    public final String getAnalyticsPaymentCardSourceDrawer() {
        String string = this.context.getString(R.string.analytics_payment_card_source_drawer);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…yment_card_source_drawer)");
        return string;
    }

    public final String getAnalyticsBottomNavWallet() {
        String string = this.context.getString(R.string.analytics_bottom_nav_wallet);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…lytics_bottom_nav_wallet)");
        return string;
    }
    /**
     * getAddAndEditBasketValue is its own resource, not this text joined with getEditBasketValue,
     * so the combined value keeps matching wording only if it is edited by hand.
     */
    public final String getAddToBasketValue() {
        String string = this.context.getString(R.string.analytics_add_to_basket_value);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_add_to_basket_value)");
        return string;
    }

    public final String getEditBasketValue() {
        String string = this.context.getString(R.string.analytics_edit_basket_value);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_edit_basket_value)");
        return string;
    }

    public final String getAddAndEditBasketValue() {
        String string = this.context.getString(R.string.analytics_add_and_edit_basket_value);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_add_and_edit_basket_value)");
        return string;
    }

    /**
     * These later getters drop the Analytics prefix from the method name, but their resource ids
     * still start with analytics_, so search by the id to find them.
     */
    public final String getFacebookSignUpEvent() {
        String string = this.context.getString(R.string.analytics_facebook_sign_up_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_facebook_sign_up_event)");
        return string;
    }

    public final String getPromoCodeEvent() {
        String string = this.context.getString(R.string.analytics_promo_code_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_promo_code_event)");
        return string;
    }

    public final String getRegisterEvent() {
        String string = this.context.getString(R.string.analytics_register_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_register_event)");
        return string;
    }

    /**
     * getAnalyticsButtonPressedConnectYoyo reads a separate resource; the button value and this
     * event name change independently.
     */
    public final String getConnectYoyoEvent() {
        String string = this.context.getString(R.string.analytics_connect_yoyo_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_connect_yoyo_event)");
        return string;
    }

    /**
     * Only an event name. The two legal link texts come from getRegisterTermsOfUseLink and
     * getRegisterTransparencyStatementLink.
     */
    public final String getLegalLinkEvent() {
        String string = this.context.getString(R.string.analytics_legal_link_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_legal_link_event)");
        return string;
    }

    /**
     * Separate from the sign-up screen labels; only the event name is returned here.
     */
    public final String getSignUpBackEvent() {
        String string = this.context.getString(R.string.analytics_sign_up_back_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_sign_up_back_event)");
        return string;
    }

    /**
     * Not one of the six bottom-navigation tab getters, each of which reads its own resource; this
     * value is separate from all of them.
     */
    public final String getBottomNavSource() {
        String string = this.context.getString(R.string.analytics_bottom_nav_source);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_bottom_nav_source)");
        return string;
    }

    /**
     * Independent of the voucher screen and empty-state labels above; editing those does not
     * rename this event.
     */
    public final String getVoucherRedemptionEvent() {
        String string = this.context.getString(R.string.analytics_voucher_redemption_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_voucher_redemption_event)");
        return string;
    }

    public final String getCardAddedEvent() {
        String string = this.context.getString(R.string.analytics_card_added_event);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_card_added_event)");
        return string;
    }

    /**
     * A fifth student-verification label besides the four listed earlier, with its own resource
     * and the same per-call lookup.
     */
    public final String getAnalyticsStudentVerificationChangeEmail() {
        String string = this.context.getString(R.string.analytics_student_verification_change_email);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_student_verification_change_email)");
        return string;
    }

    /**
     * Another support-ticket label. Its resource is separate from the ticket-viewed, ticket-list
     * and ticket-sent values.
     */
    public final String getAnalyticsTicketThreadCommentSent() {
        String string = this.context.getString(R.string.analytics_ticket_thread_comment_sent);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.analytics_ticket_thread_comment_sent)");
        return string;
    }
}
