/*
 * Presenter contract for a section row: bind a Section, and be Clearable.
 */
package com.norrarex.zendeskportal.adapter;

import com.norrarex.norrarex.viewholders.Clearable;

import zendesk.support.Section;

public interface SectionPresenter extends Clearable {
    void bindSection(Section section);
}
