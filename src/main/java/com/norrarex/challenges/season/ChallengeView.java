/*
 * View contract for the season screen: an error message, an empty state, a season and a
 * selected-flag signal, plus the LoadingView2 members.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface ChallengeView extends LoadingView2 {

    void showError(String message);

    void showEmpty();

    void showSeason(Season season);

    void showContentFlagSelected();
}
