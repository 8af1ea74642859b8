/*
 * Starting signed in, the test sets the store to demand an update, opens another tab and waits for
 * the result. First it sets a soft update (last argument true), which shows as the dialog fragment
 * tagged modal_dialog_app_update, and its secondary button removes that dialog. Then it sets a
 * required update (false), which starts UpdateAppActivity. That screen's button starts a view of
 * the store listing for this package and finishes the screen.
 */
package com.norrarex.appupdate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.norrarex.AppStart;
import com.norrarex.appupdate.R;
import com.norrarex.backend.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start, when the backend says this version is too old: a soft update is offered as a dialog
 * that can be put off; a required one opens the update screen, whose button leaves for the store listing.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAppActivityTest {

    @Test
    public void softUpdateIsOfferedThenARequiredOneTakesTheScreen() throws Exception {
        FragmentActivity main = AppStart.signedIn();
        FragmentManager screens = main.getSupportFragmentManager();
        // Title and description given here end up in the dialog; the boolean true pairs with the
        // soft dialog and false below with the full screen.
        BackendStandIn.store().requireAppUpdate("New version", "Try what's new", true);
        AppStart.openTab(main, 1);
        AppStart.await("the soft update dialog", () -> screens.findFragmentByTag("modal_dialog_app_update") != null);
        // One more idle lets the dialog's view be created before requireView reads it.
        AppStart.idle();
        Fragment offer = screens.findFragmentByTag("modal_dialog_app_update");
        View dialog = offer.requireView();
        assertEquals("Try what's new", ((TextView) dialog.findViewById(R.id.update_dialog_description)).getText().toString());
        dialog.findViewById(R.id.update_dialog_secondary_button).performClick();
        AppStart.idle();
        // Putting the offer off removes the dialog fragment, so it is no longer added.
        assertFalse(offer.isAdded());

        BackendStandIn.store().requireAppUpdate("Update required", "This version is no longer supported", false);
        AppStart.openTab(main, 2);
        // Peeking checks the class of the recorded start without consuming it, so AppStart.follow
        // can still take it.
        AppStart.await("the update screen", () -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && UpdateAppActivity.class.getName().equals(next.getComponent().getClassName());
        });
        UpdateAppActivity update = AppStart.follow();
        assertEquals("Update required", ((TextView) update.findViewById(R.id.update_app_title)).getText().toString());
        assertEquals("This version is no longer supported",
                ((TextView) update.findViewById(R.id.update_app_description)).getText().toString());
        update.findViewById(R.id.update_app_button).performClick();
        Intent store = shadowOf(update).getNextStartedActivity();
        // The data is the market scheme's details page for update.getPackageName(), and the update
        // screen finishes as it hands off.
        assertEquals("market://details?id=" + update.getPackageName(), store.getDataString());
        assertTrue(update.isFinishing());
    }
}
