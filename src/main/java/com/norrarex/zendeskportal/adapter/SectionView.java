/*
 * View side of a section row: displays one Section.
 */
package com.norrarex.zendeskportal.adapter;

import zendesk.support.Section;

public interface SectionView {
    void showSection(Section section);
}
