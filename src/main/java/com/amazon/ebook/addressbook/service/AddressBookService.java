package com.amazon.ebook.addressbook.service;

import com.amazon.ebook.addressbook.sqlite.DuplicateEntryException;
import com.amazon.ebook.addressbook.sqlite.EmailAddress;
import com.amazon.ebook.addressbook.sqlite.MaxEntriesReachedException;

import java.io.IOException;
import java.util.List;

/**
 * Contract for the email address book. Failures surface as IOException, as a null result from
 * queries, or as the two checked insert exceptions.
 */
public interface AddressBookService
{
    /**
     * Dynamic config key whose value is parsed with Integer.valueOf by the implementation and by
     * the database; a missing or non-numeric value makes that parse throw.
     */
    public static String MAX_ENTRIES_KEY = "addressbook.database.email.maxentries";

    public String getName();

    /**
     * Reads the config value on each call, so it can differ from the limit the database read once
     * when it was built.
     */
    public int getMaxEntries();

    /**
     * Returns a list of EmailAddress records
     * 
     * @param query
     *            The input query.
     * @return query result
     */
    public List queryEmailAddresses(EnumEmailPredicate query);

    default List getEmailAddresses(EnumEmailPredicate query) { return queryEmailAddresses(query); }

    /**
     * Add an email address into database.
     * 
     * @param emailAddress
     * @throws IOException
     * @throws DuplicateEntryException
     * @throws MaxEntriesReachedException
     */
    public void addEmailAddress(String emailAddress) throws IOException,
            MaxEntriesReachedException, DuplicateEntryException;

    /**
     * Returns an EmailAddress object for the given entry.
     * 
     * @param emailAddress
     * @return EmailAddress object.
     * @throws IOException
     */
    public EmailAddress getEmailAddress(String emailAddress) throws IOException;

    /**
     * Removes the given EmailAddress object record.
     * 
     * @param entry
     * @throws IOException
     */
    public void removeEmailAddress(EmailAddress entry) throws IOException;

    /**
     * Updates an address record.
     * 
     * @param entry
     * @throws IOException
     */
    public void updateEmailAddress(EmailAddress entry) throws IOException;

    /**
     * Updates the LastReferenced value for a list of ids.
     * 
     * @param ids
     * @throws IOException
     */
    public void updateReferenceDates(List ids) throws IOException;

    default void updateDateReferences(List ids) throws IOException { updateReferenceDates(ids); }

    /**
     * Increments the SentCounter for the given EmailAddress object.
     * 
     * @param entry
     * @throws IOException
     */
    public void incrementSentCounter(EmailAddress entry) throws IOException;

    /**
     * Removes all EmailAddress entries in the database table.
     * 
     * @throws IOException
     */
    public void clearEmailAddresses() throws IOException;
}
