// Stand-in for the Judopay Android SDK: its API; saveCard answers locally, with no network.
package com.judopay.api;

import com.judopay.model.CardToken;
import com.judopay.model.Receipt;
import com.judopay.model.SaveCardRequest;

import java.util.UUID;

import io.reactivex.Single;

public final class JudoApiService {
    private final String judoId;
    private final String apiToken;
    private final String apiSecret;

    public JudoApiService(String judoId, String apiToken, String apiSecret) {
        this.judoId = judoId;
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
    }

    /**
     * Checks credentials and a 12-19 digit number only, minting a random token where the SDK calls
     * Judopay.
     */
    public Single<Receipt> saveCard(SaveCardRequest request) {
        return Single.fromCallable(() -> {
            if (judoId == null || apiToken == null || apiSecret == null) {
                throw new IllegalStateException("Judo credentials missing");
            }
            if (request.getCardNumber() == null || !request.getCardNumber().matches("\\d{12,19}")) {
                throw new IllegalArgumentException("Invalid card number");
            }
            return new Receipt(new CardToken(UUID.randomUUID().toString()));
        });
    }
}
