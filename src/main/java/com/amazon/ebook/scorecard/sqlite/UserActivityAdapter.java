/*
 * Builds at most one UserActivityInfo from separate query results for notes, activity and
 * bookmarks. queryActivity and queryActivityAll open one statement per query on the stored adapter
 * and run each query. They pass the result sets to buildActivityList or
 * buildActivityListFromTwoReads and close every statement in a finally block. The callers get a
 * list with one entry when any source had data, an empty list when none did, and null when a query
 * throws. queryUserActivity and queryUserActivityInRange only forward to the two query methods.
 */
package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.database.DatabaseAdapter;
import com.amazon.kindle.database.ResultSet;
import com.amazon.kindle.database.Statement;

import java.util.ArrayList;
import java.util.List;

/**
 * This class queries for notes, reading activity and bookmarks of a profile.
 *
 */
public class UserActivityAdapter extends AbstractKFTAdapter {
    /** The logger. */
    private static final Log LOG = Log.getLogger("UserActivityAdapter");

    /**
     * Holds the same adapter that is handed to super, kept here so the query methods can create
     * their own statements.
     */
    private final DatabaseAdapter dbAdapter;
    /**
     * Constructs a new <code>UserActivityAdapter</code>.
     *
     * @param dbAdapter the backing database adapter
     */
    public UserActivityAdapter(DatabaseAdapter dbAdapter) {
        super(dbAdapter);
        this.dbAdapter = dbAdapter;
    }

    /**
     * @param resultSetObject the <code>ResultSet</code> object representing the result of the query (<code>Object</code>).
     */
    @Override
    public Object convertResult(Object resultSetObject) {
        return null;
    }

    /**
     * This method builds the activity
     * @param noteObject the <code>ResultSet</code> object representing the notes for the store record.
     * @param activityObject the <code>ResultSet</code> object representing the pages turned hours spent reading
     * @param bookmarkObject the <code>ResultSet</code> object representing the number of bookmark for store record
     * @return List
     */
    public Object buildActivityList(Object noteObject, Object activityObject, Object bookmarkObject){
        List activities = new ArrayList();
        ResultSet notesResultSet = (ResultSet)noteObject;
        ResultSet activityResultSet = (ResultSet)activityObject;
        ResultSet bookmarkResultSet = (ResultSet)bookmarkObject;
        boolean hasActivity = false;
        UserActivityInfo activityInfo = new UserActivityInfo();
        // The activity fields are copied only when all four string columns are non-null; if any is
        // null, the info keeps whatever defaults a new UserActivityInfo has.
        if (activityResultSet != null &&
                activityResultSet.getString("timeread") != null &&
                activityResultSet.getString("lookedupwords") != null &&
                activityResultSet.getString("fixedlayoutpageswipes") != null &&
                activityResultSet.getString("reflowablepageswipes") != null) {
            // Only the current row of the result set is read.
            activityInfo.setActivityTime(activityResultSet.getLong("timeread"));
            activityInfo.setPageTurns(activityResultSet.getInt("goaltime"));
            activityInfo.setReadingSeconds(activityResultSet.getInt("lookedupwords"));
            activityInfo.setPercentComplete(Double.parseDouble(activityResultSet.getString("reflowablepageswipes")) + Double.parseDouble(activityResultSet.getString("fixedlayoutpageswipes")));
            hasActivity = true;
        }
        // Notes count only when the set has at least one row, so an empty notes result leaves the
        // note count unset and adds no entry by itself.
        if (notesResultSet != null && notesResultSet.getLength() > 0) {
            // Only the first column of the current row is read.
            activityInfo.setNoteCount(notesResultSet == null ? 0: notesResultSet.getInt(0));
            hasActivity = true;
        }
        if (bookmarkResultSet != null && bookmarkResultSet.getLength() > 0) {
            activityInfo.setBookmarkCount(bookmarkResultSet == null ? 0 :
                                          bookmarkResultSet.getInt(0));
            hasActivity = true;
        }
        // A single info object gathers every source, so the list never holds more than one
        // element.
        if (hasActivity) {
            activities.add(activityInfo);
        }
        return activities;

    }

    /**
     * Merges two activity result sets into one UserActivityInfo; activity time, reading seconds
     * and percent complete are added across both, while page turns come only from the first set.
     * For example, timeread values of 120 and 300 give an activity time of 420.
     */
    public Object buildActivityListFromTwoReads(Object noteObject, Object activityObject, Object bookmarkObject, Object secondActivityObject){
        List activities = new ArrayList();
        ResultSet notesResultSet = (ResultSet)noteObject;
        ResultSet activityResultSet = (ResultSet)activityObject;
        ResultSet bookmarkResultSet = (ResultSet)bookmarkObject;
        ResultSet secondActivityResultSet = (ResultSet)secondActivityObject;

        boolean hasActivity = false;
        UserActivityInfo activityInfo = new UserActivityInfo();
        // The accumulators start at zero so a set that fails its null checks adds nothing to the
        // totals.
        long activityTime = 0;
        int pageTurns = 0;
        int readingSeconds = 0;
        double percentComplete = 0;

        if (activityResultSet != null &&
                activityResultSet.getString("timeread") != null &&
                activityResultSet.getString("lookedupwords") != null &&
                activityResultSet.getString("fixedlayoutpageswipes") != null &&
                activityResultSet.getString("reflowablepageswipes") != null) {
            // Only the current row of the result set is read.
            activityTime += activityResultSet.getLong("timeread");
            pageTurns += activityResultSet.getInt("goaltime");
            // This is the first write to readingSeconds, which is still zero here, so the later +=
            // still yields the sum of both sets.
            readingSeconds = activityResultSet.getInt("lookedupwords");
            percentComplete += Double.parseDouble(activityResultSet.getString("reflowablepageswipes")) + Double.parseDouble(activityResultSet.getString("fixedlayoutpageswipes"));
            hasActivity = true;
        }
        if (secondActivityResultSet != null &&
                secondActivityResultSet.getString("timeread") != null &&
                secondActivityResultSet.getString("lookedupwords") != null &&
                secondActivityResultSet.getString("fixedlayoutpageswipes") != null &&
                secondActivityResultSet.getString("reflowablepageswipes") != null) {
            // Only the current row of the result set is read.
            activityTime += secondActivityResultSet.getLong("timeread");
            readingSeconds += secondActivityResultSet.getInt("lookedupwords");
            percentComplete += Double.parseDouble(secondActivityResultSet.getString("reflowablepageswipes")) + Double.parseDouble(secondActivityResultSet.getString("fixedlayoutpageswipes"));
            hasActivity = true;
        }
        // Setters run only if at least one activity set passed its checks; hasActivity may still
        // turn true below through notes or bookmarks, leaving the activity fields at their
        // defaults.
        if (hasActivity) {
            activityInfo.setActivityTime(activityTime);
            activityInfo.setPageTurns(pageTurns);
            activityInfo.setReadingSeconds(readingSeconds);
            activityInfo.setPercentComplete(percentComplete);
        }

        if (notesResultSet != null && notesResultSet.getLength() > 0) {
            // Only the first column of the current row is read.
            activityInfo.setNoteCount(notesResultSet == null ? 0: notesResultSet.getInt(0));
            hasActivity = true;
        }
        // As with notes, the bookmark count is read from the first column and only when at least
        // one row came back.
        if (bookmarkResultSet != null && bookmarkResultSet.getLength() > 0) {
            activityInfo.setBookmarkCount(bookmarkResultSet == null ? 0 :
                                          bookmarkResultSet.getInt(0));
            hasActivity = true;
        }
        if (hasActivity) {
            activities.add(activityInfo);
        }
        return activities;

    }

    /** The books completed, day rows, badges and aggregated days (queryActivityAll's four reads). */
    public List queryUserActivity(String booksQuery, String dayInfoQuery, String badgesQuery, String aggregatedQuery) {
        // Forwards all four queries in order, so the fourth query is read as the second activity
        // source.
        return queryActivityAll(booksQuery, dayInfoQuery, badgesQuery, aggregatedQuery);
    }

    /** The books completed, day rows and badges of a range (queryActivity's three reads). */
    public List queryUserActivityInRange(String booksQuery, String dayInfoQuery, String badgesQuery) {
        return queryActivity(booksQuery, dayInfoQuery, badgesQuery);
    }

    /**
     * Creates all three statements before the try, so all three are closed in the finally block
     * whether the queries succeed or throw. Any exception is logged and turned into a null return,
     * so callers must treat null as a failure and an empty list as no activity.
     */
    public List queryActivity(String noteQuery, String activityQuery, String bookmarkQuery) {
        Statement stmt1 = this.dbAdapter.createStatement();
        Statement stmt2 = this.dbAdapter.createStatement();
        Statement stmt3 = this.dbAdapter.createStatement();
        try {
            // The cast to List holds because buildActivityList always returns an ArrayList.
            return (List) buildActivityList(stmt1.executeQuery(noteQuery),
                                   stmt2.executeQuery(activityQuery),
                                   stmt3.executeQuery(bookmarkQuery));
        } catch (Exception ex) {
            LOG.error("Exception while trying to execute the query", ex);
            return null;
        } finally {
            stmt1.close();
            stmt2.close();
            stmt3.close();
        }
    }

    /**
     * Works like queryActivity with a fourth statement; secondActivityQuery supplies the extra
     * activity read whose time, reading seconds and percent complete are added to the first.
     */
    public List queryActivityAll(String noteQuery,
                                 String activityQuery,
                                 String bookmarkQuery,
                                 String secondActivityQuery) {
        Statement stmt1 = this.dbAdapter.createStatement();
        Statement stmt2 = this.dbAdapter.createStatement();
        Statement stmt3 = this.dbAdapter.createStatement();
        Statement stmt4 = this.dbAdapter.createStatement();
        try {
            // All four queries are run before the builder is called, so a failure in any one of
            // them discards the whole result and returns null.
            return (List) buildActivityListFromTwoReads(stmt1.executeQuery(noteQuery),
                                   stmt2.executeQuery(activityQuery),
                                   stmt3.executeQuery(bookmarkQuery),
                                   stmt4.executeQuery(secondActivityQuery));
        } catch (Exception ex) {
            LOG.error("Exception while trying to execute the query", ex);
            return null;
        } finally {
            stmt1.close();
            stmt2.close();
            stmt3.close();
            stmt4.close();
        }
    }
}
