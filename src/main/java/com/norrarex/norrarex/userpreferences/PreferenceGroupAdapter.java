/*
 * Shows a list of UserPreferenceGroup items, one inflated group row per entry, and gives each
 * group to the row holder's presenter via showGroup when bound.
 */
package com.norrarex.norrarex.userpreferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.R;

import java.util.List;

public final class PreferenceGroupAdapter extends RecyclerView.Adapter<PreferenceGroupViewHolder> {
  /**
   * Kept by reference; nothing here copies or changes it, and the item count is read from it on
   * each call.
   */
  private final List<UserPreferenceGroup> groups;

  public PreferenceGroupAdapter(List<UserPreferenceGroup> groups) {
    this.groups = groups;
  }

  @Override
  public int getItemCount() {
    return this.groups.size();
  }

  @Override
  public void onBindViewHolder(PreferenceGroupViewHolder holder, int position) {
    // The position indexes straight into groups, so the list order is the on-screen order of the
    // groups.
    holder.getPresenter().showGroup(this.groups.get(position));
  }

  @Override
  public PreferenceGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The parent is passed for layout params, but attachToRoot stays false since RecyclerView adds
    // the row itself.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_preference_group, parent, false);
    return new PreferenceGroupViewHolder(inflate);
  }
}
