/*
 * Zero-argument function that builds a fresh BehaviorSubject for article lists. The subject
 * replays its latest list to each new subscriber, but it starts unseeded, so subscribers receive
 * nothing until the first onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.response.Article;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ArticlesSubjectFactory extends Lambda<BehaviorSubject<List<? extends Article>>> implements Function0<BehaviorSubject<List<? extends Article>>> {
    public static final ArticlesSubjectFactory INSTANCE = new ArticlesSubjectFactory();

    ArticlesSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends Article>> invoke() {
        return BehaviorSubject.create();
    }
}
