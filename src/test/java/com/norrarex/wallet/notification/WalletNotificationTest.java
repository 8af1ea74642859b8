package com.norrarex.wallet.notification;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norrarex.AppStart;
import com.norrarex.backend.BackendStandIn;
import com.norrarex.backend.Store;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.verification.VerificationPhoneActivity;

import java.lang.reflect.Method;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The wallet's notice board from the app's start: for a user whose phone needs no verification
 * the payment card wallet shows the notice, whose action opens phone verification.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletNotificationTest {

    @Test
    public void theWalletShowsItsNoticeAndTheNoticeOpensPhoneVerification() throws Exception {
        TestBackend.startStandInAndLogin();
        Store store = BackendStandIn.store();
        // Store.user(long) is private, hence getDeclaredMethod and setAccessible. It returns the
        // map the seed user is kept in, which is edited in place.
        Method user = Store.class.getDeclaredMethod("user", long.class);
        user.setAccessible(true);
        synchronized (store) {
            @SuppressWarnings("unchecked")
            Map<String, Object> seed = (Map<String, Object>) user.invoke(store, Store.SEED_USER_ID);
            seed.put("phoneVerificationStatus", "NOT_REQUIRED");
        }
        // Logs in again after the edit so the user fetched at login carries the new status.
        // blockingFirst waits for that first result.
        new UserRepository().login(Store.SEED_EMAIL, Store.SEED_PASSWORD, "uuid-1", null).blockingFirst();

        // launch is used rather than signedIn because the login has just been done by hand.
        Fragment wallet = AppStart.openTab((androidx.fragment.app.FragmentActivity) AppStart.launch(), 2);
        Fragment pay = wallet.getChildFragmentManager().getFragments().get(0);
        // The board sits two fragment levels below the pay screen: in the child manager of one of
        // its children, under this container id. The await polls until it appears.
        AppStart.await("the notice", () -> pay.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f.getChildFragmentManager().findFragmentById(R.id.wallet_notification_board) instanceof NotificationFragment));
        // Searched from the wallet's view, which contains the nested fragments' views.
        TextView title = wallet.requireView().findViewById(R.id.notification_title_text);
        assertEquals(wallet.getString(R.string.wallet_verify_notification_title), title.getText().toString());

        wallet.requireView().findViewById(R.id.notification_action_text).performClick();
        Activity next = AppStart.follow();
        assertEquals(VerificationPhoneActivity.class, next.getClass());
    }
}
