/*
 * Pairs a card alias and a CVV alias from an alias-service response into one PciToken.
 * getCardTokens walks the body's alias list twice. The first pass takes the card alias from the
 * first entry that has one, and the second takes the CVV alias from the first entry that has one,
 * which may be a different entry. A populated token comes back only when both aliases are found. A
 * null body, a null list, a missing alias or any exception thrown inside the try gives an empty
 * PciToken instead.
 */
package com.norrarex.lib.io.model.yoyo;

import com.norrarex.lib.io.model.yoyo.response.AliasServiceResponse;
import com.norrarex.lib.io.model.yoyo.response.PciToken;
import com.norrarex.lib.io.model.yoyo.response.ResponseAlias;
import com.norrarex.lib.io.model.yoyo.response.ResponseAliasServiceBody;
import com.norrarex.lib.io.model.yoyo.response.ResponseAliasServiceResponse;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PciProxyAliasServiceResponseExtKt {
  public static final PciToken getCardTokens(AliasServiceResponse $this$cardTokens) {
    Intrinsics.checkNotNullParameter($this$cardTokens, "$this$cardTokens");
    try {
      Iterable<?> aliases;
      ResponseAliasServiceBody responseAliasServiceBody = $this$cardTokens.getBody();
      // The Kotlin-style null chain stores the list in aliases only when the body is non-null, so
      // both null cases end here before any iteration.
      if (responseAliasServiceBody == null || (aliases = responseAliasServiceBody.getAliases()) == null) {return new PciToken();}
      // First alias that carries a card alias
      Object found = null;
      Iterator<?> cardIterator = aliases.iterator();
      while (cardIterator.hasNext()) {
        Object element = cardIterator.next();
        // An element that is not a ResponseAlias throws ClassCastException here, which the outer
        // catch turns into an empty token rather than a failure.
        ResponseAlias it = (ResponseAlias)element;
        ResponseAliasServiceResponse response = it.getResponse();
        if (((response != null) ? response.getCardAlias() : null) != null) {
          found = element;
          break;
        }
      }
      ResponseAlias responseAlias1 = (ResponseAlias)found;
      ResponseAliasServiceResponse cardResponse = (responseAlias1 != null) ? responseAlias1.getResponse() : null;
      String cardAlias = (cardResponse != null) ? cardResponse.getCardAlias() : null;
      // First alias that carries a CVV alias
      found = null;
      // A fresh iterator is needed because the first loop may have stopped partway through the
      // list.
      Iterator<?> cvvIterator = aliases.iterator();
      while (cvvIterator.hasNext()) {
        Object element = cvvIterator.next();
        ResponseAlias it = (ResponseAlias)element;
        ResponseAliasServiceResponse response = it.getResponse();
        if (((response != null) ? response.getCvvAlias() : null) != null) {
          found = element;
          break;
        }
      }
      ResponseAlias responseAlias2 = (ResponseAlias)found;
      ResponseAliasServiceResponse cvvResponse = (responseAlias2 != null) ? responseAlias2.getResponse() : null;
      String cvvAlias = (cvvResponse != null) ? cvvResponse.getCvvAlias() : null;
      // Example: aliases [A with card "c1", B with CVV "v1"] give PciToken("c1", "v1"), while [A
      // with card "c1"] alone gives an empty token because cvvAlias stays null.
      if (cardAlias != null && cvvAlias != null) return new PciToken(cardAlias, cvvAlias);
      return new PciToken();
    } catch (Exception e) {return new PciToken();}
  }
}
