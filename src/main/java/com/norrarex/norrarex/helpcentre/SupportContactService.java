/*
 * Chooses the Zendesk account, the support address and the way an article is shown, based on the
 * app's Rba and YoyoGo flags, the location's country and a help-centre experiment switch.
 * configureZendesk picks a credential set, which initZendesk turns into Zendesk and Support
 * initialisation, then sets an anonymous identity from the stored user. getSupportEmail and
 * openLocalizedArticle branch the same way on the Rba flag and the country, with PL getting its
 * own values. openArticle either loads the article through HelpCentreService and hands it to the
 * Navigator, or launches Zendesk's ViewArticleActivity.
 */
package com.norrarex.norrarex.helpcentre;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.norrarex.lib.locale.LocaleData;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.norrarex.R;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.nav.destination.Navigator;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;
import zendesk.support.Article;
import zendesk.support.Support;
import zendesk.support.guide.ArticleUiConfig;
import zendesk.support.guide.ViewArticleActivity;

public final class SupportContactService implements SupportContact {

    /**
     * Built by injection; every argument, including the unannotated help-centre service, is
     * null-checked so a missing dependency fails at construction rather than on first use.
     */
    @Inject
    public SupportContactService
            (@NonNull Context context,
             @NonNull SessionRepository appSecuredPreferences,
             @NonNull ExperimentService appExperimentService,
             @NonNull LocationDataSource regionManagerService,
             @NonNull AppConfigService appConfigService,
             @NonNull Navigator appNavigation, HelpCentreService helpCentreServiceInterface){

        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(appSecuredPreferences, "securedPreferences");
        Intrinsics.checkParameterIsNotNull(appExperimentService, "experimentService");
        Intrinsics.checkParameterIsNotNull(regionManagerService, "regionManagerService");
        Intrinsics.checkParameterIsNotNull(appConfigService, "appConfigService");
        Intrinsics.checkParameterIsNotNull(appNavigation, "appNavigation");
        Intrinsics.checkParameterIsNotNull(helpCentreServiceInterface, "helpCentreServiceInterface");

        this.context = context;
        this.securedPreferences = appSecuredPreferences;
        this.experimentService = appExperimentService;
        this.regionManagerService = regionManagerService;
        this.appConfigService = appConfigService;
        this.appNavigation = appNavigation;
        this.helpCentreService = helpCentreServiceInterface;

    }

    @Override
    public void configureZendesk() {
        // Rba builds choose credentials by location country when fine-location permission is held;
        // without it they fall back to the experiment-based choice.
        if (this.appConfigService.isRba()) {
            // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when the
            // permission is held; any other result takes the else branch.
            if (ContextCompat.checkSelfPermission(this.context,"android.permission.ACCESS_FINE_LOCATION") == 0) {
                // In this branch Zendesk is initialised when the first location arrives, and
                // again on every later one.
                this.regionManagerService.observeLocations().observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer)(new Consumer<LocaleData>() {
                    public final void accept(LocaleData localeData) {
                        String country = localeData.getCountry();
                        // The hash switch is followed by an equals check, so only the exact string
                        // PL matches; any other country, including one whose hash merely collides,
                        // falls through to default.
                        switch(country.hashCode()) {
                            case 2556:
                                if (country.equals("PL")) {
                                    // PL uses its own URL, key and OAuth resources; returning here
                                    // skips the default re-init below.
                                    initZendeskFromResources(SupportContactService.this, R.string.zendesk_url_pl, R.string.zendesk_key_pl, R.string.zendesk_oauth_pl);
                                    return;
                                }
                            default:
                                // Every non-PL country gets the same experiment-dependent
                                // credentials used when the permission is missing.
                                reinitZendeskForExperiment(SupportContactService.this);
                        }
                    }
                }), (Consumer)IdentityErrorSuppressor.INSTANCE);
            } else {
                this.initZendeskForExperiment();
            }
        } else if (this.appConfigService.isYoyoGo()) {
            // Non-Rba YoyoGo builds always combine zendesk_url_rba_yoyo_go with the
            // zendesk_key_rba_uk and zendesk_oauth_rba_uk resources.
            this.initZendeskForRbaYoyoGo();
        } else {
            this.initZendeskForExperiment();
        }

        // The identity is anonymous in every case; with a stored user it also carries that user's
        // email and display name.
        zendesk.core.AnonymousIdentity.Builder identityBuilder = (new zendesk.core.AnonymousIdentity.Builder());
        // With no stored user the identity is built without email or name; otherwise getUser is
        // re-read for each field and asserted non-null each time.
        if (this.securedPreferences.getUser() != null) {
            User user = this.securedPreferences.getUser();
            Intrinsics.checkNotNull(user);
            identityBuilder.withEmailIdentifier(user.getEmail());
            User user2 = this.securedPreferences.getUser();
            Intrinsics.checkNotNull(user2);
            String firstName = user2.getFirstName();

            User user3 = this.securedPreferences.getUser();
            Intrinsics.checkNotNull(user3);
            // Display name is the first name, one space, then the last name, e.g. first X and last
            // Y give "X Y"; a null part is concatenated as the text null.
            identityBuilder.withNameIdentifier(firstName + " " + user3.getLastName());
        }

        Zendesk zendesk = Zendesk.INSTANCE;
        // Applied to the shared Zendesk singleton that later Support requests use.
        zendesk.setIdentity(identityBuilder.build());
    }

    @Override
    public Observable<String> getSupportEmail() {
        Observable supportEmail;
        if (this.appConfigService.isRba()) {
            // SupportEmailMapper gives PL and TR their partner addresses and every other country
            // the default one.
            supportEmail = this.regionManagerService.observeLocations().map((Function)SupportEmailMapper.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(supportEmail, "regionManagerService.loc…  }\n                    }");
        } else if (this.appConfigService.isYoyoGo()) {
            // YoyoGo builds use their own fixed address, distinct from the default source's.
            supportEmail = Observable.create((ObservableOnSubscribe)YoyoGoSupportEmailSource.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(supportEmail, "Observable.create { subc…_EMAIL)\n                }");
        } else {
            supportEmail = Observable.create((ObservableOnSubscribe)DefaultSupportEmailSource.INSTANCE);
            Intrinsics.checkExpressionValueIsNotNull(supportEmail, "Observable.create { subc…_EMAIL)\n                }");
        }

        return supportEmail;
    }


    @Override
    public void openArticle(String articleId) {
        // articleId must be a decimal string: both branches call Long.parseLong, so "360001" works
        // while "36-a" throws NumberFormatException.
        Intrinsics.checkParameterIsNotNull(articleId, "articleId");
        // With the help-centre experiment on, the article is fetched and shown through the app's
        // own navigation; otherwise Zendesk's own article screen is launched.
        if (this.experimentService.isHelpCentreEnabled()) {
            this.showArticle(articleId);
        } else {
            ArticleUiConfig.Builder browseArticle = ViewArticleActivity.builder(Long.parseLong(articleId));
            // The Zendesk screen is shown without its contact-us button.
            browseArticle.withContactUsButtonVisible(false);
            browseArticle.show(this.context);
        }

    }

    @Override
    public void openLocalizedArticle(final String regularArticleId, final String polishArticleId) {
        Intrinsics.checkParameterIsNotNull(regularArticleId, "regularArticleId");
        Intrinsics.checkParameterIsNotNull(polishArticleId, "polishArticleId");
        if (this.appConfigService.isRba()) {
            // take(1) lets only the first location after subscribing decide, after which the
            // subscription ends; subscription happens on the io scheduler and the choice on the
            // main thread. If the location stream fails, ErrorSuppressor drops the error and no
            // article opens.
            this.regionManagerService.observeLocations().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).take(1L).subscribe((Consumer)(new Consumer<LocaleData>() {
                public final void accept(LocaleData localeData) {
                    String country = localeData.getCountry();
                    // Same exact-match rule as in configureZendesk: a non-PL country or a hash
                    // collision falls to default.
                    switch(country.hashCode()) {
                        case 2556:
                            if (country.equals("PL")) {
                                openArticle(polishArticleId);
                                return;
                            }
                        default:
                            SupportContactService.this.openArticle(regularArticleId);
                    }
                }
            }), (Consumer)ErrorSuppressor.INSTANCE);
        } else {
            openArticle(regularArticleId);
        }

    }

    /**
     * Fetches the article by id through HelpCentreService.getArticle on the io scheduler, then on
     * the main thread navigates to it; any error calls navigateToRefresh on the Navigator instead.
     */
    private void showArticle(@NonNull String articleId) {
        this.helpCentreService.getArticle(Long.parseLong(articleId)).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe((Consumer)(new Consumer<zendesk.support.Article>() {

            public final void accept(Article article) {
                // The Navigator is reached through the static getAppNavigation bridge with this
                // instance passed explicitly.
                Navigator navigator = SupportContactService.this.getAppNavigation(SupportContactService.this);
                Intrinsics.checkExpressionValueIsNotNull(article, "it");
                navigator.navigateToArticle(article);
            }
        }), (Consumer)(new Consumer<Throwable>() {
            public final void accept(@NonNull Throwable error) {
                SupportContactService.this.getAppNavigation(SupportContactService.this).navigateToRefresh();
            }
        }));
    }

    /**
     * Takes string resource ids, not values: it resolves the URL, app key and OAuth client id,
     * initialises the Zendesk singleton, then Support from that instance, so Zendesk must be set
     * up first.
     */
    private void initZendesk(int url, int key, int oauth) {
        Zendesk zendesk = Zendesk.INSTANCE;
        Context appContext = this.context;
        zendesk.init(appContext, context.getString(url), context.getString(key), context.getString(oauth));
        Support support = Support.INSTANCE;
        support.init(Zendesk.INSTANCE);
    }

    private void initZendeskForRbaYoyoGo() {
        this.initZendesk(R.string.zendesk_url_rba_yoyo_go, R.string.zendesk_key_rba_uk, R.string.zendesk_oauth_rba_uk);
    }

    /**
     * Experiment on selects the base zendesk_url, zendesk_key and zendesk_oauth resources;
     * experiment off selects the rba_uk set.
     */
    private void initZendeskForExperiment() {
        if (this.experimentService.isHelpCentreEnabled()) {
            this.initZendesk(R.string.zendesk_url, R.string.zendesk_key, R.string.zendesk_oauth);
        } else {
            this.initZendesk(R.string.zendesk_url_rba_uk, R.string.zendesk_key_rba_uk, R.string.zendesk_oauth_rba_uk);
        }

    }

    /**
     * These static bridges let the anonymous consumers above call the private initZendesk and
     * initZendeskForExperiment and read appNavigation on an explicit instance.
     */
    public static void initZendeskFromResources(SupportContactService supportContactService, int url, int key, int oauth){supportContactService.initZendesk(url, key, oauth);}
    public static void reinitZendeskForExperiment(SupportContactService supportContactService){supportContactService.initZendeskForExperiment();}
    public static Navigator getAppNavigation(SupportContactService supportContactService){return supportContactService.appNavigation;}

    /**
     * context both resolves the resource strings for initZendesk and launches Zendesk's article
     * screen.
     */
    private final Context context;
    private final SessionRepository securedPreferences;
    private final ExperimentService experimentService;
    /**
     * Source of location updates whose country drives the PL choices above.
     */
    private final LocationDataSource regionManagerService;
    private final AppConfigService appConfigService;
    private final Navigator appNavigation;
    private final HelpCentreService helpCentreService;
}
