/*
 * Runs voucher sharing through the real app under Robolectric, from the home tab's voucher detail
 * to the friends list and the sent confirmation. AddressBook serves a fixed pair of contacts under
 * the contacts authority. The test grants the contacts permission by hand and then delivers the
 * permission result itself. It then checks how the contacts are split between the two lists and
 * sends the voucher to the contact on the app.
 */
package com.norrarex.friendsyoyo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.AppStart;
import com.norrarex.friendsyoyo.R;
import com.norrarex.norrarex.ui.views.PostTransactionDialog;
import com.taplytics.sdk.Taplytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * From the app's start: a voucher's detail (home tab) shares it with a friend. The screen asks for the contacts;
 * once they are allowed it lists the address book's people on the app (the stand-in matches their hashed numbers)
 * apart from the others, and the voucher sent to one on the app is confirmed once the backend stand-in takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareVoucherActivityTest {

    /** The device's address book: a friend on the app (the stand-in's second user) and one who is not. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the URI, projection, selection and sort, and always answers the same two rows
         * with a display name and a phone number.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.addRow(new Object[]{"Kim Park", "+44 7700 900999"});
            rows.addRow(new Object[]{"Jo Reed", "+44 7700 900555"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void sharesAVoucherWithAFriendOnTheApp() throws Exception {
        // The share entry point depends on this feature flag, so it is set before the app starts.
        Taplytics.setFeatureFlag("isShareVoucherEnabled", true);
        // Registered under the contacts authority, so the app's contact queries reach AddressBook
        // instead of the device.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        FragmentActivity main = AppStart.signedIn();
        AppStart.openTab(main, 1);
        AppStart.openTab(main, 0);
        View home = main.getWindow().getDecorView();
        AppStart.await("the home tab's voucher", () -> {
            // Lays the home tree out at a fixed 1080 by 6000 pixels on each poll, so the list is
            // laid out and binds rows for the info icon to be found in.
            home.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            home.layout(0, 0, 1080, 6000);
            return AppStart.find(home, com.norrarex.norrarex.R.id.iv_voucher_info) != null;
        });
        AppStart.find(home, com.norrarex.norrarex.R.id.iv_voucher_info).performClick();
        FragmentActivity detail = AppStart.follow();
        detail.findViewById(com.norrarex.norrarex.R.id.voucher_detail_screen_share_layout).performClick();
        ShareVoucherActivity share = AppStart.follow();

        Fragment permission = share.getSupportFragmentManager().findFragmentById(R.id.share_voucher_container);
        assertTrue(String.valueOf(permission), permission instanceof ShareVoucherPermissionFragment);
        permission.requireView().findViewById(R.id.share_permission_button).performClick();
        // Robolectric's permission state is granted first, and then the result is handed to the
        // fragment directly; 0 in the results is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        permission.onRequestPermissionsResult(430, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        // Runs the pending main-thread work, so the fragment swap the result triggers has happened
        // before the container is read again.
        AppStart.idle();
        Fragment friends = share.getSupportFragmentManager().findFragmentById(R.id.share_voucher_container);
        assertTrue(String.valueOf(friends), friends instanceof ShareVoucherFriendsFragment);

        RecyclerView onApp = friends.requireView().findViewById(R.id.share_voucher_friends_yoyo_rv);
        RecyclerView others = friends.requireView().findViewById(R.id.share_voucher_friends_non_yoyo_rv);
        AppStart.await("the friends on the app", () -> onApp.getAdapter().getItemCount() > 0 && onApp.getChildCount() > 0);
        // Of the two contacts, exactly one is listed as on the app and one in the other list.
        assertEquals(1, onApp.getAdapter().getItemCount());
        assertEquals(1, others.getAdapter().getItemCount());

        onApp.getChildAt(0).findViewById(R.id.view_item_contact_button).performClick();
        AppStart.idle();
        // The contact's button opens the share bottom sheet, and its share button sends the
        // voucher to the backend.
        Fragment sheet = share.getSupportFragmentManager().findFragmentByTag("ShareBottomSheet");
        sheet.requireView().findViewById(R.id.bottom_sheet_share_button).performClick();
        AppStart.await("the backend stand-in's answer", () -> sent(share) != null);
        AppStart.idle();
        TextView confirmation = sent(share).requireView().findViewById(com.norrarex.norrarex.R.id.dialog_post_transaction_subtitle);
        // The confirmation subtitle names the chosen contact.
        assertEquals("Your voucher is on its way to Kim Park", confirmation.getText().toString());
    }

    /** The confirmation the screen shows once the backend has taken the voucher for the friend. */
    private static Fragment sent(FragmentActivity screen) {
        // Returns the first shown post-transaction dialog whose view exists, or null while none
        // has been created yet.
        for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
            if (shown instanceof PostTransactionDialog && shown.getView() != null) return shown;
        }
        return null;
    }
}
