package com.norrarex.norrarex.privacy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.norrarex.AppStart;
import com.norrarex.lib.cache.TermsRepository;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermExtKt;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.settings.preferences.SettingsFragment2;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Predicate;

/**
 * Settings tab → Privacy (the data-sharing consent experiment on) from the app's start: a retailer's
 * privacy terms are accepted; unticking them warns first, and the withdrawal the warning sends is
 * refused by the backend stand-in (the notice is mandatory there), which the screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFromSettingsTest {

    @Test
    public void acceptThenTryToWithdrawARetailersPrivacyTerms() throws Exception {
        Taplytics.setFeatureFlag("showDataSharingConsentAndroid", true);
        FragmentActivity main = AppStart.signedIn();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_privacy)).performClick();
        FragmentActivity screen = AppStart.follow();
        RecyclerView terms = screen.findViewById(R.id.settings_privacy_terms_recyclerView);
        AppStart.await("the retailer's terms", () -> terms.getChildCount() > 0);
        CheckBox box = terms.getChildAt(0).findViewById(R.id.settings_privacy_term_checkbox_container).findViewById(R.id.checkbox);

        box.performClick();
        AppStart.await("the terms accepted", () -> backendTerm(TermExtKt::isAccepted));

        box.performClick();
        AppStart.await("the warning", () -> screen.getSupportFragmentManager().findFragmentByTag("withdraw_consent_modal") != null);
        DialogFragment warning = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("withdraw_consent_modal");
        View withdraw = warning.requireView().findViewById(R.id.withdraw_consent_modal_primary_button);
        withdraw.performClick();
        AppStart.await("the refusal", () -> snackbar(screen.getWindow().getDecorView()) != null);
        assertTrue(backendTerm(TermExtKt::isAccepted));
    }

    /** The snackbar the screen shows the backend's answer in, if any. */
    private static View snackbar(View view) {
        if (view instanceof Snackbar.SnackbarLayout) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = snackbar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the backend stand-in holds the retailer privacy terms in this state. */
    private static boolean backendTerm(Predicate<Term> state) {
        for (Term term : new TermsRepository().getTermsV2().blockingFirst().getTerms()) {
            if (TermExtKt.isRetailerPrivacy(term)) {
                return state.test(term);
            }
        }
        return false;
    }
}
