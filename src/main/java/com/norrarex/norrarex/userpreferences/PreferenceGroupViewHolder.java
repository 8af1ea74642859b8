/*
 * A row for one preference group whose presenter, created per holder with this holder as its view,
 * is handed the group on bind. The view methods here fill in the title, the description and a
 * nested vertical list of that group's preferences. Each call to setPreferences gives the nested
 * list a fresh PreferenceAdapter, so the inner rows always reflect the latest list passed in.
 */
package com.norrarex.norrarex.userpreferences;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.preferences.PreferenceGroupPresenter;
import com.norrarex.norrarex.preferences.PreferenceGroupPresenterImpl;
import com.norrarex.norrarex.preferences.PreferenceGroupView;

import java.util.List;

public final class PreferenceGroupViewHolder extends RecyclerView.ViewHolder implements PreferenceGroupView {
  private final PreferenceGroupPresenter presenter;

  @Override
  public void setDescription(String description) {
    View itemView = this.itemView;
    TextView textView = itemView.findViewById(R.id.user_group_description);
    textView.setText(description);
  }

  @Override
  public void setTitle(String title) {
    View itemView = this.itemView;
    TextView textView = itemView.findViewById(R.id.user_group_title);
    textView.setText(title);
  }

  @Override
  public void setPreferences(List<UserPreference> preferences) {
    // This may run again on the same holder when it is reused for another group, so each step here
    // has to be safe to repeat.
    View itemView = this.itemView;
    int listId = R.id.user_preferences_rv;
    RecyclerView recyclerView = itemView.findViewById(listId);
    Context context = itemView.getContext();
    // A vertical layout, not reversed.
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    context = itemView.getContext();
    // Vertical, so a divider is drawn between stacked rows.
    DividerItemDecoration itemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
    Drawable drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.recyclerview_divider);
    // When the drawable cannot be loaded, the decoration keeps its default divider rather than
    // failing.
    if (drawable != null) {
      itemDecoration.setDrawable(drawable);
    }
    itemView = this.itemView;
    // A reused holder already has its divider; adding another on each bind would stack decorations
    // and draw extra lines between rows.
    if (recyclerView.getItemDecorationCount() == 0) {
      ((RecyclerView) itemView.findViewById(listId)).addItemDecoration(itemDecoration);
    }
    itemView = this.itemView;
    recyclerView = itemView.findViewById(listId);
    // A new adapter replaces any earlier one, dropping rows from the previous group this holder
    // showed.
    recyclerView.setAdapter(new PreferenceAdapter(preferences));
  }

  public final PreferenceGroupPresenter getPresenter() {
    return this.presenter;
  }

  public PreferenceGroupViewHolder(View itemView) {
    super(itemView);
    // Passing this makes the holder the presenter's view, so the presenter's calls land on the
    // setters above.
    this.presenter = new PreferenceGroupPresenterImpl(this);
  }
}
