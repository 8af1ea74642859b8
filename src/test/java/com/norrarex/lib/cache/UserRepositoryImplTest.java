package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;

import com.norrarex.backend.Store;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserRepositoryImplTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.startStandInAndLogin();
        AppDataCache.INSTANCE.getBalances().onNext(java.util.Collections.emptyList());
    }

    @Test
    public void changedDetailsAndFetchedBalancesStreamIntoTheCache() {
        UserRepositoryImpl repository = new UserRepositoryImpl();

        User updated = repository.updateUserDetails("Alexa", "Morgan", null, null, null, null).blockingFirst();
        List<Balance> balances = repository.getBalances(String.valueOf(Store.SEED_USER_ID), false).blockingFirst();

        assertEquals("Alexa", updated.getFirstName());
        assertEquals("Alexa", AppDataCache.INSTANCE.getUserSubject().getValue().getFirstName());
        assertEquals("GBP", balances.get(0).getCurrency());
        assertEquals(balances, AppDataCache.INSTANCE.getBalances().getValue());
    }
}
