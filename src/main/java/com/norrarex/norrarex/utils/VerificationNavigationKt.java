/*
 * Helpers that read an activity record's creation date and open the phone verification screen.
 * startVerificationRequired picks one of two launches. When the brand enables verification lock,
 * it starts the screen with a lock flag. Otherwise it goes through the defaults wrapper, which
 * fills in a no-op flagger and false for account_created before the intent is started for a
 * result.
 */
package com.norrarex.norrarex.utils;

import android.content.Intent;

import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.norrarex.AbTestFlowKt;
import com.norrarex.norrarex.DefaultFlow;
import com.norrarex.norrarex.ScreenState;
import com.norrarex.norrarex.brand.CafeBrand;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import java.util.Date;

public final class VerificationNavigationKt {
    public static final Date getCreatedDate(Activity activity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$getCreatedDate");
        Payload payload = activity.getPayload();
        // The payload and its creation date must both be present; if either is missing this throws
        // NullPointerException instead of returning null.
        kotlin.jvm.internal.Intrinsics.checkNotNull(payload);
        Date createdAt = payload.getCreatedAt();
        kotlin.jvm.internal.Intrinsics.checkNotNull(createdAt);
        return createdAt;
    }

    public static final void startPhoneVerificationNcaActivity(android.app.Activity activity, ScreenState screenState, kotlin.jvm.functions.Function1<? super IntentHolder, kotlin.Unit> flagger, Boolean bool) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$startPhoneVerificationNcaActivity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenState, "ABFlow");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagger, "flagger");
        Intent intent = new Intent(activity, VerificationPhoneActivity.class);
        intent.putExtra("abTestFlow", AbTestFlowKt.flowToString(screenState));
        // The flagger sees the intent after the flow extra is added but before account_created. A
        // flagger that sets that same key is therefore overwritten.
        flagger.invoke(new IntentHolder(intent));
        intent.putExtra("account_created", bool);
        // The result comes back to the calling activity's onActivityResult under request code 333.
        activity.startActivityForResult(intent, 333);
    }

    public static void startPhoneVerificationNcaActivity$default(android.app.Activity activity, ScreenState screenState, kotlin.jvm.functions.Function1 flagger, Boolean bool, int mask, Object marker) {
        // The mask bits mark arguments the caller left out: bit 2 stands for flagger and bit 4 for
        // bool. For example, mask 6 replaces both, giving NoOpFlagger and false.
        if ((mask & 2) != 0) {
            flagger = NoOpFlagger.INSTANCE;
        }
        if ((mask & 4) != 0) {
            bool = Boolean.FALSE;
        }
        startPhoneVerificationNcaActivity(activity, screenState, flagger, bool);
    }

    public static final void startVerificationRequired(android.app.Activity activity, boolean verificationLock) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$this$startVerificationRequired");
        if (CafeBrand.Companion.isVerificationLockEnabled()) {
            Intent intent = new Intent(activity, VerificationPhoneActivity.class);
            intent.putExtra("verification_lock_extra", verificationLock);
            // The new intent replaces the activity's own intent before it is started, so later
            // getIntent calls on this activity return the verification intent.
            activity.setIntent(intent);
            activity.startActivity(activity.getIntent());
            return;
        }
        // Without verification lock, this starts verification for a result with the default flow.
        // The two nulls are placeholders that mask 6 tells the wrapper to replace.
        startPhoneVerificationNcaActivity$default(activity, DefaultFlow.INSTANCE, null, null, 6, null);
    }
}
