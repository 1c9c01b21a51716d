package com.amazon.ebook.addressbook.sqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.amazon.ebook.addressbook.service.EnumEmailPredicate;
import com.amazon.ebook.pl.SystemServices;
import com.amazon.ebook.pl.service.DynamicConfigService;
import com.amazon.kindle.restricted.runtime.Framework;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.junit.Assume;
import org.junit.Test;

/**
 * The address book stores a contact in its database file and reads it back; the database sits at
 * the device path the service uses (/var/local/addressbook.db), so the test runs where that folder
 * may be written.
 */
public class AddressBookDatabaseTest {

    /** The system services as the database reads them: only the entry limit of the dynamic configuration. */
    private static SystemServices systemServices() {
        // Every method answers the string "50" whatever key is asked. A method returning a
        // non-String type would throw ClassCastException.
        final DynamicConfigService config = (DynamicConfigService) Proxy.newProxyInstance(
                DynamicConfigService.class.getClassLoader(), new Class[] { DynamicConfigService.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return "50";
                    }
                });
        return (SystemServices) Proxy.newProxyInstance(SystemServices.class.getClassLoader(),
                new Class[] { SystemServices.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Every other service answers null. A method with a primitive return type
                        // would throw NullPointerException instead.
                        return "getDynamicConfigService".equals(method.getName()) ? config : null;
                    }
                });
    }

    @Test
    public void contactIsStoredReadBackUpdatedAndNotAddedTwice() throws Exception {
        File dir = new File(AddressBookDatabaseConstants.DB_DIRECTORY);
        // The test is skipped, not failed, where the device folder is missing or not writable.
        Assume.assumeTrue(dir.isDirectory() && dir.canWrite());
        Framework.registerService(SystemServices.class, systemServices());
        AddressBookDatabase db = AddressBookDatabase.getInstance();
        try {
            // starts from an empty database file
            db.initializeDatabase();
            // Rows left by an earlier run are removed, so the counts below start from zero.
            db.deleteDatabase();
            assertTrue(db.initializeDatabase());

            // The apostrophe checks that the address is stored and found again with its quote
            // intact.
            db.addEmailAddress("o'brien@example.invalid");
            EmailAddress stored = db.getEmailAddress("o'brien@example.invalid");
            assertNotNull(stored);
            assertEquals("o'brien@example.invalid", stored.getEmailAddress());
            assertEquals(0, stored.getSentCounter());

            db.incrementSentCounter(stored.getId());
            // The reread row is written back after the increment, and the counter must still read
            // 1 afterwards.
            db.updateEmailAddress(db.getEmailAddress("o'brien@example.invalid"));
            assertEquals(1, db.getEmailAddress("o'brien@example.invalid").getSentCounter());
            assertEquals(1, db.getEmailAddresses(EnumEmailPredicate.ALL).size());

            try {
                db.addEmailAddress("o'brien@example.invalid");
                fail("expected DuplicateEntryException");
            } catch (DuplicateEntryException e) {
                // the address is there once
            }
        } finally {
            db.deleteDatabase();
            // Clears the registration, so later tests do not see these services.
            Framework.registerService(SystemServices.class, null);
        }
    }
}
