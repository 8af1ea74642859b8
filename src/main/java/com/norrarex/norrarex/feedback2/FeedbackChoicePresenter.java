/*
 * Presenter contract for one feedback choice row: bindChoice fills the row from a holder, and
 * toggleChoice shows or changes the stored selection.
 */
package com.norrarex.norrarex.feedback2;

import com.norrarex.norrarex.viewholders.Clearable;

public interface FeedbackChoicePresenter extends Clearable {
    void bindChoice(final FeedbackChoiceDataHolder feedbackChoiceDataHolder);

    /**
     * clicked false only displays the stored state; true also changes it.
     */
    void toggleChoice(final int choiceId, final boolean clicked);
}
