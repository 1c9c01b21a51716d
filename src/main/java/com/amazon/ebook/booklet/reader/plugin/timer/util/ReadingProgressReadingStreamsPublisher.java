/*
 * Publishes reading-progress settings and scope events through the ReadingStreamsService that the
 * ReaderSDK supplies. Each public method looks the service up on every call. If the service is
 * missing it logs a warning and returns without recording anything. Otherwise it hands a Runnable
 * to the service's j method, and that Runnable makes the recording calls. The methods share only
 * the stored SDK and a few string constants, with BOOK_READING_PROGRESS_SCOPE tying the begin, end
 * and select-type calls to the same scope.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.util;

import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

public class ReadingProgressReadingStreamsPublisher {

    /** Reading streams event names **/
    private static final String READING_PROGRESS = "ReadingProgress";

    /**
     * Built once from "Book" and READING_PROGRESS. The begin, end and select-type methods all pass
     * this same string, so changing it changes all three at once.
     */
    private static final String BOOK_READING_PROGRESS_SCOPE = ScopeBuilder.build(
            new String[] { "Book", READING_PROGRESS });

    /**
     * Values that publishProgress records, one per handled progressType code. NONE is the value
     * recorded for code 22.
     */
    private static final String LOCATION_IN_BOOK = "LocationInBook";
    private static final String PAGE_IN_BOOK = "PageInBook";
    private static final String TIME_LEFT_IN_CHAPTER = "TimeLeftInChapter";
    private static final String TIME_LEFT_IN_BOOK = "TimeLeftInBook";
    private static final String TIME_LEFT_IN_GOAL = "TimeLeftInGoal";
    private static final String NONE = "None";
    private static final String CYCLE_READING_PROGRESS_SETTING = "CycleReadingProgressSetting";
    private static final String SELECT_TYPE = "SelectType";


    /** Log instance **/
    private static final Log LOG = Log.rP("ReadingTimerReadingStreamsPublisher");


    /** Reader SDK **/
    private final ReaderSDK readerSdk;

    /**
     * Constructor.
     * 
     * @param sdk
     *            The reader SDK used to look up the reading streams service.
     */
    public ReadingProgressReadingStreamsPublisher(final ReaderSDK sdk) {
        // Every publish method dereferences readerSdk without its own null check, so the SDK is
        // validated once here before it is stored.
        Validate.requireNonNull(sdk);
        this.readerSdk = sdk;
    }

    /**
     * Publish reading progress data.
     * 
     * @param progressType
     *            The type of reading progress.
     * @param isShow
     *            Flag published along with the progress type.
     */
    public void publishProgress(final int progressType, final boolean isShow) {
        // The service is fetched on each call rather than cached, so a service that becomes
        // available later is used by the next call. A missing service is treated as a no-op, not
        // as an error.
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
            return;
        }
        // progressType and isShow are final parameters captured by the Runnable, so the values
        // recorded are those passed to this call even if the Runnable runs later.
        readingStreamsService.j(new Runnable() {
            @Override
            public void run() {
                // Each handled code records one fixed string under cYS and READING_PROGRESS,
                // together with isShow. For example, progressType 3 with isShow true records
                // TIME_LEFT_IN_BOOK and true. There is no default branch, so any other code, such
                // as 5, records nothing and logs nothing.
                switch (progressType) {
                    case 1:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS,
                                LOCATION_IN_BOOK, isShow);
                        break;
                    case 2:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS,
                                TIME_LEFT_IN_GOAL, isShow);
                        break;
                    case 3:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS, TIME_LEFT_IN_BOOK, isShow);
                        break;
                    case 4:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS,
                                TIME_LEFT_IN_CHAPTER, isShow);
                        break;
                    case 16:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS, PAGE_IN_BOOK, isShow);
                        break;
                    case 22:
                        readingStreamsService.recordStringSetting(ReadingStreamsIdentifiers.cYS, READING_PROGRESS, NONE, isShow);
                        break;
                }
            }
        });
    }

    /**
     * Publish cycle reading progress setting
     */
    public void publishCycleReadingProgressSetting() {
        // Same lookup-and-skip guard as in publishProgress.
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
            return;
        }
        readingStreamsService.j(new Runnable() {
            @Override
            public void run() {
                // Takes no arguments, so every call records the same cZh and
                // CYCLE_READING_PROGRESS_SETTING pair.
                readingStreamsService.gd(ReadingStreamsIdentifiers.cZh, CYCLE_READING_PROGRESS_SETTING);
            }
        });
    }

    /**
     * Publish the begin of the reading progress scope.
     */
    public void publishReadingProgressBegin() {
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
            return;
        }
        readingStreamsService.j(new Runnable() {
            @Override
            public void run() {
                // Both calls run inside one Runnable, so gc with cZD always comes before Iu for
                // the scope. Splitting them into separate Runnables would drop that guarantee
                // within this method.
                readingStreamsService.gc(ReadingStreamsIdentifiers.cZD, BOOK_READING_PROGRESS_SCOPE);
                readingStreamsService.Iu(BOOK_READING_PROGRESS_SCOPE);
            }
        });
    }

    /**
     * Publish the end of the reading progress scope.
     */
    public void publishReadingProgressEnd() {
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
            return;
        }
        readingStreamsService.j(new Runnable() {
            @Override
            public void run() {
                // Passes the same scope constant that publishReadingProgressBegin gives to Iu.
                readingStreamsService.Iv(BOOK_READING_PROGRESS_SCOPE);
            }
        });
    }

    /**
     * Publish select type
     */
    public void publishSelectType() {
        final ReadingStreamsService readingStreamsService = (ReadingStreamsService) readerSdk.getService(ReadingStreamsService.class);
        if (readingStreamsService == null) {
            LOG.warning("Cannot publish reading streams reading timer data, no reading streams service available.");
            return;
        }
        readingStreamsService.j(new Runnable() {
            @Override
            public void run() {
                // Unlike the other recording calls, the first argument here is the scope string
                // rather than a ReadingStreamsIdentifiers value.
                readingStreamsService.gd(BOOK_READING_PROGRESS_SCOPE, SELECT_TYPE);
            }
        });
    }

}
