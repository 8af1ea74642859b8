/*
 * Callbacks a card-link screen receives when the presenter ends the flow.
 */
package com.norrarex.norrarex.mvp.cardlink;

public interface CardLinkView {
    void onFinished();

    void onAcknowledged();

}
