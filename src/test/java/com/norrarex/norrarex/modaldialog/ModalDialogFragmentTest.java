/*
 * Shows ModalDialogFragment in a bare FragmentActivity driven through Robolectric's
 * ActivityController. It checks that what the dialog shows survives the host being recreated, and
 * that a dialog shown after the host saved its state is in place once the host resumes. Each test
 * looks the dialog up again by the tag "modal", because recreate replaces the fragment instance.
 * AppStart.idle() after each step lets pending fragment work run first.
 */
package com.norrarex.norrarex.modaldialog;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norrarex.AppStart;
import com.norrarex.norrarex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A shown modal dialog keeps what it shows across the host screen's configuration changes. */
@RunWith(RobolectricTestRunner.class)
public class ModalDialogFragmentTest {

    @Test
    public void theDialogKeepsItsTitleThroughTwoRotations() {
        // setup() takes the activity through create, start and resume, so the dialog is shown on a
        // live host.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        new ModalDialogFragment().setTitle("Points added").show(host.get().getSupportFragmentManager(), "modal");
        AppStart.idle();

        // Recreating twice checks that the title restored after the first recreate is saved again
        // for the second.
        host.recreate();
        AppStart.idle();
        host.recreate();
        AppStart.idle();

        ModalDialogFragment dialog = (ModalDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("modal");
        assertEquals("Points added", ((TextView) dialog.requireView().findViewById(R.id.title_dialog)).getText().toString());
    }

    @Test
    public void aPreferenceDialogKeepsItsTransparencyLinkThroughARotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A USER_PREFERENCE dialog sets no title, and what must survive is the visible
        // transparency link.
        new ModalDialogFragment().setDialogType(ModalDialogFragment.ModalDialogType.USER_PREFERENCE)
                .show(host.get().getSupportFragmentManager(), "modal");
        AppStart.idle();

        host.recreate();
        AppStart.idle();

        ModalDialogFragment dialog = (ModalDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("modal");
        assertEquals(View.VISIBLE, dialog.requireView().findViewById(R.id.link_dialog).getVisibility());
    }

    @Test
    public void aDialogShownAfterTheHostSavedItsStateShowsWhenTheHostComesBack() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The host is paused, has saved its state and is stopped before show is called. The test
        // passes only if show does not fail there and the dialog has its title after start and
        // resume.
        host.pause().saveInstanceState(new Bundle()).stop();
        new ModalDialogFragment().setTitle("Points added").show(host.get().getSupportFragmentManager(), "modal");
        host.start().resume();
        AppStart.idle();

        ModalDialogFragment dialog = (ModalDialogFragment) host.get().getSupportFragmentManager().findFragmentByTag("modal");
        assertEquals("Points added", ((TextView) dialog.requireView().findViewById(R.id.title_dialog)).getText().toString());
    }
}
