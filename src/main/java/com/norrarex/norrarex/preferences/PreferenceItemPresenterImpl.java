/*
 * Binds a single preference to its row view and records the user's toggle in a key-value store.
 * bindPreference hands the view the name, plus the current enabled flag together with the id.
 * savePreferenceState writes the id as a decimal string under the two keys that
 * PreferencesPresenterImpl later reads back as string sets and removes after a save.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.norrarex.location.KeyValueStore;

public final class PreferenceItemPresenterImpl implements PreferenceItemPresenter {
    private final PreferenceItemView view;
    private final KeyValueStore sharedPreferenceService;
    
    public PreferenceItemPresenterImpl(PreferenceItemView view, KeyValueStore sharedPreferenceService) {
        this.view = view;
        this.sharedPreferenceService = sharedPreferenceService;
    }
    
    // Moves the preference id into the enabled or disabled set
    @Override
    public void savePreferenceState(boolean enabled, int id) {
        if (enabled) {
            sharedPreferenceService.putUrl("yoyo_enable_preference", String.valueOf(id));
            sharedPreferenceService.putLink("yoyo_disable_preference", String.valueOf(id));
        } else {
            sharedPreferenceService.putUrl("yoyo_disable_preference", String.valueOf(id));
            sharedPreferenceService.putLink("yoyo_enable_preference", String.valueOf(id));
        }
    }
    
    @Override
    public void bindPreference(UserPreference preference) {
        view.setTitle(preference.getName());
        view.setPreferenceEnabled(preference.getEnabled(), preference.getId());
    }
}
