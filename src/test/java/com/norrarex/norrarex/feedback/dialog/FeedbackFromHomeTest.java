/*
 * Drives feedback end to end from a signed-in start: wait for the home banner, tap it to open the
 * rating sheet, rate it, then write and submit free text. Success means the repository reports no
 * pending feedback once the submission is done.
 */
package com.norrarex.norrarex.feedback.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.UserFeedbackRepository;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Feedback from the app's start: the home screen's banner asks about the last purchase, tapping it
 * opens the rating sheet, and the free-text feedback written from there reaches the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackFromHomeTest {

    @Test
    public void bannerThenRatingSheetThenFreeTextReachesTheBackend() throws Exception {
        // AppStart.signedIn returns the main screen after sign-in against the test backend.
        FragmentActivity main = AppStart.signedIn();
        View banner = main.findViewById(R.id.user_feedback_prompt);
        // The banner shows only after the pending request has loaded, so the test waits on its
        // visibility.
        AppStart.await("the feedback banner", () -> banner.getVisibility() == View.VISIBLE);

        banner.performClick();
        // The sheet is a dialog fragment tagged "modal_dialog" in the bottom navigation's child
        // fragment manager.
        AppStart.await("the rating sheet", () -> AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentByTag("modal_dialog") != null);
        // Lets the sheet's view finish being created before requireView is called on it.
        AppStart.idle();
        View sheet = ((DialogFragment) AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentByTag("modal_dialog")).requireView();
        ((RatingBar) sheet.findViewById(R.id.user_feedback_rating_bar)).setRating(4f);
        // A rating of 4 is expected to set the title text to "Very good".
        assertEquals("Very good", ((TextView) sheet.findViewById(R.id.user_feedback_rating_title)).getText().toString());

        sheet.findViewById(R.id.user_feedback_additional).performClick();
        // AppStart.follow builds the activity the last click started, here the free-text screen.
        Activity additional = AppStart.follow();
        ((TextView) additional.findViewById(R.id.user_feedback_additional_text)).setText("The flat white was cold");
        additional.findViewById(R.id.user_feedback_additional_submit).performClick();
        // Polls the repository until its pending feedback list is empty, which the submission is
        // expected to bring about.
        AppStart.await("the feedback sent", () -> new UserFeedbackRepository().getUserFeedback().blockingFirst().isEmpty());
    }
}
