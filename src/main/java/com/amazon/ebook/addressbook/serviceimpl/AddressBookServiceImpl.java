/*
 * Publishes the address-book service on the platform framework and forwards every data call to the
 * shared AddressBookDatabase singleton. The device's registration state drives the database
 * lifecycle. Deregistration deletes the database file. Registration, or finding the device already
 * registered when dependencies are satisfied, opens the database and creates its table. The entry
 * limit is read from dynamic configuration.
 */
package com.amazon.ebook.addressbook.serviceimpl;

import com.amazon.ebook.addressbook.service.AddressBookService;
import com.amazon.ebook.addressbook.service.EnumEmailPredicate;
import com.amazon.ebook.addressbook.sqlite.AddressBookDatabase;
import com.amazon.ebook.addressbook.sqlite.DuplicateEntryException;
import com.amazon.ebook.addressbook.sqlite.EmailAddress;
import com.amazon.ebook.addressbook.sqlite.MaxEntriesReachedException;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.IOException;
import java.util.List;

import org.osgi.framework.BundleActivator;

public class AddressBookServiceImpl extends AbstractSimpleService implements
        AddressBookService, BundleActivator
{
    private static final Log LOG = Log.getLogger("AddressBookServiceImpl");

    private static final String SERVICE_NAME = "AddressBookService";

    public static final LogMessage CLEANUP_LOG_MESSAGE = new LogMessage(
            "CleaningAddressBookDB", new String[] { "CleanAdressBookDB" });

    public static final LogMessage SERVICE_LOG_MESSAGE = new LogMessage(
            SERVICE_NAME, new String[] { "AddressBookServiceMessage" });

    /**
     * Obtaining the singleton constructs AddressBookDatabase, which reads the max-entries
     * configuration at that moment; its connection stays null until initializeDatabase runs.
     */
    private final AddressBookDatabase database = AddressBookDatabase.getInstance();

    private final DynamicConfigService dynamicConfigService;

    {
        // Runs during construction, before dependenciesSatisfied, so SystemServices must already
        // be obtainable from Framework when this object is created.
        final SystemServices svc = Framework
                .getService(SystemServices.class);
        dynamicConfigService = svc.getDynamicConfigService();
    }

    public String getName()
    {
        return SERVICE_NAME;
    }

    protected Class[] getDependencies()
    {
        return new Class[] { SystemServices.class, AmazonRegistrationService.class };
    }

    protected void dependenciesSatisfied()
    {
        // The service becomes visible before the database is initialized below, so an early caller
        // can reach a database that has not been opened yet.
        this.registerAs(AddressBookService.class);
        LOG.logInfo(SERVICE_LOG_MESSAGE, new String[] { "Registered AddressBookService Service" }, null);
        AmazonRegistrationService registrationSerivce = Framework
                .getService(AmazonRegistrationService.class);
        registrationSerivce.addRegistrationListener(new RegistrationListener() {

            public void onRegistrationInfoChanged(RegistrationEvent event)
            {
                // Only DEREGISTERED and REGISTERED events act; any other event type is ignored.
                if (event.getEventType() == RegistrationEvent.RegistrationEventType.DEREGISTERED)
                {
                    LOG.logInfo(SERVICE_LOG_MESSAGE, new String[] { "User deregistered, cleaning database" }, null);
                    cleanDatabase();
                }
                else if (event.getEventType() == RegistrationEvent.RegistrationEventType.REGISTERED)
                {
                    LOG.logInfo(SERVICE_LOG_MESSAGE, new String[] { "User registered, initializing database" }, null);
                    database.initializeDatabase();
                }
            }
        });

        // The listener only reacts to later changes, so a device that is already registered at
        // this point gets its database initialized here instead.
        if (registrationSerivce.isRegistered())
        {
            LOG.logInfo(SERVICE_LOG_MESSAGE, new String[] { "OTA update occured, initializing databse" }, null);
            database.initializeDatabase();
        }

    }

    public List queryEmailAddresses(EnumEmailPredicate query)
    {
        return database.getEmailAddresses(query);
    }

    public EmailAddress getEmailAddress(String emailAddress) throws IOException
    {
        return database.getEmailAddress(emailAddress);
    }

    public void addEmailAddress(String emailAddress) throws IOException,
            MaxEntriesReachedException, DuplicateEntryException
    {
        database.addEmailAddress(emailAddress);
    }

    public void updateReferenceDates(List ids) throws IOException
    {
        database.updateReferenceDates(ids);
    }

    public void removeEmailAddress(EmailAddress entry) throws IOException
    {
        // Only the entry's id is used; the other fields of the object play no part in the delete.
        database.removeEntry(entry.getId());
    }

    public void updateEmailAddress(EmailAddress entry) throws IOException
    {
        database.updateEmailAddress(entry);
    }

    public void incrementSentCounter(EmailAddress entry) throws IOException
    {
        database.incrementSentCounter(entry.getId());
    }

    public void clearEmailAddresses() throws IOException
    {
        database.clearEmailAddresses();
    }

    /**
     * The delete result is only logged; a failure is not reported to the registration listener.
     */
    private void cleanDatabase()
    {
        if (database.deleteDatabase())
        {
            LOG.logInfo(CLEANUP_LOG_MESSAGE, new String[] { "Successfully cleaned up AddressBook database" }, null);
        }
        else
        {
            LOG.logWarning(CLEANUP_LOG_MESSAGE, new String[] { "Failed to clean AddressBook database" }, null);
        }
    }
    
    public int getMaxEntries()
    {
        // Parsed on every call, so Integer.valueOf throws NumberFormatException if the value is
        // missing or not numeric. The limit enforced on insert is the value AddressBookDatabase
        // read once when it was constructed, so the two can differ after a config change.
        return Integer.valueOf(dynamicConfigService
                .getDynamicConfigValue(AddressBookService.MAX_ENTRIES_KEY));
    }
}
