package com.norrarex.norrarex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.verification.VerificationFailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zendesk.support.requestlist.RequestListActivity;

/**
 * From the app's start, when the backend blocks the user (code 1003): the account-blocked screen
 * opens, and its button leads to the support requests.
 */
@RunWith(RobolectricTestRunner.class)
public class UserBlockedTest {

    @Test
    public void aBlockedUserIsShownTheBlockedScreen() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        BackendStandIn.store().blockUser(Store.SEED_USER_ID);
        AppStart.openTab(main, 2);
        AppStart.await("the blocked screen", () -> {
            // Peek leaves the intent queued on the application, so it can still be taken
            // afterwards.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && VerificationFailActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // AppStart.follow gives the blocked activity built from that queued intent, so its views
        // and button can be used.
        VerificationFailActivity blocked = AppStart.follow();
        blocked.findViewById(R.id.verification_failed_btn).performClick();
        // The button's intent is read from the blocked activity's own shadow, not the
        // application's queue.
        Intent support = shadowOf(blocked).getNextStartedActivity();
        assertTrue(support.getComponent().getClassName().equals(RequestListActivity.class.getName()));
    }
}
