/*
 * Navigation and retry callbacks that the startup presenter drives.
 */
package com.norrarex.norrarex.startup;

public interface StartupView {
   void navigateToHome();

   void navigateToOnboarding();

   void showRetryButton();
}
