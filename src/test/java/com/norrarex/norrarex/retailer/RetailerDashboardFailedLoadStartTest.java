package com.norrarex.norrarex.retailer;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ui.StampCardViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A home dashboard load that fails as a whole, from the app's start: the backend refuses the
 * content flags the load reads (401), an error no module turns into an error state, so it reaches
 * the dashboard's presenter. The failed dashboard leaves the main thread at rest, and once the
 * backend answers again the home tab renders its next load.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerDashboardFailedLoadStartTest {

    private static Fragment home(FragmentActivity main) {
        return AppStart.bottomNavigation(main).getChildFragmentManager().findFragmentById(R.id.retailer_content);
    }

    @Test
    public void aFailedLoadLeavesTheHomeTabToRenderTheNextOne() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        AppStart.await("the dashboard's cells", () -> RetailerDashboardStartTest.cell(main, StampCardViewHolder.class) != null);
        AppStart.openTab(main, 1);

        // Re-entering the home tab loads the dashboard again, and its flags are refused. From here
        // on the main thread runs only inside AppStart.await, so a main thread that never comes to
        // rest fails the test instead of hanging it.
        BackendStandIn.store().makeUnavailable("/content-flags", 401);
        AHBottomNavigation bar = main.findViewById(R.id.alligator_navbar);
        bar.setCurrentItem(0, true);
        AppStart.await("the refused flags", () -> BackendStandIn.store().refusedCalls() > 0);
        // The app makes its backend calls one at a time on its session thread: once a session read
        // queued now has run, each call the load queued before it is answered, its flags refused.
        SessionRepository.INSTANCE.getSessionToken().blockingGet();
        AppStart.await("the failed dashboard taking the answers", () -> shadowOf(Looper.getMainLooper()).isIdle());

        BackendStandIn.store().makeUnavailable(null);
        bar.setCurrentItem(1, true);
        AppStart.await("the places tab", () -> !(home(main) instanceof RetailerContentFragment));
        bar.setCurrentItem(0, true);
        AppStart.await("the dashboard's next load", () -> {
            Fragment next = home(main);
            if (!(next instanceof RetailerContentFragment) || next.getView() == null) return false;
            RecyclerView cells = next.requireView().findViewById(R.id.retailer_elements);
            return cells.getVisibility() == View.VISIBLE && cells.getAdapter().getItemCount() > 0;
        });
    }
}
