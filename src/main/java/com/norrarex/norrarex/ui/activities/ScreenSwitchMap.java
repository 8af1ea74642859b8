/*
 * Two lookup tables indexed by ScreenType ordinal that turn a screen type into a small case number
 * for switch statements. Each array is as long as ScreenType.values(), so every constant has a
 * slot, and any type not assigned below keeps the default 0, meaning it has no case. The secondary
 * table covers a smaller set of six screens with its own numbering.
 */
package com.norrarex.norrarex.ui.activities;

public final class ScreenSwitchMap {
    /**
     * Example: screenTypeCases[PROMOCODE.ordinal()] is 6, while
     * screenTypeCases[DETAILED_RECEIPT.ordinal()] stays 0.
     */
    public static final int[] screenTypeCases = new int[ScreenType.values().length];
    public static final int[] screenTypeCasesSecondary;

    static {
        screenTypeCases[ScreenType.RETAILER_STAMP_CARDS_ALLIGATOR.ordinal()] = 1;
        screenTypeCases[ScreenType.RETAILER_VOUCHERS_ALLIGATOR.ordinal()] = 2;
        screenTypeCases[ScreenType.RETAILER_OFFERS_ALLIGATOR.ordinal()] = 3;
        screenTypeCases[ScreenType.RETAILER_BANNER_ALLIGATOR.ordinal()] = 4;
        screenTypeCases[ScreenType.RETAILER_REWARDS_ALLIGATOR.ordinal()] = 5;
        // Locals hold constants that the secondary table reuses further down.
        ScreenType promocode = ScreenType.PROMOCODE;
        screenTypeCases[promocode.ordinal()] = 6;
        screenTypeCases[ScreenType.LINK_CARD.ordinal()] = 7;
        ScreenType linkCardHorizontal = ScreenType.LINK_CARD_HORIZONTAL;
        screenTypeCases[linkCardHorizontal.ordinal()] = 8;
        screenTypeCases[ScreenType.CHOOSE_CARD_TYPE.ordinal()] = 9;
        screenTypeCases[ScreenType.ONBOARDING_LINK_CARD.ordinal()] = 10;
        ScreenType accountInfo = ScreenType.ACCOUNT_INFO;
        screenTypeCases[accountInfo.ordinal()] = 11;
        ScreenType changeEmail = ScreenType.CHANGE_EMAIL;
        screenTypeCases[changeEmail.ordinal()] = 12;
        ScreenType changePassword = ScreenType.CHANGE_PASSWORD;
        screenTypeCases[changePassword.ordinal()] = 13;
        screenTypeCases[ScreenType.MANAGE_ACCOUNT.ordinal()] = 14;
        screenTypeCases[ScreenType.PAYMENT_DETAILS.ordinal()] = 15;
        screenTypeCases[ScreenType.YOYO_FRIENDS_SETTINGS.ordinal()] = 16;
        screenTypeCases[ScreenType.SELECT_CARD.ordinal()] = 17;
        screenTypeCases[ScreenType.CARD_DETAIL.ordinal()] = 18;
        screenTypeCases[ScreenType.USER_PREFERENCES.ordinal()] = 19;
        screenTypeCases[ScreenType.USER_FEEDBACK_ADDITIONAL.ordinal()] = 20;
        screenTypeCases[ScreenType.STUDENT_VERIFICATION.ordinal()] = 21;
        screenTypeCases[ScreenType.PRIVACY.ordinal()] = 22;
        // Here the numbering restarts at 1, so PROMOCODE maps to 5 rather than the 6 it has above.
        screenTypeCasesSecondary = new int[ScreenType.values().length];
        screenTypeCasesSecondary[linkCardHorizontal.ordinal()] = 1;
        screenTypeCasesSecondary[ScreenType.DETAILED_RECEIPT.ordinal()] = 2;
        screenTypeCasesSecondary[changeEmail.ordinal()] = 3;
        screenTypeCasesSecondary[changePassword.ordinal()] = 4;
        screenTypeCasesSecondary[promocode.ordinal()] = 5;
        screenTypeCasesSecondary[accountInfo.ordinal()] = 6;
    }
}
