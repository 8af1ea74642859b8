/*
 * Navigation callbacks: one for a skip and one that opens a term's detail by its id.
 */
package com.norrarex.norrarex.privacy;

public interface TermsNavigation {

    void onSkipped();

    void openTermDetail(int termId);
}
