/*
 * UI actions the help presenter drives: URL, help centre, support, closing.
 */
package com.norrarex.signuplogin.signup2;

public interface HelpRouter {
    void showHelpUrl(String url);

    void showHelpCentre();

    void close();

    void openContactSupport();
}
