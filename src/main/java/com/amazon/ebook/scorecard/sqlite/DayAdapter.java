/*
 * Converts each row of a daily reading query into a DayInfo keyed by its access date string, with
 * time read, goal time, looked-up words, count, words read and both swipe totals.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class DayAdapter extends AbstractKFTAdapter
{
    private static final Log LOG = Log.getLogger("DayAdapter");

    public DayAdapter(DatabaseAdapter dbAdapter)
    {
        super(dbAdapter);
    }

    @Override
    public Object convertResult(Object resultSet)
    {
        ResultSet rs = (ResultSet) resultSet;

        List<DayInfo> dates = new ArrayList<DayInfo>();

        for (int i = 0; i < rs.getLength(); i++)
        {
            DayInfo task = new DayInfo();

            task.setAccessDate(rs.getString("accessdate"));
            task.setTimeRead(rs.getLongValue("timeread"));
            task.setGoalTime(rs.getIntValue("goaltime"));
            task.setLookedUpWords(rs.getIntValue("lookedupwords"));
            task.setCount(rs.getIntValue("count"));
            task.setWordsRead(rs.getLongValue("wordsread"));
            task.setFixedLayoutPageSwipes(rs.getLongValue("fixedlayoutpageswipes"));
            // Unlike the other columns, this one is parsed from text. A null value throws
            // NullPointerException and an empty one throws NumberFormatException, and queryRows
            // turns either into a null result for the whole query.
            task.setReflowablePageSwipes(Double.parseDouble(rs.getString("reflowablepageswipes")));
            dates.add(task);

            rs.next();

        }

        return dates;
    }

}
