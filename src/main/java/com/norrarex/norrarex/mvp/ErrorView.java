package com.norrarex.norrarex.mvp;

/**
 * A screen that shows errors. A failed request reaches it as a Throwable (showError and the
 * other names the presenters use for the same call), which becomes the text shown through
 * showErrorMessage.
 */
public interface ErrorView {

    /**
     * Shows the text of an error; screens that show errors override it.
     */
    default void showErrorMessage(String errorMessage) {
    }

    default void showError(String errorMessage) {
        showErrorMessage(errorMessage);
    }

    default void showError(Throwable error) {
        showErrorMessage(messageOf(error));
    }

    default void displayErrorMessage(Throwable error) {
        showError(error);
    }

    default void displayError(Throwable error) {
        showError(error);
    }

    default void handleError(Throwable error) {
        showError(error);
    }

    default void onError(Throwable error) {
        showError(error);
    }

    /**
     * Shows the app's offline alert over the screen that implements this view (an activity or a
     * fragment).
     */
    default void showNoConnectionError() {
        if (this instanceof android.app.Activity) {
            com.norrarex.norrarex.utils.context.WindowUtilsKt.showNoInternetNotification((android.app.Activity) this);
        } else if (this instanceof androidx.fragment.app.Fragment) {
            com.norrarex.norrarex.utils.FragmentUtils.showNoInternet((androidx.fragment.app.Fragment) this);
        }
    }

    /**
     * The message of the error, or an empty text when it has none.
     */
    static String messageOf(Throwable error) {
        String message = error == null ? null : error.getMessage();
        return message == null ? "" : message;
    }

    /**
     * The defaults above as statics, for the views that hand an error on to them.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void showError(ErrorView $this, Throwable error) {
            $this.showErrorMessage(messageOf(error));
        }

        public static void displayErrorMessage(ErrorView $this, Throwable error) {
            $this.showError(error);
        }

        public static void displayError(ErrorView $this, Throwable error) {
            $this.showError(error);
        }

        public static void handleError(ErrorView $this, Throwable error) {
            $this.showError(error);
        }

        public static void onError(ErrorView $this, Throwable error) {
            $this.showError(error);
        }
    }

    final class ErrorViewDefaults {
        private ErrorViewDefaults() {
        }

        public static void handleError(ErrorView $this, Throwable error) {
            DefaultImpls.handleError($this, error);
        }
    }
}
