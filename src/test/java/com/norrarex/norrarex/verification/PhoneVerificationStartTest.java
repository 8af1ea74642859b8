package com.norrarex.norrarex.verification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.components.EmptyState;
import com.norrarex.norrarex.ui.views.VerificationCodeView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone verification from the app's start: an unverified user's cards screen asks to verify; a number with a picked country, then the SMS code the backend stand-in sent. */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerificationStartTest {

    @Test
    @SuppressWarnings("unchecked")
    public void aNumberFromThePickedCountryIsVerifiedWithTheSmsCode() throws Exception {
        TestBackend.startStandInAndLogin();
        Store store = BackendStandIn.store();
        // Store.user is a declared method that is not otherwise reachable, so setAccessible is
        // needed before invoke. It returns the user's mutable map.
        Method user = Store.class.getDeclaredMethod("user", long.class);
        user.setAccessible(true);
        ((Map<String, Object>) user.invoke(store, Store.SEED_USER_ID)).put("phoneVerificationStatus", "NOT_VERIFIED");
        // Opens the tab at index 4 of the launched activity; the test treats the returned fragment
        // as settings.
        Fragment settings = AppStart.openTab((androidx.fragment.app.FragmentActivity) AppStart.launch(), 4);
        // The settings fragment's first child fragment is the preference list.
        PreferenceFragmentCompat list = (PreferenceFragmentCompat) settings.getChildFragmentManager().getFragments().get(0);
        // The preference is looked up by the same string resource that serves as its key.
        list.findPreference(list.getString(R.string.settings_action_action_payment)).performClick();
        Activity cards = AppStart.follow();
        // The cards screen fills in asynchronously, so the test polls until the empty-state title
        // shows the verification-required text.
        AppStart.await("the verify prompt", () -> cards.getString(R.string.loyalty_cards_empty_verification_required_title).equals(String.valueOf(
                ((TextView) cards.findViewById(R.id.empty_state_title)).getText())));
        ((EmptyState) cards.findViewById(R.id.wallet_cards_loyalty_empty)).findViewById(R.id.empty_state_action_button).performClick();
        Activity phone = AppStart.follow();
        assertEquals(VerificationPhoneActivity.class, phone.getClass());

        // Tapping the flag starts the country picker for a result. Robolectric only records that
        // start, so the test builds the picker itself from the recorded intent.
        phone.findViewById(R.id.verification_flag_layout).performClick();
        Intent pick = shadowOf(phone).getNextStartedActivityForResult().intent;
        // The class is loaded by name from the intent's component, so the test follows whatever
        // activity the phone screen actually asked for.
        Activity picker = org.robolectric.Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(pick.getComponent().getClassName()), pick).setup().get();
        ((EditText) picker.findViewById(R.id.select_country_edit_text)).setText("Ireland");
        // Idling lets the typed filter run before the first row of the list is read.
        AppStart.idle();
        ((RecyclerView) picker.findViewById(R.id.select_country_recyclerview)).getChildAt(0).performClick();
        // Hands the picker's result code and intent back to the phone screen, as though the picker
        // had returned.
        shadowOf(phone).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Choosing Ireland must set the prefix to +353.
        assertEquals("+353", ((TextView) phone.findViewById(R.id.verification_flag_prefix)).getText().toString());

        ((EditText) phone.findViewById(R.id.verification_phone_number_text)).setText("871234567");
        phone.findViewById(R.id.verification_send_code_button).performClick();
        // The phone screen finishing is the signal that the send succeeded and the code screen was
        // started.
        AppStart.await("the code screen", phone::isFinishing);
        Activity code = AppStart.follow();
        assertEquals(VerificationCodeActivity.class, code.getClass());
        Field outbox = Store.class.getDeclaredField("sentMails");
        outbox.setAccessible(true);
        // Outbox entries begin with "sms:" followed by the full number and a colon. Here that is
        // the +353 prefix joined to the typed 871234567, and the code is the entry's last four
        // characters.
        String sms = ((List<String>) outbox.get(store)).stream().filter(m -> m.startsWith("sms:+353871234567:")).findFirst().get();
        // Chooses a code that cannot match: if the texted code is "0000" it sends "1111",
        // otherwise it sends "0000".
        enter(code, "0000".equals(sms.substring(sms.length() - 4)) ? "1111" : "0000");
        // The refusal shows up as an "Incorrect code" text somewhere under the window's decor
        // view.
        AppStart.await("the backend's refusal", () -> shows(code.getWindow().getDecorView(), "Incorrect code"));
        enter(code, sms.substring(sms.length() - 4));
        AppStart.await("the verified number", code::isFinishing);
        assertEquals("VERIFIED", ((Map<String, Object>) user.invoke(store, Store.SEED_USER_ID)).get("phoneVerificationStatus"));
    }

    /**
     * Depth-first search of the view tree. It returns true at the first TextView whose text equals
     * the given text exactly, and false if none does.
     */
    private static boolean shows(android.view.View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void enter(Activity code, String digits) {
        // Writes one character into each pass-code box and then presses verify. The digits string
        // must be at least as long as the box list, or substring throws.
        List<? extends EditText> boxes = ((VerificationCodeView) code.findViewById(R.id.verification_passCodeView)).getPassCodeItemList();
        for (int i = 0; i < boxes.size(); i++) boxes.get(i).setText(digits.substring(i, i + 1));
        code.findViewById(R.id.verification_code_button).performClick();
    }
}
