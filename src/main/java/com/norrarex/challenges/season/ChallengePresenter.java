/*
 * Presenter contract for a season screen: load a season by id, render a season directly, and
 * refresh the selected content flag.
 */
package com.norrarex.challenges.season;

import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ChallengePresenter extends BasePresenter2<ChallengeView> {

    void reloadSelectedFlag();

    void loadSeason(int id);

    void showSeason(Season season);
}
