/*
 * Supplies the texts and drawable ids for the empty, verification-required and link-card states,
 * so callers need no Android resources.
 */
package com.norrarex.norrarex.cardMethodsContainer;

public interface CardResources {
	public String getEmptyTitle();
	public String getEmptyMessage();
	public String getVerifyButtonText();
	public String getVerificationTitle();
	public String getVerificationMessage();
	public int getVerifyIcon();
	public int getLinkedCardIcon();
	public String getLinkCardText();
}
