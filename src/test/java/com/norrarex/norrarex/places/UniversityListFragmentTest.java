package com.norrarex.norrarex.places;

import static org.junit.Assert.assertEquals;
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
 * places tab's university row opens the chooser, and the group picked there becomes the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class UniversityListFragmentTest {

    @Test
    public void choosingAUniversitySavesItAsTheUsersGroup() throws Exception {
        AppStart.setting("isUniversityAndWorkplaceEnabled", "true");
        FragmentActivity main = AppStart.signedIn();
        PlacesFragment places = (PlacesFragment) AppStart.openTab(main, 1);
        RecyclerView list = places.requireView().findViewById(R.id.places_recycler);
        AppStart.await("the university row", () -> universityRow(list) != null);
        assertTrue(universityRow(list).performClick());
        AppStart.idle();

        Fragment chooser = main.getSupportFragmentManager().findFragmentByTag("ChooseUniversity");
        assertNotNull(chooser);
        RadioGroup groups = chooser.requireView().findViewById(R.id.choose_place_list);
        AppStart.await("the universities", () -> groups.getChildCount() > 0);
        assertEquals("Campus", ((TextView) groups.getChildAt(0)).getText().toString());
        assertTrue(groups.getChildAt(0).performClick());
        assertTrue(chooser.requireView().findViewById(R.id.choose_place_continue).performClick());

        AppStart.await("Campus saved as the user's group", () -> {
            for (RetailerGroup group : new RetailerRepository().getRetailerGroups("university").blockingLast()) {
                if (group.getId() == 22 && Boolean.TRUE.equals(group.isSelected())) return true;
            }
            return false;
        });
    }

    /** The places list's university row, once laid out; null while it isn't there. */
    private static View universityRow(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.places_universities_item) != null) return list.getChildAt(i);
        }
        return null;
    }
}
