/*
 * Pushes hand-made retailer spaces into AppDataCache.INSTANCE's subjects and reads back
 * RetailerSpaceRepository's derived lists with blockingFirst, without Robolectric. The service
 * handed to the repository is a dynamic proxy that throws on any call, so both results must come
 * from the cache alone.
 */
package com.norrarex.norrarex.retailerspaces;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The retailer switcher's lists: the selected spaces' order and the nearby high street filter. */
public class RetailerSpaceRepositoryTest {

    private static RetailerSpace space(int id, String name, String type, boolean invisible) {
        // Only id, name, type and the invisible flag are set; every other constructor argument is
        // null or false.
        return new RetailerSpace(id, name, type, null, null, null, null, null, null, false, invisible, null, null, null, null, null);
    }

    /**
     * Any method called on this proxy throws an AssertionError naming the method.
     */
    private final RetailerService unusedService = (RetailerService) Proxy.newProxyInstance(
            RetailerService.class.getClassLoader(), new Class<?>[]{RetailerService.class},
            (proxy, method, args) -> {
                throw new AssertionError("no backend call expected: " + method.getName());
            });

    private static List<Integer> ids(List<RetailerSpace> spaces) {
        List<Integer> ids = new ArrayList<>();
        for (RetailerSpace space : spaces) ids.add(space.getRetailerId());
        return ids;
    }

    @Test
    public void selectedSpacesPutOtherRetailersBeforeHighStreetOnesThenSortByNameIgnoringCase() {
        AppDataCache.INSTANCE.getRetailerSpaces().onNext(Arrays.asList(
                space(1, "zeta", "High St Retailer", false),
                space(2, "Bravo", "Campus", false),
                space(3, "alpha", "High St Retailer", false),
                space(4, "Charlie", null, false)));

        // blockingFirst takes the first list the repository emits after the value pushed above.
        List<RetailerSpace> selected = new RetailerSpaceRepository(unusedService).getSelectedSpaces().blockingFirst();

        // Trace: 2 (Campus) and 4 (null type) are not High St Retailer, so they come first, with
        // Bravo before Charlie; then alpha (3) before zeta (1), the names compared without regard
        // to case.
        assertEquals(Arrays.asList(2, 4, 3, 1), ids(selected));
    }

    @Test
    public void nearbySpacesAreTheVisibleHighStreetOnes() {
        // This test feeds getRetailerSpacesCache, a different subject from the one the test above
        // uses.
        AppDataCache.INSTANCE.getRetailerSpacesCache().onNext(Arrays.asList(
                space(1, "a", "High St Retailer", false),
                space(2, "b", "High St Retailer", true),
                space(3, "c", "Campus", false),
                space(4, "d", null, false)));

        List<RetailerSpace> nearby = new RetailerSpaceRepository(unusedService).getNearbySpaces().blockingFirst();

        // Of the four, only 1 is kept: 2 is High St but invisible, 3 is Campus, and 4 has a null
        // type.
        assertEquals(Arrays.asList(1), ids(nearby));
    }
}
