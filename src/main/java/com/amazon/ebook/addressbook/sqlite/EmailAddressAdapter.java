/*
 * Turns query results from the EmailAddresses table into a list of EmailAddress objects, and
 * writes a single EmailAddress row using a statement built from the AddressBookDatabaseConstants
 * formats. mapResult walks the ResultSet row by row and turns stored millisecond longs into Date
 * values. addEmailAddress hands the finished SQL text to the inherited runUpdate.
 */
package com.amazon.ebook.addressbook.sqlite;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.DatabaseUtils;
import com.amazon.kindle.database.ResultSet;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Database functions for the EmailAddresses table
 */
public class EmailAddressAdapter extends AbstractAddressBookAdapter {

    private static final Log LOG = Log.getLogger("EmailAddressAdapter");
    private static final LogMessage EMAIL_ADDRESS_NULL_MESSAGE = new LogMessage("EmailAddressNull",new String[] {"Message"} );
    private static final LogMessage NO_EMAIL_ADDRESS_RESULT_MESSAGE = new LogMessage("NoEmailAddressResult",new String[] {"Message"} );
    /**
     * Placeholders are filled in order: id, address, sent count, last referenced date, creation
     * date; the two dates use MessageFormat's default date and time style.
     */
    private static final String EMAIL_ADDRESS_FORMAT ="EmailId = {0}, EmailAddress = {1}, SentCounter={2}, LastReferenced={3}, CreationDate={4}";


    /**
     * Instantiate an EmailAddressAdapter.
     *
     * @param databaseAdapter
     */
    public EmailAddressAdapter(DatabaseAdapter databaseAdapter) {
        super(databaseAdapter);
    }

    @Override
    public Object mapResult(Object resultSet) {
        ResultSet rs = (ResultSet) resultSet;
        // A null or empty result gives a new empty list rather than null, so callers can iterate
        // without a check; only a warning is logged.
        if (rs == null || rs.getLength() == 0) {
            LOG.warn(NO_EMAIL_ADDRESS_RESULT_MESSAGE,new String[] {"No EmailAddress result found."},null);
            return new ArrayList();
        }

        List EmailAddresss = new ArrayList();
        // Runs getLength times, reading the current row and then advancing with next at the end of
        // the body, so each row is read once.
        for (int i = 0; i < rs.getLength(); i++) {
            EmailAddress emailAddress = new EmailAddress();

            emailAddress.setId(rs.getInt("id"));
            emailAddress.setEmailAddress(rs.getString("EmailAddress"));
            emailAddress.setSentCounter(rs.getInt("SentCounter"));
            // Times are stored as epoch milliseconds, so a stored 0 becomes a Date at the 1970
            // epoch.
            long value = rs.getLong("LastReferenced");
            emailAddress.setLastReferenced(new Date(value));
            long value1 = rs.getLong("DateCreate");
            emailAddress.setDateCreate(new Date(value1));
            
            EmailAddresss.add(emailAddress);
            
            if (LOG.isDebugEnabled()) {
                // Numbers are turned into strings first so MessageFormat does not group digits;
                // for example, id 1234 logs as 1234 rather than 1,234.
                LOG.debug(MessageFormat.format(EMAIL_ADDRESS_FORMAT, Integer.toString(emailAddress.getId()),emailAddress.getEmailAddress(), 
                        Integer.toString(emailAddress.getSentCounter()), emailAddress.getLastReferenced(), 
                        emailAddress.getDateCreate()));
            }
            rs.next();
        }

        return EmailAddresss;
    }

    /**
     * Insert a new EmailAddress into the database.
     *
     * @param emailAddress
     *
     * @return Returns true if the emailaddress is successfully inserted, false
     * otherwise.
     */
    public boolean addEmailAddress(EmailAddress emailAddress) {

        if (emailAddress == null) {
            LOG.error(EMAIL_ADDRESS_NULL_MESSAGE,new String[] {"EmailAddress cannot be null"},null); 
            return false;
        }
       // Values go in this order: id, address, sent counter, creation time, last referenced time.
       // Both dates must be non-null, since calling getTime on null throws NullPointerException
       // before any query runs.
       String db_query = AddressBookDatabaseConstants.INSERT_REPLACE_FORMAT
                .format(new Object[] {"EmailAddresses",
                AddressBookDatabaseConstants.VALUES_ROW_FORMAT.format(new Object[] {
                    	DatabaseUtils.formatInt(emailAddress.getId()),
                        DatabaseUtils.quoteString(emailAddress.getEmailAddress()),
                        DatabaseUtils.formatInt(emailAddress.getSentCounter()),
                        DatabaseUtils.formatLong(emailAddress.getDateCreate().getTime()),
                        DatabaseUtils.formatLong(emailAddress.getLastReferenced().getTime())})});
        return runUpdate(db_query);
    }

}
