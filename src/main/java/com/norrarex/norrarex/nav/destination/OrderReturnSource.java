/*
 * Values passed to navigateToOrders to say where the request came from.
 */
package com.norrarex.norrarex.nav.destination;

public enum OrderReturnSource {
  COMPLETED_ORDER,
  ORDER_BANNER,
  ORDER_LIST,
  RECEIPT,
  DEEP_LINK
}
