/*
 * Shows a list of Help Centre sections in a RecyclerView, one row per Section, using the sections
 * item layout. Each bound row displays its section through the holder's presenter, and tapping it
 * asks the HelpCentreActivityInterface to open that section.
 */
package com.norrarex.zendeskportal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.zendeskportal.R;
import com.norrarex.zendeskportal.ui.HelpCentreActivityInterface;

import java.util.List;

import zendesk.support.Section;

public final class SectionsAdapter extends RecyclerView.Adapter<SectionViewHolder> {

    private final HelpCentreActivityInterface listener;
    private final List<Section> sections;

    public SectionsAdapter(List<? extends Section> sectionList, HelpCentreActivityInterface helpCentreActivityInterface) {
        // The caller's list is kept by reference after the cast, so getItemCount reports its
        // current size.
        this.sections = (List<Section>) sectionList;
        this.listener = helpCentreActivityInterface;
    }

    @Override
    public int getItemCount() {
        return this.sections.size();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder sectionViewHolder, int position) {
        sectionViewHolder.getPresenter().bindSection(this.sections.get(position));
        sectionViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the section at the position captured when the row was bound, the same
                // index used to display it.
                listener.openSection(sections.get(position));
            }
        });
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sections_item_view, parent, false);
        return new SectionViewHolder(view);
    }
}
