package com.norrarex.norrarex.retailer;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The dashboard header's retailer switcher, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RetailerSwitcherStartTest {

    @Test
    public void choosingAnotherRetailerInTheSwitcherReloadsTheDashboard() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        AppStart.await("the dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment);
        RetailerSpace first = AppStart.openTab(main, 0).requireArguments().getParcelable("retailer_extra");
        main.findViewById(R.id.retailer_switcher_animation_layout).performClick();
        AppStart.idle();
        RetailerSwitcherBottomSheet switcher = (RetailerSwitcherBottomSheet) main.getSupportFragmentManager()
                .findFragmentByTag("RetailerSwitcherBottomSheet");
        RecyclerView rows = switcher.requireView().findViewById(R.id.bottom_sheet_retailer_switcher_recyclerview);
        AppStart.await("the favourite retailers", () -> rows.getAdapter().getItemCount() > 2);
        RetailerMenuAdapter adapter = (RetailerMenuAdapter) rows.getAdapter();
        int other = 0;
        while (((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer().getRetailerId() == first.getRetailerId()) other++;
        RetailerSpace chosen = ((RetailerSwitcherItem) adapter.getItems().get(other)).getSwitcherElement().getRetailer();
        rows.scrollToPosition(other);
        AppStart.idle();
        rows.findViewHolderForAdapterPosition(other).itemView.performClick();
        AppStart.await("the other retailer's dashboard", () -> AppStart.openTab(main, 0) instanceof RetailerContentFragment
                && ((RetailerSpace) AppStart.openTab(main, 0).requireArguments().getParcelable("retailer_extra")).getRetailerId() == chosen.getRetailerId());
        AppStart.await("its cells", () -> ((RecyclerView) AppStart.openTab(main, 0).requireView()
                .findViewById(R.id.retailer_elements)).getAdapter().getItemCount() > 0);
    }
}
