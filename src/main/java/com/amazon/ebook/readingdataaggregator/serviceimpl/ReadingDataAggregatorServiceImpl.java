/*
 * Starts the reading-data service and serves its queries. dependenciesSatisfied wires everything
 * up in order: it handles device registration changes, opens the KFT database now or once the user
 * store comes online, and listens for FreeTime and household changes. It then loads the badge
 * rules, connects the heuristics controller and session notifier to the reader, connects
 * Whispersync to a new ScorecardDataStore, requests a full sync, and only after all of that
 * registers the service. Almost every query method either delegates to that ScorecardDataStore or
 * to the KFTDatabase singleton, or answers from the session notifier's current session. Calling
 * these methods before dependenciesSatisfied has assigned scorecardDataStore and sessionNotifier
 * throws NullPointerException.
 */
package com.amazon.ebook.readingdataaggregator.serviceimpl;

import com.amazon.ebook.badge.attributes.BadgeAttributes;
import com.amazon.ebook.badge.notifier.PillowNotifier;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerService;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.readingdataaggregator.heuristics.HeuristicsController;
import com.amazon.ebook.readingdataaggregator.service.KFTBookMetadata;
import com.amazon.ebook.readingdataaggregator.service.KFTDataChangeUpdater;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;
import com.amazon.ebook.readingdataaggregator.utils.GoalTime;
import com.amazon.ebook.readingdataaggregator.utils.KFTJSONUtils;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTWhispersyncListener;
import com.amazon.ebook.readingdataaggregator.whispersync.KFTWhispersyncProfileIdMigrationHandler;
import com.amazon.ebook.scorecard.sqlite.KFTDatabase;
import com.amazon.ebook.scorecard.store.ScorecardDataStore;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.util.file.FileSystemUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.ebook.vocabbuilder.service.VocabularyBuilderService;
import com.amazon.kindle.device.UserStoreService;
import com.amazon.kindle.profile.Profile;
import com.amazon.kindle.profile.freetime.FreeTimeEvent;
import com.amazon.kindle.profile.freetime.FreeTimeListener;
import com.amazon.kindle.profile.freetime.FreeTimeService;
import com.amazon.kindle.profile.household.HouseholdEvent;
import com.amazon.kindle.profile.household.HouseholdListener;
import com.amazon.kindle.profile.household.HouseholdService;
import com.amazon.kindle.restricted.runtime.Framework;
import com.amazon.kindle.restricted.webservices.whispersync.v2.WhisperSyncV2Service;
import com.amazon.kindle.util.osgi.AbstractSimpleService;
import com.amazon.kindle.webservices.registration.AmazonRegistrationService;
import com.amazon.kindle.webservices.registration.RegistrationEvent;
import com.amazon.kindle.webservices.registration.RegistrationListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.osgi.framework.BundleActivator;

/**
 * ReadingDataAggregator Service Implementation. Handles Reading Timer session
 * events
 * 
 */

public class ReadingDataAggregatorServiceImpl extends AbstractSimpleService implements ReadingDataAggregatorService, BundleActivator {

    /** The logger */
    private static final Log LOG = Log.getLogger("ReadingDataAggregatorServiceImpl");

    private static final String SERVICE_NAME = "ReadingDataAggregatorService";


    public static final LogMessage cleaningDbMessage =
            new LogMessage("CleaningKFTDB", new String[] {"CleanKFTDB"});


    /**
     * The default rules file is copied to the writable path only when that file is missing. Rules
     * are then always read from the writable path, so an existing copy there takes precedence over
     * the default.
     */
    private static final String DEFAULT_BADGE_RULES_PATH = "/opt/amazon/ebook/config/DefaultBadgeRules.txt";
    private static final String BADGE_RULES_PATH = "/var/local/java/prefs/BadgeRules.txt";

    /**
     * JSON keys read from each badge entry by loadBadgeRules. SortFactor is stored as the badge's
     * limit, and HelperTextParameter is stored as its requirements.
     */
    private final static String BADGES_KEY              = "Badges";
    private final static String BADGE_ID_KEY            = "BadgeID";
    private final static String RULE_KEY                = "Rule";
    private final static String FREQUENCY_KEY           = "Frequency";
    private final static String SORT_FACTOR_KEY         = "SortFactor";
    private final static String HELPER_TEXT_PARAMETER_KEY = "HelperTextParameter";

    private final ProfileManager profileManager = ProfileManager.getInstance();
    /**
     * Stays null when loadBadgeRules fails with an IOException or ParseException, and getBadges
     * then returns null.
     */
    private List badges;
    /**
     * Attached to the reading timer only while a child profile is active, so adult reading
     * sessions are not recorded.
     */
    private ReadingTimerSessionNotifier sessionNotifier;
    private ReadingTimerService readingTimerService;
    private ScorecardDataStore scorecardDataStore;

    public String getName() {
        return SERVICE_NAME;
    }

    protected Class[] getDependencies() {
        return new Class[] {
                ReadingTimerService.class,
                WhisperSyncV2Service.class,
                FreeTimeService.class,
                HouseholdService.class,
                VocabularyBuilderService.class,
                UserStoreService.class,
                AmazonRegistrationService.class,
        };
    }

    /**
     * Runs the startup wiring. Registering the service comes last, so clients only find it after
     * the data store, listeners and badges are set up.
     */
    protected void dependenciesSatisfied() {

        AmazonRegistrationService ars = Framework.getServiceOrThrowException(AmazonRegistrationService.class);
        ars.addRegistrationListener(new RegistrationListener(){

            @Override
            public void onRegistrationInfoChanged(RegistrationEvent arg0)
            {
                // Deregistration deletes the whole KFT database file. Registration reopens it and
                // requests a sync for every profile, passing false where startup passes true.
                if (arg0.getEventType() == RegistrationEvent.RegistrationEventType.DEREGISTERED)
                    cleanKftDatabase();
                else if (arg0.getEventType() == RegistrationEvent.RegistrationEventType.REGISTERED) {
                    KFTDatabase.getInstance().open();
                    // A registration event can arrive before scorecardDataStore is assigned
                    // further down in this method, so the sync is skipped in that case.
                    if (scorecardDataStore != null)
                        scorecardDataStore.requestFullSync(buildProfileMap(), false);
                }
            }
        });
        // On an unregistered device nothing is opened here. The database is opened later by the
        // REGISTERED branch of the listener above.
        if (ars.isRegistered()) {
            UserStoreService userStore = Framework.getServiceOrThrowException(UserStoreService.class);
            if (!userStore.isAvailable())
            {
                LOG.info(KFTDatabase.userStoreOfflineMessage, new String[]
                { "KFTUserStoreOffline" }, "Not creating database as user store is offline");
                // The listener opens the database and runs initKftDatabase once the store reports
                // it is online.
                userStore.addUserStoreListener(new KFTUserStoreListener(this));
            }
            else {
                KFTDatabase db = KFTDatabase.getInstance();
                if (db.open()) {
                    initKftDatabase();
                }
            }
        }

        readingTimerService = Framework.getServiceOrThrowException(ReadingTimerService.class);
        FreeTimeService freeTimeService = Framework.getServiceOrThrowException(FreeTimeService.class);
        freeTimeService.addFreeTimeListener(new FreeTimeChangeListener());
        HouseholdService householdService = Framework.getServiceOrThrowException(HouseholdService.class);
        householdService.addHouseholdListener(new HouseholdChangeListener());
        // Only IOException and ParseException are caught. The IllegalArgumentException for a
        // missing Badges key, and any cast or unboxing failure, propagate and stop the rest of the
        // startup wiring.
        try {
            this.badges = loadBadgeRules();
        } catch (IOException e1) {
            LOG.error( "IO Exception while trying to load badges", e1);
        } catch (ParseException e1) {
            LOG.error( "Parse Exception while trying to load badges", e1);
        }

        // attach reading timer listener to subscribe to reading session events
        final ReaderSDK readerSDK = Framework.getServiceOrThrowException(ReaderSDK.class);
        // The same controller both receives the reader's events and is handed to the session
        // notifier, so the two share what the controller has observed.
        final HeuristicsController heuristicsController = new HeuristicsController();
        readerSDK.getEventManager().addListener(heuristicsController);
        sessionNotifier = new ReadingTimerSessionNotifier(this, heuristicsController);

        // attach whisper sync listener
        scorecardDataStore = new ScorecardDataStore();
        final WhisperSyncV2Service whisperSyncService = Framework.getServiceOrThrowException(WhisperSyncV2Service.class);
        // Whispersync updates are written into the same data store that the queries below read
        // from.
        whisperSyncService.addWhispersyncListener(new KFTWhispersyncListener(scorecardDataStore));

        // Startup inside a child profile is handled the same way as an ENTER_FREETIME event,
        // because no event will arrive for the profile that is already active.
        if (profileManager.isChildProfile()) {
            readingTimerService.addSessionListener(sessionNotifier);
            updatePillowNotifier();
            // Switch to the current profile to sync records
            this.switchProfile(profileManager.getCurrentProfileId());
        }

        // The sync covers every profile, each mapped to false by buildProfileMap.
        scorecardDataStore.requestFullSync(buildProfileMap(), true);

        // Register the service with the framework
        registerAs(ReadingDataAggregatorService.class);

    }

    /**
     * Called after the database opens successfully, both here and from KFTUserStoreListener. It
     * runs the Whispersync profile-id migration through the bundle context.
     */
    protected void initKftDatabase() {
        // Run the whispersync profile id migration
        KFTWhispersyncProfileIdMigrationHandler profileMigrateHandler = new KFTWhispersyncProfileIdMigrationHandler(FrameworkUtil.getBundleContext());
        profileMigrateHandler.migrate();
    }

    /**
     * Maps each profile id to Boolean false. For example, profiles p1 and p2 give {p1=false,
     * p2=false}, and with no profiles the map is empty.
     */
    private Map buildProfileMap() {
        // Maps every profile id to false
        final Map profiles = new HashMap();
        for (Profile profile : (List<Profile>) profileManager.getProfiles()) {
            profiles.put(profile.getId(), new Boolean(false));
        }

        return profiles;
    }

    /**
     * Deletes the database and logs whether deleteDatabase reported success. Failure is only
     * logged as a warning.
     */
    private void cleanKftDatabase() {
        if (KFTDatabase.getInstance().deleteDatabase()) {
            LOG.info(cleaningDbMessage, new String[]
                    { "Successfully cleaned up KFT database" }, "Successfully cleaned up KFT database");
        }
        else {
            LOG.warn(cleaningDbMessage, new String[]
                    { "Failed to clean KFT database" }, "Failed to clean KFT database");
        }
    }

    /**
     * Synchronized because it is reached both from startup and from FreeTime events on pool
     * threads. It sets or clears the notifier's badge flag for the current profile, according to
     * what isBadgeAvailable returns.
     */
    private synchronized void updatePillowNotifier() {
        if (PillowNotifier.isBadgeAvailable(profileManager.getCurrentProfileId())) {
            PillowNotifier.markBadgeAvailable(profileManager.getCurrentProfileId());
        }
        else {
            PillowNotifier.clearBadgeAvailable(profileManager.getCurrentProfileId());
        }
    }
    
    /**
     * Reads the rules as one JSON object of the form
     * {"Badges":[{"BadgeID":..,"Rule":..,"SortFactor":n,"Frequency":n,"HelperTextParameter":[..]}]}.
     * The result is one BadgeAttributes per array entry, in file order. A missing SortFactor or
     * Frequency fails while unboxing, and a value that is not a whole number fails the Long cast.
     */
    @SuppressWarnings("unchecked")
    private List loadBadgeRules() throws IOException, ParseException {
        FileSystemUtil.copyIfMissing(DEFAULT_BADGE_RULES_PATH, BADGE_RULES_PATH);

        List badges = new ArrayList();
        final JSONParser parser = new JSONParser();
        final BufferedReader reader = new BufferedReader(FileSystemUtil.getReader(BADGE_RULES_PATH));

        // Only the first line is parsed, so the whole JSON must sit on one line. Any later lines
        // are ignored.
        final JSONObject config = (JSONObject) parser.parse(reader.readLine());

        if (!config.containsKey( BADGES_KEY)) {
            throw new IllegalArgumentException("Badges information missing from rules file");
        }

        JSONArray badgeArray = (JSONArray) config.get( BADGES_KEY);
        final Iterator i = badgeArray.iterator();

        while (i.hasNext()) {
            JSONObject badgeJSON = (JSONObject) i.next();
            BadgeAttributes badge = new BadgeAttributes();
            badge.setName((String) badgeJSON.get( BADGE_ID_KEY));
            badge.setExpression((String) badgeJSON.get( RULE_KEY));
            // JSON integers are parsed as Long and narrowed to int here. A value beyond the int
            // range wraps around.
            badge.setLimit(((Long) badgeJSON.get( SORT_FACTOR_KEY)).intValue());
            badge.setFrequency(((Long) badgeJSON.get( FREQUENCY_KEY)).intValue());
            badge.setRequirements(KFTJSONUtils.toStringArray((JSONArray) badgeJSON.get( HELPER_TEXT_PARAMETER_KEY)));
            if (Log.isDebugEnabled()) {
                LOG.debug( "Loaded the rule " + badge.getExpression());
            }
            badges.add(badge);
        }

        return badges;
    }

    @Override
    public List getBadges() {
        return badges;
    }

    /**
     * Attaches or detaches the session notifier when FreeTime is entered or left
     */
    private class FreeTimeChangeListener implements FreeTimeListener {

        public void onFreeTimeEvent(final FreeTimeEvent event) {
            // The work runs on a pool thread, so the FreeTime service's callback returns at once.
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {
                    if (event != null) {
                        // Entering FreeTime attaches the notifier, refreshes the badge flag and
                        // starts a background sync for the new profile. Leaving FreeTime only
                        // detaches the notifier.
                        if (event.getEventType() == FreeTimeEvent.Event.ENTER_FREETIME) {
                            // Toggled to child profile
                            readingTimerService.addSessionListener(sessionNotifier);
                            updatePillowNotifier();
                            // Switch to the current profile to sync records
                            switchProfile(profileManager.getCurrentProfileId());
                        }
                        else if (event.getEventType() == FreeTimeEvent.Event.EXIT_FREETIME) {
                            // Toggled to adult profile
                            readingTimerService.removeSessionListener(sessionNotifier);
                        }
                    }
                }
            }, "ReadingDataAggregatorFreeTimeServiceUpdate");
        }
    }

    private class HouseholdChangeListener implements HouseholdListener {

        public void onHouseholdEvent(final HouseholdEvent event) {
            ThreadPool.getInstance().execute(new Runnable() {
                public void run() {
                    // Only profile removal is handled, and every other household event is ignored.
                    if (event.getEventType() == HouseholdEvent.Event.PROFILE_REMOVED) {
                        // The event data must be the removed profile's id as a String. Any other
                        // type fails the cast.
                        final String profileId = (String) event.getData();
                        Validate.notNull(profileId);
                        // Clear associated records
                        scorecardDataStore.clearSyncRecords(profileId);
                        scorecardDataStore.clearRecords("badgesearned", profileId);
                        scorecardDataStore.clearRecords("bookinfo", profileId);
                        scorecardDataStore.clearRecords("dayinfo", profileId);
                        scorecardDataStore.clearRecords("aggregateddayinfo", profileId);
                    }
                }
            }, "ReadingDataAggregatorHouseholdServiceUpdate");
        }
    }

    /**
     * Returns the profile id associated with this service
     */
    public String getProfileId() {
        return profileManager.getCurrentProfileId();
    }

    /**
     * Returns the remaining goal, in minutes
     */
    public int getRemainingGoalMinutes() {
        int remainingGoalMinutes;
        // While a session is open, its own running count gives the answer. Otherwise the answer
        // comes from today's stored day record.
        final ReadingSessionData session = sessionNotifier.getCurrentSession();
        if (session != null) {
            // Current session active, continue
            remainingGoalMinutes = session.getRemainingGoalMinutes();
        }
        else {
            // No session, setup from current day information
            final DayInfo dayInfo = scorecardDataStore.getDayInfo(profileManager.getCurrentProfileId(), new Date());

            // The day record's timestamp is used as the seconds already read, narrowed to int.
            // With no record for today it counts as 0.
            final int secondsRead = (dayInfo == null ? 0 : (int) dayInfo.getTimestamp());
            final int goalTime = GoalTime.getGoalSeconds(profileManager.getCurrentProfileId(), dayInfo);

            // Integer division truncates toward zero. A goal of 1200 s with 450 s read gives 750 /
            // 60 = 12. At 1290 s read it gives -90 / 60 = -1, so the result goes negative once the
            // goal is passed.
            remainingGoalMinutes = (goalTime - secondsRead) / 60;
        }
        return remainingGoalMinutes;
    }

    public int getGoalTimeForDate( final String profileId, final Date date) {
        DayInfo dayInfo = scorecardDataStore.getDayInfo(profileId,  date);
        // With no record for the date, dayInfo is null and the goal comes from
        // GoalTime.getGoalSeconds with that null.
        return GoalTime.getGoalSeconds(profileId, dayInfo);
    }

    @Override
    public List getBookInfos( final String profileId,  final String asin) {
        return scorecardDataStore.getBookInfos(profileId, asin);
    }

    public KFTBookMetadata getBookMetadata( final String asin) {
        return scorecardDataStore.getBookMetadata(asin);
    }

    public boolean saveBookMetadata( final String asin,  final KFTBookMetadata metadata) {
        return scorecardDataStore.saveBookMetadata(asin, metadata);
    }

    @Override
    public List getDayInfosForBook( final String profileId,  final String asin) {
        return scorecardDataStore.getDayInfosForBook(profileId, asin);
    }

    @Override
    public List getPendingRecords( final String headerId) {
        return scorecardDataStore.getPendingRecords( headerId);
    }

    public List getSessionsForBook( final String asin,
                                    final String profileId) {
        // The arguments go to getDayInfoRange in the order asin, then profileId.
        return scorecardDataStore.getDayInfoRange(asin, profileId);
    }

    public List getSessionsForDay( final String timezoneOffset,
                                   final String reportDate) {

        return scorecardDataStore.getAggregatedDayInfos( timezoneOffset, reportDate);
    }

    public ScorecardDataStore getScorecardDataStore(){
        return this.scorecardDataStore;
    }

    @Override
    public List getSyncRecords( final String profileId,
                                             final String bookId,
                                             final String whisperId,
                                             final boolean isChild) {
        return scorecardDataStore.getSyncRecords( profileId, bookId, whisperId, isChild);
    }

    @Override
    public void addDataChangeUpdater( final KFTDataChangeUpdater dataUpdater) {
        scorecardDataStore.addDataChangeUpdater(dataUpdater);
    }

    @Override
    public void removeDataChangeUpdater( final KFTDataChangeUpdater dataUpdater) {
        scorecardDataStore.removeDataChangeUpdater(dataUpdater);
    }

    /**
     * Switch (internally) to a different profile to process reading session
     * data.
     *
     * @param profileId
     *        id of the profile to process/save data
     */
    public void switchProfile( final String profileId) {
        // Starts a background sync for that profile's records in the data store.
        scorecardDataStore.syncInBackground(profileId);
    }

    /**
     * Returns the value of the most recent record for the book of the current
     * profile, or -1 if there is none
     */
    public int getLatestBookSeconds( final String profileId, final String asin){
        // Stays -1 when there are no book infos.
        int sessionSeconds = -1;

        // The lookup uses the current profile's id.
        final List bookInfoList = getBookInfos( ProfileManager.getInstance().getCurrentProfile().getId(), asin);
        BookInfo lastSession = null;
        // sift out the latest session
        if ( bookInfoList != null && !bookInfoList.isEmpty()) {
            final Iterator itr = bookInfoList.iterator();
            while ( itr.hasNext()) {
                final BookInfo curSession = (BookInfo) itr.next();
                // Keeps the entry with the latest last-sync date. Because before() is strict, on a
                // tie the earlier entry in the list wins.
                if ( lastSession == null || lastSession.getLastSyncDate().before( curSession.getLastSyncDate())) {
                    lastSession = curSession;
                }
            }
            if ( lastSession != null) {
                // The value returned is the chosen entry's session count.
                sessionSeconds = lastSession.getSessionCount();
            }
        }

        return sessionSeconds;
    }

    public KFTBookMetadata createBookMetadata() {
        return new KFTBookMetadataImpl();
    }

    // The service members of the reading data interface. Notes, bookmarks and highlights are
    // not kept by this store, so those lists are empty.

    public List getMergedBookInfos(String profileId, String asin) {
        return scorecardDataStore.getMergedBookInfos(profileId, asin);
    }

    public List getBookRecords(String profileId, String badgeId) {
        return scorecardDataStore.getBookRecords(profileId, badgeId);
    }

    public List getConsecutiveAchievedGoals(String profileId, String startDate, String endDate, boolean newestFirst) {
        return scorecardDataStore.getConsecutiveAchievedGoals(profileId, startDate, endDate, newestFirst);
    }

    /** The books of the current profile (their progress records). */
    public List getBookList() {
        // A null asin is passed through, and getBookInfos hands it on to the data store.
        return getBookInfos(getProfileId(), null);
    }

    public int getBookCount() {
        List books = getBookList();
        // A null list counts as 0 books.
        return books == null ? 0 : books.size();
    }

    public String getAccountId() {
        return getProfileId();
    }

    public List getReadingSessions(String accountId, String bookId) {
        return getDayInfosForBook(accountId, bookId);
    }

    public boolean updateBookMetadata(String bookId, KFTBookMetadata metadata) {
        return saveBookMetadata(bookId, metadata);
    }

    public List getNotes(String accountId, String bookId) {
        // Collections.EMPTY_LIST is shared and immutable, so callers cannot add to it.
        return java.util.Collections.EMPTY_LIST;
    }

    public List getBookEntries(String accountId) {
        return getBookInfos(accountId, null);
    }

    public List getBookmarks(String accountId, String bookId) {
        return java.util.Collections.EMPTY_LIST;
    }

    public List getHighlights(String accountId, String bookId) {
        return java.util.Collections.EMPTY_LIST;
    }

    /** The store keeps no text to search. */
    public List queryReadingData(String accountId, String bookList, String term, boolean matchWholeWords) {
        return java.util.Collections.EMPTY_LIST;
    }

    /** Deletes the current profile's progress records of the book. */
    public void clearBookData(String bookId) {
        // The condition is built by formatting the column name asin with the book id through the
        // database's column-value pattern.
        KFTDatabase.getInstance().deleteRecords("bookinfo", getProfileId(),
                com.amazon.ebook.scorecard.sqlite.KFTDatabaseConstants.COLUMN_VALUE_FORMAT.format(new Object[] { "asin", bookId }));
    }

    public int getDataCount(String accountId, String bookList) {
        return KFTDatabase.getInstance().countRecords(accountId);
    }

    /** Deletes the current profile's day rows before the date; gives 1 when rows were deleted. */
    public int removeDataOlderThan(String bookList, Date date) {
        // The same condition the data store's day aggregation deletes with.
        String before = new StringBuffer("accessdate").append(" < ").append(com.amazon.ebook.scorecard.sqlite.KFTDatabaseConstants.QUOTED_VALUE_FORMAT
                .format(new Object[] { com.amazon.ebook.readingdataaggregator.utils.KFTDateUtils.formatDate(date) })).toString();
        // The condition is accessdate < the quoted, formatted date. The result is 1 when
        // deleteRecords returns true and 0 otherwise.
        return KFTDatabase.getInstance().deleteRecords("dayinfo", getProfileId(), before) ? 1 : 0;
    }

    /** The metadata of the book of the session open now, or null. */
    public KFTBookMetadata getCurrentBookMetadata() {
        com.amazon.ebook.readingdataaggregator.service.ReadingSessionData session = sessionNotifier.getCurrentSession();
        // Returns null when there is no open session or the session has no reader metadata.
        if (session == null || session.getBookMetadata() == null) {
            return null;
        }
        // The session's ASIN is used to fetch the stored KFT metadata, not the reader's metadata
        // object.
        return getBookMetadata(session.getBookMetadata().getASIN());
    }

    public List getEarnedBadges(String profileId, String badgeId) {
        return KFTDatabase.getInstance().getEarnedBadges(profileId, badgeId);
    }

    /** The badges earned, only those of the day when sameDayOnly. */
    public List getEarnedBadges(String profileId, String badgeId, String day, boolean sameDayOnly) {
        List badges = getEarnedBadges(profileId, badgeId);
        // With no same-day filter, no list or no day, the full list is returned unchanged.
        if (!sameDayOnly || badges == null || day == null) {
            return badges;
        }
        List result = new java.util.ArrayList();
        for (Iterator i = badges.iterator(); i.hasNext();) {
            com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo badge = (com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo) i.next();
            // The day string must exactly equal the badge's floating date, so both must be in the
            // same format.
            if (day.equals(badge.getBadgeAchievedFloatingDate())) {
                result.add(badge);
            }
        }
        return result;
    }

    /** The activity of the day: the database's query of the rows of that one date. */
    public List getDailyActivity(String profileId, String day) {
        return KFTDatabase.getInstance().getUserActivityForDate(profileId, day);
    }

    /** The activity of the month of the date: the database's query from its first to its last day. */
    public List getMonthlyActivity(String profileId, String month) {
        return KFTDatabase.getInstance().getUserActivityForMonth(profileId, month);
    }

    public List getTotalActivity(String profileId) {
        return KFTDatabase.getInstance().getUserActivity(profileId);
    }
}
