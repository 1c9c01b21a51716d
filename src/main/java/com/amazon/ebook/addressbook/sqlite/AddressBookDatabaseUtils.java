/*
 * Turns a list of ids into the parenthesized value list used in an SQL IN clause.
 */
package com.amazon.ebook.addressbook.sqlite;

import com.amazon.ebook.util.log.Log;

import java.util.Iterator;
import java.util.List;

public class AddressBookDatabaseUtils
{

    private static final Log LOG = Log.getLogger("AddressBookDatabaseUtils");

    public static final String OPEN_PAREN = "(";

    public static final String CLOSE_PAREN = ")";

    public static final String SEPARATOR = ",";

    /**
     * Example: [1, "x", 2] logs "x" and returns "(1,2)"; a null or empty list returns "()". A
     * separator is added only when another element follows.
     */
    public static String toIdList(List idList)
    {
        // builds an SQL value list such as (1,2,3)
        StringBuffer idsList = new StringBuffer(OPEN_PAREN);
        if (idList != null)
        {
            Iterator it = idList.iterator();
            while (it.hasNext())
            {
                Object obj = it.next();
                // make sure only integers are converted to strings
                if (obj instanceof Integer)
                {
                    idsList.append(String.valueOf(obj));
                    if (it.hasNext())
                        idsList.append(SEPARATOR);
                }
                else
                {
                    LOG.info("This is not an integer list. Not going to convert "
                            + obj.toString());
                }
            }
        }
        idsList.append(CLOSE_PAREN);
        return idsList.toString().trim();
    }
}
