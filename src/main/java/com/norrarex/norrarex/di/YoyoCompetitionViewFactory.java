/*
 * Asks YoyoCompetitionModule for the CompetitionsView of a YoyoCompetitionActivity and throws a
 * NullPointerException on a null result.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.competitions.CompetitionsView;
import com.norrarex.norrarex.ui.activities.YoyoCompetitionActivity;

public abstract class YoyoCompetitionViewFactory implements dagger.internal.Factory<CompetitionsView> {
  public static CompetitionsView provideView(YoyoCompetitionModule instance,
      YoyoCompetitionActivity activity) {
    CompetitionsView view = instance.provideView(activity);
    dagger.internal.Preconditions.checkNotNull(view);
    return view;
  }
}
