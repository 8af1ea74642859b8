/*
 * Presenter contract for the version check, with one call that inspects experiment variations.
 */
package com.norrarex.signuplogin.versioncheck;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface VersionCheckPresenter extends BasePresenter2<VersionCheckView> {
  void checkExperiments();
}
