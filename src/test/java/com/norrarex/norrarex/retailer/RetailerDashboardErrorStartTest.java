package com.norrarex.norrarex.retailer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.retailer.ui.RetailerSeasonViewHolder;
import com.norrarex.norrarex.retailer.ui.StampCardViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home dashboard while the backend fails one of its calls, from the app's start: the failed
 * module's cell is left out (the others show), and re-entering the home tab once the backend
 * answers again loads it.
 */
@RunWith(RobolectricTestRunner.class)
public class RetailerDashboardErrorStartTest {

    private static int cells(FragmentActivity main, Class<?> type) {
        RecyclerView list = AppStart.openTab(main, 0).requireView().findViewById(R.id.retailer_elements);
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppStart.idle();
            if (type.isInstance(list.findViewHolderForAdapterPosition(i))) count++;
        }
        return count;
    }

    @Test
    public void aFailedModuleIsLeftOutAndReenteringTheHomeTabLoadsItOnceTheBackendAnswers() throws Exception {
        TestBackend.startStandInAndLogin();
        BackendStandIn.store().makeUnavailable("/seasons");
        FragmentActivity main = (FragmentActivity) AppStart.launch();
        AppStart.await("the dashboard's cells", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment
                && RetailerDashboardStartTest.cell(main, StampCardViewHolder.class) != null);
        assertNull(RetailerDashboardStartTest.cell(main, RetailerSeasonViewHolder.class));

        BackendStandIn.store().makeUnavailable(null);
        AppStart.openTab(main, 1);
        AppStart.await("the season cell", () -> RetailerDashboardStartTest.cell(main, RetailerSeasonViewHolder.class) != null);
        assertEquals(1, cells(main, RetailerSeasonViewHolder.class));
        // Now the season is cached as well as fetched: still one season cell.
        AppStart.openTab(main, 1);
        AppStart.await("the dashboard again", () -> RetailerDashboardStartTest.cell(main, StampCardViewHolder.class) != null);
        assertEquals(1, cells(main, RetailerSeasonViewHolder.class));
    }
}
