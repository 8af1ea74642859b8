/*
 * Names every thread it creates SessionScheduler, so the session thread is easy to find in thread
 * dumps.
 */
package com.norrarex.lib.locale;

import java.util.concurrent.ThreadFactory;

final class SessionThreadFactory implements ThreadFactory {
	public static final SessionThreadFactory INSTANCE = new SessionThreadFactory();

	@Override
	public final Thread newThread(Runnable runnable) {
		return new Thread(runnable, "SessionScheduler");
	}
}
