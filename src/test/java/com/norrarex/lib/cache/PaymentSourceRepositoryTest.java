package com.norrarex.lib.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrarex.lib.d.d.impl.CardTokenRepository;
import com.norrarex.lib.d.d.impl.PciTokenRepository;
import com.norrarex.lib.d.d.impl.SaveCardRepository;
import com.norrarex.lib.d.d.impl.StripeTokenRepository;
import com.norrarex.lib.d.d.impl.SwitchPaymentsRepository;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.storage.SecurePreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.observers.TestObserver;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class PaymentSourceRepositoryTest {
    private MockWebServer server;
    private PaymentSourceRepository repository;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.startMock();
        TestBackend.signIn(7L, "token-7");
        repository = new PaymentSourceRepository(new CardTokenRepository(), new SaveCardRepository(),
                new PciTokenRepository(), new StripeTokenRepository(), new SwitchPaymentsRepository());
        server.enqueue(TestBackend.json("{\"status\":\"success\",\"data\":{\"providers\":[\"STRIPE\"],\"cardProxyProviders\":[]}}"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void aCardIsTokenisedByTheGatewayAndSaved() throws Exception {
        server.enqueue(TestBackend.json("{\"status\":\"success\",\"data\":{\"cards\":[{\"id\":\"card-1\",\"lastFour\":\"4242\"}],"
                + "\"maxCardsNumber\":3,\"cardId\":\"card-1\"},\"meta\":{}}"));

        PaymentSource source = repository.addPaymentSource("4242 4242 4242 4242", "08/29", "123", "N1 1AA", "Ann Lee", null).blockingFirst();

        assertEquals(1, source.getCards().size());
        server.takeRequest();
        RecordedRequest add = server.takeRequest();
        assertTrue(add.getPath().startsWith("/api/v5/users/7/payments/cards/"));
        String body = add.getBody().readUtf8();
        assertTrue(body, body.contains("\"tok_"));
        assertTrue(body, body.contains("4242"));
        assertEquals(1, SecurePreferences.Companion.getInstance(RuntimeEnvironment.getApplication()).getPaymentSources().getCards().size());
        assertEquals(3, AppDataCache.INSTANCE.getPaymentSource().getValue().getMaxCardsNumber());
    }

    @Test
    public void aCardTheGatewayRefusesIsNotSent() {
        TestObserver<PaymentSource> add = repository.addPaymentSource("1234", "08/29", "123", "N1 1AA", "Ann Lee", null).test();
        add.awaitTerminalEvent(10, TimeUnit.SECONDS);

        add.assertNoValues();
        assertEquals(1, add.errorCount());
        assertEquals(1, server.getRequestCount());
    }
}
