/*
 * Exercises the terms gate. After sign-in the backend is set to require acceptance, and opening
 * tab 2 then makes the app start TermsActivity. The test detects that start by peeking at the next
 * recorded intent, then follows it. The accept button starts disabled and the check box enables
 * it. Accepting finishes the screen, and the state read back through TermsRepository must be
 * "accepted".
 */
package com.norrarex.norrarex.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TermsRepository;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start, when the backend refuses calls until new terms are accepted: the terms screen
 * opens; its button waits for the tick, then accepts the pending terms with the backend and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsActivityTest {

    @Test
    public void pendingTermsOpenTheTermsScreenWhichAcceptsThem() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        // Set before the tab opens, so the tab's backend calls meet the pending-terms condition.
        BackendStandIn.store().requireTermsAcceptance();
        AppStart.openTab(main, 2);
        AppStart.await("the terms screen", () -> {
            // peek leaves the intent recorded, so follow can still take it afterwards; next is
            // null until something has been started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && TermsActivity.class.getName().equals(next.getComponent().getClassName());
        });
        TermsActivity terms = AppStart.follow();
        View accept = terms.findViewById(R.id.activity_terms_button);
        assertFalse(accept.isEnabled());
        terms.findViewById(R.id.activity_terms_check_box).performClick();
        assertTrue(accept.isEnabled());
        accept.performClick();
        // isFinishing turns true once the screen calls finish after accepting.
        AppStart.await("the terms accepted", terms::isFinishing);
        // blockingFirst reads the first emission of a fresh repository, so the check reflects what
        // the backend holds.
        assertEquals("accepted", new TermsRepository().getTerms().blockingFirst().getState());
    }
}
