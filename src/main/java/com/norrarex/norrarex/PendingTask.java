/*
 * Runnable subtype with no extra members, distinct from PendingJob.
 */
package com.norrarex.norrarex;

interface PendingTask extends Runnable {
}
