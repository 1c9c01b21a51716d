package com.amazon.ebook.scorecard.sqlite;

import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils;
import com.amazon.ebook.readingdataaggregator.whispersync.EarnedBadgeInfoWhisperSyncRecord;
import com.amazon.ebook.readingdataaggregator.whispersync.VersionWhisperSyncRecord;
import com.amazon.ebook.scorecard.store.ScorecardDataStore;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.scorecard.store.data.VersionTableInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.ibm.icu.text.SimpleDateFormat;
import com.ibm.icu.util.TimeZone;

import java.text.ParsePosition;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * This is used to recover super and elite badges.
 */
public class KFTSuperEliteBadgeRecoverScript {
    /** The logger. */
    private static final Log LOG = Log.getLogger("KFTSuperEliteBadgeRecoverScript");

    /** Error message for parse failure */
    private static final LogMessage parsePositionErrorMessage = new LogMessage("ParsePositionFormatError", new String[]{"DateString", "DateFormat", "ErrorIndex"});

    /**
     * Recovery counts as done for a profile once at least this many records exist under its fix
     * key, so raising the number makes every profile run again.
     */
    public static final int fixVersion = 3;
    public static final String fixKey = "SUPER_ELITE_FIX";

    public static final String superBookWormIdKey = "SuperBookWormID";
    public static final String eliteBookWormIdKey = "EliteBookWormID";

    /**
     * Consecutive days with the goal met that earn one badge; the run count then restarts, so 14
     * such days in a row give two super badges and no elite one.
     */
    public static final int superBadgeThreshold = 7;
    public static final int eliteBadgeThreshold = 30;

    /**
     * Shared by all instances because it is static, and reset at the start of every runRecovery.
     */
    private static boolean badgesChanged = false;

    private static final TimeZone timeZone = TimeZone.getDefault();

    /**
     * ICU formats are not thread safe; runRecovery is synchronized only per instance, so two
     * scripts could still parse with this one at once.
     */
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd", Locale.US);

    /** The data store into which the data should be written. */
    private final ScorecardDataStore dataStore;

    /**
     * Maintains the correspondence between a profileId (string) and their recovery
     * status (boolean).
     */
    private Map recoveryStatus;

    /** Whether we've seen the badges earned records yet. */
    private boolean sawBadgesEarned;

    /** Whether we've seen the dayinfo records yet. */
    private boolean sawDayInfo;

    /** Whether we should check profiles that we've recovered previously. */
    private boolean checkRecoveredProfiles = true;

    /**
     * Constructs a new <code>KFTSuperEliteBadgeRecoverScript</code>.
     *
     * @param dataStore the data store into which the data should be written.
     */
    public KFTSuperEliteBadgeRecoverScript(ScorecardDataStore dataStore) {
        this.dataStore = dataStore;
    }

    /**
     * Resets the state of the script before a new round of record updates.
     */
    public void begin(Map recoveryStatus, boolean checkRecoveredProfiles) {
        // The map is used as given, so entries written here are visible to the caller and survive
        // into the next round.
        this.recoveryStatus = recoveryStatus;
        this.sawBadgesEarned = false;
        this.sawDayInfo = false;
        this.checkRecoveredProfiles = checkRecoveredProfiles;
    }

    public void init(Map recoveryStatus, boolean checkRecoveredProfiles) { begin(recoveryStatus, checkRecoveredProfiles); }

    /** Runs the recovery for the account (the title is not used). */
    public boolean execute(String profileId, String titleId) { return runRecovery(profileId); }

    /**
     * Returns the key for a given profile that uniquely identifies the state
     * of the super and elite badge recovery (</code>String</code>).
     *
     * @param profileId the profile id (<code>String</code>).
     */
    public String fixKeyFor(String profileId) {
        StringBuffer key = new StringBuffer(fixKey);
        key.append('_').append(profileId);
        return key.toString();
    }

    /**
     * Notes which kind of record was updated and runs the recovery for the profile
     * once both dayinfo and badges earned records have been seen.
     */
    public void onRecordUpdated(String profileId, String recordKey) {
        // Only the part before the first underscore is compared, so "dayinfo_x" and "dayinfo"
        // count the same.
        String category = StringUtil.split(recordKey, '_')[0];
        if (category.equals("dayinfo")) {
            this.sawDayInfo = true;
        } else if (category.equals("badgesearned")) {
            this.sawBadgesEarned = true;
        }

        // We cannot start recovery until we've seen both badges earned and
        // dayinfo records.
        if (!sawBadgesEarned || !sawDayInfo) {
            return;
        }

        // Make sure we have not recovered already and that we haven't started
        // recovery yet.
        Object profileRecoveryStatus = recoveryStatus.get(profileId);
        // A missing entry or false means not yet recovered in this round.
        if (profileRecoveryStatus != null && ((Boolean)profileRecoveryStatus).booleanValue()) {
            return;
        }

        // Check to make sure we don't already have a super/elite badge
        // recovery record indicating that we've recovered already.
        if (this.checkRecoveredProfiles) {
            int numRecords = this.dataStore.countRecords(fixKeyFor(profileId));
            // Versions below fixVersion run again, which is how a raised fixVersion reaches
            // profiles fixed earlier.
            if (numRecords >= fixVersion) {
                return;
            }
        }

        Profiler profiler = new Profiler("SuperEliteBadgeRecoverScript");

        LOG.info("Starting recovery for profile " + profileId);
        this.runRecovery(profileId);
        // Marked only after runRecovery returns; if it throws, the profile stays unmarked and may
        // be retried on a later update.
        recoveryStatus.put(profileId, new Boolean(true));
        LOG.info("Finished recovery");

        profiler.dump();
    }

    /**
     * Run the fix, calculate new badge information and remove incorrectly added
     * information
     */
    public synchronized boolean runRecovery(String profileId){
        // The shared format must use the default zone before parsing so dates line up with the
        // offsets stored on the badges.
        dateFormat.setTimeZone(timeZone);
        this.badgesChanged = false;

        // Build maps of the badges earned by the daily records
        Map checkSuper = new HashMap();
        Map checkElite = new HashMap();
        // Fills both maps keyed by date string; syncBadges then empties each of the entries
        // already stored.
        collectBadges(profileId, checkSuper, checkElite);

        if (Log.isDebugEnabled()) {
            LOG.debug("Finished updating Badge table, going to compare records with existing table");
        }
        // Super and elite are synced separately, so one badge type never removes the other.
        syncBadges(profileId, superBookWormIdKey, checkSuper);
        syncBadges(profileId, eliteBookWormIdKey, checkElite);
        if (Log.isDebugEnabled()) {
            LOG.debug("Finished comparing and updating Super and Elite badge records");
        }

        // Update fix version
        saveFixVersion(profileId);

        // Sync is turned on for the profile only after local and synced badge records agree.
        dataStore.setSyncEnabled(profileId, true);

        return true;
    }

    /**
     * Update version of the recovery in the dataset table and write to Whisper Sync
     * @param profileId
     */
    private void saveFixVersion(String profileId){
        String userKey = fixKeyFor(profileId);
        // The per-profile key is what countRecords checks in onRecordUpdated.
        this.dataStore.setVersion(userKey, fixKey, fixVersion);
        VersionWhisperSyncRecord record = new VersionWhisperSyncRecord(profileId,
                                                                       new VersionTableInfo(userKey, fixKey, fixVersion));
        this.dataStore.getWhisperSyncClient(profileId).putRecord(record.getDatasetName(), record.getKey(), record.getValue());
    }

    /**
     * Synchronize super and elite badges by removing and existing badges that are not on the
     * current list or adding badges on our list that did not exist earlier.
     * @param profileId
     * @param whichBadge Super or elite badge token
     * @param currentBadges Map of badges that exists
     */
    public synchronized boolean syncBadges(String profileId, String whichBadge, Map currentBadges) {
        // Reports only removals; additions are gathered into badgesChanged.
        boolean removed = false;

        // Remove previous records when there is something that does not currently exist
        List previousBadges = this.dataStore.getBookRecords(profileId, whichBadge);
        Iterator iterator = previousBadges.iterator();
        while (iterator.hasNext()) {
            EarnedBadgeInfo currentBadge = (EarnedBadgeInfo)iterator.next();
            String dateToCompare = currentBadge.getDateString();
            // A stored badge whose date is also computed is kept and dropped from the map, so it
            // is not written a second time.
            if (currentBadges.containsKey(dateToCompare)) {
                currentBadges.remove(dateToCompare);
            } else {
            	// Local and synced copies are both removed so the badge does not come back on the
            	// next sync.
            	this.dataStore.removeEarnedBadge(profileId, currentBadge.getBadgeId(), currentBadge.getEarnedTime());
                EarnedBadgeInfoWhisperSyncRecord record =
                    new EarnedBadgeInfoWhisperSyncRecord(profileId, currentBadge);
                this.dataStore.getWhisperSyncClient(profileId).deleteRecord(record.getDatasetName(), record.getKey());
                removed = true;
                if (Log.isDebugEnabled()) {
                    LOG.debug("Removing records: " + currentBadge.getBadgeId() + ", " + currentBadge.getDateString());
                }

            }
        }

        // Add the new ones that we got, if there is one in the list
        for (Iterator it = currentBadges.entrySet().iterator(); it.hasNext();){
            Map.Entry entry = (Map.Entry)it.next();
            EarnedBadgeInfo currentBadge = (EarnedBadgeInfo)entry.getValue();
            this.badgesChanged |= this.dataStore.saveEarnedBadge(profileId, currentBadge);

            EarnedBadgeInfoWhisperSyncRecord record =
                new EarnedBadgeInfoWhisperSyncRecord(profileId, currentBadge);
            this.dataStore.getWhisperSyncClient(profileId).putRecord(record.getDatasetName(), record.getKey(), record.getValue());
        }
        return removed;
    }

    /**
     * Iterate list of daily records from oldest and add up badges for super and elite, which are stored in hash maps
     * @param profileId
     * @param checkSuper Map of Super badges
     * @param checkElite Map of Elite badges
     */
    private synchronized boolean collectBadges(String profileId, Map checkSuper, Map checkElite) {
        // Day records are expected oldest first; the runs of days below depend on that order.
        List allDayInfos = this.dataStore.getDailyInfoGroups(profileId, null, null, false);
        Iterator iterator = allDayInfos.listIterator();

        Date currentDate = null;
        FloatingDateTracker previousDate = null;
        boolean firstRun = true;

        // Counters to specify how many consecutive days were added
        int superBookWormID = 0;
        int eliteBookWormID = 0;

        while (iterator.hasNext()) {
            DayInfo currentDay = (DayInfo)iterator.next();
            ParsePosition pos = new ParsePosition(0);
            String dateString = currentDay.getDateString();
            currentDate = dateFormat.parse(dateString, pos);
            // A day that fails to parse is skipped without resetting counters, so its neighbours
            // may still count as consecutive.
            if (pos.getErrorIndex() >= 0){
                LOG.log(parsePositionErrorMessage,
                        new String[]{ currentDay.getDateString(), dateFormat.toPattern(),
                        String.valueOf(pos.getErrorIndex())},
                        "Cannot parse currentDay, therefore skip");
                continue;
            }
            if (firstRun){
                firstRun = false;
                previousDate = new FloatingDateTracker(dateString);
            } else {
                // Any day other than the expected next one, gaps or repeats alike, resets both
                // runs.
                if (!currentDate.equals(previousDate.getExpectedDate())){
                // The day does not follow on, so reset the counters and track from this day
                    superBookWormID = 0;
                    eliteBookWormID = 0;
                    previousDate.setDate(dateString);
                }
            }
            // Super and elite keep separate counts from the same days, so one day can finish both.
            superBookWormID = this.tallyDay(currentDay, superBookWormID, superBadgeThreshold, superBookWormIdKey, currentDate, checkSuper);
            eliteBookWormID = this.tallyDay(currentDay, eliteBookWormID, eliteBadgeThreshold, eliteBookWormIdKey, currentDate, checkElite);
        }

        // Nothing in this method sets the flag, so it returns whatever value it already had.
        return this.badgesChanged;
    }

    /**
     * Counts a day towards a super or elite badge
     * @param currentDay a day from DayInfo table
     * @param counter current counter - could be reset if day is not used
     * @param endToken Number of days required to get a super or elite badge
     * @param whichBadge Specifics if it is super or elite badge
     * @param currentDate The parsed date of the day
     * @param supportMap Map of badges to generate
     */
    private synchronized int tallyDay(DayInfo currentDay, int counter, int endToken, String whichBadge, Date currentDate, Map supportMap) {
        int retVal = counter;

        // Reset counter unless the day's goal was set and met
        if (currentDay.getGoalTime() > currentDay.getTimeRead() || currentDay.getGoalTime() <= 0) {
            return 0;
        }
        retVal = ++counter;
        // Exact equality: the run counter restarts at zero after each badge, so it never goes past
        // the threshold.
        if (retVal == endToken) {
            EarnedBadgeInfo badgeInfo = new EarnedBadgeInfo();
            badgeInfo.setBadgeId(whichBadge);
            // The badge is dated on the day that finished the run, and that date string is its key
            // for matching stored badges.
            badgeInfo.setEarnedTime(KFTDateUtils.toTimestamp(currentDate));
            badgeInfo.setTimeZoneOffset(this.timeZone.getOffset(currentDate.getTime()));
            badgeInfo.setDateString(currentDay.getDateString());
            supportMap.put(currentDay.getDateString(), badgeInfo);
            retVal = 0;
        }
        return retVal;
    }
}
