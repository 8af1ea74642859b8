/*
 * Actions the ordering-partner presenter calls to open a partner, open an article link, or show a
 * prompt about a partner.
 */
package com.norrarex.norrarex.orderingPartner.ui;

import com.norrarex.lib.io.model.yoyo.OrderingPartner;

public interface OrderingPartnerScreen {

    void openDeepLinkOrUrl(String deepLinkUrl, String partnerUrl);

    void openPartnerLink(String articleId);

    void showPartnerPrompt(OrderingPartner orderingPartner);
}
