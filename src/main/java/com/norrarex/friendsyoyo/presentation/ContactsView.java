/*
 * View contract for contacts: it receives loaded DataContacts and, through ErrorView, errors. Its
 * helper lets Java callers route an error to ErrorView's default showError.
 */
package com.norrarex.friendsyoyo.presentation;

import com.norrarex.lib.io.model.yoyo.data.DataContacts;
import com.norrarex.norrarex.mvp.ErrorView;

import kotlin.jvm.internal.Intrinsics;

public interface ContactsView extends ErrorView
{
  void showContacts(DataContacts dataContacts);

  final class ContactsViewHelper
  {
    public static void handleError(ContactsView view, Throwable throwable)
    {
      Intrinsics.checkNotNullParameter(throwable, "error");
      ErrorView.DefaultImpls.showError(view, throwable);
    }
  }
}
