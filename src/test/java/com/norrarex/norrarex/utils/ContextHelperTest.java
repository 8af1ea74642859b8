/*
 * Checks the loading dialog that ContextHelper raises. The test builds a Robolectric activity,
 * shows the dialog, asks for it a second time while it is still up, and then dismisses it.
 * ShadowDialog tracks which dialog is the latest and how many have been shown.
 */
package com.norrarex.norrarex.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The loading view the base screens show through their window helper. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContextHelperTest {

    @Test
    public void showsOneLoadingDialogUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The helper gets the activity wrapped in an AppCompat light theme rather than the bare
        // activity, so the dialog it builds resolves against that theme.
        ContextHelper helper = new ContextHelper(new ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light));

        helper.showDialog();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        // After the first request at most one dialog may have been shown.
        assertFalse(ShadowDialog.getShownDialogs().size() > 1);

        // A second request while it shows does not stack another dialog.
        helper.showDialog();
        // The latest dialog must be the same object as before; a new instance here would mean the
        // second request stacked a dialog.
        assertSame(shown, ShadowDialog.getLatestDialog());

        helper.dismissDialog();
        assertFalse(shown.isShowing());
    }
}
