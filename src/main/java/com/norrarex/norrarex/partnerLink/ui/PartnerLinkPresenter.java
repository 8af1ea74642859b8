/*
 * Presenter contract for the partner link screen; loadDetails starts fetching the details and
 * rendering them.
 */
package com.norrarex.norrarex.partnerLink.ui;

import com.norrarex.norrarex.presentation.mvp.Presenter;

public interface PartnerLinkPresenter extends Presenter<PartnerLinkView> {

    void loadDetails();
}
