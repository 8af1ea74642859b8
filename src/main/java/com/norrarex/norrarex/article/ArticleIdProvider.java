/*
 * Supplies an article identifier as a string; ContextArticleIdProvider reads it from app
 * resources.
 */
package com.norrarex.norrarex.article;

public interface ArticleIdProvider {

    String getArticleId();
}
