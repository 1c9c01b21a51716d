/*
 * Backs a list view with the user's stored email addresses, held in memory as
 * EmailAddressBookEntry rows. The rows are loaded from AddressBookService at construction, all
 * unselected. Adding, removing and editing an address go through the service and then update the
 * row list. Each successful change calls fireUpdate, which tells list-data listeners, then cursor
 * listeners, that everything may have changed. The rows the user selects feed getSelectedAddresses
 * and updateDateReferences.
 */
package com.amazon.ebook.readersharing.model;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.ListCursorChangeEvent;
import com.amazon.agui.swing.ListCursorChangeListener;
import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.addressbook.service.AddressBookService;
import com.amazon.ebook.addressbook.service.EnumEmailPredicate;
import com.amazon.ebook.addressbook.sqlite.DuplicateEntryException;
import com.amazon.ebook.addressbook.sqlite.EmailAddress;
import com.amazon.ebook.addressbook.sqlite.MaxEntriesReachedException;
import com.amazon.ebook.ramp.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class EmailAddressBookModel implements IndexedListModel {
    private static final Log LOG = Log.getLogger("EmailAddressBookModel");

    private final AddressBookService addressBookService;
    private final BookletContext bookletContext;
    /**
     * Listener sets ignore duplicate registrations and allow listeners to be added or removed
     * while an event is being delivered.
     */
    protected CopyOnWriteArraySet listDataListeners;
    protected CopyOnWriteArraySet cursorChangeListeners;
    /**
     * Ranges from 0 to getSize() inclusive, because setCursor clamps to the size rather than the
     * last index.
     */
    protected int cursor = 0;
    private final List entries;

    public EmailAddressBookModel(final BookletContext bookletContext) {
        this.bookletContext = bookletContext;
        this.addressBookService =
            Framework.getService(AddressBookService.class);
        this.entries = new Vector();
        this.cursorChangeListeners = new CopyOnWriteArraySet();
        this.listDataListeners = new CopyOnWriteArraySet();
        loadEntries();
    }
    
    /**
     * Appends without clearing, so each call adds every stored address again; the service must be
     * present.
     */
    public void loadEntries() {
        Validate.notNull(addressBookService, "Address Book Service is null");
        
        Iterator it = addressBookService.getEmailAddresses(EnumEmailPredicate.ALL).iterator();
        while (it.hasNext()) {
            EmailAddress emailAddress = (EmailAddress)it.next();
            entries.add(new EmailAddressBookEntry(emailAddress.getEmailAddress(), false, emailAddress));
        }
    }

    @Override
    public int getSize() {
        return entries.size();
    }

    @Override
    public Object getElementAt(int indexIn) {
        // An index at or past the end yields null, while a negative index still throws from the
        // Vector.
        return entries.size() > indexIn ? entries.get(indexIn) : null;
    }

    public void addListDataListener(ListDataListener listDataListenerIn) {
        listDataListeners.add(listDataListenerIn);
    }

    public void removeListDataListener(ListDataListener listDataListenerIn) {
        listDataListeners.remove(listDataListenerIn);
    }

    public void setCursor(int cursorIn) {
        final int oldCursor = cursor;
        // Clamps the cursor, so with 5 rows a request of 9 gives 5 and -2 gives 0; listeners hear
        // only of real changes.
        cursor = Math.max(0, Math.min((getSize()), cursorIn));
        if (oldCursor != cursor) {
            fireCursorChanged();
        }
    }

    @Override
    public int getCursor() {
        return cursor;
    }

    public void addCursorChangeListener(ListCursorChangeListener listeneIn) {
        cursorChangeListeners.add(listeneIn);
    }

    public void removeCursorChangeListener(ListCursorChangeListener listeneIn) {
        cursorChangeListeners.remove(listeneIn);
    }

    @Override
    public void updateContents() {
        fireUpdate();
    }

    private void fireUpdate() {
        fireContentsChanged();
        fireCursorChanged();
    }

    /**
     * Sends a CONTENTS_CHANGED event with range 0 to 0 whatever changed, so listeners must re-read
     * the whole list.
     */
    private synchronized void fireContentsChanged() {
        Iterator it = listDataListeners.iterator();
        while (it.hasNext()) {
            ((ListDataListener)it.next())
                .contentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, 0));
        }
    }

    /**
     * Both the old and new cursor values in the event are the current cursor.
     */
    private synchronized void fireCursorChanged() {
        Iterator it = cursorChangeListeners.iterator();
        while (it.hasNext()) {
            ((ListCursorChangeListener)it.next()).cursorChanged(
                    new ListCursorChangeEvent(this, getCursor(), getCursor()));
        }
    }

    /**
     * Returns the live row list, so changes made through it reach the model without notifying any
     * listener.
     */
    public List getEntries() {
        return entries;
    }

    /**
     * Returns the address text of the selected rows in list order, or an empty list when none are
     * selected.
     */
    public List getSelectedAddresses() {
        List list = new ArrayList();
        for (int i = 0; i < entries.size(); i++) {
            EmailAddressBookEntry entry = (EmailAddressBookEntry)entries.get(i);
            if (entry.isSelected()) {
                list.add(entry.getAddress());
            }
        }
        return list;
    }

    public void addEntry(String addr) throws DuplicateEntryException { addAddress(addr); }

    public synchronized void addAddress(String addr)
        throws DuplicateEntryException
    {
        try {
            // The service add comes first; the record is then read back so the row holds the
            // stored version. The new row goes to the top, preselected.
            addressBookService.addEmailAddress(addr);
            final EmailAddress emailAndress = addressBookService.getEmailAddress(addr);
            if (emailAndress != null) {
                entries.add(0, new EmailAddressBookEntry(addr, true, emailAndress));
                fireUpdate();
            } else {
                LOG.error("Failed to add address " + addr);
            }
        } catch(DuplicateEntryException e) {
            LOG.warning("Email address already exists " + addr, e);
            throw e;
        } catch(MaxEntriesReachedException e) {
            ResourceBundle resources = ResourceBundle.getBundle(
                "com.amazon.ebook.readersharing.dialog.resources.SharingResources");
            ReaderConfirmationDialog
                .showDialog(bookletContext.getName(),
                    MessageFormat.format(
                            resources.getString(
                                "email.addressbook.error.dialog.exceedLimit.message"),
                                new Object[] {new Integer(addressBookService.getMaxEntries())}),
                                resources.getString(
                                    "email.addressbook.error.dialog.exceedLimit.title"),
                                    resources.getStringArray(
                                        "email.addressbook.error.dialog.exceedLimit.options"),
                                        true,
                                        3);
        } catch (IOException e) {
            LOG.error("Failed to add address " + addr, e);
        }
    }

    public synchronized void removeAddress(int index) {
        // An out-of-range index throws here before the service is called. If removal fails with
        // IOException, the row stays and listeners are not notified.
        EmailAddressBookEntry entry = (EmailAddressBookEntry)entries.get(index);
        try {
            addressBookService.removeEmailAddress(entry.getEmailAddress());
            
            entries.remove(index);
            fireUpdate();
        } catch (IOException e) {
            LOG.error("Failed to delete address " + entry.getAddress(), e);
        }
    }

    public synchronized void updateAddress(int index, String addr) {
        EmailAddressBookEntry entry = (EmailAddressBookEntry)entries.get(index);
        // The row and its record are changed before the save, so if the save fails with
        // IOException they keep the new text even though the stored address was not updated, and
        // no update event is sent.
        entry.setAddress(addr);
        EmailAddress updatedEmailAddress = entry.getEmailAddress();
        updatedEmailAddress.setEmailAddress(addr);
        try {
            addressBookService.updateEmailAddress(updatedEmailAddress);
            fireUpdate();
        } catch (IOException e) {
            LOG.error("Failed to update address " + addr, e);
        }
    }

    /** Stores the use of the selected entries (their reference dates). */
    public void save() { updateDateReferences(); }

    /**
     * Sends the ids of all selected rows to the service in one call, even when the list is empty;
     * an I/O failure is only logged.
     */
    public synchronized void updateDateReferences() {
        Iterator it = entries.iterator();
        List list = new ArrayList();
        while (it.hasNext()) {
            EmailAddressBookEntry entry = (EmailAddressBookEntry)it.next();
            if (entry.isSelected()) {
                list.add(new Integer(entry.getEmailAddress().getId()));
            }
        }
        try {
            addressBookService.updateDateReferences(list);
        } catch (IOException e) {
            LOG.error("Failed to update date reference for " + list.toString(), e);
        }
    }
}
