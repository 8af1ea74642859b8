package com.norrarex.norrarex.cardMethodsContainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Payment cards from the app's start: settings tab, payment row, the saved card listed, renamed and removed. */
@RunWith(RobolectricTestRunner.class)
public class CardsContainerStartTest {

    @Test
    public void theSavedCardIsListedRenamedAndRemoved() throws Exception {
        Fragment settings = AppStart.openTab(AppStart.signedIn(), 4);
        // The settings tab keeps its preference list in a nested fragment, so find searches down
        // the fragment tree.
        PreferenceFragmentCompat list = find(settings);
        // The preference key is a string resource, so it is looked up through getString.
        list.findPreference(list.getString(R.string.settings_action_action_payment)).performClick();
        Activity cards = AppStart.follow();
        assertEquals(CardsContainerActivity.class, cards.getClass());
        RecyclerView rows = cards.findViewById(R.id.cards_loyalty_container_rv);
        // Rows fill in asynchronously; waiting for exactly one child matches the single seeded
        // card.
        AppStart.await("the saved cards", () -> rows.getChildCount() == 1);
        // texts flattens every TextView under the list. The expected row shows the nickname
        // followed by the last four digits in brackets.
        assertTrue(texts(rows).toString(), texts(rows).contains("Everyday (4242)"));

        rows.getChildAt(0).findViewById(R.id.view_item_loyalty_card).performClick();
        FragmentActivity detail = AppStart.follow();
        assertEquals(ModalActivity.class, detail.getClass());
        detail.findViewById(R.id.card_nickname_edit).performClick();
        EditText nickname = detail.findViewById(R.id.card_nickname_edit_text);
        nickname.setText("Lunch");
        // IME_ACTION_DONE submits the edited nickname the way the keyboard's done key would.
        nickname.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The detail title changing to the new nickname marks the rename as finished, after which
        // the store is read directly.
        AppStart.await("the rename", () -> "Lunch".equals(String.valueOf(detail.getTitle())));
        assertEquals("Lunch", savedCards().get(0).get("nickname"));

        ((Toolbar) detail.findViewById(R.id.new_modal_toolbar)).getMenu().performIdentifierAction(R.id.action_delete_card, 0);
        // Idling lets the delete action post its confirmation dialog before the dialog is looked
        // up by tag.
        AppStart.idle();
        DialogFragment confirm = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("card_detail_modal");
        confirm.requireView().findViewById(R.id.button_dialog).performClick();
        // Removing the card finishes the detail activity, so isFinishing marks when the store can
        // be checked.
        AppStart.await("the removal", detail::isFinishing);
        assertTrue(savedCards().isEmpty());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> savedCards() throws Exception {
        Field cards = Store.class.getDeclaredField("cards");
        cards.setAccessible(true);
        return ((Map<Long, List<Map<String, Object>>>) cards.get(BackendStandIn.store())).get(Store.SEED_USER_ID);
    }

    /**
     * Depth-first search that returns f itself if it is a PreferenceFragmentCompat, otherwise the
     * first match among its descendants, or null if there is none.
     */
    private static PreferenceFragmentCompat find(Fragment f) {
        if (f instanceof PreferenceFragmentCompat) return (PreferenceFragmentCompat) f;
        for (Fragment child : f.getChildFragmentManager().getFragments()) {
            PreferenceFragmentCompat found = find(child);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Collects the text of v and all its descendants, parents before children, in child order.
     */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
