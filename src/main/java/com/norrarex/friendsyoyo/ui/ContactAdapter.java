/*
 * Shows a vertical, divider-separated list of contacts and turns a tap on a row's button into an
 * invite request to a ContactInviteListener. The caller builds the adapter with the listener and a
 * permission flag, calls attachToRecyclerView once to set layout, divider and adapter, then
 * supplies rows through setContacts. Each bind looks up the row's views by id, fills in phone,
 * name and initials, and sets a new click listener. The flag given at construction decides which
 * listener method every tap calls.
 */
package com.norrarex.friendsyoyo.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrarex.friendsyoyo.R;
import com.norrarex.lib.io.model.yoyo.Contact;
import com.norrarex.norrarex.utils.TextExtensionsKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ContactAdapter
  extends RecyclerView.Adapter<ContactViewHolder>
{
  /**
   * Fixed for the adapter's life: true sends taps to inviteContactWithName, false sends them to
   * inviteContact.
   */
  private final boolean contactsPermitted;
  /**
   * Starts as an empty list, so getItemCount returns 0 until setContacts is called; the list is
   * replaced whole and never edited here.
   */
  private List<Contact> contacts;
  private final ContactInviteListener shareVoucherInterface;
  
  public ContactAdapter(ContactInviteListener shareVoucherInterface, boolean contactsPermitted)
  {
    this.shareVoucherInterface = shareVoucherInterface;
    this.contactsPermitted = contactsPermitted;
    this.contacts = CollectionsKt.emptyList();
  }
  
  public void attachToRecyclerView(RecyclerView recyclerView)
  {
    // Tells RecyclerView that changes to the adapter's content will not change the view's own
    // size.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
    DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
    // getDrawable may return null; in that case the decoration keeps its own default drawable.
    Drawable drawable = ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.recyclerview_divider);
    if (drawable != null) {
      divider.setDrawable(drawable);
    }
    recyclerView.addItemDecoration(divider);
    // The adapter is set last, after the layout manager and divider are in place.
    recyclerView.setAdapter(this);
  }
  
  @Override
  public int getItemCount()
  {
    return this.contacts.size();
  }
  
  @Override
  public void onBindViewHolder(ContactViewHolder viewHolder, int position)
  {
    // position must lie in 0..size-1 of the current list, or get throws; a list swapped in by
    // setContacts is read directly here.
    final Contact contact = this.contacts.get(position);
    View itemView = viewHolder.itemView;
    TextView phoneView = itemView.findViewById(R.id.view_item_contact_phone);
    phoneView.setText(contact.getPhone());
    TextView nameView = itemView.findViewById(R.id.view_item_contact_name);
    nameView.setText(contact.getName());
    TextView ovalView = itemView.findViewById(R.id.view_item_contact_oval);
    String name = contact.getName();
    // A null name becomes an empty string only for getInitials; the name view above still receives
    // the raw value.
    ovalView.setText(TextExtensionsKt.getInitials(name == null ? "" : name));
    ((Button)itemView.findViewById(R.id.view_item_contact_button)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        // Both branches turn a null name into an empty string and differ only in the listener
        // method called; the captured contact is the one bound at this position, and a rebind
        // replaces this listener.
        if (ContactAdapter.this.contactsPermitted)
        {
          ContactInviteListener listener = ContactAdapter.this.shareVoucherInterface;
          String phone = contact.getPhone();
          String contactName = contact.getName();
          listener.inviteContactWithName(phone, contactName != null ? contactName : "");
        }
        else
        {
          ContactInviteListener listener = ContactAdapter.this.shareVoucherInterface;
          String phone = contact.getPhone();
          String contactName = contact.getName();
          listener.inviteContact(phone, contactName != null ? contactName : "");
        }
      }
    });
  }
  
  @Override
  public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
  {
    // attachToParent is false because RecyclerView adds the row itself; passing the parent still
    // gives the inflated root its layout params.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_item_contact_list, viewGroup, false);
    return new ContactViewHolder(view);
  }
  
  public void setContacts(List<Contact> contacts)
  {
    // Stores the given list reference and makes no notify call on the adapter.
    this.contacts = contacts;
  }
}
