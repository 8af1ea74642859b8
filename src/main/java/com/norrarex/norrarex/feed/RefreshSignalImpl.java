/*
 * Keeps a refresh flag and one PublishSubject. requestRefresh emits 1 on the subject without
 * changing the flag, which callers set themselves.
 */
package com.norrarex.norrarex.feed;

import io.reactivex.subjects.PublishSubject;

public final class RefreshSignalImpl
  implements RefreshSignal
{
  private boolean refreshing;
  private final PublishSubject<Integer> refreshSubject;
  
  public RefreshSignalImpl()
  {
    PublishSubject<Integer> subject = PublishSubject.create();
    refreshSubject = subject;
  }
  
  @Override
  public boolean isRefreshing()
  {
    return refreshing;
  }
  
  @Override
  public void setRefreshing(boolean refreshing)
  {
    this.refreshing = refreshing;
  }
  
  @Override
  public PublishSubject<Integer> getRefreshSubject()
  {
    return refreshSubject;
  }
  
  @Override
  public void requestRefresh()
  {
    // PublishSubject does not replay values, so only subscribers already attached see this
    // request.
    refreshSubject.onNext(Integer.valueOf(1));
  }
}
