/*
 * Checks AddressBookDatabaseUtils.toIdList, which turns a list of ids into a parenthesized,
 * comma-separated SQL value list.
 */
package com.amazon.ebook.addressbook.sqlite;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * The address book deletes entries by an SQL id list built from the selected ids.
 */
public class AddressBookDatabaseUtilsTest {

    @Test
    public void idsBecomeAnSqlValueList() {
        // The order is kept as given and not sorted: 3, 1, 2 stays (3,1,2).
        assertEquals("(3,1,2)", AddressBookDatabaseUtils.toIdList(
                Arrays.asList(new Object[] { Integer.valueOf(3), Integer.valueOf(1), Integer.valueOf(2) })));
    }

    @Test
    public void nonIntegersAreSkippedAndNoIdsGiveAnEmptyList() {
        // The String element is left out, so only 4 and 5 appear; null input gives ().
        assertEquals("(4,5)", AddressBookDatabaseUtils.toIdList(
                Arrays.asList(new Object[] { Integer.valueOf(4), "1; DROP TABLE x", Integer.valueOf(5) })));
        assertEquals("()", AddressBookDatabaseUtils.toIdList(null));
    }
}
