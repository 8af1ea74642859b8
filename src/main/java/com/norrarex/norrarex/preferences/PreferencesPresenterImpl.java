/*
 * Drives the preferences screen: loads preference groups from the marketing interactor, shows
 * them, and later saves the toggles that rows stored in the key-value store. Names for the stored
 * ids come only from groups already loaded by onLoadPreferences; before a load, saves still send
 * the ids but record no names. When offline, both network calls are skipped with a no-network
 * error. Otherwise they are bound to the lifecycle and view, and their disposables go into the
 * base class's bag. Accept, reject, info and dismiss only log analytics and navigate.
 */
package com.norrarex.norrarex.preferences;

import com.norrarex.lib.io.model.yoyo.UserPreference;
import com.norrarex.lib.io.model.yoyo.UserPreferenceGroup;
import com.norrarex.lib.io.model.yoyo.data.PreferenceGroupMeta;
import com.norrarex.norrarex.marketing.MarketingPreferences;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.NetworkGate;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.CompletableUtil;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.userpreferences.LinkProvider;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

public final class PreferencesPresenterImpl extends BasePresenter implements PreferencesPresenter {
    
    private final Observable<LifecycleEvent> lifecycle;
    private final PreferencesView view;
    private final MarketingPreferences userPreferenceInteractor;
    private final NetworkGate connectivityService;
    private final KeyValueStore sharedPreferenceService;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStrings;
    private final AppConfigService appConfigService;
    private final LinkProvider privacyPolicyUrlProvider;
    /**
     * Every preference from each loaded group, appended on every load and not cleared by any code
     * here, so repeated loads can hold the same id more than once; lookups take the first match.
     */
    private ArrayList<UserPreference> preferences;
    /**
     * Names found for stored enabled and disabled ids by buildPreferenceList; only
     * clearPreferences empties them, so after a failed save they remain when the next save builds
     * again.
     */
    private ArrayList<String> enabledPreferenceNames;
    private ArrayList<String> disabledPreferenceNames;
    
    @Inject
    public PreferencesPresenterImpl(Observable<LifecycleEvent> lifecycle, PreferencesView view, MarketingPreferences userPreferenceInteractor,
                                    NetworkGate connectivityService, KeyValueStore sharedPreferenceServiceInterface, AnalyticsTracker analyticsService,
                                    AnalyticsStrings analyticsStrings, AppConfigService appConfigService, LinkProvider privacyPolicyUrlProvider) {
        super();
        this.lifecycle = lifecycle;
        this.view = view;
        this.userPreferenceInteractor = userPreferenceInteractor;
        this.connectivityService = connectivityService;
        this.sharedPreferenceService = sharedPreferenceServiceInterface;
        this.analyticsService = analyticsService;
        this.analyticsStrings = analyticsStrings;
        this.appConfigService = appConfigService;
        this.privacyPolicyUrlProvider = privacyPolicyUrlProvider;
        
        preferences = new ArrayList<UserPreference>();
        enabledPreferenceNames = new ArrayList<String>();
        disabledPreferenceNames = new ArrayList<String>();
    }
    
    /**
     * Supplies the lifecycle observable that the load and save calls pass to their bindToLifecycle
     * helpers.
     */
    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }
    
    public PreferencesView getView() {
        return view;
    }
    
    @Override
    public void onAcceptPreferences() {
        // Accepting logs the transparency link and a true settings flag, then opens the
        // transparency statement URL.
        analyticsService.logUrlOpened(analyticsStrings.getRegisterTransparencyStatementLink());
        analyticsService.logScreenFlag(analyticsStrings.getAnalyticsNotificationPreferencesSettings(), true);
        getView().openUrl(privacyPolicyUrlProvider.getTransparencyStatementUrl());
    }
    
    @Override
    public void onSavePreferences() {
        // When offline, nothing is built or sent and the stored toggles stay in the key-value
        // store.
        if (connectivityService.isNetworkAvailable()) {
            List<UserPreference> preferences = buildPreferenceList();
            // An empty list means neither key holds any id, so the stored state is cleared and the
            // screen closes without a network call.
            if (!preferences.isEmpty()) {
                // Only on success are the stored toggles cleared and the screen closed; on error
                // the keys are kept and the error is shown, so a later save resends them.
                io.reactivex.disposables.Disposable disposable = CompletableUtil.bindToLifecycle(this.userPreferenceInteractor.saveMarketingPreferences(preferences),
                                                       getLifecycle(), getView()).subscribe(new io.reactivex.functions.Action() {
                    @Override
                    public final void run() {
                        clearPreferences();
                        getView().close();
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        getView().showError(error);
                    }
                });
                // Added to the disposable bag from BasePresenter, as in onLoadPreferences.
                List<io.reactivex.disposables.Disposable> disposableBag = getDisposableBag();
                disposableBag.add(disposable);
            } else {
                clearPreferences();
                getView().close();
            }
        } else
            getView().showNoNetworkError();
    }
    
    @Override
    public void onLoadPreferences() {
        if (connectivityService.isNetworkAvailable()) {
            io.reactivex.disposables.Disposable disposable = RxUtils.bindToLifecycle(this.userPreferenceInteractor.getPreferenceGroupMeta(),
                                             getLifecycle(), getView()).subscribe(new io.reactivex.functions.Consumer<PreferenceGroupMeta>() {
                @Override
                public final void accept(PreferenceGroupMeta response) {
                    // Only API version 1 is accepted; a response with version 2, for example,
                    // shows the version error and its groups are not shown or remembered.
                    if (isSupportedApiVersion(response.getApiVersion()))
                        handleGroups(PreferencesPresenterImpl.this, response.getGroups());
                    else
                        getView().showApiVersionError();
                }
            }, new io.reactivex.functions.Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    getView().showError(error);
                }
            });
            List<io.reactivex.disposables.Disposable> disposableBag = getDisposableBag();
            disposableBag.add(disposable);
        } else
            getView().showNoNetworkError();
    }
    
    /**
     * Static entry point that forwards to the private showGroups; the load callback passes the
     * enclosing presenter.
     */
    public static final void handleGroups(PreferencesPresenterImpl presenter, List<UserPreferenceGroup> groups) {
        presenter.showGroups(groups);
    }
    
    public boolean isSupportedApiVersion(int apiVersion) {
        return apiVersion == 1;
    }
    
    /**
     * Calls the view in a fixed order: loading finished, an optional maintenance notice, content
     * shown, old groups cleared, new groups rendered. The clear keeps groups from an earlier load
     * off screen.
     */
    private final void showGroups(List<UserPreferenceGroup> groups) {
        getView().onPreferencesLoaded();
        
        showAppConfigNotice();
        
        getView().showContent();
        getView().clearPreferenceGroups();
        getView().showPreferenceGroups(groups);
        
        // Remember every preference of the loaded groups for later lookup by id
        Collection<Boolean> results = new ArrayList<>(groups.size());
        
        for (UserPreferenceGroup group : groups) {
            results.add(preferences.addAll(group.getPreferences()));
        }
    }
    
    /**
     * The maintenance message is shown alongside the content, not instead of it.
     */
    private void showAppConfigNotice() {
        if (appConfigService.isMaintenanceEnabled()) {
            getView().showMaintenanceMessage();
        }
    }
    
    @Override
    public void onRejectPreferences() {
        // Rejecting logs the same settings flag as false and opens the retailer privacy URL
        // instead.
        analyticsService.logScreenFlag(analyticsStrings.getAnalyticsNotificationPreferencesSettings(), false);
        getView().openUrl(privacyPolicyUrlProvider.getRetailerPrivacyUrl());
    }
    
    @Override
    public void onPreferenceInfo() {
        // Only logs the screen source and a Play Store URL event; no URL is opened here, and
        // navigation is left to showNextScreen.
        analyticsService.logSourceOnly(analyticsStrings.getAnalyticsUpdateNotificationPreferencesScreen());
        analyticsService.logUrlOpened(analyticsStrings.getPlayStoreUrl());
        getView().showNextScreen();
    }
    
    /**
     * Turns the stored toggle sets into save requests and logs analytics each time it runs. Each
     * stored id becomes a UserPreference with only the id and flag set (null name, empty last
     * argument), while its name comes from the loaded list. Example: enable set {"3"}, disable set
     * {"7"}, loaded id 3 "News" and id 7 "Offers" of type marketing give [(3,true),(7,false)],
     * enabled names [News], disabled names [Offers] and logPreferenceChanged("Offers").
     */
    public List<UserPreference> buildPreferenceList() {
        ArrayList<UserPreference> savedPreferences = new ArrayList<UserPreference>();
        for (String item : sharedPreferenceService.getStringSet("yoyo_enable_preference")) {
            // Integer.parseInt throws NumberFormatException for an entry that is not a decimal
            // integer; entries written by savePreferenceState come from String.valueOf of an int
            // and parse back.
            savedPreferences.add(new UserPreference(Integer.parseInt(item), null, true, ""));
            
            Object found = null;
            // Linear search for the first loaded preference with this id; with no match, for
            // example before any load, the request is kept but no name is recorded.
            for (UserPreference candidate : preferences) {
                int id = candidate.getId();
                boolean flag = ((id == Integer.parseInt(item)) ? true : false);
                if (flag) {
                    found = candidate;
                    break;
                }
            }
            UserPreference optionalItem = (UserPreference) found;
            if (optionalItem != null) {
                String name = optionalItem.getName();
                if (name != null)
                    enabledPreferenceNames.add(name);
            }
        }
        // An id present in both sets yields two requests, one enabled and one disabled.
        for (String item : sharedPreferenceService.getStringSet("yoyo_disable_preference")) {
            savedPreferences.add(new UserPreference(Integer.parseInt(item), null, false, ""));
            
            Object found = null;
            for (UserPreference candidate : preferences) {
                int id = candidate.getId();
                boolean flag = ((id == Integer.parseInt(item)) ? true : false);
                if (flag) {
                    found = candidate;
                    break;
                }
            }
            UserPreference optional = (UserPreference) found;
            if (optional != null) {
                String name = optional.getName();
                if (name != null)
                    disabledPreferenceNames.add(name);
                String type = optional.getType();
                // Only disabling a marketing-type preference logs a per-preference change; equals
                // on the literal accepts a null type, and a null name is logged as an empty
                // string.
                boolean isMarketing = "marketing".equals(type);
                if (isMarketing) {
                    String preferenceName = optional.getName();
                    if (preferenceName == null)
                        preferenceName = "";
                    analyticsService.logPreferenceChanged(preferenceName);
                }
            }
        }
        // Called even when no names were found, in which case both lists are passed empty.
        analyticsService.logToggles(enabledPreferenceNames, disabledPreferenceNames);
        return savedPreferences;
    }
    
    @Override
    public void clearPreferences() {
        // Resets only the pending state; the loaded preferences list is left as it is.
        enabledPreferenceNames.clear();
        disabledPreferenceNames.clear();
        sharedPreferenceService.remove("yoyo_enable_preference");
        sharedPreferenceService.remove("yoyo_disable_preference");
    }
    
    @Override
    public void onDismiss() {
        // Dismissing only logs the settings screen name; stored toggles are not cleared.
        analyticsService.logScreenName(analyticsStrings.getAnalyticsNotificationPreferencesSettings());
    }
    
}
