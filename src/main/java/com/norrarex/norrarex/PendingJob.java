/*
 * Runnable subtype that adds no members of its own.
 */
package com.norrarex.norrarex;

interface PendingJob extends Runnable {
}
