package com.amazon.ebook.framework.impl;

import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.service.LowMemoryListener;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import edu.emory.mathcs.backport.java.util.Collections;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Monitor memory utilization in the Java heap.
 */
public final class HeapMonitor implements Runnable,
        com.amazon.ebook.framework.service.MemoryMonitor {

    /**
     * Number of consecutive checks in which free memory was perilously low.
     */
    private int lowMemoryCount = 0;

    /**
     * Set while free memory is at or below OK_PERCENT.
     */
    private volatile boolean lowMemory = false;

    /**
     * List of low memory listeners that are registered for low memory event
     * delivery.
     */
    private List listeners = Collections.synchronizedList(new ArrayList());

    /**
     * Reference to booklet environment service
     */
    private static BookletEnvironment environment;

    /**
     * Number of consecutive perilously low checks after which the VM is
     * restarted.
     */
    private static final int restartLimit = 10;

    /**
     * Percentage above which free memory is considered OK.
     */
    private static final long OK_PERCENT = 10;

    /**
     * Percentage at or below which heap info is logged.
     */
    private static final long WARNING_PERCENT = 5;

    /**
     * Percentage at or below which free memory is logged as low.
     */
    private static final long LOW_PERCENT = 3;

    /**
     * Percentage below which free memory is considered perilously low.
     */
    private static final long VERY_LOW_PERCENT = 2;

    /**
     * Set if we're in shipping mode, in which case routine heap info is not
     * logged and no heap dump is written.
     */
    private static boolean shippingMode = false;

    /**
     * Minimum time in milliseconds between heap checks.
     */
    private static final int MIN_SLEEP_MS = 1000;

    /**
     * Minimum time in milliseconds between heap checks while memory is low.
     */
    private static final int MIN_CHECK_INTERVAL_MS = 5000;

    /**
     * How many seconds to wait between heap checks while free memory is OK.
     */
    private static final int INITIAL_CHECK_DELAY_SEC = 30;

    /**
     * Length of the arrays that we allocate in order to force soft references
     * to be cleared.
     */
    private static final int ALLOCATION_CHUNK_SIZE = 65536;

    // VM inspector methods
    private static final String VM_INSPECTOR_CLASS = "sun.misc.VMInspector";
    private static final String DUMP_HEAP_METHOD = "dumpHeapGraph";

    // heap dump info
    private static final String TEMP_DIR = "/tmp/";
    private static final String HEAP_DUMP_PREFIX = "cvm-heap";
    private static final String HEAP_DUMP_SUFFIX = ".hprof";

    /**
     * Log for heap monitor
     */
    private static Logger log = Logger.getInstance("HeapMonitor");

    // log events
    private static final LogEvent EVENT_HEAP_RESIZED = new LogEvent(
            "HeapResized", new String[] { "max", "total" });
    private static final LogEvent EVENT_HEAP_INFO = new LogEvent("HeapInfo",
            new String[] { "max", "alloc", "avail" });
    private static final LogEvent EVENT_HEAP_LOW = new LogEvent("HeapLow",
            new String[] { "alloc", "avail" });
    private static final LogEvent EVENT_HEAP_FULL_RESTART = new LogEvent(
            "HeapFullRestart", new String[] { "currentBooklet" });
    private static final LogEvent EVENT_PROCESS_TOO_LARGE = new LogEvent(
            "ProcessTooLarge", new String[] { "freeBeforeGC", "freeAfterGC" });

    /**
     * Start the heap monitor thread of the given environment.
     */
    public static void install(BookletEnvironment environment) {

        // A null environment leaves the monitor uninstalled and the static environment unchanged.
        if (environment == null) {
            return;
        }

        HeapMonitor.environment = environment;

        // Starts whatever monitor the environment supplies, not necessarily this instance; the
        // cast fails if that monitor is not a Runnable.
        environment.getThreadManager().startThread(
                (Runnable) HeapMonitor.environment.getMemoryMonitor(),
                "HeapMonitor");

        // shippingMode is read after the thread starts, so the first check may briefly see the
        // default value, false.
        shippingMode = environment.getDeviceInfo().isShippingMode();

    }

    /**
     * Call this when the process has grown too large. Logs the free memory
     * before and after a forced garbage collection.
     */
    public static void handleProcessTooLarge() {
        Runtime rt = Runtime.getRuntime();
        long beforeGC = rt.freeMemory();

        // runFinalization after gc lets finalizable objects release their memory before the second
        // reading.
        rt.gc();
        rt.runFinalization();

        log.warn(EVENT_PROCESS_TOO_LARGE, new String[] {
                Long.toString(beforeGC), Long.toString(rt.freeMemory()) },
                "HeapMonitor: onProcessTooLarge");

    }

    /**
     * Is low memory state, i.e. free memory is at or below OK_PERCENT of the
     * maximum memory.
     * 
     * @return true if the current heap size is low otherwise false
     */
    public boolean isLowMemory() {
        return lowMemory;
    }

    /**
     * Main HeapMonitor thread.
     */
    public void run() {

        Runtime rt = Runtime.getRuntime();
        long maxMemory = rt.maxMemory();
        long totalMemory = rt.totalMemory();

        // A heap whose current size differs from its maximum can still grow, so free memory is
        // measured against maxMemory rather than totalMemory.
        if (totalMemory != maxMemory) {
            log.warn(EVENT_HEAP_RESIZED, new String[] {
                    Long.toString(totalMemory), Long.toString(maxMemory) },
                    "Total memory and max memory are not same");

        }

        int sleepMS = INITIAL_CHECK_DELAY_SEC * 1000;

        while (true) {

            // wait for MAX(1 second, sleepMS)
            try {

                Thread.sleep(Math.max(sleepMS, MIN_SLEEP_MS));

                // get a sample
                long freeMemory = rt.freeMemory() + (maxMemory - rt.totalMemory());
                // Integer percentage of the maximum heap, rounded down; for example 7 MB free of a
                // 64 MB maximum gives 700 / 64 = 10, which still counts as low because only values
                // above 10 are OK. maxMemory is read once before the loop, so it is assumed fixed
                // for the VM's life.
                long percentFree = (100 * freeMemory / maxMemory);

                if (!shippingMode) {
                    log.info(EVENT_HEAP_INFO, new String[] {
                            Long.toString(maxMemory),
                            Long.toString(totalMemory),
                            Long.toString(freeMemory) }, "");

                }

                // healthy. reset the bar and continue
                if (percentFree > OK_PERCENT) {
                    this.notifyRecovered(freeMemory);
                    sleepMS = INITIAL_CHECK_DELAY_SEC * 1000;
                    lowMemory = false;
                    continue;

                } else {
                    // The flag is set before listeners are notified, so a listener that calls
                    // isLowMemory sees the new state.
                    lowMemory = true;
                    this.notifyLowMemory();
                }

                if (percentFree <= WARNING_PERCENT && percentFree > LOW_PERCENT) {
                    log.info(EVENT_HEAP_INFO, new String[] {
                            Long.toString(maxMemory),
                            Long.toString(totalMemory),
                            Long.toString(freeMemory) }, "");

                } else if (percentFree <= LOW_PERCENT
                        && percentFree > VERY_LOW_PERCENT) {
                    // Any logging call here may itself run out of heap; the error is swallowed so
                    // the monitor thread keeps looping.
                    try {
                        log.warn(EVENT_HEAP_LOW, new String[] {
                                Long.toString(totalMemory),
                                Long.toString(freeMemory) },
                                "Heap space is low");
                    } catch (OutOfMemoryError e) {
                        // ignore
                    }
                }

                // Strictly below 2, so only 0 and 1 count as perilously low; a value of exactly 2
                // falls in neither logging band above and also resets lowMemoryCount in the else
                // branch.
                if (percentFree < VERY_LOW_PERCENT) {
                    this.lowMemoryCount++;
                    try {
                        log.error(EVENT_HEAP_LOW, new String[] {
                                Long.toString(totalMemory),
                                Long.toString(freeMemory) },
                                "Heap space is very low");
                    } catch (OutOfMemoryError e) {
                        // ignore
                    }

                    //
                    // low memory problem persists.
                    // restart JVM
                    //
                    if (this.lowMemoryCount >= restartLimit) {
                        // Logging and the heap dump both allocate and may throw OutOfMemoryError
                        // here; the catch makes sure the halt below still runs.
                        try {
                            log
                                    .fatal(
                                            EVENT_HEAP_FULL_RESTART,
                                            new String[] { environment
                                                    .getBookletServices()
                                                    .getCurrentBooklet().getName() },
                                            "Restarting the JVM, free heap has been too low for too long...",
                                            null);
                            if (!shippingMode) {
                                dumpHeap();
                            }
                        } catch (OutOfMemoryError e) {
                            // ignore
                        }

                        // halt skips shutdown hooks and finalizers, which could themselves need
                        // heap; reached only after restartLimit consecutive checks below
                        // VERY_LOW_PERCENT, about ten checks at least 5 seconds apart.
                        rt.halt(1);
                    }

                } else {
                    // not low, reset the bar
                    this.lowMemoryCount = 0;
                }

                // Force soft references to be cleared.
                clearSoftReferences();

                // let gc do some stuff
                rt.gc();
                rt.runFinalization();

                // let the thread sleep and allow others to get work done
                sleepMS = ((int) percentFree) * 1000;
                if (sleepMS < MIN_CHECK_INTERVAL_MS) {
                    sleepMS = MIN_CHECK_INTERVAL_MS;
                }

            } catch (InterruptedException e) {
            } catch (OutOfMemoryError e) {
                // don't do anything
            } catch (Exception ex) {
                try {
                    log.error(Logger.GENERIC_ERROR, null,
                            "HeapMonitor: unhandled exception", ex);
                } catch (OutOfMemoryError msgEx) {
                    // ignore
                }
            }
        }

    }

    /**
     * Clear soft references by allocating a chain of arrays until the softly
     * referenced first array has been cleared by the VM.
     */
    private void clearSoftReferences() {

        try {
            // build soft reference
            Object heldAlloc[] = new Object[ALLOCATION_CHUNK_SIZE];
            SoftReference soft = new SoftReference(heldAlloc);

            // keep allocating until the soft reference turns into null
            while (soft.get() != null) {

                // chain each new array to the previous one so that none of
                // them can be collected before the soft reference is cleared
                Object allocate[] = new Object[ALLOCATION_CHUNK_SIZE];
                // Keeps the chain reachable: without this link each array could be collected at
                // once and no memory pressure would build up.
                heldAlloc[0] = allocate;
                heldAlloc = allocate;
            }
        } catch (OutOfMemoryError e) {

            // ignore. The allocations blew out all the memory, soft
            // references or no.
        }
    }

    /**
     * Attempt to reflectively dump the heap into a temporary file.
     */
    public static void dumpHeap() {

        try {

            // Resolved by reflection so the code still loads on a VM without this class;
            // Class.forName throws rather than returning null, so a missing class ends in the
            // catch below.
            Class inspectorKlass = Class.forName(VM_INSPECTOR_CLASS);

            if (inspectorKlass != null) {

                Method dumpHeap = inspectorKlass.getMethod(DUMP_HEAP_METHOD,
                        new Class[] { String.class });

                // createTempFile creates a unique empty file under /tmp, so repeated dumps do not
                // overwrite each other.
                File tmp = File.createTempFile(HEAP_DUMP_PREFIX,
                        HEAP_DUMP_SUFFIX, new File(TEMP_DIR));
                dumpHeap.invoke(null, new Object[] { tmp.getAbsolutePath() });
            }

        } catch (Throwable t) {
            log.error(Logger.GENERIC_ERROR, null, t.getMessage());
        }

    }

    /**
     * Invoke all listeners when low memory occurs
     */
    private void notifyLowMemory() {

        Object[] currListener;
        // The list is copied under its lock, and callbacks run outside the lock, so listeners may
        // add or remove themselves during notification without deadlock or concurrent
        // modification.
        synchronized (listeners) {
            currListener = listeners.toArray();
        }

        for (int i = 0; i < currListener.length; i++) {
            ((LowMemoryListener) currListener[i]).onLowMemory();

        }

    }

    /**
     * Invoke all listeners after low memory is recovered
     */
    private void notifyRecovered(long maxAllocation) {

        Object[] currListener;
        synchronized (listeners) {
            currListener = listeners.toArray();
        }

        for (int i = 0; i < currListener.length; i++) {
            ((LowMemoryListener) currListener[i]).onMemoryRecovered(maxAllocation);
        }

    }

    /**
     * Add a listener to this HeapMonitor.
     */
    public void addListener(LowMemoryListener listener) {
        if (listener != null) {
            listeners.add(listener);

        }

    }

    /**
     * Remove a listener from this HeapMonitor.
     */
    public void removeListener(LowMemoryListener listener) {
        if (listener != null) {
            listeners.remove(listener);

        }

    }

}
