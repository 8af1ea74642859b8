/*
 * Round-trips entities through the DAOs of an in-memory Room ApplicationDatabase built fresh for
 * each test, and through DiscoverStore. The tests check that terms keep their state, type and
 * links, and that a retailer group is replaced on the same id and removed by deleteById. They also
 * check that an announcement without an end date reads back expiring at its dismissal, and that a
 * saved place without a location reads back with no LatLng.
 */
package com.norrarex.lib.io.database.roomDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.TermsLink;
import com.norrarex.norrarex.location.DiscoverStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApplicationDatabaseTest {

    private ApplicationDatabase database;

    @Before
    public void setUp() {
        // An in-memory database starts empty for each test. allowMainThreadQueries lets the tests
        // block on DAO reads on the test thread, which Room otherwise rejects.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ApplicationDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        // Closing the database discards its in-memory data.
        database.close();
    }

    @Test
    public void termsAreStoredAndReadBackWithTheirStateTypeAndLinks() {
        // The term carries a list of links and the enums Term.State and Term.Type, so all of them
        // must be stored and restored.
        Term term = new Term("Read the privacy policy", Arrays.asList(new TermsLink("privacy policy", "https://example.org/privacy")),
                3, "Please accept", "Cafe One", Term.State.PENDING, "Privacy", Term.Type.RETAILER_PRIVACY);

        database.getTermDao().insertAll(Arrays.asList(term));
        List<Term> terms = database.getTermDao().getAll().blockingGet();

        // Comparing whole lists relies on Term's equals, so every field compared there must
        // round-trip.
        assertEquals(Arrays.asList(term), terms);
    }

    @Test
    public void aRetailerGroupIsReplacedOnTheSameIdAndDeletedById() {
        RetailerGroupDao dao = database.getRetailerGroupDao();
        // Group 2 has an empty keyword array and a selected value of TRUE; group 1 has a null
        // selected value.
        dao.insertAll(Arrays.asList(
                new RetailerGroup(1, "interest", "Coffee", null, true, new String[]{"latte"}, null),
                new RetailerGroup(2, "interest", "Bakery", null, true, new String[0], Boolean.TRUE)));
        // Inserting id 1 again must replace the first row, changing its title and its selected
        // value to FALSE.
        dao.insertAll(Arrays.asList(new RetailerGroup(1, "interest", "Coffee shops", null, true, new String[]{"latte"}, Boolean.FALSE)));

        // Removing group 2 leaves only the replaced group 1.
        dao.deleteById(2);
        List<RetailerGroup> groups = dao.getAll().blockingGet();

        assertEquals(1, groups.size());
        assertEquals("Coffee shops", groups.get(0).getTitle());
        assertEquals(Boolean.FALSE, groups.get(0).isSelected());
        // The keyword array of group 1 must survive storage.
        assertEquals("latte", groups.get(0).getKeywords()[0]);
    }

    @Test
    public void aDismissedAnnouncementWithoutAnEndDateReadsBackExpiringAtItsDismissal() {
        Date dismissed = new Date(1_700_000_000_000L);
        // The announcement has no end date but a dismissal date, from which the expiry is expected
        // to come.
        database.getAnnouncementDao().insertAll(Arrays.asList(new Announcement(1, 2, 11, "retailer", "spring", "Spring menu",
                "New", "Try it", "http://img/a.png", new Date(1_690_000_000_000L), null, null, false, null, null, false, dismissed, null)));

        Announcement back = database.getAnnouncementDao().getAll().blockingGet().get(0);

        assertEquals("Spring menu", back.getTitle());
        // With no end date, the expiry read back must equal the dismissal time.
        assertEquals(dismissed, back.getExpiryAt());
    }

    @Test
    public void aSearchedPlaceWithoutALocationIsSavedAndReadBack() {
        DiscoverStore store = new DiscoverStore(RuntimeEnvironment.getApplication());
        // The place has only an id and a name, with no LatLng. The prediction supplies primary and
        // secondary text.
        store.savePlaceDiscover(Place.builder().setId("place-1").setName("Harbour Quay").build(),
                AutocompletePrediction.builder("place-1").setPrimaryText("Harbour Quay").setSecondaryText("London").build())
                .subscribeOn(Schedulers.io()).blockingAwait();

        // Both the save and this read are subscribed on the io scheduler and blocked on, so the
        // work runs off the test thread while the test waits.
        Place back = store.getPlaceDiscovers().subscribeOn(Schedulers.io()).blockingGet().get(0).getPlace();

        assertEquals("Harbour Quay", back.getName());
        // A place saved without a location must read back with a null LatLng.
        assertNull(back.getLatLng());
    }
}
