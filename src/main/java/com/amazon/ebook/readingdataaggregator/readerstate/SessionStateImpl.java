/*
 * Collects one reading session's page, time, progress and badge data for an account and book, and
 * writes it to the scorecard store when the session ends. startSession and saveSession hand their
 * work to the Swing event thread. There, initSession loads stored book, day, pending-activity and
 * badge state, and persistSession saves it and then resets the fields through clear(). In between,
 * recordPage runs each page turn through the page heuristics; for pages counted as read, it
 * updates session data, book progress, completion and badge evaluation. update() re-reads synced
 * state while a session is open, and onNewWord counts new vocabulary words.
 */
package com.amazon.ebook.readingdataaggregator.readerstate;

import com.amazon.ebook.badge.rules.BadgeDataEnum;
import com.amazon.ebook.badge.rules.BadgeRuleEngine;
import com.amazon.ebook.badge.rules.BadgeRuleEngineImpl;
import com.amazon.ebook.booklet.reader.plugin.timer.service.ReadingTimerService;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.pl.util.StringUtils;
import com.amazon.ebook.readingdataaggregator.bookprogress.BookProgress;
import com.amazon.ebook.readingdataaggregator.bookprogress.BookProgressFactory;
import com.amazon.ebook.readingdataaggregator.constants.KFTConstants;
import com.amazon.ebook.readingdataaggregator.heuristics.HeuristicsController;
import com.amazon.ebook.readingdataaggregator.heuristics.PageHeuristics;
import com.amazon.ebook.readingdataaggregator.heuristics.PageHeuristicsImpl;
import com.amazon.ebook.readingdataaggregator.service.KFTDataChangeUpdater;
import com.amazon.ebook.readingdataaggregator.service.ReadingDataAggregatorService;
import com.amazon.ebook.readingdataaggregator.service.ReadingSessionData;
import com.amazon.ebook.readingdataaggregator.serviceimpl.ReadingDataAggregatorServiceImpl;
import com.amazon.ebook.readingdataaggregator.serviceimpl.ReadingSessionDataImpl;
import com.amazon.ebook.readingdataaggregator.utils.FloatingDateTracker;
import com.amazon.ebook.scorecard.store.ScorecardDataStore;
import com.amazon.ebook.scorecard.store.data.BookInfo;
import com.amazon.ebook.scorecard.store.data.DayInfo;
import com.amazon.ebook.scorecard.store.data.EarnedBadgeInfo;
import com.amazon.ebook.scorecard.store.data.UserActivityInfo;
import com.amazon.ebook.util.ResourceBundleUtil;
import com.amazon.ebook.util.lang.InversionList;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.DateUtils;
import com.amazon.ebook.vocabbuilder.events.VocabNewWordEvent;
import com.amazon.ebook.vocabbuilder.events.VocabuilderEventManager;
import com.amazon.kindle.restricted.runtime.Framework;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

/**
 * An implementation of SessionState interface.
 *
 */
public class SessionStateImpl extends VocabNewWordEvent implements SessionState,KFTDataChangeUpdater {

    private static final Log LOG = Log.getLog("SessionStateImpl");

    /**
     * Rounded book progress at or above this percentage marks the book as completed in recordPage.
     */
    private static final int readCompletionPercent = KFTConstants.readCompletionPercent;

    /**
     * Field names for the page read log event; the value arrays built in recordPage follow this
     * same order.
     */
    private static final LogMessage pageReadLogMessage = new LogMessage("KFTPageReadInfo", new String[] { "numWords",
            "realTime", "heuristicTime", "startPosition", "endPosition" });

    private final ScorecardDataStore scorecardDataStore;

    private final BadgeRuleEngine badgeRuleEngine;

    private final String accountId;

    private final ReadingDataAggregatorService aggregatorService;

    private final ReadingTimerService readingTimer;

    private final HeuristicsController heuristics;

    /**
     * Maps badge id to the number of times it was earned, with counts stored as Long, and is
     * passed to the badge rule engine on each evaluation.
     */
    private Map earnedBadgeCounts;

    private BookInfo bookInfo;

    private BookProgress bookProgress;

    private ReadingSessionData sessionData;

    private DayInfo dayInfo;

    private Book currentBook;

    private UserActivityInfo userActivity;

    private PageHeuristics pageHeuristics;

    private ResourceBundle resourceBundle;

    /**
     * Together with lastBadgeAccount, records which date and account recentBadgeRecords was loaded
     * for; an empty date forces a reload.
     */
    private String lastBadgeDate = "";

    private String lastBadgeAccount = null;

    private List recentBadgeRecords;

    /**
     * Holds the day's read seconds from the previous badge evaluation, or the stored day total
     * after loading, and is sent as the previous time read.
     */
    private long lastDayReadSeconds = 0;

    /**
     * The service must be a ReadingDataAggregatorServiceImpl, because the cast that fetches the
     * scorecard store throws ClassCastException otherwise.
     */
    public SessionStateImpl(ReadingDataAggregatorService aggregateService, String accountId, HeuristicsController heuristics) {
        this.accountId = accountId;
        this.scorecardDataStore = ((ReadingDataAggregatorServiceImpl)aggregateService).getScorecardDataStore();
        this.badgeRuleEngine = new BadgeRuleEngineImpl(accountId, aggregateService.getBadges());
        this.aggregatorService = aggregateService;
        this.readingTimer = Framework.getService(ReadingTimerService.class);
        this.heuristics = heuristics;
    }

    public synchronized void startSession(final Book book) {
        // Returns at once; initSession runs later on the Swing event thread, so session data is
        // not ready when this call returns.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                initSession(book);
            }
        });
    }

    /**
     * Start a new session
     */
    public synchronized void initSession(Book book) {
        if (Log.isDebugEnabled() == true)
            LOG.debug("Starting session data for asin:" + book.getMetadata().getASIN());
        // loadSessionState must run first, because the new session data is built from the dayInfo
        // it loads.
        loadSessionState(book);
        currentBook = book;
        sessionData = new ReadingSessionDataImpl(dayInfo, book);
        // Both registrations are undone in persistSession.
        VocabuilderEventManager.getInstance().addListener(this);
        aggregatorService.addDataChangeUpdater(this);
        scorecardDataStore.syncInBackground(accountId);
    }

    private synchronized void loadSessionState(Book book) {
        // Only the first merged record is used; when there is none, bookProgressSet stays null for
        // the progress factory.
        List bookInfos = aggregatorService.getMergedBookInfos(accountId, book.getMetadata().getASIN());

        String bookProgressSet = null;
        if (bookInfos != null && !bookInfos.isEmpty()) {
            bookInfo = (BookInfo)bookInfos.get(0);
            bookProgressSet = bookInfo.getReadRanges();
        }


        // When no day record exists, lastDayReadSeconds keeps its current value, which is 0 after
        // clear().
        dayInfo = scorecardDataStore.getDayInfo(accountId, new Date());
        if (dayInfo != null) {
            lastDayReadSeconds = dayInfo.getReadSeconds();
        }
        List pendingRecords = aggregatorService.getPendingRecords(accountId);

        // Only the first pending record is kept, and it later adds its pages in computeReadPages.
        if (pendingRecords == null || pendingRecords.size() == 0) {
            userActivity = null;
        } else {
            userActivity = (UserActivityInfo)pendingRecords.get(0);
        }

        resourceBundle = ResourceBundleUtil
                .getBundle("com.amazon.ebook.readingdataaggregator.resources.KFTResources", book.getMetadata().getLocale(true));
        bookProgress = BookProgressFactory.create(accountId, book, bookProgressSet);

        // The heuristics are chosen per book, so a book that ignores heuristics gets only
        // elapsed-time read seconds.
        pageHeuristics = new PageHeuristicsImpl(book.getMetadata().ignoresHeuristics());

        loadEarnedBadges();
    }

    /**
     * Summarize the earned badges into a map of id->count
     */
    private synchronized void loadEarnedBadges() {

        List badgeRecords = aggregatorService.getBookRecords(accountId, null);

        // With no records, the map is left as it was: null on a first session or after clear().
        if (badgeRecords == null || badgeRecords.size() == 0) {
        } else {
            earnedBadgeCounts = new HashMap();

            // aggregate the badge count into the map
            for (Iterator it = badgeRecords.iterator(); it.hasNext();) {
                EarnedBadgeInfo eb = (EarnedBadgeInfo)it.next();
                String badgeId = eb.getBadgeId();
                // Each record adds one to its badge's count; for example, records for badges A, A
                // and B give A=2 and B=1.
                if (earnedBadgeCounts.containsKey(badgeId)) {
                    int count = ((Long)earnedBadgeCounts.get(badgeId)).intValue();
                    count++; // one old badge
                    earnedBadgeCounts.put(badgeId, new Long(count));
                } else {
                    earnedBadgeCounts.put(badgeId, new Long(1));
                }
            }
        }
    }

    public synchronized void recordPage(ScreenInfo objScreenInfo, int numWords, long millisSinceLastPage, int eventType) {

        boolean pageRead;

        // sessionData is null before initSession has run on the event thread and after
        // persistSession has cleared it.
        if (sessionData == null) {
            LOG.error("Session data is null");
            return;
        }

        // Get the words per minute from the reading timer
        double wordsPerMinute = readingTimer.getWordsPerMinute();

        // Get page read status using heuristics
        pageHeuristics.recordPage(wordsPerMinute, numWords, millisSinceLastPage);
        long readSeconds = pageHeuristics.getReadSeconds();
        pageRead = pageHeuristics.isPageRead();
        // When heuristics are switched off by search command, every page counts as read and uses
        // raw elapsed whole seconds, so 7800 ms gives 7.
        if (!heuristics.isHeuristicsEnabled()) {
            pageRead = true;
            readSeconds = millisSinceLastPage/KFTConstants.millisPerSecond;
        }
        if (pageRead) { // If page is read, record it in the session data
            sessionData.addPage(objScreenInfo, numWords, readSeconds, eventType);

            // Add the page read to book progress
            bookProgress.addPage(objScreenInfo, eventType);

            // Compute Book Progress in percentage
            float bookProgressPercentage = (float)bookProgress.getReadAmount() / bookProgress.getTotalAmount();
            // The float cast keeps the fraction of the quotient. For example, 450 of 500 units
            // read gives 0.9, which is scaled to 90, capped at 100 and rounded, so it meets the
            // completion threshold of 90.
            bookProgressPercentage = Math.min(100 * bookProgressPercentage, 100);
            bookProgressPercentage = Math.round(bookProgressPercentage);

            // Completion is only ever set here, never cleared, so it stays true after progress has
            // once crossed the threshold.
            if (sessionData.isBookCompleted() == false && bookProgressPercentage >= readCompletionPercent) {
                sessionData.setBookCompleted(true);
            }

            // Start and end positions are logged as null when no screen info was given.
            LOG
                    .logEvent(
                            pageReadLogMessage,
                            new String[] {
                                    Integer.toString(numWords),
                                    Long.toString(millisSinceLastPage),
                                    Long.toString(readSeconds),
                                    (objScreenInfo != null) ? Integer.toString(objScreenInfo.getRange().getStart()
                                            .getIntValue()) : null,
                                    (objScreenInfo != null) ? Integer.toString(objScreenInfo.getRange().getEnd()
                                            .getIntValue()) : null }, "Page is considered read.");

            // When evaluation returns true, the cached goal records are dropped so
            // countSessionsToday reloads them next time.
            if (evaluateBadges(bookProgressPercentage)) {
                // Reset the cached badge date so the goal records are reloaded
                lastBadgeDate = "";
                lastBadgeAccount = null;
            }
        } else {
            // Add the page read to book progress anyway
            bookProgress.addPage(objScreenInfo, eventType, true);

            // By this point the unread page has been passed to book progress with the extra true
            // flag; it adds nothing to session data and triggers no badge evaluation.
            LOG
                    .logEvent(
                            pageReadLogMessage,
                            new String[] {
                                    Integer.toString(numWords),
                                    Long.toString(millisSinceLastPage),
                                    Long.toString(readSeconds),
                                    (objScreenInfo != null) ? Integer.toString(objScreenInfo.getRange().getStart()
                                            .getIntValue()) : null,
                                    (objScreenInfo != null) ? Integer.toString(objScreenInfo.getRange().getEnd()
                                            .getIntValue()) : null }, "Page is considered as Not Read.");
        }

        // On a new day the session is saved and restarted, except for event types 4 and 5
        if (DateUtils.isSameDay(sessionData.getStartDate(), new Date()) == false
                && eventType != 4
                && eventType != 5) {
            // Both calls queue work on the event thread in order, so persistSession saves and
            // clears before initSession reloads. currentBook is read now, before clear() nulls it.
            saveSession();
            startSession(currentBook);
        }
    }

    /**
     * Evaluate badges based on current reader status and previously earned badges
     */
    private synchronized boolean evaluateBadges(float bookProgressPercentage) {
        // Feeds the rule engine today's totals; minute values are whole numbers because integer
        // division truncates before Math.floor, so 125 seconds gives 2.
        Map evaluationData = new HashMap();
        int timeReadSeconds = computeTotalReadSeconds();
        evaluationData.put(BadgeDataEnum.BOOK_PROGRESS, new Float(bookProgressPercentage));
        evaluationData.put(BadgeDataEnum.PAGES_READ, new Double(computeReadPages()));
        evaluationData.put(BadgeDataEnum.TIME_READ, new Integer((int)Math.floor(timeReadSeconds / 60)));
        evaluationData.put(BadgeDataEnum.GOAL_TIME, new Integer(
                (int)Math.floor(sessionData.getGoalSeconds() / 60)));
        evaluationData.put(BadgeDataEnum.PREVIOUS_TIME_READ, new Long(
                (long)Math.floor(lastDayReadSeconds/ 60)));
        // Counts stored achieved goals plus the current session.
        evaluationData.put(BadgeDataEnum.TOTAL_GOAL_ACHIEVED, new Integer(countSessionsToday()));

        // save the last read amount-this will be used as previous
        lastDayReadSeconds = timeReadSeconds;

        // lastDayReadSeconds was replaced just above, after PREVIOUS_TIME_READ was filled, so the
        // next evaluation compares against this evaluation's total.
        return badgeRuleEngine.evaluate(evaluationData, earnedBadgeCounts);
    }

    /**
     * computes pages read based on reading this book and other pending activities
     */
    private synchronized double computeReadPages() {
        double pagesRead = 0;

        // if the current book is set to ignore heuristics,
        // then we simply count the range of pages read for this book
        if (sessionData.getBookMetadata().ignoresHeuristics()) {
            // Books that ignore heuristics count pages straight from session data.
            pagesRead += sessionData.getPagesRead();

        } else {
            // See how many "pages" were read based on the words read
            double wordsPerPage = ((Double)resourceBundle
                    .getObject("default.valid.wordsperpage.dnt")).doubleValue();
            // Other books turn words into pages; for example, with a bundle value of 250, 1000
            // words count as 4 pages.
            pagesRead += (double)sessionData.getWordsRead() / wordsPerPage;
        }

        // add pages from pending user activity
        if (userActivity != null) {
            // Pages from the pending activity record loaded at session start or by update() are
            // added on top.
            pagesRead += userActivity.getPagesRead();
        }

        return pagesRead;
    }

    /**
     * computes the number of stored achieved goal records plus the current one
     */
    private synchronized int countSessionsToday() {

        FloatingDateTracker tracker = new FloatingDateTracker();
        String currentDate = tracker.getCurrentDate();

        // Read the stored badge count, if it's already updated for today, just use the value, else
        // update from DB
        if (StringUtils.isNullOrEmpty(lastBadgeDate) == true || !(lastBadgeDate.equals(currentDate))
                || !(accountId.equals(lastBadgeAccount))) {
            // The cache reloads when no date is cached, the date has changed or the account
            // differs; otherwise the stored list is reused.
            lastBadgeDate = currentDate;
            lastBadgeAccount = accountId;
            String consecutiveGoalDate = tracker.getConsecutiveGoalDate();
            recentBadgeRecords = aggregatorService.getConsecutiveAchievedGoals(accountId, null,
                    consecutiveGoalDate, true);
        }

        // The +1 counts the current session, so two stored records give 3.
        return recentBadgeRecords.size() + 1;
    }

    /**
     * Compute the total number of seconds read today
     */
    private synchronized int computeTotalReadSeconds() {
        // Session seconds plus the stored day total, or session seconds alone when there is no day
        // record.
        int readSeconds = sessionData.getReadSeconds();
        if (dayInfo != null) {
            readSeconds += dayInfo.getReadSeconds();
        }

        return readSeconds;
    }

    public synchronized void saveSession() {
        // As with startSession, the save runs later on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                persistSession();
            }
        });
    }

    /**
     * persist session to storage
     */
    private synchronized void persistSession() {
        if (sessionData == null) {
            LOG.error("Session data is null");
            return;
        }

        // Badges earned during the session are saved with the book info, then cleared from the
        // engine so they are not saved twice.
        Map earnedBadgeINfo = badgeRuleEngine.getEarnedBadges();
        scorecardDataStore.saveBookInfo(accountId, sessionData, bookInfo, bookProgress, dayInfo,
                earnedBadgeINfo);
        badgeRuleEngine.clearEarnedBadges();
        VocabuilderEventManager.getInstance().removeListener(this);
        aggregatorService.removeDataChangeUpdater(this);

        // This log reads bookProgress, so it must stay before clear() nulls it.
        if (Log.isDebugEnabled() == true)
            LOG.debug("Successfully updated bookinfo to DB for asin: "
                    + bookProgress.getBook().getMetadata().getASIN());

        // After clear(), recordPage and update only log an error until a new session starts.
        clear();
    }

    /**
     * Each new vocabulary word adds one to the session's new word count.
     */
    public void onNewWord(NewWordInfo nwi) {

        // handle new words added to vocab
        sessionData.addNewWords(1);

    }

    /**
     * get the session data
     */
    public ReadingSessionData getSessionData() {
        return sessionData;
    }

    /**
     * clear when session saved
     */
    private void clear() {
        // Not synchronized itself; its only caller, persistSession, already holds the lock.
        earnedBadgeCounts = null;
        bookInfo = null;
        bookProgress = null;
        dayInfo = null;
        sessionData = null;
        currentBook = null;
        userActivity = null;
        pageHeuristics = null;
        lastDayReadSeconds = 0L;
        lastBadgeDate = "";
        lastBadgeAccount = null;
    }

    /**
     * This no-argument update reloads synced state, unlike the four-argument default in
     * SessionState, which forwards to recordPage.
     */
    public void update() {
        if (sessionData == null) {
            LOG.error("Session data is null");
            return;
        }

        String bookProgressSet = null;
        List bookInfos = aggregatorService.getMergedBookInfos(accountId, sessionData.getBookMetadata()
                .getASIN());
        if (bookInfos != null && !bookInfos.isEmpty()) {
            bookInfo = (BookInfo)bookInfos.get(0);
            bookProgressSet = bookInfo.getReadRanges();
        }

        // A completed time above zero on the merged record marks the book complete even if local
        // progress is below the threshold.
        if (sessionData.isBookCompleted() == false && bookInfo != null && bookInfo.getCompletedTime() > 0) {
            sessionData.setBookCompleted(true);
            LOG.info("Book is completed on other devices");
        }

        try {

            // Synced read ranges are merged into the existing progress rather than replacing it.
            InversionList progressSet = InversionList.parse(bookProgressSet);
            bookProgress.addReadRanges(progressSet);
        } catch (ParseException pe) {
            // On a parse failure the progress is left as it was and the rest of the refresh still
            // runs.
            LOG.error("Error while creating inversion list sync'd from WhysperSync: " + pe);
        }

        // When a day record exists, its read and goal seconds are copied into the session data and
        // reset the badge baseline.
        dayInfo = scorecardDataStore.getDayInfo(accountId, new Date());
        if (dayInfo != null) {
            lastDayReadSeconds = dayInfo.getReadSeconds();
            sessionData.setDayReadSeconds(lastDayReadSeconds);
            sessionData.setGoalSeconds(dayInfo.getGoalSeconds());
        }

        List pendingRecords = aggregatorService.getPendingRecords(accountId);
        // Unlike loadSessionState, an empty pending list keeps the previous userActivity instead
        // of setting it to null.
        if (pendingRecords != null && !pendingRecords.isEmpty()) {
            userActivity = (UserActivityInfo)pendingRecords.get(0);
        }

        // Badge counts are rebuilt from stored records, so badges earned elsewhere are included.
        loadEarnedBadges();
    }
}
