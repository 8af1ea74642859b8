package com.norrarex.norrarex.privacy;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.norrarex.norrarex.ui.activities.ModalActivity;
import com.norrarex.norrarex.withdrawconsent.WithdrawConsentDialog;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Settings tab → Privacy (the data-sharing consent experiment on) from the app's start, with Green
 * Bowl's privacy terms accepted before: Harbour Coffee's are accepted; unticking Green Bowl's warns
 * first, "Keep consent" keeps them and "Withdraw" withdraws them, each with no other warning; the
 * withdrawal of Harbour Coffee's is refused by the backend stand-in (the notice is mandatory
 * there), which the screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingsFromSettingsTest {

    @Test
    public void acceptThenKeepOrWithdrawRetailersPrivacyTerms() throws Exception {
        // The flag is set before sign-in so the screens built afterwards already read it as on.
        Taplytics.setFeatureFlag("showDataSharingConsentAndroid", true);
        FragmentActivity main = AppStart.signedIn();
        // Blocks on the first answer for the terms with id 4 before any screen opens.
        new TermsRepository().getTermsV2ByIds(List.of(4), List.of()).blockingFirst();
        // Tab index 4 is the settings tab. Its child fragment in settings_content holds the
        // preference rows.
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_privacy)).performClick();
        FragmentActivity screen = AppStart.follow();
        RecyclerView terms = screen.findViewById(R.id.settings_privacy_terms_recyclerView);
        AppStart.await("the retailers' terms", () -> terms.getChildCount() > 1);
        CheckBox harbour = box(terms, 0);
        CheckBox greenBowl = box(terms, 1);

        harbour.performClick();
        // Index 0 is the first retailer privacy term in backend order, matching the first row.
        AppStart.await("the terms accepted", () -> backendTerm(0, TermExtKt::isAccepted));

        untickAndAnswer(screen, greenBowl, R.string.terms_withdraw_consent_keep);
        AppStart.await("the consent kept", () -> greenBowl.isChecked() && harbour.isChecked());
        // An empty warning list proves the dialog closed and no second warning followed the
        // answer.
        assertTrue(warnings(screen).isEmpty() && backendTerm(1, TermExtKt::isAccepted));

        untickAndAnswer(screen, greenBowl, R.string.terms_withdraw_consent_withdraw);
        AppStart.await("the consent withdrawn", () -> backendTerm(1, TermExtKt::isWithdrawn) && !greenBowl.isChecked());
        assertTrue(warnings(screen).isEmpty() && harbour.isChecked());

        untickAndAnswer(screen, harbour, R.string.terms_withdraw_consent_withdraw);
        AppStart.await("the refusal", () -> snackbar(screen.getWindow().getDecorView()) != null);
        assertTrue(backendTerm(0, TermExtKt::isAccepted));
    }

    @Test
    public void theWarningOutlivesARotationAndItsWithdrawStillWithdraws() throws Exception {
        Taplytics.setFeatureFlag("showDataSharingConsentAndroid", true);
        FragmentActivity main = AppStart.signedIn();
        new TermsRepository().getTermsV2ByIds(List.of(4), List.of()).blockingFirst();
        SettingsFragment2 rows = (SettingsFragment2) AppStart.openTab(main, 4).getChildFragmentManager().findFragmentById(R.id.settings_content);
        rows.findPreference(main.getString(R.string.settings_action_action_privacy)).performClick();
        // The privacy screen is built from its started intent through a controller, so the test
        // can call recreate() on it.
        ActivityController<ModalActivity> screen = Robolectric.buildActivity(ModalActivity.class, AppStart.started(ModalActivity.class)).setup();
        RecyclerView terms = screen.get().findViewById(R.id.settings_privacy_terms_recyclerView);
        AppStart.await("the retailers' terms", () -> terms.getChildCount() > 1);
        box(terms, 1).performClick();
        AppStart.await("the warning", () -> warnings(screen.get()).size() == 1);

        // recreate() rebuilds the activity as a rotation would. The warning must come back through
        // the fragment manager, not be lost.
        screen.recreate();
        AppStart.await("the warning again", () -> warnings(screen.get()).size() == 1);
        ArrayList<View> found = new ArrayList<>();
        warnings(screen.get()).get(0).requireView().findViewsWithText(found, screen.get().getString(R.string.terms_withdraw_consent_withdraw), View.FIND_VIEWS_WITH_TEXT);
        // The label can also match non-button views, such as the dialog text, so only the first
        // Button is clicked. orElseThrow fails the test when none matches.
        found.stream().filter(view -> view instanceof Button).findFirst().orElseThrow().performClick();
        AppStart.await("the consent withdrawn", () -> backendTerm(1, TermExtKt::isWithdrawn));
    }

    /**
     * Rows are taken by child index, so only rows laid out on screen can be reached. The checkbox
     * sits inside a per-row container.
     */
    private static CheckBox box(RecyclerView terms, int row) {
        return terms.getChildAt(row).findViewById(R.id.settings_privacy_term_checkbox_container).findViewById(R.id.checkbox);
    }

    /** Unticks the box, then answers the one warning that shows with its button that reads this label. */
    private static void untickAndAnswer(FragmentActivity screen, CheckBox box, int label) {
        box.performClick();
        AppStart.await("the warning", () -> warnings(screen).size() == 1);
        ArrayList<View> found = new ArrayList<>();
        warnings(screen).get(0).requireView().findViewsWithText(found, screen.getString(label), View.FIND_VIEWS_WITH_TEXT);
        found.stream().filter(view -> view instanceof Button).findFirst().orElseThrow().performClick();
        // Idling lets the work the answer started run before the caller checks the result.
        AppStart.idle();
    }

    /** The consent warnings showing on the screen. */
    private static List<DialogFragment> warnings(FragmentActivity screen) {
        // A WithdrawConsentDialog counts only while its dialog is showing. A dismissed fragment
        // still held by the manager is skipped.
        return screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WithdrawConsentDialog && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing())
                .map(f -> (DialogFragment) f).collect(Collectors.toList());
    }

    /** The snackbar the screen shows the backend's answer in, if any. */
    private static View snackbar(View view) {
        // Depth-first search that returns the first SnackbarLayout found, or null when the tree
        // has none.
        if (view instanceof Snackbar.SnackbarLayout) {
            return view;
        }
        // The instanceof test in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = snackbar(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the backend stand-in holds this retailer privacy terms (0 the first) in this state. */
    private static boolean backendTerm(int index, Predicate<Term> state) {
        // Reads every term from the backend on each call, keeps only retailer privacy terms in
        // backend order, then picks by index. An index past the end throws
        // IndexOutOfBoundsException.
        return state.test(new TermsRepository().getTermsV2().blockingFirst().getTerms().stream()
                .filter(TermExtKt::isRetailerPrivacy).collect(Collectors.toList()).get(index));
    }
}
