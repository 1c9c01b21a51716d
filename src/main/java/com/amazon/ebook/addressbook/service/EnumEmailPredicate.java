/*
 * Defines the fixed set of address-book queries a caller may pass to AddressBookService, each
 * constant carrying the full SQL SELECT text that AddressBookDatabase.getEmailAddresses runs
 * through the predicate's toString(). The SQL is assembled once, during class initialization, from
 * the MessageFormat patterns in AddressBookDatabaseConstants.
 */
package com.amazon.ebook.addressbook.service;

import com.amazon.ebook.addressbook.sqlite.AddressBookDatabaseConstants;
import com.amazon.ebook.util.lang.AbstractEnum;

public class EnumEmailPredicate extends AbstractEnum
{

    /**
     * Private, so the three constants below are the only instances; the SQL string is what the
     * AbstractEnum base receives.
     */
    private EnumEmailPredicate(String sql)
    {
        super(sql);
    }

    public static EnumEmailPredicate[] allValues()
    {
        return (EnumEmailPredicate[]) AbstractEnum.values0(
                EnumEmailPredicate.class, new EnumEmailPredicate[AbstractEnum
                        .count(EnumEmailPredicate.class)]);
    }

    public static EnumEmailPredicate fromName(String name)
    {
        return (EnumEmailPredicate) AbstractEnum.valueOf0(
                EnumEmailPredicate.class, name);
    }

    /**
     * Expands to "SELECT * FROM EmailAddresses ;", with the empty third argument leaving no
     * clause.
     */
    public static final EnumEmailPredicate ALL = new EnumEmailPredicate(
            AddressBookDatabaseConstants.SELECT_FORMAT.format(new String[] { "*",
                    AddressBookDatabaseConstants.TABLE_NAME, "" }));

    /**
     * Expands to "SELECT * FROM EmailAddresses ORDER BY LastReferenced DESC;", which lists the
     * most recently referenced rows first.
     */
    public static final EnumEmailPredicate BY_LAST_REFERENCED = new EnumEmailPredicate(
            AddressBookDatabaseConstants.SELECT_FORMAT.format(new String[] { "*",
                    AddressBookDatabaseConstants.TABLE_NAME,
                    AddressBookDatabaseConstants.ORDER_BY_FORMAT.format(new String[] {
                            AddressBookDatabaseConstants.LAST_REFERENCED_COLUMN,
                            AddressBookDatabaseConstants.DESC_ORDER }) }));

    /**
     * Same as above, but ordered by DateCreate, so the newest entries come first.
     */
    public static final EnumEmailPredicate BY_DATE_CREATED = new EnumEmailPredicate(
            AddressBookDatabaseConstants.SELECT_FORMAT.format(new String[] { "*",
                    AddressBookDatabaseConstants.TABLE_NAME,
                    AddressBookDatabaseConstants.ORDER_BY_FORMAT.format(new String[] {
                            AddressBookDatabaseConstants.DATE_CREATE_COLUMN,
                            AddressBookDatabaseConstants.DESC_ORDER }) }));

}
