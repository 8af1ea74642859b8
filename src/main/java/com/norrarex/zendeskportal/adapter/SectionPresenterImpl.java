/*
 * Passes each bound Section straight to its SectionView, with no transformation and no state
 * beyond the view given at construction.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.Section;

public final class SectionPresenterImpl implements SectionPresenter {

    private final SectionView view;

    public SectionPresenterImpl(SectionView view) {
        this.view = view;
    }

    @Override
    public void bindSection(Section section) {
        this.view.showSection(section);
    }
}
