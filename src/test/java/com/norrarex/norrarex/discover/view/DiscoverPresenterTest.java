/*
 * Checks that a carousel row bound to an outlet with a retailer, then rebound to one without,
 * keeps no click action from the first binding. OutletItem.bind writes through the holder's
 * binder, and the click callback records the outlet name. An empty list therefore means nothing
 * was opened.
 */
package com.norrarex.norrarex.discover.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.lib.io.model.yoyo.OpeningHours;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.discover.map.OutletWithRetailer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DiscoverPresenterTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            androidx.appcompat.R.style.Theme_AppCompat);

    /**
     * Outlets built here differ only in id and name; every other field is fixed or null.
     */
    private static Outlet outlet(long id, String name) {
        return new Outlet(id, 7, new Location(51.5, -0.1, null), name, "1 Quay Street", "",
                new OpeningHours(false, Collections.emptyList()), null, null, null, null, null, false, null, null);
    }

    @Test
    public void aRecycledRowReboundToAnOutletWithoutRetailerOpensNothing() {
        List<String> opened = new ArrayList<>();
        CarouselViewHolder holder = new CarouselViewHolder(new FrameLayout(context),
                (retailer, outlet) -> opened.add(outlet.getName()));
        RetailerSpace retailer = new RetailerSpace(7, "Harbour Coffee", "Cafe", null, null, null, null, null,
                null, false, false, null, null, null, null, null);

        // The first binding supplies a retailer, so a click here would be recorded.
        new OutletItem(new OutletWithRetailer(outlet(1, "Harbour Quay"), retailer)).bind(holder.getBinder());
        // The second binding passes a null retailer into the same holder.
        new OutletItem(new OutletWithRetailer(outlet(2, "Market Hall"), null)).bind(holder.getBinder());
        holder.itemView.performClick();

        assertEquals(Collections.emptyList(), opened);
    }
}
