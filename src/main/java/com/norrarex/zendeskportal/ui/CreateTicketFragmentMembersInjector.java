/*
 * Fills the five injected fields of CreateTicketFragment from Dagger providers, calling get() once
 * per provider on each injectMembers call. Each value goes to a static setter that assigns a field
 * of the fragment directly. The setter names differ from the field names: injectHelper sets
 * analyticsStrings, and injectService sets createTicketFragmentInterface from the
 * TagAttachmentListener provider. When adding or renaming a field, check the mapping against the
 * setter bodies rather than the names.
 */
package com.norrarex.zendeskportal.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;
import com.norrarex.zendeskportal.requests.RequestPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateTicketFragmentMembersInjector implements MembersInjector<CreateTicketFragment> {

    private final Provider<RequestPresenter> presenterProvider;
    private final Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider;
    private final Provider<AnalyticsTracker> analyticsServiceInterfaceProvider;
    private final Provider<AnalyticsStrings> analyticsStringsProvider;
    /**
     * Supplies a TagAttachmentListener, which is stored in the fragment's
     * createTicketFragmentInterface field through injectService.
     */
    private final Provider<TagAttachmentListener> createTicketFragmentInterfaceProvider;

    public CreateTicketFragmentMembersInjector(Provider<RequestPresenter> presenterProvider,
            Provider<HelpCentreActivityInterface> helpCentreActivityInterfaceProvider,
            Provider<AnalyticsTracker> analyticsServiceInterfaceProvider,
            Provider<AnalyticsStrings> analyticsStringsProvider,
            Provider<TagAttachmentListener> createTicketFragmentInterfaceProvider) {
        this.presenterProvider = presenterProvider;
        this.helpCentreActivityInterfaceProvider = helpCentreActivityInterfaceProvider;
        this.analyticsServiceInterfaceProvider = analyticsServiceInterfaceProvider;
        this.analyticsStringsProvider = analyticsStringsProvider;
        this.createTicketFragmentInterfaceProvider = createTicketFragmentInterfaceProvider;
    }

    @Override
    public void injectMembers(CreateTicketFragment instance) {
        // Fields are set in the same order as the providers reach the constructor, presenter first
        // and tag attachment listener last.
        injectPresenter(instance, presenterProvider.get());
        injectHelpCentreActivity(instance, helpCentreActivityInterfaceProvider.get());
        injectAnalyticsService(instance, analyticsServiceInterfaceProvider.get());
        injectHelper(instance, analyticsStringsProvider.get());
        injectService(instance, createTicketFragmentInterfaceProvider.get());
    }

    public static void injectAnalyticsService(CreateTicketFragment instance,
            AnalyticsTracker analyticsServiceInterface) {
        instance.analyticsServiceInterface = analyticsServiceInterface;
    }

    /**
     * Sets the fragment's analyticsStrings field, whatever the method name suggests.
     */
    public static void injectHelper(CreateTicketFragment instance,
            AnalyticsStrings analyticsStrings) {
        instance.analyticsStrings = analyticsStrings;
    }

    /**
     * Sets createTicketFragmentInterface, typed as TagAttachmentListener, so the fragment receives
     * the listener under that field name.
     */
    public static void injectService(CreateTicketFragment instance,
            TagAttachmentListener createTicketFragmentInterface) {
        instance.createTicketFragmentInterface = createTicketFragmentInterface;
    }

    public static void injectHelpCentreActivity(CreateTicketFragment instance,
            HelpCentreActivityInterface helpCentreActivityInterface) {
        instance.helpCentreActivityInterface = helpCentreActivityInterface;
    }

    public static void injectPresenter(CreateTicketFragment instance, RequestPresenter presenter) {
        instance.presenter = presenter;
    }
}
