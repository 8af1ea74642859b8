/*
 * A checkbox row for one preference. Its presenter is built with a PreferenceStore created from
 * the row's Context, and each user toggle of the checkbox is passed to savePreferenceState along
 * with the row position given at binding time.
 */
package com.norrarex.norrarex.userpreferences;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.preferences.PreferenceItemPresenter;
import com.norrarex.norrarex.preferences.PreferenceItemPresenterImpl;
import com.norrarex.norrarex.preferences.PreferenceItemView;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder implements PreferenceItemView {
  private final PreferenceItemPresenter presenter;

  @Override
  public void setPreferenceEnabled(boolean enabled, int position) {
    View itemView = this.itemView;
    AppCompatCheckBox appCompatCheckBox = itemView.findViewById(R.id.user_preference_check);
    // Removing the listener first keeps setChecked from being reported as a user change, which
    // would otherwise save state just because a row was bound.
    appCompatCheckBox.setOnCheckedChangeListener(null);
    appCompatCheckBox.setChecked(enabled);
    itemView = this.itemView;
    appCompatCheckBox = itemView.findViewById(R.id.user_preference_check);
    // The listener is replaced on every call so it captures the position passed in now, not one
    // from an earlier bind of this reused holder.
    appCompatCheckBox.setOnCheckedChangeListener(
        (button, checked) -> getPresenter().savePreferenceState(checked, position));
  }

  @Override
  public void setTitle(String title) {
    View itemView = this.itemView;
    TextView textView = itemView.findViewById(R.id.user_preference_name);
    textView.setText(title);
  }

  public final PreferenceItemPresenter getPresenter() {
    return this.presenter;
  }

  public PreferenceViewHolder(View itemView) {
    super(itemView);
    Context context = itemView.getContext();
    // Each holder creates its own store from its row's Context rather than sharing one.
    PreferenceStore preferenceStore = new PreferenceStore(context);
    this.presenter = new PreferenceItemPresenterImpl(this, preferenceStore);
  }
}
