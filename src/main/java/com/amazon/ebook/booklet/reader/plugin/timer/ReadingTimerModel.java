/*
 * Keeps one book's reading-speed state. recordEvent times each interval between screen events,
 * counts the words on the screen just left, and turns them into a words-per-minute sample that is
 * folded into AverageCalculator and into running totals of time, words and book percentage.
 * treatmentEnabled is read on each call to choose between the Old and New variants of both
 * interval logging and time-left estimation. The time-left methods combine those totals, optional
 * BookInfoStore figures and the controller's global speed into seconds to the next
 * table-of-contents entry or to the book end, or a negative TIME_LEFT code when no estimate is
 * possible. Version, totals and calculator go through the DefaultDataStore read and write hooks,
 * and the add methods mark the store dirty; addEntry and the delegating wrappers let the same
 * class sum raw word and time entries as a global model.
 */
package com.amazon.ebook.booklet.reader.plugin.timer;

import com.amazon.ebook.booklet.reader.plugin.timer.calculator.AverageCalculator;
import com.amazon.ebook.booklet.reader.plugin.timer.state.BookInfoStore;
import com.amazon.ebook.booklet.reader.plugin.timer.util.ReadingTimerKwisUtils;
import com.amazon.ebook.booklet.reader.plugin.timer.util.ScreenSegment;
import com.amazon.ebook.booklet.reader.sdk.BookException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.TOCUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.log.PerformanceLog;

import java.io.IOException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.ResourceBundle;

public class ReadingTimerModel extends DefaultDataStore {
    /**
     * Log template with three named slots; the null-position branches of both time-left methods
     * fill them in this order: controller book end, current position, finish position.
     */
    private static final LogMessage NULL_POSITION_LOG = new LogMessage("NullBookOrCurrentPosition", new String[] {
        "bookEndPositionFromController", "currentPosition", "givenEndPosition"
    });

    /**
     * Key this store is registered under, returned by getStoreKey.
     */
    public static final String STORE_KEY = "timer.model";

    /**
     * Sentinel held by the lastInterval fields until the first interval is counted;
     * hasLastInterval compares lastIntervalTime with it.
     */
    public static final int NO_INTERVAL = -1;

    public static final int INTERVAL_NEGATIVE = -2;

    public static final int RESULT_NONE = NO_INTERVAL;

    /**
     * These negative codes share the long return of the time-left methods with real second counts,
     * so callers must test for them before display; any value of 0 or more is seconds.
     */
    public static final long TIME_LEFT_UNKNOWN = -1L;

    public static final long TIME_LEFT_NO_DATA = -2L;

    public static final long TIME_LEFT_AVERAGE_FAILED = -3L;

    /**
     * Returned by getPageTimeEstimate when no page time can be derived; the time-left methods
     * compare timeForPage with it to choose a formula.
     */
    public static final long TIME_PER_PAGE_UNKNOWN = -4L;

    public static final long SECONDS_PER_MINUTE = 60L;

    /**
     * Event codes passed to recordEvent; shouldSkipSample and the GOTO branch of recordEvent test
     * them by value.
     */
    public static final int EVENT_NONE = -1;

    public static final int EVENT_NEXT_PAGE = 0;

    public static final int EVENT_PREV_PAGE = 1;

    public static final int EVENT_GOTO = 2;

    public static final int EVENT_OPEN = 3;

    public static final int EVENT_CLOSE = 4;

    public static final int EVENT_RESERVED = 5;

    public static final int EVENT_RESERVED_ALT = 6;

    /**
     * Same units as ScreenSegment.overlapPercent; an interval becomes a candidate for rejection
     * only when the overlap is strictly greater than this.
     */
    private static final int MAX_SEGMENT_OVERLAP = 75;

    private static final int INITIAL_VERSION = 1;

    /**
     * Static, so the value loaded below and any later setMinWordSamples call apply to every
     * instance at once.
     */
    private static int minWordSamples;

    private static final Log LOG = Log.getLogger("ReadingTimerModel");

    // Result codes returned by recordEvent / logInterval
    public static final int RESULT_PAGE_TURN_PENDING = -3;

    /**
     * Returned by recordEvent for GOTO and previous-page events, and by the logInterval variants
     * for a negative word count.
     */
    public static final int RESULT_IGNORED = -2;

    /**
     * Returned when the current screen overlaps the previous one by more than MAX_SEGMENT_OVERLAP
     * and was read faster than the previous interval.
     */
    public static final int RESULT_SEGMENT_OVERLAP = -10;

    private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.plugin.timer.resources.ReadingTimerResources";

    /**
     * Set by the latest time-left computation when it gives up with a negative code; cleared at
     * the start of each computation whose positions are both non-null, and left unchanged by the
     * null-position path.
     */
    private boolean timeLeftUnavailable;

    static {
        // Runs once at class load; a missing bundle or key throws MissingResourceException and a
        // non-Integer value throws ClassCastException, and either one fails class initialisation.
        minWordSamples = (Integer) ResourceBundle.getBundle(RESOURCE_BUNDLE).getObject("timer.model.bookWordsReadSamples");
    }

    private Book book;

    private String label;

    /**
     * Holds the wpm samples; readData replaces it with the deserialized instance.
     */
    private AverageCalculator averageCalculator;

    /**
     * Start and end of the screen last used as the overlap reference; null until the first
     * interval gets past the overlap check.
     */
    private ScreenSegment lastSegment;

    /**
     * Wall-clock milliseconds at which the interval now being timed began.
     */
    private long lastTimestamp;

    /**
     * Optional per-book word and percentage figures; every use checks for null, so the model also
     * works without one.
     */
    private BookInfoStore bookInfoStore;

    /**
     * Time and word count of the last counted interval, NO_INTERVAL until then; the overlap check
     * recomputes the previous speed from these two.
     */
    private long lastIntervalTime;

    private double lastIntervalPercent;

    private long lastIntervalWords;

    /**
     * Running totals written by writeData; totalPercent is the sum of the absolute percentage
     * spans of the counted screens.
     */
    private long totalTime;

    private long totalWords;

    private double totalPercent;

    /**
     * Set by markPageTurn and consumed by the next recordEvent, which then takes the short
     * pending-turn path.
     */
    private boolean pageTurnPending = false;

    private boolean intervalIgnored;

    /**
     * When true the New variants of logInterval and timeLeftInSeconds run, when false the Old
     * ones.
     */
    private boolean treatmentEnabled;

    /**
     * Written first by writeData and read first by readData.
     */
    private long version;

    /**
     * Starts the interval clock at construction and leaves lastSegment null, so the first interval
     * can never be rejected for overlap. setTreatmentEnabled is not called here, so the flag read
     * below reaches the calculator only through a later setTreatmentEnabled call.
     */
    public ReadingTimerModel(Book book) {
        this.book = book;
        this.totalTime = 0;
        this.totalWords = 0;
        this.totalPercent = 0;
        this.lastIntervalTime = NO_INTERVAL;
        this.lastIntervalWords = NO_INTERVAL;
        this.lastIntervalPercent = NO_INTERVAL;
        this.lastSegment = null;
        this.lastTimestamp = System.currentTimeMillis();
        this.label = null;
        this.intervalIgnored = false;
        this.treatmentEnabled = ReadingTimerKwisUtils.isReadingTimerNewEnabled(true);
        this.averageCalculator = new AverageCalculator();
        if (Log.isDebugEnabled()) {
            LOG.debug("From Reading Timer Model isReadingTimerTreatmentEnabled"+this.treatmentEnabled);
        }
    }

    /**
     * Names used for PerformanceLog events and for SkipAvgReason; EVENT_RESERVED,
     * EVENT_RESERVED_ALT and any other unlisted code map to RTC_Unknown.
     */
    private String eventName(final int eventType) {
        switch (eventType) {
            case EVENT_NONE:
                return "RTC_None";
            case EVENT_NEXT_PAGE:
                return "RTC_NextPage";
            case EVENT_PREV_PAGE:
                return "RTC_PrevPage";
            case EVENT_GOTO:
                return "RTC_Goto";
            case EVENT_OPEN:
                return "RTC_Open";
            case EVENT_CLOSE:
                return "RTC_Close";
            default:
                return "RTC_Unknown";
        }
    }

    /**
     * With endInterval true the clock restarts now, so the pending interval is measured from the
     * turn; with false the running interval keeps its start. Either way the next recordEvent takes
     * the pending-turn path.
     */
    public void markPageTurn(final boolean endInterval) {
        if (endInterval) {
            this.lastTimestamp = System.currentTimeMillis();
        }
        this.pageTurnPending = true;
    }

    /**
     * Measures the time since lastTimestamp, passes it with the word count from logInterval to
     * controller.recordPageTime, and restarts the clock. The result is the word count or a
     * negative result code from logInterval, except on the two paths below that return fixed
     * codes.
     */
    public int recordEvent(final ReadingTimerController controller, final int eventType,
            final ScreenInfo screenInfo, final Position bookmark) {
        // A pending turn clears the flag and adds the screen to the book info store first, then
        // logs the interval; it returns RESULT_PAGE_TURN_PENDING whatever logInterval returned.
        if (this.pageTurnPending) {
            this.pageTurnPending = false;
            storeBookInfo(screenInfo, bookmark, this.bookInfoStore);

            long elapsed = System.currentTimeMillis() - this.lastTimestamp;
            controller.recordPageTime(screenInfo, this.logInterval(controller, screenInfo, elapsed, bookmark, eventType), elapsed, eventType);

            this.lastTimestamp = System.currentTimeMillis();

            return RESULT_PAGE_TURN_PENDING;
        }
        // The PerformanceLog event is named by eventName and ended on both of the return paths
        // below.
        String name = eventName(eventType);
        PerformanceLog.startEvent(name);
        long elapsed = System.currentTimeMillis() - this.lastTimestamp;
        this.lastTimestamp = System.currentTimeMillis();
        int min = this.logInterval(controller, screenInfo, elapsed, bookmark, eventType);

        controller.recordPageTime(screenInfo, min, elapsed, eventType);
        // By this point GOTO and previous-page intervals have already been passed to logInterval
        // and to the controller; this branch only restarts the clock, clears intervalIgnored,
        // refreshes the book info and replaces the result with RESULT_IGNORED.
        if (eventType == EVENT_GOTO || eventType == EVENT_PREV_PAGE) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Ignoring the interval since there was a GOTO event or a previous page turn");
            }

            this.lastTimestamp = System.currentTimeMillis();
            this.intervalIgnored = false;
            storeBookInfo(screenInfo, bookmark, this.bookInfoStore);

            PerformanceLog.endEvent(name);
            return RESULT_IGNORED;
        }

        PerformanceLog.endEvent(name);
        return min;
    }

    /**
     * Adds the screen's word count and its absolute percentage span to the store. When the
     * viewport start equals its end, the span is measured from start to currentPosition instead.
     * Does nothing when there is no store.
     */
    private void storeBookInfo(final ScreenInfo screenInfo, final Position currentPosition, final BookInfoStore store) {
        if (store == null) {
            return;
        }
        Position start = screenInfo.getViewport().getStartPosition();
        Position end = screenInfo.getViewport().getEndPosition();
        if (start.equals(end)) {
            end = currentPosition;
        }
        double absDecrement = Math.abs(end.getPercentage() - start.getPercentage());

        store.addKnownWords(countWords(screenInfo), absDecrement);
        ReadingTimerController.logValue("BookInfo", String.valueOf(store));
    }

    /**
     * Drops the interval being timed by moving its start to now; start and resetStartTime both
     * come through here.
     */
    public void restartTimer() {
        this.lastTimestamp = System.currentTimeMillis();
    }

    /**
     * Adds one sample straight to the calculator, with no checks on word count or time.
     */
    public void addWpmSample(final int wordCount, final long intervalTime) {
        averageCalculator.addSample(computeWpm(wordCount, intervalTime));
    }

    /**
     * Words divided by seconds, times 60: 300 words in 90000 ms give 300 / 90 * 60 = 200. The
     * logging paths reject an intervalTime of 0 or less before calling; with 0 the double division
     * gives infinity or NaN rather than throwing.
     */
    private double computeWpm(int wordCount, final long intervalTime) {
        return (wordCount / ((double) intervalTime / 1000)) * SECONDS_PER_MINUTE;
    }

    /**
     * treatmentEnabled is read at call time, so setTreatmentEnabled switches the variant from the
     * next interval on.
     */
    private int logInterval(final ReadingTimerController controller, final ScreenInfo screenInfo, final long intervalTime,
            final Position currentPosition, final int eventType) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling prvLogInterval from Reading Timer Model");
        }

        if (!this.treatmentEnabled) {
            return this.logIntervalOld(controller, screenInfo, intervalTime, currentPosition);
        } else {
            return this.logIntervalNew(controller, screenInfo, intervalTime, currentPosition, eventType);
        }

    }

    /**
     * Old variant: every interval that gets past the time, word-count and overlap checks becomes a
     * sample, whatever its event type, and updates the last-interval fields, totals, percentage
     * and book info store. Returns the word count on success.
     */
    private int logIntervalOld(final ReadingTimerController controller, final ScreenInfo screenInfo, final long intervalTime,
            final Position currentPosition) {
        int min;
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling prvLogIntervalOld from Reading Timer Model");
        }
        min = countWords(screenInfo);

        ReadingTimerController.logValue("PageStartPos", String.valueOf(currentPosition));
        ReadingTimerController.logValue("IntervalTime", String.valueOf(intervalTime));
        ReadingTimerController.logValue("IntervalWords", String.valueOf(min));

        // A non-positive interval returns RESULT_NONE before any state changes.
        if (intervalTime <= 0) {
            return RESULT_NONE;
        }

        // An empty screen returns 0 and adds no sample; countWords gives 0 for a null screen and
        // for one with no text elements.
        if (min <= 0) {
            if (min == 0) {
                return 0;
            } else {
                return RESULT_IGNORED;
            }
        }

        double wpm = computeWpm(min, intervalTime);
        ReadingTimerController.logValue("IntervalWPM", String.valueOf(wpm));
        Position start = screenInfo.getViewport().getStartPosition();
        Position end = screenInfo.getViewport().getEndPosition();
        ReadingTimerController.logValue("ScreenStart", String.valueOf(start));
        ReadingTimerController.logValue("ScreenEnd", String.valueOf(end));
        ScreenSegment current = new ScreenSegment(start, end);
        // Example: the previous interval had 200 words in 60000 ms, which is 200 wpm; a screen
        // that overlaps it by 80 and has 200 words in 30000 ms reads at 400 wpm, which is faster,
        // so RESULT_SEGMENT_OVERLAP is returned and nothing is recorded. A slower or equal re-read
        // is kept.
        if (lastSegment != null && current.overlapPercent(lastSegment) > MAX_SEGMENT_OVERLAP) {
            double lastWPM = computeWpm((int) lastIntervalWords, lastIntervalTime);
            if (lastWPM < wpm) {
                return RESULT_SEGMENT_OVERLAP;
            }
        }
        averageCalculator.addSample(wpm);
        lastSegment = current;
        lastIntervalTime = intervalTime;
        addTotalTime(intervalTime);
        lastIntervalWords = min;
        addTotalWords(min);

        // Same zero-width viewport rule as storeBookInfo: the span is taken to currentPosition.
        if (start.equals(end)) {
            end = currentPosition;
        }
        lastIntervalPercent = Math.abs(end.getPercentage() - start.getPercentage());
        addTotalPercent(lastIntervalPercent);
        ReadingTimerController.logValue("Interval%", String.valueOf(lastIntervalPercent));
        ReadingTimerController.logValue("TotalTime", String.valueOf(totalTime));
        ReadingTimerController.logValue("TotalWords", String.valueOf(totalWords));
        ReadingTimerController.logValue("TotalWPM", String.valueOf(averageCalculator.getAverage()));
        ReadingTimerController.logValue("Total%", String.valueOf(totalPercent));

        // The store gets the same word count and span as the totals.
        if (bookInfoStore != null) {
            bookInfoStore.addKnownWords(min, lastIntervalPercent);
            ReadingTimerController.logValue("BookInfoKnownWords", String.valueOf(bookInfoStore.getKnownWordCount()));
            ReadingTimerController.logValue("BookInfoKnown%", String.valueOf(bookInfoStore.getKnownPercentage()));
        }
        return min;
    }

    /**
     * New variant, which differs from the old one in three ways: totals are logged even when an
     * interval is rejected for overlap, lastSegment advances for every interval that gets past the
     * overlap check, and shouldSkipSample can keep an interval out of the average and the totals
     * while its word count is still returned.
     */
    private int logIntervalNew(final ReadingTimerController controller, final ScreenInfo screenInfo, final long intervalTime,
            final Position currentPosition, final int eventType) {
        int min;

        if (Log.isDebugEnabled()) {
            LOG.debug("Calling prvLogIntervalNew from Reading Timer Model");
        }
        min = countWords(screenInfo);

        ReadingTimerController.logValue("PageStartPos", String.valueOf(currentPosition));
        ReadingTimerController.logValue("IntervalTime", String.valueOf(intervalTime));
        ReadingTimerController.logValue("IntervalWords", String.valueOf(min));

        if (intervalTime <= 0) {
            return RESULT_NONE;
        }

        if (min <= 0) {
            if (min == 0) {
                return 0;
            } else {
                return RESULT_IGNORED;
            }
        }

        double wpm = computeWpm(min, intervalTime);
        ReadingTimerController.logValue("IntervalWPM", String.valueOf(wpm));
        Position start = screenInfo.getViewport().getStartPosition();
        Position end = screenInfo.getViewport().getEndPosition();
        ReadingTimerController.logValue("ScreenStart", String.valueOf(start));
        ReadingTimerController.logValue("ScreenEnd", String.valueOf(end));
        ScreenSegment current = new ScreenSegment(start, end);
        if (lastSegment != null && current.overlapPercent(lastSegment) > MAX_SEGMENT_OVERLAP) {
            double lastWPM = computeWpm((int) lastIntervalWords, lastIntervalTime);
            if (lastWPM < wpm) {
                this.logTotals();
                return RESULT_SEGMENT_OVERLAP;
            }
        }
        // Set before the skip test, so a skipped interval still becomes the reference screen for
        // the next overlap check, while lastIntervalWords and lastIntervalTime keep the last
        // counted interval.
        lastSegment = current;

        // Previous-page and close events, and samples the calculator rejects, are left out here;
        // this test does not exclude GOTO intervals.
        if (!this.shouldSkipSample(eventType, wpm)) {
            averageCalculator.addSample(wpm);
            lastIntervalTime = intervalTime;
            addTotalTime(intervalTime);
            lastIntervalWords = min;
            addTotalWords(min);

            if (start.equals(end)) {
                end = currentPosition;
            }
            lastIntervalPercent = Math.abs(end.getPercentage() - start.getPercentage());
            addTotalPercent(lastIntervalPercent);
            if (bookInfoStore != null) {
                bookInfoStore.addKnownWords(min, lastIntervalPercent);
                ReadingTimerController.logValue("BookInfoKnownWords", String.valueOf(bookInfoStore.getKnownWordCount()));
                ReadingTimerController.logValue("BookInfoKnown%", String.valueOf(bookInfoStore.getKnownPercentage()));
            }
        }

        this.logTotals();
        return min;
    }

    /**
     * Logs the cumulative figures; Interval% is the last counted span, which belongs to an earlier
     * interval when this one was skipped.
     */
    private void logTotals() {
        ReadingTimerController.logValue("Interval%", String.valueOf(lastIntervalPercent));
        ReadingTimerController.logValue("TotalTime", String.valueOf(totalTime));
        ReadingTimerController.logValue("TotalWords", String.valueOf(totalWords));
        ReadingTimerController.logValue("TotalWPM", String.valueOf(averageCalculator.getAverage()));
        ReadingTimerController.logValue("Total%", String.valueOf(totalPercent));
    }

    /**
     * Used by logIntervalNew and through shouldSkipInterval; each skip logs its reason under
     * SkipAvgReason. Previous-page and close events are skipped before the range check.
     */
    public boolean shouldSkipSample(final int eventType, double wpmValue) {
        if (eventType == EVENT_PREV_PAGE || eventType == EVENT_CLOSE) {
            ReadingTimerController.logValue("SkipAvgReason", eventName(eventType));

            return true;
        }

        if (!averageCalculator.isValidSample(wpmValue)) {
            ReadingTimerController.logValue("SkipAvgReason", "Sample out of range");
            return true;
        }

        return false;
    }

    /**
     * The interval is first converted to wpm by computeWpm, so an intervalTime of 0 reaches
     * isValidSample as infinity or NaN.
     */
    public boolean shouldSkipInterval(final int eventType, final int wordCount, final long intervalTime) {
        return this.shouldSkipSample(eventType, computeWpm(wordCount, intervalTime));
    }

    /**
     * Counts the elements with non-null, non-empty text, and treats elements without text as
     * non-words; the result runs from 0 to elements.length. Example: 120 elements of which 8 have
     * no text give 112.
     */
    private int countWords(final ScreenInfo screenInfo) {
        if (screenInfo == null) {
            return 0;
        }
        Element[] elements = screenInfo.getElements();
        if (elements == null || elements.length == 0) {
            return 0;
        }

        int nonWords = 0;
        for (int i = 0; i < elements.length; i++) {
            String elementType = elements[i].getText();
            if (elementType == null || elementType.length() == 0) {
                nonWords++;
            }
        }
        if (Log.isDebugEnabled()) {
            LOG.log(0, "elements length :" + elements.length + ": non words :" + nonWords + ": total words :"
                + (elements.length - nonWords));
        }
        return elements.length - nonWords;
    }

    /**
     * True once any interval has been counted; intervals that were skipped or rejected for overlap
     * don't set it.
     */
    public boolean hasLastInterval() {
        return this.lastIntervalTime != NO_INTERVAL;
    }

    public boolean isIntervalIgnored() {
        return this.intervalIgnored;
    }

    /**
     * True while totalWords is below minWordSamples; the time-left methods and isTraining depend
     * on this direction of the test.
     */
    public boolean hasEnoughWords() {
        return (totalWords < minWordSamples);
    }

    /**
     * Fraction of the word target reached: 1500 words against a target of 3000 give 0.5. It goes
     * past 1 once the target is exceeded and is not capped.
     */
    public double getWordSampleProgress() {
        return (double) totalWords / minWordSamples;
    }

    @Override
    public String toString() {
        // Whole seconds, since the long division by 1000 drops the remainder; NumberFormat uses
        // the default locale.
        NumberFormat format = NumberFormat.getInstance();
        return new StringBuffer().append("TimeRead:").append(format.format(this.getTotalTime() / 1000)).append(" sec.")
                .append(" WPM:").append(format.format(this.getAverageWpm())).append(". Version:").append(this.getVersion())
                .toString();
    }

    /**
     * Both estimators return seconds or a negative TIME_LEFT code. The seconds are 0 when the
     * finish position is on or before the screen and at least 60 otherwise.
     */
    private long timeLeftInSeconds(final ReadingTimerController controller, final Position finishPos,
            final Position currentPosition, final int positionDiffInCurrentPage, final double timeForPage,
            final boolean isFinnishPositionOnScreen) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling timeLeftFromPositionInSeconds");
        }

        if (!this.treatmentEnabled) {
            return this.timeLeftInSecondsOld(controller, finishPos, currentPosition, positionDiffInCurrentPage, timeForPage,
                isFinnishPositionOnScreen);
        } else {
            return this.timeLeftInSecondsNew(controller, finishPos, currentPosition, positionDiffInCurrentPage, timeForPage,
                isFinnishPositionOnScreen);
        }
    }

    /**
     * Old estimator: with no reading data for this book but a positive page span it still gives an
     * estimate, from the book info store and the global speed, or else from the page's rate of
     * positions.
     */
    private long timeLeftInSecondsOld(final ReadingTimerController controller, final Position finishPos,
            final Position currentPosition, final int positionDiffInCurrentPage, final double timeForPage,
            final boolean isFinnishPositionOnScreen) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling timeLeftFromPositionInSecondsOld");
        }
        if (finishPos != null && currentPosition != null) {
            double average = 0;
            double timeLeftFromPercentage = 0;
            long timeLeftFromWords = 0;
            long timeLeftFromTime = -1;
            timeLeftUnavailable = false;

            // Both differences are finish minus current; the percentage one feeds the word
            // formulas and the location one the position-rate formulas.
            double percentDiff = finishPos.getPercentage() - currentPosition.getPercentage();
            int bookmarkDiff = finishPos.getLocation() - currentPosition.getLocation();

            ReadingTimerController.logValue("CurrentPos", String.valueOf(currentPosition));
            ReadingTimerController.logValue("EndPos", String.valueOf(finishPos));
            ReadingTimerController.logValue("PosLeft", String.valueOf(bookmarkDiff));
            ReadingTimerController.logValue("%Left", String.valueOf(percentDiff));
            ReadingTimerController.logValue("CurrentPagePosDiff", String.valueOf(positionDiffInCurrentPage));
            ReadingTimerController.logValue("TimeForPage", String.valueOf(timeForPage));
            ReadingTimerController.logValue("PosPassed", String.valueOf(isFinnishPositionOnScreen));

            // A finish position on or before the current screen means nothing is left, so 0 is
            // returned before any data check.
            if (isFinnishPositionOnScreen) {
                return 0;
            }

            // No book totals yet but a measurable page: the estimate uses global data, and an
            // unknown page time makes it fail.
            if ((totalPercent == 0 || totalTime == 0 || totalWords == 0) && positionDiffInCurrentPage > 0) {
                if (Log.isDebugEnabled()) {
                    LOG.log(0, "Since total time read on the book is 0, using the global params");
                }

                if (timeForPage == TIME_PER_PAGE_UNKNOWN) {
                    timeLeftUnavailable = true;
                    return TIME_LEFT_AVERAGE_FAILED;
                }

                average = 0d;
                double globalWpm;
                // Here average briefly holds the store's known percentage. Words left are
                // knownWords * percentDiff / knownPercent; dividing by the global wpm gives
                // minutes, which are truncated and then multiplied by 60. Example: 5000 known
                // words over 2.0 percent with 10 percent left is 25000 words, which at 250 wpm is
                // 100 minutes, so 6000 seconds.
                if (bookInfoStore != null
                        && (average = bookInfoStore.getKnownPercentage()) != 0d
                        && (globalWpm = controller.getGlobalWpm()) != 0d) {
                    timeLeftFromWords = SECONDS_PER_MINUTE
                            * (long) (bookInfoStore.getKnownWordCount() * percentDiff / (average * globalWpm));
                } else {
                    // Position-rate fallback: positions left times seconds per page, divided by
                    // positions per page. 3000 positions left, with a page spanning 150 positions
                    // and taking 60 seconds, give 1200 seconds.
                    timeLeftFromWords = (long) (bookmarkDiff * timeForPage / positionDiffInCurrentPage);
                }

                ReadingTimerController.logValue("NoWordsReadTimeLeft", String.valueOf(timeLeftFromWords));
                // Estimates under a minute are raised to 60 seconds.
                if (timeLeftFromWords < SECONDS_PER_MINUTE && !isFinnishPositionOnScreen) {
                    timeLeftFromWords = SECONDS_PER_MINUTE;
                }
                return timeLeftFromWords;

            }

            // A totalPercent of 0 at this point means the page span was not positive, and the
            // method falls through to TIME_LEFT_NO_DATA.
            if (totalPercent != 0) {
                average = 0d;
                double globalWpm = controller.getGlobalWpm();
                // While the book's word count is below the target, the global speed is used only
                // if the controller's own word count exceeds the target; otherwise average stays 0
                // and the estimate fails. With enough book words the book average is used, but it
                // is replaced by the global speed when it is more than three times that speed (900
                // against 250 is 3.6, so 250 is used).
                if (hasEnoughWords()) {
                    if (controller.getGlobalWords() > minWordSamples) {
                        average = globalWpm;
                    }
                } else {
                    average = getAverageWpm();
                    if (globalWpm != 0 && ((average / globalWpm) > 3)) {
                        average = globalWpm;
                    }
                }

                // Requires a non-zero speed and either words read in this book or a known page
                // time.
                if (average != 0 && (totalWords >= 1 || timeForPage != TIME_PER_PAGE_UNKNOWN)) {
                    // No words in the book but a known page time and a positive page span: the
                    // same two global formulas as above are used, now with the chosen speed.
                    if (totalWords < 1
                            && timeForPage != TIME_PER_PAGE_UNKNOWN
                            && positionDiffInCurrentPage > 0) {
                        double knownPercent;
                        if (bookInfoStore != null
                                && (knownPercent = bookInfoStore.getKnownPercentage()) != 0d) {
                            timeLeftFromWords = SECONDS_PER_MINUTE
                                    * (long) (bookInfoStore.getKnownWordCount() * percentDiff / (knownPercent * average));
                        } else {
                            timeLeftFromWords = (long) (bookmarkDiff * timeForPage / positionDiffInCurrentPage);
                        }
                    } else {
                        // Words per percent read times percent left gives words left; dividing by
                        // the speed gives minutes, which are truncated and then multiplied by 60.
                        // Example: 6000 words over 3.0 percent with 15 percent left at 300 wpm is
                        // 30000 words, which is 100 minutes, so 6000 seconds.
                        timeLeftFromWords = SECONDS_PER_MINUTE
                                * (long) (totalWords * percentDiff / (totalPercent * average));
                    }

                    // Time-proportional estimate, logged as OldTimeLeft for comparison only; it
                    // never affects the result.
                    timeLeftFromPercentage = (totalTime * percentDiff / totalPercent);
                    timeLeftFromTime = (long) (timeLeftFromPercentage) / 1000;

                    ReadingTimerController.logValue("NewTimeLeft", String.valueOf(timeLeftFromWords));
                    ReadingTimerController.logValue("OldTimeLeft", String.valueOf(timeLeftFromTime));

                    if (timeLeftFromWords < SECONDS_PER_MINUTE && !isFinnishPositionOnScreen) {
                        timeLeftFromWords = SECONDS_PER_MINUTE;
                    }
                    return timeLeftFromWords;
                }

                LOG.warning("Average is 0 or number of words read is too less - returning :" + TIME_LEFT_AVERAGE_FAILED);
                timeLeftUnavailable = true;
                return TIME_LEFT_AVERAGE_FAILED;
            }

            timeLeftUnavailable = true;
            return TIME_LEFT_NO_DATA;
        }

        // Reached only when finishPos or currentPosition is null; the controller's book end is
        // fetched only so it can be logged.
        Position bookEndPositionFromController = controller.getBookEndPosition(this.book);

        LOG.logMessage(
            NULL_POSITION_LOG,
            new String[] {
                bookEndPositionFromController != null ? bookEndPositionFromController.toString() : null,
                (currentPosition != null ? currentPosition.toString() : null),
                (finishPos != null ? finishPos.toString() : null)
            }, "One of the expected positions is null");
        return TIME_LEFT_AVERAGE_FAILED;
    }

    /**
     * New estimator: the same as the old one except that, with no book totals and a positive page
     * span, it returns TIME_LEFT_AVERAGE_FAILED instead of estimating from global data. It also
     * logs whether the data was sufficient and the final speed.
     */
    private long timeLeftInSecondsNew(final ReadingTimerController controller, final Position finishPos,
            final Position currentPosition, final int positionDiffInCurrentPage, final double timeForPage,
            final boolean isFinnishPositionOnScreen) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Calling timeLeftFromPositionInSecondsNew");
        }
        if (finishPos != null && currentPosition != null) {
            double average = 0;
            double timeLeftFromPercentage = 0;
            long timeLeftFromWords = 0;
            long timeLeftFromTime = -1;
            timeLeftUnavailable = false;

            double percentDiff = finishPos.getPercentage() - currentPosition.getPercentage();
            int bookmarkDiff = finishPos.getLocation() - currentPosition.getLocation();

            ReadingTimerController.logValue("CurrentPos", String.valueOf(currentPosition));
            ReadingTimerController.logValue("EndPos", String.valueOf(finishPos));
            ReadingTimerController.logValue("PosLeft", String.valueOf(bookmarkDiff));
            ReadingTimerController.logValue("%Left", String.valueOf(percentDiff));
            ReadingTimerController.logValue("CurrentPagePosDiff", String.valueOf(positionDiffInCurrentPage));
            ReadingTimerController.logValue("TimeForPage", String.valueOf(timeForPage));
            ReadingTimerController.logValue("PosPassed", String.valueOf(isFinnishPositionOnScreen));

            if (isFinnishPositionOnScreen) {
                return 0;
            }

            // Any missing total together with a measurable page gives up at once and marks the
            // time left unavailable.
            if ((totalPercent == 0 || totalTime == 0 || totalWords == 0) && positionDiffInCurrentPage > 0) {
                if (Log.isDebugEnabled()) {
                    LOG.log(0, "Showing Learning Speed,Since total time read on the book is 0");
                }
                ReadingTimerController.logValue("DataSufficient", "NO");
                timeLeftUnavailable = true;
                return TIME_LEFT_AVERAGE_FAILED;
            }

            ReadingTimerController.logValue("DataSufficient", "YES");

            if (totalPercent != 0) {
                average = 0d;
                double globalWpm = controller.getGlobalWpm();
                if (hasEnoughWords()) {
                    if (controller.getGlobalWords() > minWordSamples) {
                        average = globalWpm;
                    }
                } else {
                    average = getAverageWpm();
                    if (globalWpm != 0 && ((average / globalWpm) > 3)) {
                        average = globalWpm;
                    }
                }

                // Logged before the check, so a 0 here explains a TIME_LEFT_AVERAGE_FAILED result.
                ReadingTimerController.logValue("FinalWPM", String.valueOf(average));
                if (average != 0 && (totalWords >= 1 || timeForPage != TIME_PER_PAGE_UNKNOWN)) {
                    if (totalWords < 1
                            && timeForPage != TIME_PER_PAGE_UNKNOWN
                            && positionDiffInCurrentPage > 0) {
                        double knownPercent;
                        if (bookInfoStore != null
                                && (knownPercent = bookInfoStore.getKnownPercentage()) != 0d) {
                            timeLeftFromWords = SECONDS_PER_MINUTE
                                    * (long) (bookInfoStore.getKnownWordCount() * percentDiff / (knownPercent * average));
                        } else {
                            timeLeftFromWords = (long) (bookmarkDiff * timeForPage / positionDiffInCurrentPage);
                        }
                    } else {
                        timeLeftFromWords = SECONDS_PER_MINUTE
                                * (long) (totalWords * percentDiff / (totalPercent * average));
                    }

                    timeLeftFromPercentage = (totalTime * percentDiff / totalPercent);
                    timeLeftFromTime = (long) (timeLeftFromPercentage) / 1000;

                    ReadingTimerController.logValue("NewTimeLeft", String.valueOf(timeLeftFromWords));
                    ReadingTimerController.logValue("OldTimeLeft", String.valueOf(timeLeftFromTime));

                    if (timeLeftFromWords < SECONDS_PER_MINUTE && !isFinnishPositionOnScreen) {
                        timeLeftFromWords = SECONDS_PER_MINUTE;
                    }
                    return timeLeftFromWords;
                }

                LOG.warning("Average is 0 or number of words read is too less - returning :" + TIME_LEFT_AVERAGE_FAILED);
                timeLeftUnavailable = true;
                return TIME_LEFT_AVERAGE_FAILED;
            }

            timeLeftUnavailable = true;
            return TIME_LEFT_NO_DATA;
        }

        Position bookEndPositionFromController = controller.getBookEndPosition(this.book);

        LOG.logMessage(
            NULL_POSITION_LOG,
            new String[] {
                bookEndPositionFromController != null ? bookEndPositionFromController.toString() : null,
                (currentPosition != null ? currentPosition.toString() : null),
                (finishPos != null ? finishPos.toString() : null)
            }, "One of the expected positions is null");
        return TIME_LEFT_AVERAGE_FAILED;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Null when the model has no book.
     */
    public TableOfContents getTableOfContents() {
        if (this.book != null) {
            return this.book.getTableOfContents();
        }
        return null;
    }

    /**
     * Seconds to the next table-of-contents entry, or TIME_LEFT_UNKNOWN when there is no table of
     * contents or the entry has no position. screenInfo must be non-null, because its viewport is
     * read directly.
     */
    public long timeLeftToNextTocEntry(final ReadingTimerController controller, final Position currentPosition,
            final ScreenInfo screenInfo) {
        long time = TIME_LEFT_UNKNOWN;
        TableOfContents toc = this.getTableOfContents();
        if (toc == null) {
            return time;
        }

        Position screenEndPosition = screenInfo.getViewport().getEndPosition();
        Position nextPos = null;
        TableOfContentsEntry nextEntry;
        try {
            nextEntry = TOCUtils.getNextEntry(toc, currentPosition, screenEndPosition, screenInfo.getElements());
        } catch (BookException e) {
            LOG.warning("Book exception when trying to get next entry :", e);
            nextEntry = null;
        }
        if (nextEntry != null) {
            nextPos = nextEntry.getPosition();
            if (Log.isDebugEnabled()) {
                ReadingTimerController.logValue("NextTOCEntryLabel", nextEntry.getLabel());
            }
            ReadingTimerController.logValue("NextTOCEntryPosition", String.valueOf(nextPos));
            ReadingTimerController.logValue("NextTOCEntryLength", Integer.toString(nextEntry.getLength()));
            ReadingTimerController.logValue("NextTOCEntryLevel", Integer.toString(nextEntry.getLevel()));
            ReadingTimerController.logValue("NextTOCEntryType", nextEntry.getType());
        } else {
            ReadingTimerController.logValue("NextTOCEntry", null);
            // No further TOC entry: estimate the time left to the end of the book
            return this.timeLeftToPosition(controller, currentPosition, screenInfo);
        }

        if (nextPos == null) {
            return time;
        }
        return this.timeLeftInSeconds(controller, nextPos, currentPosition, this.getPositionSpan(screenInfo), this
                .getPageTimeEstimate(controller, screenInfo), this.isPositionOnScreen(nextPos, screenInfo));
    }

    /**
     * The position argument is used as the current position, and the finish is the controller's
     * book end for this book. A null book end gives TIME_LEFT_AVERAGE_FAILED through the
     * null-position path.
     */
    public long timeLeftToPosition(final ReadingTimerController controller, final Position position, final ScreenInfo screenInfo) {
        Position bookEndPosition = controller.getBookEndPosition(this.book);
        return this.timeLeftInSeconds(controller, bookEndPosition, position, this.getPositionSpan(screenInfo), this
                .getPageTimeEstimate(controller, screenInfo), this.isPositionOnScreen(bookEndPosition, screenInfo));
    }

    // True when the position lies on the current screen or before it
    private boolean isPositionOnScreen(final Position position, final ScreenInfo screenInfo) {
        Viewport screenUnit;
        Position start;
        Position end;
        if (position != null && screenInfo != null && (screenUnit = screenInfo.getViewport()) != null
                && (start = screenUnit.getStartPosition()) != null && (end = screenUnit.getEndPosition()) != null) {
            // A position equal to start or end counts as on screen, and so does any position
            // before start, which is how a finish that is already passed yields 0.
            return (start.compareTo(position) <= 0 && end.compareTo(position) >= 0)
            || (start.compareTo(position) > 0);
        }
        return false;
    }

    /**
     * Absolute distance in locations across the viewport, or 0 when there is no screen info or
     * viewport; a span of 0 disables the position-rate formulas, which need a positive span.
     */
    private int getPositionSpan(final ScreenInfo screenInfo) {
        if (screenInfo == null) {
            return 0;
        }
        if (screenInfo.getViewport() == null) {
            return 0;
        }
        Position start = screenInfo.getViewport().getStartPosition();
        return Math.abs(screenInfo.getViewport().getEndPosition().getLocation() - start.getLocation());
    }

    /**
     * Seconds to read this screen at the global speed: 300 words at 150 wpm give 120. Returns
     * TIME_PER_PAGE_UNKNOWN for an empty screen or a global speed of 0.
     */
    private double getPageTimeEstimate(final ReadingTimerController controller, final ScreenInfo screenInfo) {
        int numOfWords = countWords(screenInfo);
        if (numOfWords < 1 || controller.getGlobalWpm() == 0) {
            return TIME_PER_PAGE_UNKNOWN;
        }
        return (numOfWords / controller.getGlobalWpm()) * SECONDS_PER_MINUTE;
    }

    /**
     * Reads fields in exactly the order writeData writes them; changing the order in one method
     * and not the other garbles every field after the change. The calculator is replaced by the
     * object read here.
     */
    public void readData(final ReaderDataInput ri, final Object o, final HashMap lookUp) throws IOException {
        this.version = ri.readLong();

        if (Log.isDebugEnabled()) {
            LOG.log(0, "Read version from desserialize is :" + this.version);
        }

        this.totalTime = ri.readLong();
        this.totalWords = ri.readLong();
        this.totalPercent = ri.readDouble();
        this.averageCalculator = (AverageCalculator) ri.readObject(o, lookUp);
        // The loaded state matches storage, and the add methods set dirty again.
        this.dirty = false;
    }

    /**
     * Writes the version, the three totals and the calculator; the last-interval fields, segment
     * and entry fields are not written.
     */
    public void writeData(final ReaderDataOutput ro) throws IOException {

        if (Log.isDebugEnabled()) {
            LOG.log(0, "Writing  version to serialize is :" + this.version);
        }

        ro.writeLong(this.version);
        ro.writeLong(this.totalTime);
        ro.writeLong(this.totalWords);
        ro.writeDouble(this.totalPercent);
        ro.writeObject(averageCalculator);
        this.dirty = false;
    }

    public long getVersion() {
        return version;
    }

    /** Count and time of the last entry TimerDataStore.addEntry kept (-1: none yet); not stored. */
    private int lastEntryPage = -1;

    private long lastEntryTime;

    /**
     * addEntry stores its words argument here, so an entry carrying a negative result code makes
     * this false again.
     */
    public boolean hasLastEntry() {
        return this.lastEntryPage >= 0;
    }

    /** True when the entry repeats the last one (same count and time); the first value is not compared. */
    public boolean matchesLastEntry(final int wpm, final int page, final long time) {
        return page == this.lastEntryPage && time == this.lastEntryTime;
    }

    public void setLastTime(final long time) {
        this.lastEntryTime = time;
    }

    public void setLastPage(final int page) {
        this.lastEntryPage = page;
    }

    /**
     * One interval of the global model: the words counted (a negative result code counts nothing)
     * and the milliseconds spent.
     */
    public void addEntry(final int words, final long time) {
        // The last values are recorded before the filter, so a rejected entry still becomes the
        // one matchesLastEntry compares against; dirty is set even when nothing was added.
        setLastPage(words);
        setLastTime(time);
        if (words >= 0 && time > 0) {
            addTotalWords(words);
            addTotalTime(time);
        }
        this.dirty = true;
    }

    /** Speed over all counted entries: 300 words in 90000 ms give 200. 0 before any time is counted. */
    public double getWordsPerMinute() {
        return this.totalTime > 0 ? this.totalWords * (SECONDS_PER_MINUTE * 1000.0) / this.totalTime : 0;
    }

    public void start() {
        restartTimer();
    }

    /** Timing starts again from now; either way the interval being timed is dropped. */
    public void resetStartTime(final boolean resumed) {
        restartTimer();
    }

    /**
     * Same as recordEvent, including its result codes.
     */
    public int recordPage(final ReadingTimerController controller, final int eventType, final ScreenInfo screenInfo,
            final Position position) {
        return recordEvent(controller, eventType, screenInfo, position);
    }

    public long getPositionDuration(final ReadingTimerController controller, final Position position,
            final ScreenInfo screenInfo) {
        // Seconds to the book end from position, or a negative TIME_LEFT code.
        return timeLeftToPosition(controller, position, screenInfo);
    }

    /** Time left in the section (the next table-of-contents entry). */
    public long getPositionWordCount(final ReadingTimerController controller, final Position position,
            final ScreenInfo screenInfo) {
        // Returns seconds or a negative TIME_LEFT code, just as timeLeftToNextTocEntry does.
        return timeLeftToNextTocEntry(controller, position, screenInfo);
    }

    public boolean isInTreatment() {
        return isTreatmentEnabled();
    }

    public void setInTreatment(final boolean inTreatment) {
        // Goes through setTreatmentEnabled, so the calculator gets the flag as well.
        setTreatmentEnabled(inTreatment);
    }

    /** Any treatment group other than 0 turns the treatment on. */
    public void setTreatment(final int treatment) {
        setTreatmentEnabled(treatment != 0);
    }

    public void clearSamples() {
        resetAverage();
    }

    /** Still learning the reading speed: too few words counted (see hasEnoughWords). */
    public boolean isTraining() {
        return hasEnoughWords();
    }

    /** A counted interval that was not ignored. */
    public boolean isReadingActive() {
        return hasLastInterval() && !isIntervalIgnored();
    }

    /** The sample statistics once an interval was counted, else null. */
    public String getMetricsData() {
        return hasLastInterval() ? getStatsDump() : null;
    }

    public String getSummary() {
        return toString();
    }

    public String dump() {
        return getStatsDump();
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * Each add sets dirty, and readData and writeData clear it.
     */
    public void addTotalTime(final long totalReadingTime) {
        this.totalTime += totalReadingTime;
        this.dirty = true;
    }

    public long getTotalWords() {
        return totalWords;
    }

    public double getAverageWpm() {
        return averageCalculator.getAverage();
    }

    public void addTotalWords(final long totalReadingWords) {
        this.totalWords += totalReadingWords;
        this.dirty = true;
    }

    public double getTotalPercent() {
        return totalPercent;
    }

    public void addTotalPercent(final double totalReadingPercent) {
        this.totalPercent += totalReadingPercent;

        this.dirty = true;
    }

    public String getStoreKey() {
        return STORE_KEY;
    }

    /**
     * Changes the static threshold for every model, not only this one, and logs the change as a
     * warning.
     */
    public void setMinWordSamples(final int newMinWords) {
        LOG.warning("Min word samples changed to :" + newMinWords);
        minWordSamples = newMinWords;
    }

    /**
     * Reflects only the most recent time-left computation.
     */
    public boolean isTimeLeftUnavailable() {
        return timeLeftUnavailable;
    }

    public void setBookInfoStore(final BookInfoStore bookInfoStore) {
        this.bookInfoStore = bookInfoStore;
    }

    /**
     * Joins the calculator's sample set, thresholds, distributions and outliers, in that order,
     * into one string.
     */
    public String getStatsDump() {
        StringBuffer sb = new StringBuffer();
        averageCalculator.appendSampleSet(sb);
        averageCalculator.appendThresholdSet(sb);
        averageCalculator.appendDistributions(sb);
        averageCalculator.appendOutliers(sb);
        return sb.toString();
    }

    public boolean isTreatmentEnabled() {
        return treatmentEnabled;
    }

    /**
     * Keeps the model and its calculator on the same variant.
     */
    public void setTreatmentEnabled(boolean treatmentEnabled) {
        this.treatmentEnabled = treatmentEnabled;
        this.averageCalculator.setTreatmentEnabled(treatmentEnabled);
    }

    /**
     * Delegates to the calculator's sanitizeState; the totals here are left as they are.
     */
    public void resetAverage() {
        this.averageCalculator.sanitizeState();
    }

}
