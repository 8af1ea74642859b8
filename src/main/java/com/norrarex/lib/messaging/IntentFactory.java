/*
 * Maps each navigation target to an Android Intent built from a Context. All targets but one
 * receive the PushMessage that led there, so a single push can be routed to any screen.
 */
package com.norrarex.lib.messaging;

import android.content.Context;
import android.content.Intent;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

public interface IntentFactory {
    /**
     * The only method keyed by a CompetitionEntry rather than a PushMessage.
     */
    Intent createCompetitionIntent(Context context , CompetitionEntry competitionEntry);
    Intent createHomeIntent(Context context, PushMessage pushMessage);
    Intent createOffersIntent(Context context, PushMessage pushMessage);
    Intent createPushIntent(Context context, PushMessage pushMessage);
    Intent createReferralIntent(Context context, PushMessage pushMessage);
    Intent createRegisterIntent(Context context, PushMessage pushMessage);
    Intent createSettingsIntent(Context context, PushMessage pushMessage);
    Intent createSplashIntent(Context context, PushMessage pushMessage);
    Intent createStampCardIntent(Context context, PushMessage pushMessage);
    Intent createVoucherIntent(Context context, PushMessage pushMessage);
    Intent createLoginIntent(Context context, PushMessage pushMessage);
    Intent createWebIntent(Context context, PushMessage pushMessage);
    /**
     * Leaves the choice of class entirely to the implementation.
     */
    Class<?> getTargetClass();
}
