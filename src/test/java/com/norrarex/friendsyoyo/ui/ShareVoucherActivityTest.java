package com.norrarex.friendsyoyo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.friendsyoyo.R;
import com.norrarex.friendsyoyo.presentation.ContactsPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ShareFragmentPresenterImpl;
import com.norrarex.friendsyoyo.presentation.ShareVoucherPresenterImpl;
import com.norrarex.lib.app.model.RegisterUser;
import com.norrarex.lib.app.model.YoyoEmail;
import com.norrarex.lib.app.model.YoyoName;
import com.norrarex.lib.app.model.YoyoPassword;
import com.norrarex.lib.cache.ContactsSync;
import com.norrarex.lib.cache.TestBackend;
import com.norrarex.lib.cache.UserRepository;
import com.norrarex.lib.cache.VoucherCache;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.YoyoApplication;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.LocationState;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.norrarex.vouchers.VoucherRepositoryImpl;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.inject.Provider;

/**
 * Sharing a voucher with a friend: the screen asks for the contacts, and once they are allowed it
 * lists the address book's people who are on the app (the stand-in matches their hashed numbers)
 * apart from the others.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShareVoucherActivityTest.App.class)
public class ShareVoucherActivityTest {

    /** The app without its start-up work; the screens are injected as the friendsyoyo modules do. */
    public static class App extends YoyoApplication {
        @Override
        public void onCreate() {
        }

        @Override
        public AndroidInjector<Object> androidInjector() {
            return instance -> {
                ShareVoucherActivity activity = (ShareVoucherActivity) instance;
                AnalyticsTracker analytics = none(AnalyticsTracker.class);
                AnalyticsStrings strings = new AnalyticsStrings(this);
                activity.analyticsService = analytics;
                activity.analyticsStrings = strings;
                activity.appConfig = none(Navigator.class);
                activity.zendeskService = none(SupportContact.class);
                NetworkGate online = new NetworkGate() {
                    @Override public boolean isNetworkAvailable() { return true; }
                    @Override public Observable<LocationState> getSyncObservable() { return Observable.never(); }
                };
                activity.presenter = new ShareVoucherPresenterImpl(activity, activity.getLifecycleEvents(), online,
                        new VoucherRepositoryImpl(none(AppConfigService.class), new VoucherCache()));
                Map<Class<?>, Provider<AndroidInjector.Factory<?>>> screens = Map.of(
                        ShareVoucherPermissionFragment.class, () -> fragment -> f -> {
                            ShareVoucherPermissionFragment permission = (ShareVoucherPermissionFragment) f;
                            permission.presenter = new ShareFragmentPresenterImpl(permission, Observable.never());
                            permission.analyticsService = analytics;
                            permission.analyticsStrings = strings;
                            permission.shareVoucherView = activity;
                        },
                        ShareVoucherFriendsFragment.class, () -> fragment -> f -> {
                            ShareVoucherFriendsFragment friends = (ShareVoucherFriendsFragment) f;
                            friends.shareVoucherView = activity;
                            friends.analyticsService = analytics;
                            friends.analyticsStrings = strings;
                            friends.presenter = new ContactsPresenterImpl(friends, friends.getLifecycleEvents(), new ContactsSync(), analytics);
                        });
                activity.injector = DispatchingAndroidInjector_Factory.newInstance(screens, Collections.emptyMap());
            };
        }

        @SuppressWarnings("unchecked")
        private <T> T none(Class<T> type) {
            return (T) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{type},
                    (proxy, method, args) -> method.getReturnType() == boolean.class ? (Object) false : null);
        }
    }

    /** The device's address book: the seed user's number (on the app) and one that is not. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            rows.addRow(new Object[]{"Alex Morgan", "+44 7700 900123"});
            rows.addRow(new Object[]{"Kim Park", "+44 7700 900999"});
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void asksForTheContactsThenListsTheFriendsOnTheApp() throws Exception {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        TestBackend.startStandInAndLogin();
        Voucher voucher = null;
        for (Voucher v : new VoucherCache().getVouchers(null, false, null, false, null).blockingLast()) {
            if (v.getCanShare()) {
                voucher = v;
            }
        }
        // A new account shares: its address book holds the seed user, who is on the app.
        new UserRepository().loginWithAccount(new RegisterUser(new YoyoName("Sam", "Lee"),
                new YoyoEmail("sam.lee@example.test"), new YoyoPassword("Chestnut-77"), new Date(0))).blockingFirst();
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareVoucherActivity.class).putExtra("extra_voucher", voucher);
        ShareVoucherActivity activity = Robolectric.buildActivity(ShareVoucherActivity.class, intent).setup().get();
        Fragment permission = activity.getSupportFragmentManager().findFragmentById(R.id.share_voucher_container);
        assertTrue(String.valueOf(permission), permission instanceof ShareVoucherPermissionFragment);

        permission.requireView().findViewById(R.id.share_permission_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        permission.onRequestPermissionsResult(430, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{0});
        ShadowLooper.idleMainLooper();
        Fragment friends = activity.getSupportFragmentManager().findFragmentById(R.id.share_voucher_container);
        assertTrue(String.valueOf(friends), friends instanceof ShareVoucherFriendsFragment);

        RecyclerView onApp = friends.requireView().findViewById(R.id.share_voucher_friends_yoyo_rv);
        RecyclerView others = friends.requireView().findViewById(R.id.share_voucher_friends_non_yoyo_rv);
        for (int i = 0; i < 1200 && onApp.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, onApp.getAdapter().getItemCount());
        assertEquals(1, others.getAdapter().getItemCount());
    }
}
