/*
 * Implements HelpCentreService two ways: categories and featured articles pass straight through
 * from the injected ContentService, while sections, articles, single articles, votes and searches
 * wrap Zendesk Support HelpCenterProvider callbacks in Observables. Each wrapped call looks up the
 * provider at subscribe time; if Support has no provider store or help-centre provider, the
 * Observable emits nothing. A success emits one value through onNext without onComplete, and a
 * failure becomes onError carrying parseErrorMessage's text. Every wrapped Observable is shared,
 * so subscribers arriving while one is connected reuse the same provider request.
 */
package com.norrarex.norrarex.helpcentre;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrarex.lib.d.d.api.ContentService;
import com.norrarex.lib.io.model.yoyo.Category;
import com.norrarex.lib.io.model.yoyo.response.Article;
import com.norrarex.norrarex.R;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import zendesk.support.ArticleVote;
import zendesk.support.HelpCenterProvider;
import zendesk.support.HelpCenterSearch;
import zendesk.support.ProviderStore;
import zendesk.support.SearchArticle;
import zendesk.support.Section;
import zendesk.support.Support;

public final class ZendeskHelpCentreService implements HelpCentreService {

   /**
    * context only resolves the fallback error text, and requester serves the app's own category
    * and featured-article endpoints; both are null-checked.
    */
   public ZendeskHelpCentreService(@NonNull Context context, @NonNull ContentService yoyoZendeskRequester) {
      super();
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(yoyoZendeskRequester, "yoyoZendeskRequester");

      this.context = context;
      this.requester = yoyoZendeskRequester;
   }

   @Override
   @NonNull
   public Observable<List<Category>> getCategories() {
      // Returned as is, so errors, threading and caching are whatever ContentService provides.
      Observable categories = requester.getCategories();

      return categories;
   }


   @Override
   @NonNull
   public Observable<List<Section>> getSections(long categoryId) {
      // unsafeCreate hands the raw Observer to subscribe, and the Zendesk callbacks signal it
      // directly; share() multicasts the result to concurrent subscribers.
      Observable sections = Observable.unsafeCreate((ObservableSource)(new ObservableSource() {


         public final void subscribe(@NonNull Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            // The store and provider are looked up again for each new upstream subscription; a
            // null at either step leaves the subscriber with no signal.
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  // categoryId is captured from the method parameter into the source and passed to
                  // the provider per subscription.
                  provider.getSections(categoryId, (ZendeskCallback)(new ZendeskCallback<List<? extends Section>>() {
                     public void onSuccess(  List<? extends Section> sectionsList) {
                        Intrinsics.checkParameterIsNotNull(sectionsList, "sectionsList");
                        // Emits the section list once; no onComplete follows, so the stream stays
                        // open after the value.
                        emitter.onNext(sectionsList);
                     }

                     public void onError(  ErrorResponse error) {
                        // The ErrorResponse is reduced to a plain Throwable holding only
                        // parseErrorMessage's text, so status details beyond that text are not
                        // passed on.
                        emitter.onError(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error)));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(sections, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return sections;
   }

   @Override
   @NonNull
   public Observable<List<zendesk.support.Article>> getArticles(long sectionId) {
      // Same pattern as getSections, keyed by section id; the long is boxed to Long for the
      // provider's getArticles call.
      Observable articles = Observable.unsafeCreate((ObservableSource)(new ObservableSource<List<zendesk.support.Article>>() {

         public final void subscribe(Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  provider.getArticles((Long)sectionId, (ZendeskCallback)(new ZendeskCallback<List<? extends zendesk.support.Article>>() {
                     public void onSuccess(@NonNull List<? extends zendesk.support.Article> articleList) {
                        Intrinsics.checkParameterIsNotNull(articleList, "articleList");
                        emitter.onNext(articleList);
                     }

                     public void onError(  ErrorResponse error) {
                        emitter.onError(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error)));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(articles, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return articles;
   }

   @Override
   @NonNull
   public Observable<List<Article>> getFeaturedArticles() {
      // Featured articles use the app's own Article model from ContentService, not Zendesk's.
      return requester.getArticles();
   }

   @Override
   @NonNull
   public Observable<zendesk.support.Article> getArticle(long articleId) {
      // Loads one article by id; SupportContactService.showArticle subscribes to this, navigating
      // to the article on success or calling navigateToRefresh on error.
      Observable article = Observable.unsafeCreate((ObservableSource)(new ObservableSource<zendesk.support.Article>() {

         public final void subscribe(Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  provider.getArticle(articleId, (ZendeskCallback)(new ZendeskCallback<zendesk.support.Article>() {
                     public void onSuccess(@NonNull zendesk.support.Article article) {
                        Intrinsics.checkParameterIsNotNull(article, "article");
                        emitter.onNext(article);
                     }

                     public void onError(ErrorResponse error) {
                        emitter.onError((Throwable)(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error))));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(article, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return article;
   }

   @Override
   @NonNull
   public Observable<ArticleVote> upvoteArticle(long articleId) {
      // Casts an up vote and emits the resulting ArticleVote once, or an error with
      // parseErrorMessage's text.
      Observable vote = Observable.unsafeCreate((ObservableSource)(new ObservableSource<ArticleVote>() {

         public final void subscribe(
                 Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  provider.upvoteArticle(articleId, (ZendeskCallback)(new ZendeskCallback<ArticleVote>() {
                     public void onSuccess(@NonNull ArticleVote articleVote) {
                        Intrinsics.checkParameterIsNotNull(articleVote, "articleVote");
                        emitter.onNext(articleVote);
                     }

                     // error may be null here; parseErrorMessage then returns the generic text.
                     public void onError(@Nullable ErrorResponse error) {
                        emitter.onError((Throwable)(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error))));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(vote, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return vote;
   }

   @Override
   @NonNull
   public Observable<ArticleVote> downvoteArticle(long articleId) {
      // Mirror of upvoteArticle that casts a down vote instead.
      Observable vote = Observable.unsafeCreate((ObservableSource)(new ObservableSource<ArticleVote>() {

         public final void subscribe(Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  provider.downvoteArticle(articleId, (ZendeskCallback)(new ZendeskCallback<ArticleVote>() {
                     public void onSuccess(@NonNull ArticleVote articleVote) {
                        Intrinsics.checkParameterIsNotNull(articleVote, "articleVote");
                        emitter.onNext(articleVote);
                     }

                     public void onError(@Nullable ErrorResponse error) {
                        emitter.onError((Throwable)(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error))));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(vote, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return vote;
   }

   /**
    * Static bridge so the anonymous callbacks can reach the private parseErrorMessage through an
    * explicit instance.
    */
   public static String getErrorMessage(ZendeskHelpCentreService zendeskHelpCentreService, ErrorResponse response){ return zendeskHelpCentreService.parseErrorMessage(response); }

   @Override
   @NonNull
   public Observable<List<SearchArticle>> searchArticles(@NonNull final String search_term) {
      // The null check reports the parameter under the name searchArticle.
      Intrinsics.checkParameterIsNotNull(search_term, "searchArticle");
      Observable results = Observable.unsafeCreate((ObservableSource)(new ObservableSource<List<? extends SearchArticle>>() {

         public final void subscribe(@NonNull Observer emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");
            ProviderStore store = Support.INSTANCE.provider();
            if (store != null) {
               HelpCenterProvider provider = store.helpCenterProvider();
               if (provider != null) {
                  // Only the query text is set on the HelpCenterSearch builder.
                  HelpCenterSearch.Builder builder = new HelpCenterSearch.Builder();
                  builder.withQuery(search_term);
                  provider.searchArticles(builder.build(), (ZendeskCallback)(new ZendeskCallback<List<? extends SearchArticle>>() {
                     public void onSuccess(  List<? extends SearchArticle> searchArticles) {
                        // Unlike the other callbacks, the result list reaches onNext without a
                        // null check.
                        emitter.onNext(searchArticles);
                     }

                     public void onError(@Nullable ErrorResponse error) {
                        emitter.onError((Throwable)(new Throwable(getErrorMessage(ZendeskHelpCentreService.this, error))));
                     }
                  }));
               }
            }

         }
      })).share();
      Intrinsics.checkExpressionValueIsNotNull(results, "Observable.unsafeCreate<\u2026     })\n        }.share()");
      return results;
   }

   /**
    * Starts from the generic any_error_zendesk text and replaces it with the response body only
    * for an HTTP error whose body is non-null and non-empty. For example, an HTTP error with body
    * {"error":"x"} yields that raw body, while a null error, a non-HTTP error or an HTTP error
    * with an empty body yields the generic text.
    */
   private final String parseErrorMessage(ErrorResponse error) {

      String errorMessage = context.getString(R.string.any_error_zendesk);
      Intrinsics.checkExpressionValueIsNotNull(errorMessage, "context.getString(R.string.any_error_zendesk)");
      if (error != null && error.isHTTPError()) {
         try {
            // lets the compiler accept the IOException handler below
            if (false) {
               throw (IOException) null;
            }
            CharSequence responseBody = error.getResponseBody();
            boolean hasBody = responseBody != null && responseBody.length() != 0;
            if (hasBody) {
               String body = error.getResponseBody();
               Intrinsics.checkExpressionValueIsNotNull(body, "error.responseBody");
               errorMessage = body;
            }
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return errorMessage;
   }

   /**
    * Used only to resolve the generic error string.
    */
   private final Context context;
   private final ContentService requester;
}
