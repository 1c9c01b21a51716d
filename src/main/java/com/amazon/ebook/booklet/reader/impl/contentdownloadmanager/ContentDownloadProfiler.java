package com.amazon.ebook.booklet.reader.impl.contentdownloadmanager;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.util.HashMap;
import java.util.Map;

/**
 *  A utility to track the time taken for a book download
 */
public class ContentDownloadProfiler {
    private static final Log LOG = Log.getLogger(ContentDownloadProfiler.class
            .getSimpleName());

    /**
     * The instance and the profiler map are created together on the first getInstance call, so the
     * instance methods must only be reached through getInstance.
     */
    static ContentDownloadProfiler instance = null;
    static Map<String, Profiler> profilers;

    public static final String MANIFEST_SUFFIX = "_manifest";
    public static final String BOOK_DOWNLOAD_SUFFIX = "_book_download";

    /**
     * Get the instance of the singleton.
     *
     * @return a {@link ContentDownloadProfiler}
     */
    public static ContentDownloadProfiler getInstance() {
        if (instance == null) {
            instance = new ContentDownloadProfiler();
            profilers = new HashMap<String, Profiler>();
        }
        return instance;
    }

    /**
     * Start profiling and add it to the list of profilers.
     *
     * @param profilerName name of profiler to start
     * @return boolean <code>true</code> if the profiler was not present and was added successfully and <code>false</code> otherwise.
     */
    public boolean startProfiling(String profilerName) {
        // A name that is already being timed keeps its original start time; the second start is
        // ignored and returns false.
        if (profilers.containsKey(profilerName) == false) {
            Profiler profiler = new Profiler("download time for: " + profilerName, LOG);
            profilers.put(profilerName, profiler);
            return true;
        }
        return false;
    }

    /** Starts a timer (ManifestToDoHandler: the manifest download); = startProfiling. */
    public boolean startTimer(String profilerName) {
        return startProfiling(profilerName);
    }

    /** Records the time of a started timer and ends it (the manifest has arrived); = stopProfiling. */
    public boolean record(String profilerName) {
        return stopProfiling(profilerName);
    }

    /**
     * Stop the profiling the profiler and remove it from the list of profilers.
     *
     * @param profilerName name of profiler to stop
     * @return boolean <code>true</code> if the profiler was present and was removed successfully and <code>false</code> otherwise.
     */
    public boolean stopProfiling(String profilerName) {
        if (profilers.containsKey(profilerName) == true) {
            // The profiler is dumped before removal, so a later start with the same name begins a
            // new timer.
            Profiler profiler = profilers.get(profilerName);
            profiler.dump();
            profilers.remove(profilerName);
            return true;
        }
        return false;
    }
}
