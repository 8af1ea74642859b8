/*
 * Row holder that acts as its own SectionView. It builds a SectionPresenterImpl around itself, and
 * that presenter's bindSection calls back into showSection, which writes the section name into the
 * row's title text.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.zendeskportal.R;

import zendesk.support.Section;

public final class SectionViewHolder extends RecyclerView.ViewHolder implements SectionView {

    private final SectionPresenter presenter;

    public SectionViewHolder(View itemView) {
        super(itemView);
        this.presenter = new SectionPresenterImpl(this);
    }

    public final SectionPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void showSection(Section section) {
        TextView textView = this.itemView.findViewById(R.id.section_title_text);
        textView.setText(section.getName());
    }
}
