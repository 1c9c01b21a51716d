/*
 * Stopwatch for one scenario whose timing and logging take effect only while the global log mask
 * has bit 0x80000 set. When the bit is clear, the timer calls do nothing and elapsed returns −1.
 * Each logged interval runs from the stored timestamp to now, and resetting calls move the
 * timestamp forward so that consecutive dumps measure back-to-back intervals. An optional
 * ProfileSummary collects those intervals.
 */
package com.amazon.ebook.util.log;

public class Profiler {

  public static final Log scenarioLog = LogSystem.getLog("perfScenario");

  private static final LogMessage resetTimeMessage = new LogMessage("ResetTime",
          new String[] {"id", "abs-time"});

  private static final LogMessage perfDumpMessage = new LogMessage("PerfDump",
          new String[] {"id", "time", "type", "abs-time", "start-time"});

  private static final LogMessage memoryStatusMessage = new LogMessage("MemoryStatus",
          new String[] {"maximum", "total", "free"});

  private static final Log log = LogSystem.getLog("Profiler");

  /** Outputs callers pass: the Profiler's own log, or the performance scenario log. */
  public static final Log DEFAULT = log;
  public static final Log DEFAULT_CATEGORY = log;
  public static final Log DEFAULT_LOGGER = log;
  public static final Log DEFAULT_LEVEL = log;
  public static final Log PERF_LOG = scenarioLog;
  public static final Log PERFORMANCE_LOG = scenarioLog;
  public static final Log READER_CATEGORY = scenarioLog;
  /**
   * Start of the current interval. It stays 0 if the mask bit was clear at construction and the
   * timer was never reset.
   */
  private long timestamp;
  private String scenarioId;
  private Log output;
  /**
   * Incremented by every reset and mark, and by each logElapsed that restarts the interval, but
   * only while the mask bit is set.
   */
  private long markCount;

  public Profiler(String id, Log out) {
    markCount = 0;
    timestamp = 0;
    scenarioId = id;
    // A null output falls back to the Profiler's own log.
    output = (out == null) ? log : out;
    if ((LogSystem.getLogMask() & 0x80000) != 0) {
      timestamp = System.currentTimeMillis();
    }
  }

  public Profiler(String id) {
    this(id, null);
  }

  /**
   * Starts a new interval at the current time; with shouldMark it also logs the reset under the
   * scenario id.
   */
  public void resetTimer(boolean shouldMark) {
    if ( (LogSystem.getLogMask() & 0x80000) != 0) {
      timestamp = System.currentTimeMillis();
      if (shouldMark) {
        output.logPerf(resetTimeMessage,
                new String[] {scenarioId, String.valueOf(System.currentTimeMillis())},
                "reset timer to zero");
      }
      markCount++; // increment the marker count always
    }
  }

  public void reset() {
    resetTimer(false);
  }

  public void mark() {
    resetTimer(true);
  }

  public long elapsed() {
    if ( (LogSystem.getLogMask() & 0x80000) != 0) {
      return System.currentTimeMillis() - timestamp;
    } else {
      return -1;
    }
  }

  public void dumpElapsed(String msg, boolean resetTimer) {
    logElapsed(msg, resetTimer, null);
  }

  /**
   * Logs the relative time, the absolute current time and the interval start. It feeds the same
   * interval to the summary, and with resetTimer the next interval starts at this same now.
   */
  public void logElapsed(String msg, boolean resetTimer, ProfileSummary summary) {
    if ((LogSystem.getLogMask() & 0x80000) != 0) {
      long now = System.currentTimeMillis();
      output.logPerf(perfDumpMessage, new String[] {scenarioId, String.valueOf(now - timestamp),
              "relative", String.valueOf(now), String.valueOf(timestamp)}, msg);
      if (summary != null) {
          summary.addInterval(timestamp, now);
      }
      if (resetTimer) {
        timestamp = now;
        markCount++;
      }
    }
  }

  public void dump(String msg) {
    dumpElapsed(msg, true);
  }

  public void logElapsed(String msg, ProfileSummary summary) {
    logElapsed(msg, true, summary);
  }

  public void dump() {
    dump(null);
  }

  public void logElapsed(ProfileSummary summary) {
    logElapsed(null, summary);
  }

  /**
   * Logs the runtime's maximum, total and free memory in bytes, only while the mask bit is set.
   */
  public void logMemory(String msg) {
    if ( (LogSystem.getLogMask() & 0x80000) != 0) {
      Runtime rt = Runtime.getRuntime();
      output.logPerf(memoryStatusMessage, new String[] {
              Long.toString(rt.maxMemory()),
              Long.toString(rt.totalMemory()),
              Long.toString(rt.freeMemory()) }, msg);
    }
  }
}
