/*
 * Screen contract for preferences: content, group rendering, navigation, URL opening, maintenance
 * and version errors, plus error and loading behaviour inherited from ErrorView and LoadingView.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.norrarex.ui.mvp.BaseView;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;

import java.util.List;

public interface PreferencesView extends BaseView, ErrorView, LoadingView {

    void close();

    void showPreferenceGroups(List<UserPreferenceGroup> preferenceGroups);

    void showContent();

    void clearPreferenceGroups();

    void openUrl(String url);

    void showNextScreen();

    void showApiVersionError();

    void showMaintenanceMessage();

    void onPreferencesLoaded();

    final class PreferencesViewErrors {
        /**
         * Passes every error unchanged to ErrorView's default handling.
         */
        public static void handleError(PreferencesView view, Throwable error) {
            ErrorView.ErrorViewDefaults.handleError(view, error);
        }

    }
}
