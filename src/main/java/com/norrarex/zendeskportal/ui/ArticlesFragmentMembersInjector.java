/*
 * Sets the three injected fields of ArticlesFragment from Dagger providers. injectMembers takes
 * one value from each provider per call and hands it to the matching static setter, in the order
 * presenter, navigation interface, analytics tracker. The setters assign the public fields
 * directly, so those fields in ArticlesFragment must stay non-private.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.zendeskportal.articles.ArticleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlesFragmentMembersInjector implements MembersInjector<ArticlesFragment> {

    private final Provider<ArticleListPresenter> presenterProvider;
    private final Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    public ArticlesFragmentMembersInjector(Provider<ArticleListPresenter> presenterProvider,
            Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider,
            Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.helpCentreActivityInterfaceProvider = helpCentreActivityInterfaceProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public void injectMembers(ArticlesFragment instance) {
        // Each get() is called once per injection; whether it yields a new object or a shared one
        // depends on how the binding is scoped in the Dagger graph.
        injectPresenter(instance, presenterProvider.get());
        injectHelpCentreActivity(instance, helpCentreActivityInterfaceProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    public static void injectAnalyticsService(ArticlesFragment instance,
            AnalyticsTracker analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectHelpCentreActivity(ArticlesFragment instance,
            HelpCentreActivityInterface helpCentreActivityInterface) {
        instance.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void injectPresenter(ArticlesFragment instance,
            ArticleListPresenter presenter) {
        instance.presenter = presenter;
    }
}
