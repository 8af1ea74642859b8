/*
 * View contract for the version check's two outcomes: home or update required.
 */
package com.norrarex.signuplogin.versioncheck;

public interface VersionCheckView {
  void showHome();

  void showUpdateRequired();
}
