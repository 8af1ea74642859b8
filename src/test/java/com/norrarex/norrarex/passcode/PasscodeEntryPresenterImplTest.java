/*
 * Exercises PasscodeEntryPresenterImpl without an Android runtime. It uses an in-memory
 * PassCodeInteractor whose passcode and fingerprint-attempt count the presenter reads and writes,
 * and a screen that records each callback as a tag. Each test seeds the store directly and clears
 * the screen log where earlier calls would clutter it. It then calls checkPasscode,
 * setAttemptLimits, submitPasscode or cancelPasscode and asserts either the tags or the store's
 * state.
 */
package com.norrarex.norrarex.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norrarex.norrarex.passcode2.PassCodeInteractor;

import io.reactivex.Observable;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The passcode entry screen's rules: what shows with and without a stored passcode, a correct
 * entry resetting the fingerprint attempts, and confirming removal turning the passcode off.
 */
public class PasscodeEntryPresenterImplTest {

    /** The stored passcode as the secure store keeps it. */
    private static final class Store implements PassCodeInteractor {
        String passcode;
        /**
         * It starts at -1, a value the presenter is not expected to write, so reading 3 later
         * proves the presenter set it.
         */
        int fingerprintAttempts = -1;

        @Override
        public void clearPasscode() {
            passcode = null;
        }

        @Override
        public boolean canRetry() {
            // Always allowing a retry keeps these tests off any lockout path.
            return true;
        }

        @Override
        public void savePasscode(String userInput) {
            passcode = userInput;
        }

        @Override
        public void setFingerprintAttempts(int attempts) {
            fingerprintAttempts = attempts;
        }

        @Override
        public boolean hasPasscode() {
            // An empty string counts as having no passcode, just as the null left by clearPasscode
            // does.
            return passcode != null && !passcode.isEmpty();
        }
    }

    private static final class Screen implements PasscodeEntryView {
        final List<String> shown = new ArrayList<>();

        @Override public void showPasscodeSet() { shown.add("set"); }
        @Override public void showPasscodeError(String action) { shown.add("error:" + action); }
        @Override public void clearPasscode() { shown.add("cleared"); }
        @Override public void showPasscodeChange() { shown.add("change"); }
        @Override public void showPasscodeDone() { shown.add("done"); }
        @Override public void finishPasscodeFlow() { shown.add("finished"); }
        @Override public void showPasscodeEntry() { shown.add("entry"); }
        @Override public void showPasscodeCreate() { shown.add("create"); }
        @Override public void showPasscodeFailure() { shown.add("failure"); }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    private final Store store = new Store();
    private final Screen screen = new Screen();
    private final PasscodeEntryPresenterImpl presenter =
            new PasscodeEntryPresenterImpl(Observable.never(), screen, store);

    @Test
    public void withoutAStoredPasscodeTheEntryFailsOverToSettingOne() {
        presenter.checkPasscode();
        // With nothing stored, the check reports a failure and then falls back to the entry
        // screen, in that order.
        assertEquals(List.of("failure", "entry"), screen.shown);

        // The store is written directly rather than through the presenter, and the log is cleared
        // so that only the second check's tags are compared.
        store.savePasscode("2468");
        screen.shown.clear();
        presenter.checkPasscode();
        assertEquals(List.of("set"), screen.shown);
    }

    @Test
    public void aCorrectEntryResetsTheFingerprintAttemptsAndFinishes() {
        store.savePasscode("2468");
        // The count asserted below is 3, which is neither of the two limits passed here.
        presenter.setAttemptLimits(1, 11);
        screen.shown.clear();
        presenter.submitPasscode("2468");

        assertEquals(3, store.fingerprintAttempts);
        // A correct entry clears the input, shows done and ends the flow, in exactly that order
        // and with no other tags.
        assertEquals(List.of("cleared", "done", "finished"), screen.shown);
    }

    @Test
    public void confirmingRemovalTurnsThePasscodeOff() {
        store.savePasscode("2468");
        // With these limits, a correct entry leads to the change screen. contains is used because
        // other tags may come before "change".
        presenter.setAttemptLimits(3, 0);
        presenter.submitPasscode("2468");
        assertTrue(screen.shown.contains("change"));

        // Cancelling from the change screen clears the stored passcode. The last tag must then be
        // "finished".
        presenter.cancelPasscode();

        assertFalse(store.hasPasscode());
        assertEquals("finished", screen.shown.get(screen.shown.size() - 1));
    }
}
