/*
 * Tokenizes a card number and CVV through the alias service. It wraps each value in its own alias
 * entry, bundles both with the PCI proxy merchant id, posts the request, and maps the response to
 * a PciToken. The service is created lazily on the first call and then reused.
 */
package com.norrarex.lib.d.d.impl;

import com.norrarex.lib.environment.EnvironmentProperties;
import com.norrarex.lib.api.AliasService;
import com.norrarex.lib.d.d.api.CardTokenService;
import com.norrarex.lib.io.model.yoyo.body.BodyAlias;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasRequest;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceBody;
import com.norrarex.lib.io.model.yoyo.body.BodyAliasServiceRequest;
import com.norrarex.lib.io.model.yoyo.response.PciToken;

import io.reactivex.Single;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

public final class PciTokenRepository implements CardTokenService {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls still build a
     * single service.
     */
    private final Lazy service$delegate = LazyKt.lazy(AliasServiceProvider.INSTANCE);

    private AliasService getService() {
        return (AliasService) service$delegate.getValue();
    }

    @Override
    public Single<PciToken> tokenizeCard(String cardNumber, String cvv, EnvironmentProperties propertyManager) {
        // Each alias request carries exactly one value, with the other slot null: the first holds
        // the card number, the second the CVV.
        BodyAlias cardNumberAlias = new BodyAlias(new BodyAliasRequest(cardNumber, null)),
                cvvAlias = new BodyAlias(new BodyAliasRequest(null, cvv));
        // Entry order is number first, then CVV, and the response parsing in getCardTokens works
        // on that response.
        BodyAliasServiceBody serviceBody = new BodyAliasServiceBody(CollectionsKt.listOf(cardNumberAlias, cvvAlias),
                propertyManager.getPciProxyMerchantId());
        BodyAliasServiceRequest aliasRequest = new BodyAliasServiceRequest(serviceBody);

        // No scheduler is set here, so the thread the post runs on depends on the service and the
        // caller.
        return getService().postAlias(aliasRequest).map(AliasTokensMapper.INSTANCE);
    }
}
