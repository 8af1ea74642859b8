/*
 * Callback for a tapped attachment, passing it with a whereFrom string.
 */
package com.norrarex.zendeskportal.ui;

import zendesk.support.Attachment;

public interface AttachmentClickListener {

  void onAttachmentClick(Attachment attachment, String whereFrom);
}
