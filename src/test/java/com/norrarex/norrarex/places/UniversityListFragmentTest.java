/*
 * Both tests go through choose(). It turns the university-and-workplace setting on, signs in,
 * opens the places tab and clicks the row holding the given item id. It then finds the chooser
 * fragment by tag, picks its first radio option, presses Continue, and polls the retailer
 * repository until the group with the expected id is marked selected. The two cases differ only in
 * the row item, chooser tag, group type, and the id and title expected first in the list.
 */
package com.norrarex.norrarex.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.lib.cache.RetailerRepository;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start with universities and workplaces on (isUniversityAndWorkplaceEnabled): the
 * places tab's university or workplace row opens its chooser, which lists the backend's groups of
 * that type, shows Continue only once one is picked, and saves the picked group as the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversityListFragmentTest {

    @Test
    public void choosingAUniversitySavesItAsTheUsersGroup() throws Exception {
        // The university chooser is tagged "ChooseUniversity" and lists groups of type
        // "university"; group 22, "Campus", must come first.
        choose(R.id.places_universities_item, "ChooseUniversity", "university", 22, "Campus");
    }

    @Test
    public void choosingAWorkplaceSavesItAsTheUsersGroup() throws Exception {
        // The workplace chooser reads groups of type "corporate"; group 23, "Harbour Offices",
        // must come first.
        choose(R.id.places_workplace_item, "ChooseWorkplace", "corporate", 23, "Harbour Offices");
    }

    private static void choose(int rowItem, String chooserTag, String type, int id, String title) throws Exception {
        // The setting is turned on before signing in and before the tab opens.
        AppStart.setting("isUniversityAndWorkplaceEnabled", "true");
        FragmentActivity main = AppStart.signedIn();
        PlacesFragment places = (PlacesFragment) AppStart.openTab(main, 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("the " + type + " row", () -> row(list, rowItem) != null);
        assertTrue(row(list, rowItem).performClick());
        AppStart.idle();

        Fragment chooser = main.getSupportFragmentManager().findFragmentByTag(chooserTag);
        assertNotNull(chooser);
        RadioGroup groups = chooser.requireView().findViewById(R.id.choose_place_list);
        AppStart.await("the " + type + " groups", () -> groups.getChildCount() > 0);
        // The first radio button's text must be the expected group's title. It is also the option
        // clicked below, so the saved id must belong to it.
        assertEquals(title, ((TextView) groups.getChildAt(0)).getText().toString());
        View proceed = chooser.requireView().findViewById(R.id.choose_place_continue);
        // Continue stays hidden until an option is chosen, and shows as soon as one is clicked.
        assertFalse("Continue before a choice", proceed.isShown());
        assertTrue(groups.getChildAt(0).performClick());
        assertTrue(proceed.isShown());
        assertTrue(proceed.performClick());

        // blockingLast waits for the repository's Observable to complete and uses its final list.
        // Boolean.TRUE.equals treats a null isSelected as not selected.
        AppStart.await(title + " saved as the user's group", () -> {
            for (RetailerGroup group : new RetailerRepository().getRetailerGroups(type).blockingLast()) {
                if (group.getId() == id && Boolean.TRUE.equals(group.isSelected())) return true;
            }
            return false;
        });
    }

    /** The places list's row holding rowItem, once laid out; null while it isn't there. */
    private static View row(RecyclerView list, int rowItem) {
        // Forces a measure and layout pass at a fixed 1080 × 4000 size so the RecyclerView binds
        // child rows to search. A row laid out below 4000 px would not be among the children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // findViewById returns null for rows without rowItem, so the first row containing it
            // is returned.
            if (list.getChildAt(i).findViewById(rowItem) != null) return list.getChildAt(i);
        }
        return null;
    }
}
