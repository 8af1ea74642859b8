/*
 * Opens the challenges screen for a season whose rewards have been withdrawn on the backend, and
 * waits for the screen to show its empty-season fragment. It reuses row from
 * ChallengesActivityTest to find the home tab's season cell.
 */
package com.norrarex.challenges.ui;

import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.viewholders.RetailerChallengeViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Challenges from the home tab's season cell when the season has no rewards to win: the empty season. */
@RunWith(RobolectricTestRunner.class)
public class EmptySeasonFragmentTest {

    @Test
    public void aSeasonWithoutRewardsShowsTheEmptySeason() throws Exception {
        // Logs in before the rewards are withdrawn and before the app launches, so the season
        // first loads already empty.
        TestBackend.startStandInAndLogin();
        // Removes every reward of this season in the server's store.
        BackendStandIn.store().withdrawSeasonRewards("s11-winter");
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.openTab(main, 0);
        AppStart.await("the season cell", () -> ChallengesActivityTest.row(main.getWindow().getDecorView(), RetailerChallengeViewHolder.class) != null);
        ChallengesActivityTest.row(main.getWindow().getDecorView(), RetailerChallengeViewHolder.class).performClick();
        AppStart.await("the challenges screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChallengesActivity challenges = AppStart.follow();
        // The empty state is identified only by the fragment registered under the tag EMPTY_VIEW
        // being an EmptySeasonFragment.
        AppStart.await("the empty season", () ->
                challenges.getSupportFragmentManager().findFragmentByTag("EMPTY_VIEW") instanceof EmptySeasonFragment);
    }
}
