/*
 * Abstracts crash reporting as three calls: a log line, a message and a Throwable to record.
 */
package com.norrarex.norrarex.logging;

public interface CrashLogger {

    public void log(String msg);

    public void recordMessage(String message);

    public void recordException(Throwable error);
}
