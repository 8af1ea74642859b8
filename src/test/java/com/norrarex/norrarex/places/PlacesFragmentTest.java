package com.norrarex.norrarex.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Places tab from the app's start: tap the heart of a store the user has not added, leave the tab: the store joins the user's places. */
@RunWith(RobolectricTestRunner.class)
public class PlacesFragmentTest {

    @Test
    public void tappingAStoresHeartAddsItToTheUsersPlaces() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        RetailerRepository retailers = new RetailerRepository();
        List<Integer> mine = ids(retailers.getRetailerSpaces().blockingFirst());
        RetailerSpace other = null;
        for (RetailerSpace space : retailers.getAllRetailerSpaces(false, null, null).blockingFirst()) {
            if (!mine.contains(space.getRetailerId()) && !space.getInvisible()) other = space;
        }
        assertNotNull("the seed has a retailer the user hasn't added", other);

        PlacesFragment places = (PlacesFragment) AppStart.openTab(main, 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("the stores", () -> list.getAdapter().getItemCount() > 1);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.list_item_body);
            if (other.getName().contentEquals(name.getText())) row = list.getChildAt(i);
        }
        assertNotNull(other.getName() + " is listed", row);
        assertTrue(row.findViewById(R.id.list_item_right_image).performClick());

        AppStart.openTab(main, 0);
        Integer added = other.getRetailerId();
        AppStart.await("the store added", () -> ids(retailers.getRetailerSpaces().blockingFirst()).contains(added));
    }

    /** This brand has places search off (PlacesPresenter.onLoadPlaces → showEmpty): the tab shows no search field. */
    @Test
    public void withSearchOffNoSearchFieldShows() throws Exception {
        PlacesFragment places = (PlacesFragment) AppStart.openTab(AppStart.signedIn(), 1);
        assertFalse(places.requireView().findViewById(R.id.places_edit_text).isShown());
    }

    /** With universities and workplaces on, their rows lead the list; a search for a store's name lists that store. */
    @Test
    public void aSearchAmongUniversityAndWorkplaceRowsListsTheStore() throws Exception {
        AppStart.setting("isUniversityAndWorkplaceEnabled", "true");
        PlacesFragment places = (PlacesFragment) AppStart.openTab(AppStart.signedIn(), 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("the stores", () -> list.getAdapter().getItemCount() > 2);
        // This brand has places search off; a brand with it on gets the field from onLoadPlaces → showLoading.
        places.showLoading();
        ((EditText) places.requireView().findViewById(R.id.places_edit_text)).setText("Green Bowl");
        assertEquals(1, list.getAdapter().getItemCount());
    }

    private static List<Integer> ids(List<RetailerSpace> spaces) {
        List<Integer> ids = new ArrayList<>();
        for (RetailerSpace space : spaces) ids.add(space.getRetailerId());
        return ids;
    }
}
