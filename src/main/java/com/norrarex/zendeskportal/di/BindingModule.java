/*
 * Declares nine fragment-level subcomponents as children of whichever graph installs this module,
 * and adds one class-keyed injector factory per screen to Dagger's map. When a fragment asks to be
 * injected, dagger.android looks up the fragment's runtime class in that map. It then uses the
 * matching factory to build a subcomponent for that one fragment instance. HelpCentreSubcomponent2
 * installs this module, so every child can also use the activity graph's bindings.
 */
package com.norrarex.zendeskportal.di;

import dagger.Module;
import com.norrarex.zendeskportal.ui.ArticleDetailFragment;
import com.norrarex.zendeskportal.ui.ArticlesFragment;
import com.norrarex.zendeskportal.ui.CreateTicketFragment;
import com.norrarex.zendeskportal.ui.HelpCentreFragment;
import com.norrarex.zendeskportal.ui.HelpfulOptionsSheet;
import com.norrarex.zendeskportal.ui.SearchArticlesFragment;
import com.norrarex.zendeskportal.ui.SectionsFragment;
import com.norrarex.zendeskportal.ui.TicketListFragment;
import com.norrarex.zendeskportal.ui.TicketThreadFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {SectionSubcomponent.class, TicketListSubcomponent.class, ContactSubcomponent.class, TicketSubcomponent.class, RequestSubcomponent.class, CategorySubcomponent.class, HelpCentreSubcomponent.class, ArticleListSubcomponent.class, ArticleSubcomponent.class})
public abstract class BindingModule {

    // The key must equal the exact runtime class being injected, because the lookup uses that
    // class: a subclass without its own entry finds no factory. A key that appears twice fails the
    // build. Each factory type must belong to a subcomponent listed in the module annotation for
    // Dagger to supply it.
    @Binds
    @IntoMap
    @ClassKey(ArticleDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindArticleDetailFragmentInjectorFactory(SectionSubcomponent.SectionSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(TicketThreadFragment.class)
    abstract AndroidInjector.Factory<?> bindTicketThreadFragmentInjectorFactory(TicketListSubcomponent.Factory factory);

    @Binds
    @IntoMap
    @ClassKey(HelpfulOptionsSheet.class)
    abstract AndroidInjector.Factory<?> bindHelpfulOptionsSheetInjectorFactory(ContactSubcomponent.ContactSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(SectionsFragment.class)
    abstract AndroidInjector.Factory<?> bindSectionsFragmentInjectorFactory(TicketSubcomponent.TicketSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(SearchArticlesFragment.class)
    abstract AndroidInjector.Factory<?> bindSearchArticlesFragmentInjectorFactory(RequestSubcomponent.RequestSubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(CreateTicketFragment.class)
    abstract AndroidInjector.Factory<?> bindCreateTicketFragmentInjectorFactory(CategorySubcomponent.CategorySubcomponentFactory factory);

    @Binds
    @IntoMap
    @ClassKey(TicketListFragment.class)
    abstract AndroidInjector.Factory<?> bindTicketListFragmentInjectorFactory(HelpCentreSubcomponent.Factory factory);

    // HelpCentreFragment is injected through ArticleListSubcomponent, whose module builds the
    // fragment's presenter from the fragment and its lifecycle events.
    @Binds
    @IntoMap
    @ClassKey(HelpCentreFragment.class)
    abstract AndroidInjector.Factory<?> bindHelpCentreFragmentInjectorFactory(ArticleListSubcomponent.ArticleListSubcomponentFactory factory);

    // ArticlesFragment maps to ArticleSubcomponent, which installs HelpCentreModule.
    @Binds
    @IntoMap
    @ClassKey(ArticlesFragment.class)
    abstract AndroidInjector.Factory<?> bindArticlesFragmentInjectorFactory(ArticleSubcomponent.ArticleSubcomponentFactory factory);
}
