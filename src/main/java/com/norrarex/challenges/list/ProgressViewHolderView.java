/*
 * View side of ProgressBinder, which receives the percentage that the binder computes.
 */
package com.norrarex.challenges.list;

public interface ProgressViewHolderView {

    void setProgressPercent(int percent);
}
