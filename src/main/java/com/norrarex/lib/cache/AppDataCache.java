package com.norrarex.lib.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.norrarex.lib.YoyoSdk;
import com.norrarex.lib.database.DatabaseTable;
import com.norrarex.lib.database.ModuleOrderTable;
import com.norrarex.lib.data.database.YoyoSQLiteOpenHelper;
import com.norrarex.lib.io.database.roomDatabase.AnnouncementDao;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.database.roomDatabase.ArticleDao;
import com.norrarex.lib.io.database.roomDatabase.BalanceDao;
import com.norrarex.lib.io.database.roomDatabase.CategoryDao;
import com.norrarex.lib.io.database.roomDatabase.DiscountDao;
import com.norrarex.lib.io.database.roomDatabase.MembershipDao;
import com.norrarex.lib.io.database.roomDatabase.RetailerGroupDao;
import com.norrarex.lib.io.database.roomDatabase.StampCardDao;
import com.norrarex.lib.io.database.roomDatabase.TagDao;
import com.norrarex.lib.io.database.roomDatabase.TermDao;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.Announcement;
import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.ContentFlag;
import com.norrarex.lib.io.model.yoyo.Discount;
import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Membership;
import com.norrarex.lib.io.model.yoyo.Menu;
import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.ReferredCampaign;
import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.lib.io.model.yoyo.Season;
import com.norrarex.lib.io.model.yoyo.StampCard;
import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Transaction;
import com.norrarex.lib.io.model.yoyo.User;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPaymentSources;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.lib.storage.SecurePreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Process-wide cache of app data streams, shared through the single instance. All state is static,
 * so every caller sees the same subjects.
 */
public final class AppDataCache {
    private static h.b.h0.a<User> userSubject;
    public static final AppDataCache instance = new AppDataCache();
    /**
     * Each kotlin lazy here builds its value on first getter call and then reuses it app-wide,
     * because the fields are static. The default lazy mode initialises once even under concurrent
     * first access.
     */
    private static final Lazy database = LazyKt.lazy(ApplicationDatabaseProvider.INSTANCE);
    private static final Lazy announcements = LazyKt.lazy(AnnouncementSubjectFactory.INSTANCE);
    private static final Lazy balanceStream = LazyKt.lazy(BalanceObservableFactory.INSTANCE);
    private static final Lazy balances = LazyKt.lazy(BalanceSubjectFactory.INSTANCE);
    private static final Lazy vouchers = LazyKt.lazy(VouchersSubjectSupplier.INSTANCE);
    private static final Lazy paymentSource = LazyKt.lazy(PaymentSourceSubjectFactory.INSTANCE);
    private static final Lazy flagSubject = LazyKt.lazy(BooleanSubjectFactory.INSTANCE);
    private static final Lazy stampCards = LazyKt.lazy(StampCardSubjectFactory.INSTANCE);
    private static final Lazy transactions = LazyKt.lazy(TransactionSubjectFactory.INSTANCE);
    private static final Lazy discounts = LazyKt.lazy(DiscountSubjectFactory.INSTANCE);
    private static final Lazy activities = LazyKt.lazy(ActivitySubjectFactory.INSTANCE);
    private static final Lazy competitionEntries = LazyKt.lazy(CompetitionEntrySubjectFactory.INSTANCE);
    private static final Lazy retailerSpaces = LazyKt.lazy(RetailerSpacesSubjectSupplier.INSTANCE);
    private static final Lazy inAppPurchases = LazyKt.lazy(InAppPurchaseSubjectFactory.INSTANCE);
    private static final Lazy points = LazyKt.lazy(PointsSubjectFactory.INSTANCE);
    private static final Lazy referredCampaigns = LazyKt.lazy(ReferredCampaignsSubjectSupplier.INSTANCE);
    private static final Lazy retailerSpacesCache = LazyKt.lazy(RetailerSpaceSubjectFactory.INSTANCE);
    private static final Lazy retailerGroups = LazyKt.lazy(RetailerGroupsSubjectSupplier.INSTANCE);
    private static final Lazy retailerGroupsAlt = LazyKt.lazy(RetailerGroupsSubjectSupplier2.INSTANCE);
    private static final Lazy retailerLoyaltyStats = LazyKt.lazy(RetailerLoyaltyStatsSubjectSupplier.INSTANCE);
    private static final Lazy articles = LazyKt.lazy(ArticlesSubjectFactory.INSTANCE);
    private static final Lazy categories = LazyKt.lazy(CategorySubjectFactory.INSTANCE);
    private static final Lazy contentFlags = LazyKt.lazy(ContentFlagSubjectFactory.INSTANCE);
    private static final Lazy tags = LazyKt.lazy(TagSubjectFactory.INSTANCE);
    private static final Lazy menus = LazyKt.lazy(MenuSubjectFactory.INSTANCE);
    private static final Lazy stringSubject = LazyKt.lazy(StringSubjectFactory.INSTANCE);
    private static final Lazy stringListSubject = LazyKt.lazy(StringListSubjectFactory.INSTANCE);
    private static final Lazy memberships = LazyKt.lazy(MembershipSubjectFactory.INSTANCE);
    private static final Lazy moduleOrderTypes = LazyKt.lazy(ModuleOrderTypeSubjectFactory.INSTANCE);
    private static final Lazy terms = LazyKt.lazy(TermSubjectFactory.INSTANCE);
    private static final Lazy seasons = LazyKt.lazy(SeasonsSubjectSupplier.INSTANCE);
    private static final Lazy longSubject = LazyKt.lazy(LongSubjectFactory.INSTANCE);
    private static List<h.b.a0.b> disposableBag;

    static {
        h.b.h0.a<User> subject = h.b.h0.a.f();
        userSubject = subject;
    }

    private AppDataCache() {
    }

    /**
     * Reads the user stored in SecurePreferences for the given context; the result may be null.
     */
    private final User currentUser(Context context) {
        return SecurePreferences.Companion.getInstance(context).getUser();
    }

    /**
     * Every missing link yields an empty list, so callers never receive null. The list comes from
     * CollectionsKt.emptyList, which is immutable.
     */
    private final List<RetailerGroup> loadRetailerGroups(String type) {
        List<RetailerGroup> result;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            RetailerGroupDao retailerGroupDao = db.getRetailerGroupDao();
            if (retailerGroupDao != null) {
                h.b.u<List<RetailerGroup>> groups = retailerGroupDao.getByType(type);
                if (groups != null) {
                    result = groups.d();
                    if (result != null) {
                        return result;
                    }
                }
            }
        }
        return CollectionsKt.emptyList();
    }

    /** Static accessor for {@link #loadRetailerGroups(String)}. */
    public static final List access$loadRetailerGroups(AppDataCache cache, String type) {
        return cache.loadRetailerGroups(type);
    }

    /** Groups announcements by priority visibility, then sorts the groups and each group's announcements. */
    private final List<Announcement> sortAnnouncements(List<Announcement> list) {
        // LinkedHashMap keeps first-seen order, but the sortedWith step below fixes the final
        // group order regardless.
        Map groups = new LinkedHashMap();
        for (Announcement next : list) {
            // Boolean.TRUE.equals keeps a null value out of the map key, so null and false land in
            // the same group.
            Boolean priority = Boolean.valueOf(Boolean.TRUE.equals(next.getPriorityVisibility()));
            Object group = groups.get(priority);
            if (group == null) {
                group = new ArrayList();
                groups.put(priority, group);
            }
            ((List) group).add(next);
        }
        List<Map.Entry> sortedEntries = CollectionsKt.sortedWith(groups.entrySet(), new EntryKeyComparator());
        List<Announcement> sorted = new ArrayList();
        for (Map.Entry entry : sortedEntries) {
            CollectionsKt.addAll(sorted, CollectionsKt.sortedWith((Iterable) entry.getValue(), new AnnouncementExpiryComparator()));
        }
        return sorted;
    }

    /** Static accessor for {@link #sortAnnouncements(List)}. */
    public static final List access$sortAnnouncements(AppDataCache cache, List list) {
        return cache.sortAnnouncements(list);
    }

    /**
     * Unlike the other observe methods, this one records the result without a null check on the
     * disposable.
     */
    private final void observeRetailerGroups() {
        h.b.a0.b disposable = h.b.l_2.create(SqliteSeasonLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(ActivityForwarder.INSTANCE, ThrowableIgnorer7.INSTANCE);
        List<h.b.a0.b> list = disposableBag;
        if (list != null) {
            list.add(disposable);
        }
    }

    /**
     * Pattern shared by the loader-backed observe methods: builds a stream from a loader,
     * subscribes and observes on separate schedulers, and routes errors to the given sink.
     */
    private final void observeAnnouncementsStream() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(SqliteContentFlagLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(RetailerSpaceDispatcher.INSTANCE, DiscountErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Pattern shared by the DAO-backed observe methods: any null step leaves disposable null, so
     * nothing is subscribed or recorded. The subscription is recorded only when a bag is attached.
     */
    private final void observeAnnouncements() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            AnnouncementDao announcementDao = db.getAnnouncementDao();
            if (announcementDao != null) {
                h.b.u<List<Announcement>> all = announcementDao.getAll();
                if (all != null) {
                    h.b.u<List<Announcement>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Announcement>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(AnnouncementsForwarder.INSTANCE, LongErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeArticles() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            ArticleDao articleDao = db.getArticleDao();
            if (articleDao != null) {
                h.b.u<List<Article>> all = articleDao.getAll();
                if (all != null) {
                    h.b.u<List<Article>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Article>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(ArticlesForwarder.INSTANCE, MenuErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeBalances() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            BalanceDao balanceDao = db.getBalanceDao();
            if (balanceDao != null) {
                h.b.u<List<Balance>> all = balanceDao.getAll();
                if (all != null) {
                    h.b.u<List<Balance>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Balance>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(BalancesForwarder.INSTANCE, StringSubjectErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * The pushed value is areCardsLoaded from SecurePreferences, read through isLoggedIn.
     */
    private final void emitFlag() {
        getFlagSubject().onNext(Boolean.valueOf(isLoggedIn(YoyoSdk.instance.getAppContext())));
    }

    /**
     * The card list is never null here, because getPaymentCards falls back to an empty list.
     */
    private final void emitPaymentSource() {
        getPaymentSource().onNext(new PaymentSource(getPaymentCards(YoyoSdk.instance.getAppContext()), maxPaymentCards(YoyoSdk.instance.getAppContext()), null, 4, null));
    }

    private final void observeCategories() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            CategoryDao categoryDao = db.getCategoryDao();
            if (categoryDao != null) {
                h.b.u<List<Category>> all = categoryDao.getAll();
                if (all != null) {
                    h.b.u<List<Category>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Category>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(CategoriesForwarder.INSTANCE, PointsErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeVouchers() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(ArticleTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(CompetitionEntriesConsumer.INSTANCE, IgnoreErrorConsumer2.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * With no stored payment sources, the limit defaults to 1 card.
     */
    private final int maxPaymentCards(Context context) {
        DataPaymentSources paymentSources = SecurePreferences.Companion.getInstance(context).getPaymentSources();
        if (paymentSources != null) {
            return paymentSources.getMaxCardsNumber();
        }
        return 1;
    }

    private final void observeTransactions() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(LoadCachedItemsOnSubscribe.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(ContentFlagsConsumer.INSTANCE, IgnoreErrorConsumer4.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeDiscounts() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            DiscountDao discountDao = db.getDiscountDao();
            if (discountDao != null) {
                h.b.u<List<Discount>> all = discountDao.getDiscounts();
                if (all != null) {
                    h.b.u<List<Discount>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Discount>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(DiscountsConsumer.INSTANCE, ThrowableIgnorer.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Falls back to a new, mutable ArrayList when no payment sources or no card list is stored.
     */
    private final List<PaymentCard> getPaymentCards(Context context) {
        DataPaymentSources paymentSources = SecurePreferences.Companion.getInstance(context).getPaymentSources();
        if (paymentSources != null) {
            List<PaymentCard> cards = paymentSources.getCards();
            if (cards != null) {
                return cards;
            }
        }
        return new ArrayList();
    }

    private final void observeActivities() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(SqliteMenuLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(InAppPurchaseForwarder.INSTANCE, ThrowableIgnorer3.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * A missing last-seen voucher value is pushed as 0 rather than skipped, so subscribers always
     * get a Long.
     */
    private final void emitLongValue() {
        h.b.h0.a<Long> subject = getLongSubject();
        Long lastSeenVoucher = SecurePreferences.Companion.getInstance(YoyoSdk.instance.getAppContext()).getLastSeenVoucher();
        subject.onNext(Long.valueOf(lastSeenVoucher != null ? lastSeenVoucher.longValue() : 0L));
    }

    /**
     * Reports whether cards are loaded in SecurePreferences; no other login state is read.
     */
    private final boolean isLoggedIn(Context context) {
        return SecurePreferences.Companion.getInstance(context).areCardsLoaded();
    }

    private final void observeMemberships() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            MembershipDao membershipDao = db.getMembershipDao();
            if (membershipDao != null) {
                h.b.u<List<Membership>> all = membershipDao.getMemberships();
                if (all != null) {
                    h.b.u<List<Membership>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Membership>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(MembershipForwarder.INSTANCE, ThrowableIgnorer5.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeCompetitionEntries() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(SqliteCompetitionLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(MenuForwarder.INSTANCE, ThrowableIgnorer8.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Pushes a fresh query result each time; the list is empty if the query failed.
     */
    private final void emitModuleOrderTypes() {
        getModuleOrderTypes().onNext(loadModuleOrderTypes());
    }

    private final void observeMenus() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(TagTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(StringListForwarder.INSTANCE, AnnouncementsErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeInAppPurchases() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(TimestampTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(PointsForwarder.INSTANCE, TransactionsErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeContentFlags() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(BalanceTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(ReferredCampaignsForwarder.INSTANCE, CategoriesErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Starts two independent subscriptions. Each is recorded on its own, so one failing to start
     * does not stop the other.
     */
    private final void observeRetailerSpaces() {
        List<h.b.a0.b> bag;
        List<h.b.a0.b> bag2;
        h.b.a0.b disposable = h.b.l_2.create(UniversityListLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(RetailerGroupsForwarder.INSTANCE, IgnoreErrorConsumer.INSTANCE);
        if (disposable != null && (bag2 = disposableBag) != null) {
            bag2.add(disposable);
        }
        h.b.a0.b disposable2 = h.b.l_2.create(CorporateOnSubscribe.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(RetailerGroupsConsumer.INSTANCE, IgnoreErrorConsumer3.INSTANCE);
        if (disposable2 != null && (bag = disposableBag) != null) {
            bag.add(disposable2);
        }
    }

    private final void observeSeasons() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(LoadVouchersOnSubscribe.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(RetailerLoyaltyStatsConsumer.INSTANCE, ThrowableIgnorer2.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observePoints() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(SqliteCategoryLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(RetailerSpaceForwarder.INSTANCE, ThrowableIgnorer4.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeReferredCampaigns() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(SqliteRetailerLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(SeasonForwarder.INSTANCE, ThrowableIgnorer6.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeStampCards() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            StampCardDao stampCardDao = db.getStampCardDao();
            if (stampCardDao != null) {
                h.b.u<List<StampCard>> all = stampCardDao.getAll();
                if (all != null) {
                    h.b.u<List<StampCard>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<StampCard>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(StampCardForwarder.INSTANCE, ThrowableIgnorer9.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeTags() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            TagDao tagDao = db.getTagDao();
            if (tagDao != null) {
                h.b.u<List<Tag>> all = tagDao.getAll();
                if (all != null) {
                    h.b.u<List<Tag>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Tag>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(TagsForwarder.INSTANCE, StringListErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Any exception during the query is logged and turned into an empty list, so subscribers to
     * moduleOrderTypes still receive a value. This opens a writable database even though it only
     * reads.
     */
    private final List<ModuleOrderType> loadModuleOrderTypes() {
        SQLiteDatabase writableDatabase = YoyoSQLiteOpenHelper.Companion.getInstance().getWritableDatabase();
        try {
            ModuleOrderTable moduleOrderTable = ModuleOrderTable.INSTANCE;
            List result = new ArrayList();
            // Default values apply to the four filter arguments
            DatabaseTable.query$default(moduleOrderTable, writableDatabase, null, null, null, null, result, 30, null);
            return result;
        } catch (Exception e) {
            Log.e("SQLite", "some serious exception", e);
            return new ArrayList();
        }
    }

    private final void observeTerms() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = null;
        ApplicationDatabase db = getDatabase();
        if (db != null) {
            TermDao termDao = db.getTermDao();
            if (termDao != null) {
                h.b.u<List<Term>> all = termDao.getAll();
                if (all != null) {
                    h.b.u<List<Term>> subscribedOn = all.x(h.b.g0.a.c());
                    if (subscribedOn != null) {
                        h.b.u<List<Term>> observedOn = subscribedOn.r(h.b.g0.a.d());
                        if (observedOn != null) {
                            disposable = observedOn.v(TermsForwarder.INSTANCE, TimestampErrorSink.INSTANCE);
                        }
                    }
                }
            }
        }
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    private final void observeStringSubject() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(MenuTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(TransactionsForwarder.INSTANCE, BalanceErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * When no user is stored, nothing is pushed. getUserOnce then depends on whatever the subject
     * already holds.
     */
    private final void emitCurrentUser() {
        User currentUser = currentUser(YoyoSdk.instance.getAppContext());
        if (currentUser != null) {
            userSubject.onNext(currentUser);
        }
    }

    private final void observeUserSubject() {
        List<h.b.a0.b> bag;
        h.b.a0.b disposable = h.b.l_2.create(ReferralTableLoader.INSTANCE).subscribeOn(h.b.g0.a.c()).observeOn(h.b.g0.a.d()).subscribe(VouchersForwarder.INSTANCE, UniversityErrorSink.INSTANCE);
        if (disposable != null && (bag = disposableBag) != null) {
            bag.add(disposable);
        }
    }

    /**
     * Takes only the first value of whichever subject userSubject points to when this is called.
     */
    public final h.b.u<User> getUserOnce() {
        h.b.u single = userSubject.firstOrError().m(UserMapper.INSTANCE);
        return single;
    }

    public final h.b.h0.a<User> getUserSubject() {
        return userSubject;
    }

    /**
     * Must run before any observe step, because each one records its subscription in disposableBag
     * as it is created. The caller keeps ownership of the list and disposes it. A later call
     * replaces the field, so earlier subscriptions stay only in the caller's old list. With a null
     * list the subscriptions still start but none are recorded here.
     */
    public final void attach(List<h.b.a0.b> presenterDisposableBag) {
        disposableBag = presenterDisposableBag;
        observeRetailerGroups();
        observeBalances();
        observeUserSubject();
        observeStampCards();
        observeStringSubject();
        observeAnnouncements();
        observeDiscounts();
        observeVouchers();
        observePoints();
        observeAnnouncementsStream();
        observeActivities();
        observeInAppPurchases();
        observeContentFlags();
        observeRetailerSpaces();
        observeSeasons();
        observeArticles();
        observeTags();
        observeCategories();
        observeCompetitionEntries();
        observeMenus();
        observeMemberships();
        observeReferredCampaigns();
        observeTransactions();
        // The emit steps run synchronously after the observe steps. Each pushes a one-off snapshot
        // read from SecurePreferences or SQLite rather than a database stream.
        emitLongValue();
        emitCurrentUser();
        emitPaymentSource();
        emitFlag();
        emitModuleOrderTypes();
        observeTerms();
    }

    /**
     * Replaces the shared subject for every caller. Anyone subscribed to the previous subject gets
     * no later values from emitCurrentUser, which reads the field at call time.
     */
    public final void setUserSubject(h.b.h0.a<User> subject) {
        userSubject = subject;
    }

    /**
     * May be null, and every DAO caller checks for that, treating a missing database as no data.
     */
    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) database.getValue();
    }

    public final h.b.h0.a<List<Activity>> getActivities() {
        return (h.b.h0.a) activities.getValue();
    }

    public final h.b.h0.a<List<Announcement>> getAnnouncements() {
        return (h.b.h0.a) announcements.getValue();
    }

    public final h.b.h0.a<List<Balance>> getBalances() {
        return (h.b.h0.a) balances.getValue();
    }

    /**
     * Returns the lazily built balance stream, not one of the list subjects.
     */
    public final h.b.l_2<Balance> getBalanceStream() {
        return (h.b.l_2) balanceStream.getValue();
    }

    public final h.b.h0.a<List<Category>> getCategories() {
        return (h.b.h0.a) categories.getValue();
    }

    public final h.b.h0.a<List<CompetitionEntry>> getCompetitionEntries() {
        return (h.b.h0.a) competitionEntries.getValue();
    }

    public final h.b.h0.a<List<ContentFlag>> getContentFlags() {
        return (h.b.h0.a) contentFlags.getValue();
    }

    public final h.b.h0.a<List<Discount>> getDiscounts() {
        return (h.b.h0.a) discounts.getValue();
    }

    public final h.b.h0.a<Boolean> getFlagSubject() {
        return (h.b.h0.a) flagSubject.getValue();
    }

    public final h.b.h0.a<List<InAppPurchase>> getInAppPurchases() {
        return (h.b.h0.a) inAppPurchases.getValue();
    }

    public final h.b.h0.a<Long> getLongSubject() {
        return (h.b.h0.a) longSubject.getValue();
    }

    public final h.b.h0.a<List<Membership>> getMemberships() {
        return (h.b.h0.a) memberships.getValue();
    }

    public final h.b.h0.a<List<Menu>> getMenus() {
        return (h.b.h0.a) menus.getValue();
    }

    public final h.b.h0.a<List<ModuleOrderType>> getModuleOrderTypes() {
        return (h.b.h0.a) moduleOrderTypes.getValue();
    }

    public final h.b.h0.a<PaymentSource> getPaymentSource() {
        return (h.b.h0.a) paymentSource.getValue();
    }

    public final h.b.h0.a<List<Points>> getPoints() {
        return (h.b.h0.a) points.getValue();
    }

    public final h.b.h0.a<List<Article>> getArticles() {
        return (h.b.h0.a) articles.getValue();
    }

    public final h.b.h0.a<List<ReferredCampaign>> getReferredCampaigns() {
        return (h.b.h0.a) referredCampaigns.getValue();
    }

    public final h.b.h0.a<List<RetailerLoyaltyStatsPayload>> getRetailerLoyaltyStats() {
        return (h.b.h0.a) retailerLoyaltyStats.getValue();
    }

    public final h.b.h0.a<List<RetailerSpace>> getRetailerSpaces() {
        return (h.b.h0.a) retailerSpaces.getValue();
    }

    public final h.b.h0.a<List<RetailerSpace>> getRetailerSpacesCache() {
        return (h.b.h0.a) retailerSpacesCache.getValue();
    }

    public final h.b.h0.a<List<Season>> getSeasons() {
        return (h.b.h0.a) seasons.getValue();
    }

    public final h.b.h0.a<List<StampCard>> getStampCards() {
        return (h.b.h0.a) stampCards.getValue();
    }

    /**
     * Unlike the other getters, this subject is of type h.b.h0.b.
     */
    public final h.b.h0.b<String> getStringSubject() {
        return (h.b.h0.b) stringSubject.getValue();
    }

    public final h.b.h0.a<List<Tag>> getTags() {
        return (h.b.h0.a) tags.getValue();
    }

    public final h.b.h0.a<List<Term>> getTerms() {
        return (h.b.h0.a) terms.getValue();
    }

    public final h.b.h0.a<List<Transaction>> getTransactions() {
        return (h.b.h0.a) transactions.getValue();
    }

    public final h.b.h0.a<List<RetailerGroup>> getRetailerGroupsAlt() {
        return (h.b.h0.a) retailerGroupsAlt.getValue();
    }

    public final h.b.h0.a<List<RetailerGroup>> getRetailerGroups() {
        return (h.b.h0.a) retailerGroups.getValue();
    }

    public final h.b.h0.a<List<Voucher>> getVouchers() {
        return (h.b.h0.a) vouchers.getValue();
    }

    public final h.b.h0.a<List<String>> getStringListSubject() {
        return (h.b.h0.a) stringListSubject.getValue();
    }
}
