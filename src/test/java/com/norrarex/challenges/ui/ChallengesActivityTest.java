/*
 * Walks the challenges feature through the real app under Robolectric, from the home tab's season
 * cell to a challenge detail, a reward claim and the voucher it opens. AppStart starts the
 * signed-in app, waits on conditions and gets each newly started screen. The static helpers find
 * list rows by the type of the view holder that bound them, and row is also used by
 * EmptySeasonFragmentTest.
 */
package com.norrarex.challenges.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.challenges.R;
import com.norrarex.challenges.list.ChallengeGroupViewHolder;
import com.norrarex.challenges.list.ChallengeViewHolder;
import com.norrarex.challenges.list.RewardClaimedViewHolder;
import com.norrarex.challenges.list.RewardUnclaimedViewHolder;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity;
import com.norrarex.norrarex.viewholders.RetailerChallengeViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Challenges from the home tab's season cell: the season screen with its rewards and challenges, a challenge's
 * detail, and a reward claimed from its detail (the seed user has 60 of the 50 points the first reward needs): its
 * voucher opens, and the season opened again shows the reward claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengesActivityTest {

    @Test
    public void seasonScreenOpensAChallengeAndClaimsAReward() throws Exception {
        // Registers the image library's content provider before any screen that loads images
        // starts.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        FragmentActivity main = AppStart.signedIn();
        // Tab index 0 is the tab that holds the season cell.
        AppStart.openTab(main, 0);
        AppStart.await("the season cell", () -> row(main.getWindow().getDecorView(), RetailerChallengeViewHolder.class) != null);
        row(main.getWindow().getDecorView(), RetailerChallengeViewHolder.class).performClick();
        // Waits until the cell's click has queued an activity start, then takes that screen.
        AppStart.await("the challenges screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChallengesActivity challenges = AppStart.follow();
        View screen = challenges.getWindow().getDecorView();

        AppStart.await("the season's challenge groups", () -> row(screen, ChallengeGroupViewHolder.class) != null);
        // The group row's accordion view does not take the click itself, so tappable finds the
        // child inside it that does.
        tappable(row(screen, ChallengeGroupViewHolder.class).findViewById(R.id.view_item_challenge_group_accordion)).performClick();
        // The expanded group is expected to show exactly two challenge rows; the second one's
        // detail is checked by its title.
        AppStart.await("the group's challenges", () -> rows(screen, ChallengeViewHolder.class, new ArrayList<>()).size() == 2);
        tappable(rows(screen, ChallengeViewHolder.class, new ArrayList<>()).get(1)).performClick();
        ChallengeDetailActivity challenge = AppStart.follow();
        assertEquals("Regular", ((TextView) challenge.findViewById(R.id.detail_screen_challenge_title)).getText().toString());

        // The rewards are on the same challenges screen, so its view tree is searched again after
        // the detail screen opened.
        AppStart.await("the season's rewards", () -> row(screen, RewardUnclaimedViewHolder.class) != null);
        row(screen, RewardUnclaimedViewHolder.class).findViewById(R.id.view_item_reward_unclaimed_card).performClick();
        SeasonRewardDetailActivity reward = AppStart.follow();
        // The detail's action button claims the reward, and the voucher screen starts once the
        // backend has answered.
        reward.findViewById(R.id.detail_screen_reward_action_button).performClick();
        AppStart.await("the claimed reward's voucher", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DetailedVoucherAlligatorActivity voucher = AppStart.follow();
        // The voucher reaches the voucher screen as a parcelable intent extra under the key
        // retailer_voucher.
        assertEquals("Free cookie", ((Voucher) voucher.getIntent().getParcelableExtra("retailer_voucher")).getName());

        // Opened again from the home tab, the season shows the reward as claimed.
        row(main.getWindow().getDecorView(), RetailerChallengeViewHolder.class).performClick();
        AppStart.await("the challenges screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        View again = AppStart.<ChallengesActivity>follow().getWindow().getDecorView();
        // The new screen loads the season again, so the reward now binds as claimed.
        AppStart.await("the claimed reward", () -> row(again, RewardClaimedViewHolder.class) != null);
    }

    /** The first view in this one's tree that reacts to a tap (the accordion's expand icon). */
    private static View tappable(View view) {
        // Searches depth-first and returns the view itself before any child, so the first listener
        // in tree order wins. It returns null when nothing in the tree has one.
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tappable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item view of the first shown row bound by a holder of this type, in any list on the screen. */
    static View row(View view, Class<?> holder) {
        List<View> rows = rows(view, holder, new ArrayList<>());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Only a list's attached child views are checked, so rows scrolled out or not yet laid out are
     * never found. The search also descends into each list's children, so lists nested in rows are
     * included. Matches are appended to found, which is returned.
     */
    private static List<View> rows(View view, Class<?> holder, List<View> found) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holder.isInstance(list.getChildViewHolder(list.getChildAt(i)))) {
                    found.add(list.getChildAt(i));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            rows(((ViewGroup) view).getChildAt(i), holder, found);
        }
        return found;
    }
}
