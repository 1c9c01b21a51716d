/*
 * Builds a BookInfo for every row of a per-book reading query, holding the ASIN, reading time,
 * looked-up words, locations read, total locations, last page, completion details and last access
 * time.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class BookAdapter extends AbstractKFTAdapter
{
    private static final Log LOG = Log.getLogger("BookAdapter");

    public BookAdapter(DatabaseAdapter dbAdapter)
    {
        super(dbAdapter);
    }

    @Override
    public Object convertResult(Object resultSet)
    {
        ResultSet rs = (ResultSet) resultSet;

        List<BookInfo> books = new ArrayList<BookInfo>();

        // Every column is read without a content check, so a getter that fails on any row stops
        // the whole list, and queryRows then returns null.
        for (int i = 0; i < rs.getLength(); i++)
        {

            BookInfo task = new BookInfo();
            task.setAsin(rs.getString("asin"));
            task.setTimeRead(rs.getLongValue("timeread"));
            task.setLookedUpWords(rs.getIntValue("lookedupwords"));
            task.setCount(rs.getIntValue("count"));
            task.setLocationsRead(rs.getString("locationsread"));
            task.setTotalLocations(rs.getIntValue("totallocations"));
            // The last page read comes from the column named LPR.
            task.setLastPageRead(rs.getIntValue("LPR"));
            task.setBookCompleteTime(rs.getLongValue("bookcompletetime"));
            task.setBookCompleteFloatingDate(rs.getString("bookcompletefloatingdate"));
            task.setLastAccessTime(rs.getDateValue("lastaccesstime"));
            task.setBookCompleteZoneOffset(rs.getLongValue("bookcompletezoneoffset"));

            books.add(task);

            rs.next();
        }

        return books;
    }

}
