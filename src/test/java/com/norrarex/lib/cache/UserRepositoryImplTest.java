/*
 * Checks that UserRepositoryImpl pushes changed user details and fetched balances into
 * AppDataCache, against the local backend logged in as the seed user. It then clears the cached
 * balances and attaches the cache to a disposable bag. This checks that the stored balances are
 * streamed back into it, as a screen opening later would see them.
 */
package com.norrarex.lib.cache;

import android.app.Application;

import static org.junit.Assert.assertEquals;

import com.norrarex.backend.Store;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserRepositoryImplTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.startStandInAndLogin();
        // AppDataCache is a process-wide singleton, so the balances are emptied first; otherwise
        // balances left by login or an earlier test could satisfy the checks.
        AppDataCache.INSTANCE.getBalances().onNext(Collections.emptyList());
    }

    @Test
    public void changedDetailsAndFetchedBalancesStreamIntoTheCache() {
        UserRepositoryImpl repository = new UserRepositoryImpl();

        // Only the first and last name are given; the other four fields are null.
        User updated = repository.updateUserDetails("Alexa", "Morgan", null, null, null, null).blockingFirst();
        // The seed user id is passed as a string.
        List<Balance> balances = repository.getBalances(String.valueOf(Store.SEED_USER_ID), false).blockingFirst();

        assertEquals("Alexa", updated.getFirstName());
        assertEquals("Alexa", AppDataCache.INSTANCE.getUserSubject().getValue().getFirstName());
        assertEquals("GBP", balances.get(0).getCurrency());
        assertEquals(balances, AppDataCache.INSTANCE.getBalances().getValue());

        // A screen attaching later gets the stored balances streamed back from the database.
        AppDataCache.INSTANCE.getBalances().onNext(Collections.emptyList());
        List<Disposable> bag = new ArrayList<>();
        // attach adds its subscriptions to the bag, and they are disposed at the end so the stream
        // does not outlive the test.
        AppDataCache.INSTANCE.attach(bag);
        // Empty lists are skipped, so only balances streamed back count. The timeout fails the
        // test after 10 seconds rather than letting it hang.
        List<Balance> streamed = AppDataCache.INSTANCE.getBalances().filter(list -> !list.isEmpty())
                .timeout(10, TimeUnit.SECONDS).blockingFirst();
        assertEquals(balances, streamed);
        for (Disposable disposable : bag) {
            disposable.dispose();
        }
    }
}
