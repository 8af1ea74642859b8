package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton factory. Each invoke calls create() again, and super(0) declares the zero arity
 * that Function0 expects.
 */
final class AnnouncementSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Announcement>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Announcement>>> {
    public static final AnnouncementSubjectFactory INSTANCE = new AnnouncementSubjectFactory();

    AnnouncementSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Announcement>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}
