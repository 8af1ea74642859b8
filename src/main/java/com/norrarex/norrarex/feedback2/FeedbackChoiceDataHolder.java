/*
 * Wraps one UserFeedbackChoice as a list item. bind passes the holder to the presenter's
 * bindChoice, and the presenter reads the choice back through getChoice. equals and hashCode
 * depend only on the wrapped choice, so two holders of equal choices compare equal.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.lib.io.model.yoyo.UserFeedbackChoice;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackChoiceDataHolder implements FeedbackItem {
    private final UserFeedbackChoice choice;

    public FeedbackChoiceDataHolder(final UserFeedbackChoice choice) {
        this.choice = choice;
    }

    @Override
    public void bind(final FeedbackChoicePresenter feedbackChoicePresenter) {
        feedbackChoicePresenter.bindChoice(this);
    }

    public final UserFeedbackChoice getChoice() {
        return this.choice;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof FeedbackChoiceDataHolder) {
                final FeedbackChoiceDataHolder other = (FeedbackChoiceDataHolder) o;
                if (Intrinsics.areEqual(this.choice, other.choice)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final UserFeedbackChoice choice = this.choice;
        int hashCode;
        if (choice != null) {
            hashCode = choice.hashCode();
        }
        else {
            hashCode = 0;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Prints the wrapped choice's own toString inside the label.
        final StringBuilder sb = new StringBuilder();
        sb.append("UserFeedbackChoicesDataHolder(choice=");
        sb.append(this.choice);
        sb.append(")");
        return sb.toString();
    }
}
