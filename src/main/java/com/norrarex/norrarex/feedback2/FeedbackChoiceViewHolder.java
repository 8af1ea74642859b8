/*
 * Row view for one feedback choice, built from view_item_user_feedback_choice. Each holder builds
 * its own FeedbackChoicePresenterImpl over a PreferenceStore for the item view's context and
 * returns it as its binder. When the presenter binds a choice, the holder paints the stored
 * selection and then installs a click listener that asks the presenter to toggle it. showSelected
 * and showUnselected swap the background and text colours.
 */
package com.norrarex.norrarex.feedback2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.viewholders.ItemListenerViewHolder;

public final class FeedbackChoiceViewHolder extends ItemListenerViewHolder implements FeedbackChoiceView {
    /**
     * One presenter per holder, reused for every item this holder binds as rows are recycled.
     */
    private final FeedbackChoicePresenter presenter;

    public FeedbackChoiceViewHolder(final ViewGroup viewGroup, final FeedbackAdapter feedbackAdapter) {
        super(R.layout.view_item_user_feedback_choice, viewGroup, feedbackAdapter);
        final View itemView = this.itemView;
        final Context context = itemView.getContext();
        // The presenter gets this holder as its view, so its paint calls come back to the methods
        // below.
        this.presenter = new FeedbackChoicePresenterImpl(this, new PreferenceStore(context));
    }

    @Override
    public void bindClickListener(final int choiceId) {
        // Paints the stored state first, with clicked false, so a recycled row does not keep the
        // previous choice's colours. The listener set next replaces any earlier one, so tapping a
        // reused row toggles only the current choiceId.
        this.getBinder().toggleChoice(choiceId, false);
        ((ConstraintLayout) this.itemView.findViewById(R.id.user_feedback_choice_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // A tap passes clicked true, so the presenter changes the stored selection as well
                // as the colours.
                FeedbackChoiceViewHolder.this.getBinder().toggleChoice(choiceId, true);
            }
        });
    }

    @Override
    public FeedbackChoicePresenter getBinder() {
        return this.presenter;
    }

    @Override
    public void setName(final String text) {
        final TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        textView.setText(text);
    }

    /**
     * Selected rows use the alligator_accent_2 background with white text; the views are looked up
     * on each call rather than cached.
     */
    @Override
    public void showSelected() {
        ((ConstraintLayout) this.itemView.findViewById(R.id.user_feedback_choice_layout)).setBackgroundResource(R.color.alligator_accent_2);
        final TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        final View itemView = this.itemView;
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.white));
    }

    /**
     * Unselected rows use alligator_grey_lite with alligator_grey_dark text, the same look shown
     * for choices that are not stored.
     */
    @Override
    public void showUnselected() {
        ((ConstraintLayout) this.itemView.findViewById(R.id.user_feedback_choice_layout)).setBackgroundResource(R.color.alligator_grey_lite);
        final TextView textView = this.itemView.findViewById(R.id.user_feedback_choice_name);
        final View itemView = this.itemView;
        textView.setTextColor(androidx.core.content.ContextCompat.getColor(itemView.getContext(), R.color.alligator_grey_dark));
    }
}
