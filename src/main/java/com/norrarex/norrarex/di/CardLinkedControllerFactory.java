package com.norrarex.norrarex.di;

import com.norrarex.norrarex.ui.activities.ActivityView;
import com.norrarex.norrarex.ui.activities.CardLinkedActivity;

public final class CardLinkedControllerFactory implements dagger.a.c<ActivityView> {
    /**
     * Returns the module's ActivityView for this activity, passed through dagger.a.g_2.e first.
     */
    public static ActivityView create(CardLinkedModule module, CardLinkedActivity activity) {
        ActivityView controller =
                module.provideActivityView(activity);
        dagger.a.g_2.e(controller);
        return controller;
    }


}
