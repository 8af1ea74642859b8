/*
 * Fetches categories, popular articles and tags from the remote API for the current user session,
 * and mirrors each result into two caches. Each of the three methods builds the same chain: take
 * the session token, call the API with the fixed string "v5", turn HTTP failures into errors,
 * unwrap the list, publish it to AppDataCache, replace the matching database table, and on error
 * notify and re-emit. The API client and database are created lazily on first use and shared by
 * all calls on one instance. Nothing runs until a returned observable is subscribed.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.api.HttpErrorParser;
import com.norrarex.lib.api.YoyoApi;
import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.database.roomDatabase.ApplicationDatabase;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.data.DataCategory;
import com.norrarex.lib.io.model.yoyo.data.DataPopularArticles;
import com.norrarex.lib.io.model.yoyo.data.DataTags;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.lib.io.model.yoyo.response.Response;
import com.norrarex.lib.io.model.yoyo.response.Tag;
import com.norrarex.lib.io.database.roomDatabase.ArticleDao;
import com.norrarex.lib.io.database.roomDatabase.CategoryDao;
import com.norrarex.lib.io.database.roomDatabase.TagDao;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.List;

public final class ContentRepository implements ContentService {

    /**
     * Built by ApiServiceProvider on the first getApiService call; Kotlin's default lazy mode is
     * synchronized, so concurrent first calls still build a single client.
     */
    private final Lazy apiService = LazyKt.lazy(ApiServiceProvider.INSTANCE);
    /**
     * Built by DatabaseProvider from the app context on first use; the write steps check the
     * result for null before each use.
     */
    private final Lazy database = LazyKt.lazy(DatabaseProvider.INSTANCE);

    @Override
    public Observable<List<Category>> getCategories() {
        // Each session value emitted starts one API call, and flatMap merges the responses, so a
        // session stream that emits twice yields two fetches.
        Observable<Response<DataCategory>> responses = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataCategory>>>() {
            @Override
            public final ObservableSource<? extends Response<DataCategory>> apply(UserIdAndToken userIdAndToken) {
                // Only the token is sent; the user id in the pair is not used here.
                return ContentRepository.this.getApiService().getSupportCategories(userIdAndToken.getUserToken(), "v5");
            }
        });
        // Kotlin default-argument form: mask 1 leaves the second argument at its default
        Observable<List<Category>> result = HttpErrorParser.parseObservableError$default(responses, null, 1, null).map(CategoryListMapper.INSTANCE).doOnNext(CategoryCacheWriter.INSTANCE).doOnNext(new Consumer<List<Category>>() {
            // Replaces the stored categories with the fetched ones
            @Override
            public final void accept(List<Category> list) {
                // Clearing runs before inserting, so the table holds only the latest list; each
                // step looks up the database and DAO again and is skipped if either is null.
                ApplicationDatabase database = ContentRepository.this.getDatabase();
                if (database != null) {
                    CategoryDao categoryDao = database.getCategoryDao();
                    if (categoryDao != null) {
                        // An exception thrown here or in insertAll fails the stream, which then
                        // reaches CategoryErrorHandler; AppDataCache has already received the
                        // list, because the cache writer runs first.
                        categoryDao.clear();
                    }
                }
                ApplicationDatabase database1 = ContentRepository.this.getDatabase();
                if (database1 != null) {
                    CategoryDao categoryDao = database1.getCategoryDao();
                    if (categoryDao != null) {
                        categoryDao.insertAll(list);
                    }
                }
            }
        }).onErrorResumeNext(CategoryErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<List<Article>> getArticles() {
        // Same chain as getCategories, built on the popular-articles endpoint and ArticleDao.
        Observable<Response<DataPopularArticles>> responses = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataPopularArticles>>>() {
            @Override
            public final ObservableSource<? extends Response<DataPopularArticles>> apply(UserIdAndToken userIdAndToken) {
                return ContentRepository.this.getApiService().getPopularArticles(userIdAndToken.getUserToken(), "v5");
            }
        });
        Observable<List<Article>> result = HttpErrorParser.parseObservableError$default(responses, null, 1, null).map(ArticleListMapper.INSTANCE).doOnNext(ArticleCacheWriter.INSTANCE).doOnNext(new Consumer<List<Article>>() {
            // Replaces the stored articles with the fetched ones
            @Override
            public final void accept(List<Article> list) {
                ApplicationDatabase database = ContentRepository.this.getDatabase();
                if (database != null) {
                    ArticleDao articleDao = database.getArticleDao();
                    if (articleDao != null) {
                        // The clear and insertAll order matches the category steps: the table ends
                        // up holding only this list.
                        articleDao.clear();
                    }
                }
                ApplicationDatabase database1 = ContentRepository.this.getDatabase();
                if (database1 != null) {
                    ArticleDao articleDao = database1.getArticleDao();
                    if (articleDao != null) {
                        articleDao.insertAll(list);
                    }
                }
            }
        }).onErrorResumeNext(ArticleErrorHandler.INSTANCE);
        return result;
    }

    @Override
    public Observable<List<Tag>> getTags() {
        // Same chain again for tags; here the DAO empties its table with deleteAll instead of
        // clear.
        Observable<Response<DataTags>> responses = SessionRepository.INSTANCE.getUserSession().flatMap(new Function<UserIdAndToken, ObservableSource<? extends Response<DataTags>>>() {
            @Override
            public final ObservableSource<? extends Response<DataTags>> apply(UserIdAndToken userIdAndToken) {
                return ContentRepository.this.getApiService().getSupportTags(userIdAndToken.getUserToken(), "v5");
            }
        });
        Observable<List<Tag>> result = HttpErrorParser.parseObservableError$default(responses, null, 1, null).map(TagListMapper.INSTANCE).doOnNext(TagCacheWriter.INSTANCE).doOnNext(new Consumer<List<Tag>>() {
            // Replaces the stored tags with the fetched ones
            @Override
            public final void accept(List<Tag> list) {
                ApplicationDatabase database = ContentRepository.this.getDatabase();
                if (database != null) {
                    // Tags are stored through the DAO returned by getTagDao.
                    TagDao tagDao = database.getTagDao();
                    if (tagDao != null) {
                        // As with the other tables, a failure here sends the stream to
                        // TagErrorHandler after AppDataCache has already been updated.
                        tagDao.deleteAll();
                    }
                }
                ApplicationDatabase database1 = ContentRepository.this.getDatabase();
                if (database1 != null) {
                    TagDao tagDao = database1.getTagDao();
                    if (tagDao != null) {
                        tagDao.insertAll(list);
                    }
                }
            }
        }).onErrorResumeNext(TagErrorHandler.INSTANCE);
        return result;
    }

    /**
     * Resolves the lazy database on the first call; later calls return the same stored value,
     * which may be null.
     */
    private final ApplicationDatabase getDatabase() {
        return (ApplicationDatabase) database.getValue();
    }

    /**
     * The cast holds because ApiServiceProvider always returns a YoyoApi.
     */
    private final YoyoApi getApiService() {
        return (YoyoApi) apiService.getValue();
    }
}
