/*
 * Turns the rows of an aggregated reading query into a list of AggregatedDayInfo objects, one per
 * row, which AbstractKFTAdapter.queryRows returns. Each column is copied only when its text has
 * content, so a blank or missing total leaves that field unset instead of making the parse fail.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.AggregatedDayInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked","rawtypes"})
public class AggregatedDayInfoAdapter extends AbstractKFTAdapter
{
    private final static Log LOG = Log.getLogger("AggregatedDayAdapter");

    public AggregatedDayInfoAdapter(DatabaseAdapter dbAdapter)
    {
        super(dbAdapter);
    }

    @Override
    public Object convertResult(Object resultSet)
    {
        // A null result gives null rather than an empty list, and queryRows passes that null on to
        // its caller.
        ResultSet rs = (ResultSet) resultSet;
        if (rs == null)
        {
            return null;
        }
        List list = new ArrayList();
        // The result set starts on its first row; the index only counts rows, while next() at the
        // end of the body moves the cursor forward.
        for (int i = 0; i < rs.getLength(); i++)
        {
            AggregatedDayInfo aggregatedDayInfo = new AggregatedDayInfo();
            if (StringUtil.hasContent(rs.getString("timeread")))
            {
                aggregatedDayInfo.setTimeRead(rs.getLongValue("timeread"));
            }
            if (StringUtil.hasContent(rs.getString("lookedupwords")))
            {
                aggregatedDayInfo.setLookedUpWords(rs.getIntValue("lookedupwords"));
            }
            if (StringUtil.hasContent(rs.getString("count")))
            {
                aggregatedDayInfo.setCount(rs.getIntValue("count"));
            }
            if (StringUtil.hasContent(rs.getString("wordsread")))
            {
                aggregatedDayInfo.setWordsRead(rs.getLongValue("wordsread"));
            }
            if (StringUtil.hasContent(rs.getString("fixedlayoutpageswipes")))
            {
                aggregatedDayInfo.setFixedLayoutPageSwipes(rs.getLongValue("fixedlayoutpageswipes"));
            }
            // This column is read as text and parsed as a double, so fractional swipe totals are
            // kept.
            if (StringUtil.hasContent(rs.getString("reflowablepageswipes")))
            {
            	aggregatedDayInfo.setReflowablePageSwipes(Double.parseDouble(rs.getString("reflowablepageswipes")));
            }
            list.add(aggregatedDayInfo);
            rs.next();
        }
        return list;
    }

}
