/*
 * Runs ChangePasscodePresenterImpl in its "set" action against a real PasscodeManager backed by
 * SecurePreferences. It checks that a confirmation that differs stores nothing and that a matching
 * pair stores a passcode. The screen logs each callback as a short tag. The whole log is asserted
 * in order, so it also records which prompts the presenter showed and when.
 */
package com.norrarex.norrarex.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.push.digest.DeviceFingerprint;
import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.norrarex.mvp.MessageBuilder;
import com.norrarex.norrarex.passcode2.PasscodeManager;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Setting a passcode: the code is asked twice; a confirmation that differs is refused and nothing is stored. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChangePasscodePresenterImplTest {

    private final List<String> shown = new ArrayList<>();

    /**
     * Each callback adds a fixed tag. setTitle drops its argument, so the test checks only that a
     * title was set, not its text.
     */
    private final ChangePasscodeView screen = new ChangePasscodeView() {
        @Override public void showChangePrompt() { shown.add("change prompt"); }
        @Override public void showMismatch() { shown.add("mismatch"); }
        @Override public void showMessage(String message) { shown.add(message); }
        @Override public void showPasscodeDone() { shown.add("done"); }
        @Override public void showError() { shown.add("error"); }
        @Override public void setTitle(String title) { shown.add("title"); }
        @Override public void showSuccess() { shown.add("success"); }
        @Override public void showSetPrompt() { shown.add("confirm prompt"); }
        @Override public void showErrorMessage(String message) { shown.add("error: " + message); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    };

    @Test
    public void aDifferentConfirmationIsRefusedAndTheSameCodeTwiceIsStored() throws Exception {
        TestBackend.startStandInAndLogin();
        Context context = RuntimeEnvironment.getApplication();
        PasscodeManager store = new PasscodeManager(context, SecurePreferences.Companion.getInstance(context), new DeviceFingerprint(context));
        ChangePasscodePresenterImpl presenter = new ChangePasscodePresenterImpl(Observable.never(), screen, store, null, new MessageBuilder(context));
        presenter.setAction("set", 0);

        // The first submit is the new code and the second is its confirmation. Since 4321 differs
        // from 1234, hasPasscode stays false.
        presenter.submitPasscode("1234");
        presenter.submitPasscode("4321");
        assertFalse(store.hasPasscode());

        // After the refusal the presenter takes a fresh pair from the start. This time both
        // entries are 1234, so the code is stored.
        presenter.submitPasscode("1234");
        presenter.submitPasscode("1234");
        assertTrue(store.hasPasscode());
        // The expected trace: a title, a confirm prompt after the first 1234, "error" for the
        // mismatch, another confirm prompt, then "success". The refusal goes through showError,
        // never showMismatch, so "mismatch" must not appear.
        assertEquals(Arrays.asList("title", "confirm prompt", "error", "confirm prompt", "success"), shown);
    }
}
