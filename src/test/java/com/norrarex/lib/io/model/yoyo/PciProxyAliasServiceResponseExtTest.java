/*
 * Parses an alias-service XML reply through a Simple XML Persister with the annotation strategy.
 * The reply holds two alias entries: one carries card alias A-4242 and the other an error. The
 * test checks that the error text survives parsing and that getCardTokens yields a default
 * PciToken.
 */
package com.norrarex.lib.io.model.yoyo;

import static org.junit.Assert.assertEquals;

import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;
import com.norrarex.lib.io.model.yoyo.response.PciToken;

import org.junit.Test;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public class PciProxyAliasServiceResponseExtTest {

    @Test
    public void anAliasErrorWithATextMessageIsReadAndGivesTheEmptyToken() throws Exception {
        // Read with the persister the PCI proxy's XML converter uses (XmlServiceFactory).
        AliasServiceResponse response = new Persister(new AnnotationStrategy()).read(AliasServiceResponse.class,
                "<aliasCCService><body>"
                        + "<alias><response><cardAlias>A-4242</cardAlias></response></alias>"
                        + "<alias><response><error><errorCode>2</errorCode><errorMessage>Invalid CVV</errorMessage></error></response></alias>"
                        + "</body></aliasCCService>");

        assertEquals("Invalid CVV", response.getBody().getAliases().get(1).getResponse().getError().getErrorMessage());
        // The expected result is an empty PciToken even though the first entry carries A-4242, so
        // a reply that mixes a success with an error must give no token at all.
        assertEquals(new PciToken(), PciProxyAliasServiceResponseExtKt.getCardTokens(response));
    }
}
