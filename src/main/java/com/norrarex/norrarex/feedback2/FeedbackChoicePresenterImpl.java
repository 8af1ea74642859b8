/*
 * Shows and changes whether a feedback choice is selected, using a string set in a KeyValueStore.
 * bindChoice sets the row name and asks the view to attach a click listener for the choice id. The
 * view then calls toggleChoice, which reads the stored set to decide how to paint the row and
 * whether to write to the store.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.norrarex.location.KeyValueStore;

public final class FeedbackChoicePresenterImpl implements FeedbackChoicePresenter {
    private final KeyValueStore preferences;
    private final FeedbackChoiceView view;

    public FeedbackChoicePresenterImpl(final FeedbackChoiceView view, final KeyValueStore preferences) {
        this.view = view;
        this.preferences = preferences;
    }

    @Override
    public void bindChoice(final FeedbackChoiceDataHolder feedbackChoiceDataHolder) {
        // The name is set before the listener, and binding the listener is what triggers the first
        // toggleChoice call that paints the row.
        this.view.setName(feedbackChoiceDataHolder.getChoice().getName());
        this.view.bindClickListener(feedbackChoiceDataHolder.getChoice().getId());
    }

    // Toggles the stored selection when clicked, otherwise only shows the stored state
    @Override
    public void toggleChoice(final int choiceId, final boolean clicked) {
        // Ids are kept as decimal strings, so choice 7 is looked up as "7" in the set under
        // yoyo_user_feedback_choice.
        final boolean contains = this.preferences.getStringSet("yoyo_user_feedback_choice").contains(String.valueOf(choiceId));
        // The four branches cover every pairing of stored and clicked, so exactly one runs.
        // Example: with "7" stored, a click on 7 paints it unselected and calls putLink with "7";
        // without a click it only paints it selected.
        if (contains && clicked) {
            this.view.showUnselected();
            this.preferences.putLink("yoyo_user_feedback_choice", String.valueOf(choiceId));
        }
        else if (contains && !clicked) {
            this.view.showSelected();
        }
        else if (!contains && clicked) {
            // For an id not in the set, a click paints it selected and passes the id to putUrl.
            this.view.showSelected();
            this.preferences.putUrl("yoyo_user_feedback_choice", String.valueOf(choiceId));
        }
        else if (!contains && !clicked) {
            this.view.showUnselected();
        }
    }
}
