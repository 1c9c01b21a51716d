/*
 * Maps each row of a badge query to an EarnedBadgeInfo, copying the badge id, the achieved time
 * with its zone offset and floating date, and the optional reason.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;

import java.util.ArrayList;
import java.util.List;

public class BadgeAdapter extends AbstractKFTAdapter
{
    public BadgeAdapter(DatabaseAdapter dbAdapter)
    {
        super(dbAdapter);
    }

    @Override
    public Object convertResult(Object resultSet)
    {
        ResultSet rs = (ResultSet) resultSet;

        List<EarnedBadgeInfo> badges = new ArrayList<EarnedBadgeInfo>();

        // There is no null check here: a null result set throws on getLength, and queryRows
        // catches and logs that before returning null.
        for (int i = 0; i < rs.getLength(); i++)
        {
            EarnedBadgeInfo task = new EarnedBadgeInfo();
            task.setBadgeId(rs.getString("badgeid"));
            task.setBadgeAchievedTime(rs.getLongValue("badgeachievedtime"));
            task.setTimeZoneOffset(rs.getLongValue("timezoneoffset"));
            task.setBadgeAchievedFloatingDate(rs.getString("badgeachievedfloatingdate"));
            String badgeReason = rs.getString("badgereason");
            // The reason is stored as bytes in the platform default charset, and a null column
            // leaves it unset.
            if(badgeReason != null)
                task.setBadgeReason(badgeReason.getBytes());

            badges.add(task);
            rs.next();
        }
        return badges;
    }

}
