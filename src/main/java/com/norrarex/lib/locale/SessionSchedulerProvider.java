/*
 * Factory for the session scheduler: each call wraps a new single-thread executor, whose thread
 * comes from SessionThreadFactory, in an RxJava Scheduler. SessionRepository's lazy delegate calls
 * it once, so all session reads share that one thread.
 */
package com.norrarex.lib.locale;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SessionSchedulerProvider extends Lambda<Scheduler> implements Function0<Scheduler> {
	public static final SessionSchedulerProvider INSTANCE = new SessionSchedulerProvider();

	@Override
	public final Scheduler invoke() {
		return Schedulers.from(Executors.newSingleThreadScheduledExecutor(SessionThreadFactory.INSTANCE));
	}

	SessionSchedulerProvider() {
		super(0);
	}
}
