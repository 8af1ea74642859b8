package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RetailerRepositoryTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.startStandInAndLogin();
    }

    @Test
    public void followedSpacesAreLoadedAndRefreshedAfterAdding() {
        RetailerRepository repository = new RetailerRepository();

        List<List<RetailerSpace>> first = repository.getRetailerSpaces().toList().blockingGet();
        int followed = first.get(first.size() - 1).size();
        assertEquals(followed, AppDataCache.INSTANCE.getRetailerSpaces().getValue().size());

        List<RetailerSpace> added = repository.getRetailerSpacesByIds(new Integer[]{13}).blockingLast();
        assertEquals(followed + 1, added.size());

        // The stored spaces come first, then the refreshed list.
        List<List<RetailerSpace>> refresh = repository.getRetailerSpaces().toList().blockingGet();
        assertEquals(followed + 1, refresh.get(0).size());
        assertEquals(followed + 1, refresh.get(refresh.size() - 1).size());
    }
}
