package com.norrarex.norrarex.homeFeedFragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.stampcarddetail.StampCardNcaDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start with the home feed switched on: the home tab is the feed over its background,
 * whose pager holds the user's two stamp cards; tapping the card shown opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedFragmentTest {

    @Test
    public void theHomeFeedsBackgroundPagesTheUsersStampCards() throws Exception {
        AppStart.setting("isHomeFeedEnabled", "true");
        FragmentActivity main = AppStart.signedIn();
        // Until the retailers arrive the home tab shows its loading screen.
        AppStart.await("the home feed", () -> home(main) instanceof HomeFeedFragment);
        Fragment home = home(main);
        ViewPager cards = home.requireView().findViewById(R.id.home_background_view_pager);
        AppStart.await("the user's stamp cards", () -> cards.getAdapter() != null && cards.getAdapter().getCount() == 2 && cards.getChildCount() > 0);
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(AppStart.find(cards, R.id.stamp_card_background).performClick());
        AppStart.idle();
        Fragment detail = main.getSupportFragmentManager().findFragmentByTag(StampCardNcaDetailFragment.class.getSimpleName());
        assertTrue(String.valueOf(detail), detail instanceof StampCardNcaDetailFragment && detail.isResumed());
    }

    private static Fragment home(FragmentActivity main) {
        return AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
    }
}
