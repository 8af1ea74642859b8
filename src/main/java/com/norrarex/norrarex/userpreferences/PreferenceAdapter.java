/*
 * Shows a list of UserPreference items as rows, one inflated row per item, and hands each item to
 * the row holder's presenter on bind.
 */
package com.norrarex.norrarex.userpreferences;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.R;

import java.util.List;

public final class PreferenceAdapter extends RecyclerView.Adapter<PreferenceViewHolder> {
  /**
   * Stored by reference, not copied, so the item count always follows the list's current size.
   */
  private final List<UserPreference> preferences;

  public PreferenceAdapter(List<UserPreference> preferences) {
    this.preferences = preferences;
  }

  @Override
  public int getItemCount() {
    return this.preferences.size();
  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder, int position) {
    // The adapter only picks the item by position; filling in the row's title and checkbox is left
    // to the holder's presenter.
    holder.getPresenter().bindPreference(this.preferences.get(position));
  }

  @Override
  public PreferenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches rows itself; passing the parent still
    // lets the row's layout params apply.
    View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_user_preference, parent, false);
    return new PreferenceViewHolder(inflate);
  }
}
