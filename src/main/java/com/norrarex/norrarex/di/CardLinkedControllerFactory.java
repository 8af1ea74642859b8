/*
 * Static factory that asks a CardLinkedModule for the ActivityView of a CardLinkedActivity and
 * refuses a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

public abstract class CardLinkedControllerFactory implements dagger.internal.Factory<ActivityView> {
    /**
     * Returns the module's ActivityView for this activity, passed through dagger.internal.Preconditions.e first.
     */
    public static ActivityView create(CardLinkedModule module, CardLinkedActivity activity) {
        ActivityView controller =
                module.provideActivityView(activity);
        // Dagger's checkNotNull throws NullPointerException here if the module returned null, so
        // callers never receive null.
        dagger.internal.Preconditions.checkNotNull(controller);
        return controller;
    }


}
