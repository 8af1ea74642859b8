/*
 * Builds the request body for adding a payment card. The constructor copies the card's own fields
 * into one CardDetails and turns each non-null gateway token into a Provider entry in providers.
 * Both fields are set only in the constructor, but getProviders returns the list itself, so
 * callers can still add to it.
 */
package com.norrarex.lib.io.model.yoyo.body;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BodyAddPaymentCard {
    @Expose
    private final CardDetails cardDetails;
    /**
     * Starts with room for three entries but grows as needed. The constructor can add up to five,
     * always in the order STRIPE, JUDOPAY, CHECKOUT, PCI_PROXY, then the switch group, whatever
     * the parameter order.
     */
    @Expose
    private final ArrayList<Provider> providers = new ArrayList(3);

    public final CardDetails getCardDetails() {
        return this.cardDetails;
    }

    public final ArrayList<Provider> getProviders() {
        return this.providers;
    }

    /**
     * lastFour, cardType, postcode and judoConsumerReference must be non-null even when no JUDOPAY
     * token is given. Every token argument and the switch list may be null, and each null one adds
     * no provider.
     */
    public BodyAddPaymentCard(int expiryMonth, int expiryYear, String lastFour, String cardType, String postcode, String issueNumber, String address, String stripeToken, String checkoutToken, String judoToken, String judoConsumerReference, String pciProxyToken, String pciProxyReference, List<SwitchToken> list) {
        Intrinsics.checkNotNullParameter(lastFour, "lastFour");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        Intrinsics.checkNotNullParameter(postcode, "postcode");
        Intrinsics.checkNotNullParameter(judoConsumerReference, "judoConsumerReference");
        // Passes issueNumber ahead of postcode, the reverse of this constructor's own parameter
        // order.
        this.cardDetails = new CardDetails(expiryMonth, expiryYear, lastFour, cardType, issueNumber, postcode, address);
        // The trailing int and null select Provider's default arguments.
        if (stripeToken != null) {
            // Under Kotlin's default-argument mask convention, 28 = 4 + 8 + 16 flags the third to
            // fifth arguments, so only the name and the token are supplied.
            this.providers.add(new Provider("STRIPE", stripeToken, null, null, null, 28, null));
        }
        if (judoToken != null) {
            // Here 20 = 4 + 16 leaves the fourth argument explicit, so it carries
            // judoConsumerReference.
            this.providers.add(new Provider("JUDOPAY", judoToken, null, judoConsumerReference, null, 20, null));
        }
        if (checkoutToken != null) {
            this.providers.add(new Provider("CHECKOUT", checkoutToken, null, null, null, 28, null));
        }
        if (pciProxyToken != null) {
            // 24 = 8 + 16 leaves the third argument explicit, so pciProxyReference is sent with
            // this token.
            this.providers.add(new Provider("PCI_PROXY", pciProxyToken, pciProxyReference, null, null, 24, null));
        }
        if (list != null) {
            if (!list.isEmpty()) {
                // The provider name comes from the first token only, and every token in the list
                // is grouped under it.
                String provider = CollectionsKt.first(list).getProvider();
                // Sized to the list's length, because the list is a Collection.
                ArrayList bodyTokens = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (SwitchToken switchToken : list) {
                    bodyTokens.add(new BodySwitchToken(switchToken.getCardToken(), switchToken.getGatewayId()));
                }
                // 14 = 2 + 4 + 8 flags the second to fourth arguments, so this entry carries only
                // the name and the converted tokens. An empty list adds no entry.
                this.providers.add(new Provider(provider, null, null, null, bodyTokens, 14, null));
            }
        }
    }

    // Applies default values for the parameters flagged in mask.
    public BodyAddPaymentCard(int expiryMonth, int expiryYear, String lastFour, String cardType, String postcode, String issueNumber, String address, String stripeToken, String checkoutToken, String judoToken, String judoConsumerReference, String pciProxyToken, String pciProxyReference, List<SwitchToken> list, int mask, DefaultConstructorMarker marker) {
        // Bits follow parameter position counted from zero: 0x800 is bit 11 (pciProxyToken),
        // 0x1000 is bit 12 (pciProxyReference) and 0x2000 is bit 13 (list), and each flagged one
        // becomes null. For example, mask 0x1800 sends both PCI proxy values as null but keeps
        // list.
        this(expiryMonth, expiryYear, lastFour, cardType, postcode, issueNumber, address, stripeToken, checkoutToken, judoToken, judoConsumerReference,
                (mask & 0x800) != 0 ? null : pciProxyToken,
                (mask & 0x1000) != 0 ? null : pciProxyReference,
                (mask & 0x2000) != 0 ? null : list);
    }
}
