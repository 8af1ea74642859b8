/*
 * Contract for a shared refresh flag and a subject that carries refresh requests to subscribers.
 */
package com.norrarex.norrarex.feed;

import io.reactivex.subjects.PublishSubject;

public abstract interface RefreshSignal {
  public abstract boolean isRefreshing();
  
  public abstract void setRefreshing(boolean refreshing);
  
  public abstract PublishSubject<Integer> getRefreshSubject();
  
  public abstract void requestRefresh();
}
