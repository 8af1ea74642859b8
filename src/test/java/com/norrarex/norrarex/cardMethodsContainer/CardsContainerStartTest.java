package com.norrarex.norrarex.cardMethodsContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment cards from the app's start: settings tab, payment row, the cards screen lists the saved card. */
@RunWith(RobolectricTestRunner.class)
public class CardsContainerStartTest {

    @Test
    public void settingsPaymentRowOpensTheCardsScreenWithTheSavedCard() throws Exception {
        Fragment settings = AppStart.openTab(AppStart.signedIn(), 4);
        PreferenceFragmentCompat list = find(settings);
        list.findPreference(list.getString(R.string.settings_action_action_payment)).performClick();
        Activity cards = AppStart.follow();
        assertEquals(CardsContainerActivity.class, cards.getClass());
        AppStart.await("the saved cards", () -> texts(cards.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("Everyday")));
        assertTrue(texts(cards.getWindow().getDecorView()).toString(), texts(cards.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("4242")));
    }

    private static PreferenceFragmentCompat find(Fragment f) {
        if (f instanceof PreferenceFragmentCompat) return (PreferenceFragmentCompat) f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            PreferenceFragmentCompat found = find(child);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
