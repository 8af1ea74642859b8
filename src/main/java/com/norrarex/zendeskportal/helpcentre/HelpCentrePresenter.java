/*
 * Presents the help-centre screen: it loads categories, builds the popular-article list and routes
 * the contact action, and sends each outcome to the view. Every subscription is bound to the
 * lifecycle stream and added to the base presenter's disposables. Popular articles take an
 * indirect path. Each featured entry is fetched into the articles list, and once the expected
 * count is reached the list is written as JSON to the key-value store, then read back and shown.
 * SearchPresenter reads that same stored value. The stream callbacks and the static helpers share
 * the articleCount and articles fields.
 */
package com.norrarex.zendeskportal.helpcentre;

import com.google.gson.Gson;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.locale.LocaleData;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.helpcentre.SupportContact;
import com.norrarex.norrarex.mvp.BasePresenter;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.mvp.RxUtils;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import zendesk.support.Article;

public final class HelpCentrePresenter
        extends BasePresenter
        implements HelpCentreContract {

    private final HelpCentreView view;
    private final Observable<LifecycleEvent> lifecycle;
    private final HelpCentreService helpCentreService;
    private final KeyValueStore sharedPreferenceService;
    private final SupportContact zendeskService;
    private final AppConfigService appConfigService;
    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStrings;
    private final ExperimentService experimentService;
    private final LocationDataSource regionManagerService;
    /**
     * The number of featured articles still expected; each failed fetch lowers it by one. The load
     * is complete when articles holds exactly this many.
     */
    private int articleCount;
    /**
     * The articles gathered for the current featured list. saveArticles serializes this list
     * whole.
     */
    private final ArrayList<Article> articles;

    public HelpCentrePresenter(@NotNull HelpCentreView view, @NotNull Observable<LifecycleEvent> lifecycle, @NotNull HelpCentreService helpCentreService,
                               @NotNull KeyValueStore sharedPreferenceService, @NotNull SupportContact zendeskService,
                               @NotNull AppConfigService appConfigService, @NotNull AnalyticsTracker analyticsServiceInterface,
                               @NotNull AnalyticsStrings analyticsStrings, @NotNull ExperimentService experimentService,
                               @NotNull LocationDataSource regionManagerService) {
        this.view = view;
        this.lifecycle = lifecycle;
        this.helpCentreService = helpCentreService;
        this.sharedPreferenceService = sharedPreferenceService;
        this.zendeskService = zendeskService;
        this.appConfigService = appConfigService;
        this.analyticsService = analyticsServiceInterface;
        this.analyticsStrings = analyticsStrings;
        this.experimentService = experimentService;
        this.regionManagerService = regionManagerService;
        this.articles = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        zendeskService.configureZendesk();
    }

    @NotNull
    public Observable<LifecycleEvent> getLifecycle() {
        return lifecycle;
    }

    @NotNull
    public HelpCentreView getView() {
        return view;
    }

    @Override
    public void getCategories() {
        // Empty category lists are filtered out before the lifecycle binding, so an empty response
        // leaves the view untouched.
        Observable<List<Category>> helpCentreRX = helpCentreService.getCategories().filter(CategoryNonEmptyPredicate.INSTANCE);
        getDisposables().add(RxUtils.bindToLifecycle(helpCentreRX, getLifecycle())
                .doOnNext(new Consumer<List<Category>>() {
                    @Override
                    public final void accept(List<Category> list) {
                        HelpCentreView view = HelpCentrePresenter.this.getView();
                        view.showCategoriesLoading();
                    }
                })
                .subscribe(new Consumer<List<Category>>() {
                    @Override
                    public final void accept(List<Category> it) {
                        HelpCentreView view = HelpCentrePresenter.this.getView();
                        view.showCategories(it);
                        HelpCentrePresenter.this.getView().hideCategoriesLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable exception) {
                        HelpCentrePresenter.this.getView().showCategoriesError();
                        HelpCentrePresenter.this.getView().hideCategoriesLoading();
                    }
                })
        );
    }

    @Override
    public void onContactUsClicked() {
        // The source is logged before any check, so it is recorded even when the help centre
        // reports contact as unavailable.
        analyticsService.logSource(analyticsStrings.getAnalyticsHelpCentreMenu());
        // Two gates decide contact: the experiment must enable it, then the app config chooses
        // between a region check and going straight to ticket creation.
        if (experimentService.isContactUsEnabled()) {
            if (appConfigService.isRegionalContactEnabled()) {
                checkRegionAndShowContact();
            } else {
                navigateToCreateTicket();
            }
        } else {
            getView().showHelpCentreUnavailable();
        }
    }

    @Override
    public void loadPopularArticles() {

        // One featured list is checked for emptiness, its size becomes the expected count, and
        // each entry is fetched as a full article by source id. flatMap merges the fetches, so
        // articles arrive in completion order, not list order. The list is handed to the main
        // thread first: doOnNext below shows the loading state, and a view is touched only there.
        Observable<Article> popularArticles = helpCentreService.getFeaturedArticles()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ArticleNonEmptyPredicate.INSTANCE)
                .doOnNext(new Consumer<List<com.norrarex.lib.io.model.yoyo.response.Article>>() {
                    @Override
                    public final void accept(List<com.norrarex.lib.io.model.yoyo.response.Article> list) {
                        // Clearing the articles and resetting the count here starts a fresh load,
                        // so entries from an earlier featured list are not counted toward this
                        // one.
                        getView().showArticlesLoading();
                        getArticles(HelpCentrePresenter.this).clear();
                        setArticleCount(HelpCentrePresenter.this, list.size());
                    }
                })
                .flatMapIterable(ArticleListFlattener.INSTANCE)
                .flatMap(new Function<com.norrarex.lib.io.model.yoyo.response.Article, ObservableSource<? extends Article>>() {
                    @Override
                    public final ObservableSource<? extends Article> apply(com.norrarex.lib.io.model.yoyo.response.Article it) {
                        // onErrorResumeNext keeps one failed fetch from ending the merged stream,
                        // so the other fetches keep running. Only the zero-count case below passes
                        // the error on.
                        return getHelpCentreService(HelpCentrePresenter.this).getArticle(it.getSourceId()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Article>>() {
                            @Override
                            public final ObservableSource<? extends Article> apply(@NotNull Throwable exception) {
                                // a failed article is no longer counted as expected. When none is
                                // left the load fails as a whole; when it was the last one awaited,
                                // the articles already gathered are saved and shown here.
                                setArticleCount(HelpCentrePresenter.this, getArticleCount(HelpCentrePresenter.this) - 1);
                                // Example: three expected and all fail, so the count goes 2, 1, 0.
                                // Only the third failure reaches this branch, and the subscribe
                                // error handler then runs.
                                if (getArticleCount(HelpCentrePresenter.this) == 0) {
                                    return Observable.<Article>error(exception);
                                }
                                // Example: three expected, two already added, then the third
                                // fails. The count drops to 2, which equals the two gathered, and
                                // no later onNext will arrive to complete the list.
                                if (getArticles(HelpCentrePresenter.this).size() == getArticleCount(HelpCentrePresenter.this)) {
                                    triggerSaveArticles(HelpCentrePresenter.this);
                                    triggerLoadArticles(HelpCentrePresenter.this);
                                }
                                return Observable.<Article>empty();
                            }
                        });
                    }
                })
                .filter(NonNullArticlePredicate.INSTANCE);

        getDisposables().add(RxUtils.bindToLifecycle(popularArticles, getLifecycle())
                .subscribe(new Consumer<Article>() {
                    @Override
                    public final void accept(Article it) {
                        // Each fetched article is appended in arrival order. Example: three
                        // expected with one earlier failure leaves the count at 2, so the second
                        // arrival completes the list.
                        getArticles(HelpCentrePresenter.this).add(it);
                        if (getArticles(HelpCentrePresenter.this).size() == getArticleCount(HelpCentrePresenter.this)) {
                            // Saving must come before loading, because loadArticles reads the
                            // stored JSON rather than the articles field.
                            triggerSaveArticles(HelpCentrePresenter.this);
                            triggerLoadArticles(HelpCentrePresenter.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable exception) {
                        // Reached when the featured request itself fails or when every article
                        // fetch has failed.
                        HelpCentrePresenter.this.getView().showArticlesError();
                        HelpCentrePresenter.this.getView().hideArticlesLoading();
                    }
                })
        );
    }

    private final void saveArticles() {
        // Overwrites the stored value under the key that SearchPresenter.getArticles also reads,
        // so both screens see the latest completed list.
        String jsonArticles = new Gson().toJson(articles);
        sharedPreferenceService.putString("ARTICLES_ZENDESK", jsonArticles);
    }

    private final void loadArticles() {
        // An empty stored value returns early, and the articles loading state is left as it was.
        boolean stringIsEmpty = sharedPreferenceService.getString("ARTICLES_ZENDESK").length() == 0;
        if (stringIsEmpty) {
            return;
        }
        Gson gson = new Gson();
        Article[] articleItems = gson.fromJson(sharedPreferenceService.getString("ARTICLES_ZENDESK"), Article[].class);
        // The parsed array is copied into a mutable ArrayList because showArticles takes an
        // ArrayList.
        List<Article> articleList = Arrays.asList(Arrays.copyOf(articleItems, articleItems.length));
        ArrayList<Article> articleResult = new ArrayList<>(articleList);
        // The articles shown are the copy read back from the store, in fetch completion order.
        getView().showArticles(articleResult);
        getView().hideArticlesLoading();

    }

    private final void checkRegionAndShowContact() {
        getDisposables().add(RxUtils.bindToLifecycle(regionManagerService.observeLocations(), getLifecycle())
                .take(1)
                .subscribe(new Consumer<LocaleData>() {
                    @Override
                    public final void accept(@NotNull LocaleData localeData) {
                        // One country code gets a contact email instead of the ticket screen;
                        // every other code goes to ticket creation.
                        switch (localeData.getCountry()) {
                            case "TR": {
                                HelpCentrePresenter.this.getView().showContactEmail("info@support.example");
                                break;
                            }
                            default: {
                                openCreateTicket(HelpCentrePresenter.this);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(@NotNull Throwable throwable) {
                        // A location error falls back to ticket creation, so the contact action
                        // still leads somewhere.
                        openCreateTicket(HelpCentrePresenter.this);
                    }
                })
        );
    }

    private final void navigateToCreateTicket() {
        getView().navigateToCreateTicket("WHERE_FROM_HELP_CENTRE_CS_TO_CREATION_TICKET");
    }

    @Override
    public void checkTicketUpdates() {
        // Either timestamp defaults to 0 when it has never been stored.
        long lastUpdateTimeStamp = sharedPreferenceService.getLong("LAST_UPDATED_TICKET_LIST", 0L);
        long lastSeenTimeStamp = sharedPreferenceService.getLong("LAST_UPDATED_TICKET_LIST_SEEN", 0L);
        if (Long.valueOf(lastUpdateTimeStamp & lastSeenTimeStamp).equals(0)) {
            return;
        }
        // Date.after is strict. Example: updated at 2000 and seen at 1500 shows the indicator;
        // updated and seen both at 1500 hides it.
        if (new Date(lastUpdateTimeStamp).after(new Date(lastSeenTimeStamp))) {
            getView().showNewTicketsIndicator();
        } else getView().hideNewTicketsIndicator();
    }

    /**
     * These static helpers give the anonymous callbacks access to private methods and fields. They
     * read and write the same instance state.
     */
    public static final void triggerSaveArticles(HelpCentrePresenter $receiver) {
        $receiver.saveArticles();
    }

    public static final void triggerLoadArticles(HelpCentrePresenter $receiver) {
        $receiver.loadArticles();
    }

    public static final ArrayList getArticles(HelpCentrePresenter $receiver) {
        return $receiver.articles;
    }

    public static final HelpCentreService getHelpCentreService(HelpCentrePresenter $receiver) {
        return $receiver.helpCentreService;
    }

    public static final int getArticleCount(HelpCentrePresenter $receiver) {
        return $receiver.articleCount;
    }

    public static final void openCreateTicket(HelpCentrePresenter $receiver) {
        $receiver.navigateToCreateTicket();
    }

    public static final void setArticleCount(HelpCentrePresenter $receiver, int count) {
        $receiver.articleCount = count;
    }

}
