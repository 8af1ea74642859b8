package com.norrarex.signuplogin.signup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TermsRepository;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.signuplogin.R;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start with the second sign-up flow on, when the backend refuses calls until new terms
 * are accepted: the terms update screen lists the pending retailer terms; ticking the offers and
 * accepting sends them to the backend and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsUpdateFromStartTest {

    @Test
    public void pendingTermsOpenTheUpdateScreenWhichSendsTheChoice() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        Taplytics.setFeatureFlag("isSignUpV2Enabled", true);
        BackendStandIn.store().requireTermsAcceptance();
        AppStart.openTab(main, 2);
        AppStart.await("the terms screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && TermsActivityV2.class.getName().equals(next.getComponent().getClassName());
        });
        TermsActivityV2 terms = AppStart.follow();
        View offers = terms.findViewById(R.id.terms_marketing_checkbox);
        AppStart.await("the pending terms", offers::isShown);
        assertTrue(terms.findViewById(R.id.terms_privacy_description).isShown());
        ((CompoundButton) offers.findViewById(R.id.checkbox)).setChecked(true);
        terms.findViewById(R.id.terms_button_accept).performClick();
        AppStart.await("the terms sent", terms::isFinishing);
        assertTrue(new TermsRepository().getTermsV2().blockingFirst().getTerms().stream()
                .anyMatch(term -> TermExtKt.isRetailerMarketing(term) && TermExtKt.isAccepted(term)));
    }
}
