/*
 * Settings screen fragment that inflates its layout and embeds one lazily created
 * SettingsFragment2 as child content. It stamps the moment the screen was seen and toggles two
 * rows: a push row shown only when notifications are off, and a badge row driven by two stored
 * timestamps. The preference store and navigator are field-injected in onCreate, and reading
 * either one before that throws the Kotlin uninitialized-property exception. All row lookups go
 * through findViewCached, whose id-to-view map lives as long as one view hierarchy and is emptied
 * in onDestroyView.
 */
package com.norrarex.norrarex.settings.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.PreferenceStore;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.fragments.BaseLifecycleFragment;
import com.norrarex.norrarex.utils.ViewExtensionsKt;
import com.norrarex.norrarex.utils.context.ContextExtensionsKt;

import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends BaseLifecycleFragment {

    @Inject
    public PreferenceStore sharedPreferenceService;
    @Inject
    public Navigator appNavigator;
    /**
     * Created on the first getValue and then reused, so a recreated view gets the same child
     * fragment instance back rather than a new one.
     */
    private final kotlin.Lazy settingsContent = kotlin.LazyKt.lazy(SettingsContentFactory.INSTANCE);

    public SettingsFragment() {
        super();
    }

    /**
     * Reads the notification state fresh on each call; the click listener is attached only when
     * the row becomes visible, and a hidden row keeps whatever listener it already had.
     */
    private final void refreshPushRow() {
        Context context = requireContextOrApp();
        if (ContextExtensionsKt.areNotificationsEnabled(context)) {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.settings_push_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "settings_push_layout");
            ViewExtensionsKt.gone(constraintLayout);
        } else {
            ConstraintLayout constraintLayout = (ConstraintLayout) findViewCached(R.id.settings_push_layout);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "settings_push_layout");
            ViewExtensionsKt.show(constraintLayout);
            ((ConstraintLayout) findViewCached(R.id.settings_push_layout)).setOnClickListener(new SettingsFragment.OpenSettingsClickListener(context));
        }
    }

    /**
     * Stores the current wall-clock time in epoch milliseconds, and throws the
     * uninitialized-property exception if injection has not run yet.
     */
    private final void recordSettingsSeen() {
        PreferenceStore preferenceStore = this.sharedPreferenceService;
        if (preferenceStore != null) {
            preferenceStore.putLong("LAST_UPDATED_SETTINGS_SEEN", new Date().getTime());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
            throw null;
        }
    }

    // Shows the badge when the ticket list changed after it was last seen
    private final void updateTicketBadge() {
        PreferenceStore preferenceStore = this.sharedPreferenceService;
        if (preferenceStore != null) {
            // A missing key reads as 0, the start of the epoch.
            long ticketListUpdatedTime = preferenceStore.getLong("LAST_UPDATED_TICKET_LIST", 0L);
            PreferenceStore preferenceStore2 = this.sharedPreferenceService;
            if (preferenceStore2 != null) {
                long ticketListSeenTime = preferenceStore2.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0L);
                if (!Long.valueOf(ticketListUpdatedTime & ticketListSeenTime).equals(0)) {
                    Date ticketListUpdated = new Date(ticketListUpdatedTime);
                    Date ticketListSeen = new Date(ticketListSeenTime);
                    // Strict comparison: updated 2000 and seen 1000 shows the row, while equal
                    // stamps such as 1000 and 1000 hide it.
                    if (ticketListUpdated.after(ticketListSeen)) {
                        androidx.vectordrawable.graphics.drawable.VectorDrawableCompat icon = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(getResources(), R.drawable.ic_arrow_right, null);
                        ((TextView) findViewCached(R.id.badge_message_text)).setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
                        LinearLayout badge_message_layout = (LinearLayout) findViewCached(R.id.badge_message_layout);
                        Intrinsics.checkNotNullExpressionValue(badge_message_layout, "badge_message_layout");
                        ViewExtensionsKt.show(badge_message_layout);
                    } else {
                        LinearLayout badge_message_layout2 = (LinearLayout) findViewCached(R.id.badge_message_layout);
                        Intrinsics.checkNotNullExpressionValue(badge_message_layout2, "badge_message_layout");
                        ViewExtensionsKt.gone(badge_message_layout2);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceService");
            throw null;
        }
    }

    /**
     * Returns the injected navigator, or throws the Kotlin uninitialized-property exception when
     * injection has not happened yet, as is the case before onCreate.
     */
    public final Navigator getAppNavigator() {
        Navigator navigator = this.appNavigator;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appNavigator");
        throw null;
    }

    /**
     * Injection runs before super.onCreate so both injected fields are set before any later
     * lifecycle callback reads them.
     */
    public void onCreate(Bundle savedInstanceState) {
        dagger.android.support.AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    public void onStart() {
        super.onStart();
        // Rechecked on every start, so a notification setting changed while the fragment was
        // stopped is reflected when it comes back.
        refreshPushRow();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "beginTransaction()");
        // Using replace rather than add keeps a single child in settings_content when the view is
        // recreated.
        transaction.replace(R.id.settings_content, getSettingsContent());
        transaction.commit();

        // commit is asynchronous, so the child fragment's views may not exist yet when these two
        // run; both touch only this fragment's own views.
        recordSettingsSeen();
        updateTicketBadge();

        ((LinearLayout) findViewCached(R.id.badge_message_layout)).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                // getAppNavigator throws the uninitialized-property exception here if injection
                // did not happen, rather than failing on a null navigator.
                getAppNavigator().navigateToSplash();
            }
        });
    }

    /**
     * Holds the context captured when the push row was shown, and on click hands it to the
     * openAppSettings context extension.
     */
    static final class OpenSettingsClickListener implements View.OnClickListener {
        private final Context context;

        public final void onClick(View it) {
            ContextExtensionsKt.openAppSettings(this.context);
        }

        OpenSettingsClickListener(Context context) {
            this.context = context;
        }
    }

    private final SettingsFragment2 getSettingsContent() {
        return (SettingsFragment2) this.settingsContent.getValue();
    }

    private HashMap viewCache;

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Returns null when the fragment has no view, either not yet or not any more; otherwise each
     * id is looked up once per hierarchy. A null lookup result is stored, but because get then
     * returns null it is searched again on the next call. Callers cast the result and pass it to a
     * not-null check, which throws if the id is absent from the layout.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();

            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after super so that views from the destroyed hierarchy are never returned once a
        // new view is created.
        clearViewCache();
    }

    /**
     * Stateless singleton factory handed to the lazy delegate; each invoke builds a new
     * SettingsFragment2, but lazy calls it at most once per fragment.
     */
    static final class SettingsContentFactory extends kotlin.jvm.internal.Lambda<SettingsFragment2> implements kotlin.jvm.functions.Function0<SettingsFragment2> {
        public static final SettingsFragment.SettingsContentFactory INSTANCE = new SettingsFragment.SettingsContentFactory();

        public final SettingsFragment2 invoke() {
            return new SettingsFragment2();
        }

        SettingsContentFactory() {
            super(0);
        }
    }
}
