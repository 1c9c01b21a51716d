/*
 * Times named actions and per-thread instances for the test chosen by startTest, and folds each
 * measured span into statistics kept per test, component and action. Actions are declared with
 * defineAction and indexed by their end event. endEvent stamps every occurrence of an event and,
 * when that event closes an action, pairs it with the earliest still-open start, builds a sorted
 * timeline and hands it to recordEvents. Instances are opened, marked and closed on the calling
 * thread through startInstance, markInstance and endInstance. recordEvents logs the timeline, may
 * write it to the test's file, and adds its total to a Stats entry that flushStatistics writes out
 * and clears; most entry points return early while no test name is set.
 */
package com.amazon.ebook.util.log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * <p>A performance log.
 *
 * <p>The PerformanceLog logs performance actions.  The recorded value may be the elapsed time or any integer value.
 * Generally, multiple components can call startTest() and close().  Users of PerformanceLog typically
 * call defineAction() and then alternate between calling setComponentName() and various versions
 * of endEvent().  For each action, statistics are kept on mean, standard deviation, minimum, and maximum.
 * The statistics are flushed for each component and action with a call to flushStatistics(), typically at
 * the end of a test scenario.
 *
 */
public class PerformanceLog {
  /**
   * Called with the action's name after endEvent has recorded that action; at most one callback is
   * held per action name.
   */
  static public interface Callback {
    void onAction(String action);
  }

  /**
   * startTest appends the test name to this directory to get the path of the test's output file.
   */
  private static final String     LOG_DIRECTORY     = "/mnt/us/logs/";
  private static final Log        LOG               = Log.getLog("PerformanceLog");
  private static final LogMessage performanceMessage = new LogMessage("Performance");
  /**
   * A null value means no test is active. It is volatile because several methods read it before
   * taking the class lock.
   */
  private static volatile String  testName          = null;
  /**
   * Middle part of every statistics key; until setComponentName is called it is null and appears
   * as "null" in keys.
   */
  private static String           componentName     = null;
  private static volatile boolean verboseLogging    = false;
  /**
   * File writer opened by startTest for the current test; it receives verbose timelines and
   * flushed statistics.
   */
  private static BufferedWriter   writer            = null;
  /**
   * Reset to zero by startTest and written into every verbose timeline line.
   */
  private static int              testSequence      = 0;

  /**
   * Running aggregate of the samples for one key. It keeps a sum and a sum of squares for the mean
   * and deviation, plus every accepted value for valuesString.
   */
  private static class Stats {
    public static final long ZERO = 0;

    private long sumOfSquares = 0;
    private long sum = 0;
    private long min = 0;
    private long max = 0;
    private int count = 0;
    private List values = new ArrayList();

    /**
     * Negative values are dropped silently and values above 30000 are dropped with an error, so
     * sum, min, max and count reflect only accepted values. Example: adding 10 then 30 gives sum
     * 40, sumOfSquares 1000, min 10, max 30, count 2.
     */
    public void addValue(int x) {
      long value = x;
      if (value < 0) {
        return;
      }
      if (value > 30000) {
        LOG.error(value + " value is too large. Discarding.. ");
        return;
      }

      values.add(new Integer(x));
      sum += value;
      sumOfSquares += (long)x * x;
      // The count check lets the first accepted sample set min and max even though both start at
      // 0.
      if (count == 0 || value < min) {
        min = value;
      }
      if (count == 0 || value > max) {
        max = value;
      }
      count++;
    }

    /**
     * If no value was ever accepted, count is zero and the result is NaN.
     */
    public double mean() {
      return (double)sum / (double)count;
    }

    /**
     * Computes the population deviation as sqrt(sumOfSquares/count − mean²). With samples 10 and
     * 30 this is 1000/2 − 20² = 100, so the result is 10.
     */
    public double stdDev(boolean sample) {
      double smean = mean();
      //Possible issue here with precision. Meh
      double stdDev = Math.sqrt((double)sumOfSquares/(double)count - smean*smean);
      return stdDev;
    }

    public double stdDev() {
      return stdDev(true);
    }
    public long getMin() {return min;}
    public long getMax() {return max;}
    public int getCount() {return count;}

    /**
     * This text follows each key in flushStatistics output; the long casts truncate the mean and
     * deviation toward zero.
     */
    public String toString() {
      return "avg=" + (long)mean() + ", min=" + getMin()
              + ", max=" + getMax() + ", stdev=" + (long)stdDev()
              + ", n=" + getCount();
    }

    /**
     * Lists the accepted values in insertion order, each followed by a comma, for example
     * "[10,30,]".
     */
    public String valuesString() {
      Iterator it = values.iterator();
      StringBuffer buff = new StringBuffer();
      buff.append("[");
      while (it.hasNext()) {
        buff.append(((Integer)it.next()).toString());
        buff.append(",");
      }
      buff.append("]");

      return buff.toString();
    }
  }

  /** Name of an instance log (the store's): its active span is timed as an instance of that name. */
  private String logName;

  public PerformanceLog(String name, Logger logger) {
    this.logName = name;
  }

  /**
   * true opens an instance named logName on the calling thread and false closes it. Both do
   * nothing while no test is active.
   */
  public void setActive(boolean active) {
    if (active) {
      startInstance(logName);
    } else {
      endInstance(logName);
    }
  }

  /**
   * A sorted map, so flushStatistics walks keys ordered by test, then component, then action.
   */
  private static SortedMap statsByKey = new TreeMap();
  private static Map callbacks = new HashMap();

  /**
   * Returns the callback this one replaced for the action, or null if there was none.
   */
  public static synchronized Callback registerCallback(String action, Callback cb) {
    return (Callback)callbacks.put(action, cb);
  }
  public static synchronized Callback unregisterCallback(String action) {
    return (Callback)callbacks.remove(action);
  }

  //Statistic map key is of the format: testName componentName eventName"
  private static String qualifiedKey(String keyBase) {
    // The parts are joined with single spaces, and the key helpers below split on the first and
    // last space. Example: "boot reader open" gives test "boot", component "reader" and event
    // "open".
    return testName + " " + componentName + " " + keyBase;
  }
  private static String keyTest(String key) {
    return key.substring(0, key.indexOf(' '));
  }
  private static String keyComponent(String key) {
    return key.substring(key.indexOf(' ')+1, key.lastIndexOf(' '));
  }
  private static String keyEvent(String key) {
    return key.substring(key.lastIndexOf(' ')+1);
  }

  /**
   * One timestamped occurrence of an event. The ended flag lets each occurrence close at most one
   * action.
   */
  private static class StartEvent {
    public final long time;
    private boolean ended;

    public StartEvent() {
      this.time = System.currentTimeMillis();
      this.ended = false;
    }

    /**
     * Returns the previous flag value, so a caller can tell whether the occurrence was already
     * used.
     */
    public boolean markEnded() {
      boolean result = ended;
      ended = true;
      return result;
    }

    public boolean isEnded() {
      return ended;
    }
  }

  /**
   * Pairs an action with its start event. equals and compareTo both compare the start event first
   * and then the action name, and the hash combines the same two fields.
   */
  private static class ActionKey implements Comparable {
    public final String startEvent;
    public final String action;

    public ActionKey(String startEvent, String action) {
      this.startEvent = startEvent;
      this.action = action;
    }

    public int hashCode() {
      return startEvent.hashCode() + 13 * action.hashCode();
    }

    public int compareTo(Object oo) {
      ActionKey b = (ActionKey)oo;
      int result;

      result = startEvent.compareTo(b.startEvent);
      if (result != 0) {
        return result;
      }
      return action.compareTo(b.action);
    }

    public boolean equals(Object oo) {
      if (!(oo instanceof ActionKey)) {
        return false;
      }
      return compareTo(oo) == 0;
    }
  }

  /**
   * Holds the intermediate event names added by addEndEvent; buildEventTimeline looks up their
   * latest timestamps.
   */
  private static class ActionDef {
    private Set eventNames;

    public ActionDef() {
      this.eventNames = new HashSet();
    }

    public void addEvent(String endEvent) {
      eventNames.add(endEvent);
    }

    public Iterator eventIterator() {
      return eventNames.iterator();
    }
  }

  /**
   * Maps each action name to its definition; defining the same name twice throws.
   */
  private static Map actions = new HashMap();
  /**
   * Maps each event name to its most recent occurrence. Every endEvent call overwrites the entry,
   * so only the latest occurrence of a name can start an action or appear in a timeline.
   */
  private static Map lastEndTimes = new HashMap();
  /**
   * Despite its name, this map is keyed by end event, and each value is the set of ActionKeys for
   * the actions that end with that event.
   */
  private static Map actionsByStartEvent = new HashMap();

  /**
   * All three names are checked before anything is stored, so a bad name leaves no partial
   * definition behind.
   */
  public static synchronized void defineAction(String action, String startEvent, String endEvent) {
    checkNoSpaceOrColon(action);
    checkNoSpaceOrColon(startEvent);
    checkNoSpaceOrColon(endEvent);

    if (actions.containsKey(action)) {
      throw new UnsupportedOperationException("Already defined action " + action);
    }

    actions.put(action, new ActionDef());

    // The set is keyed by the end event so endEvent can find its candidate actions by its own
    // name; several actions may share one end event.
    Set actionsForStartEvent = (Set 
      )actionsByStartEvent.get(endEvent);
    if (actionsForStartEvent == null) {
      actionsForStartEvent = new HashSet();
      actionsByStartEvent.put(endEvent, actionsForStartEvent);
    }
    actionsForStartEvent.add(new ActionKey(startEvent, action));
  }

  /**
   * Adds an intermediate event to an action's timeline. Its latest timestamp is placed between
   * start and end when it falls inside the span. An unknown action throws.
   */
  public static synchronized void addEndEvent(String action, String endEvent) {
    checkNoSpaceOrColon(endEvent);

    ActionDef actionDef = (ActionDef )actions.get(action);
    if (actionDef != null) {
      actionDef.addEvent(endEvent);
    } 
    else {
      throw new IllegalArgumentException("Unknown action name "
                                         + action + ", ignoring add event");
    }
  }

  public static void setVerboseLogging(boolean state) {
    verboseLogging = state;
  }

  public static boolean isVerboseLogging() {
    return verboseLogging;
  }

  /**
   * Spaces would break the splitting of statistics keys. A null argument fails with a
   * NullPointerException from indexOf.
   */
  private static void checkNoSpaceOrColon(String str) {
    char invalidCharacters[] = {' ', ':'};
    for(int i = 0; i < invalidCharacters.length; i++) {
      if(str.indexOf(invalidCharacters[i]) >= 0) {
        throw new IllegalArgumentException("String must not contain space or colon");
      }
    }
  }

  /**
   * Same check as checkNoSpaceOrColon, but null is allowed because startTest(null) ends the
   * current test.
   */
  private static void checkNullableName(String str) {
    if(str != null && (str.indexOf(' ') >= 0 || str.indexOf(':') >= 0)) {
      throw new IllegalArgumentException("String must be null or not contain space or colon");
    }
  }

  /**
   * Use this method to identify the test that will be measured by subsequent calls to the PerformanceLog
   *
   * @param name The name of the test, or null.  It can't contain a space or colon
   */
  public static synchronized void startTest(String name) {
    checkNullableName(name);

    // Leftover statistics are flushed while testName still holds the old test's name, so they are
    // filed under that test.
    if(statsByKey.size() > 0) {
      LOG.warning("Performance statistics not flushed for test " + testName + " before starting new test " + name);
      flushStatisticsNow();
    }
    // A failure to close the previous writer is logged and then ignored.
    if(writer != null) {
      try {
        writer.close();
      }
      catch(IOException ex) {
        LOG.error("Unable to close writer for " + name + " performance log, ignoring error");
      }
    }

    if(name != null) {
      try {
        writer = new BufferedWriter(new FileWriter(LOG_DIRECTORY + name));
      }
      catch(IOException ex) {
        LOG.error("Unable to set test name to " + name + " due to IO error");
        LOG.error("Caught IOException: " + ex.getMessage());
      }
    }
    // The name is set even if the file could not be opened, so timing and statistics continue
    // without file output.
    testName = name;
    testSequence = 0;
  }

  public static String getTestName() {
    return testName;
  }

  /**
   * Use this method to finish measuring subsequent calls to the PerformanceLog
   */
  public static void close() {
    // Ending the test flushes its statistics and closes its writer. The clears below then drop all
    // action definitions, event history and callbacks, so actions must be defined again before the
    // next test.
    startTest(null);
    actions.clear();
    lastEndTimes.clear();
    actionsByStartEvent.clear();
    callbacks.clear();
  }

  /**
   * Use this method to identify the component that will be measured by subsequent calls to the PerformanceLog
   *
   * @param name The name of the component.  This must be non-null and can't contain a space or colon
   */
  public static void setComponentName(String name) {
    // Ignored while no test is active. Later recordEvents and recordValue calls file their
    // statistics under this component.
    if (testName == null) {
      return;
    }

    synchronized(PerformanceLog.class) {
      checkNoSpaceOrColon(name);
      componentName = name;
    }
  }

  /*
   * Record an end event in the performance log.
   * 
   * An end event matches the earliest unmatched start event among the actions that end with it.
   *
   * @param endEvent The event that marks the end of the action.
   */
  public static void endEvent(String endEvent) {
    // Every event name passes through here, because startEvent delegates to this method.
    if(testName == null) {
      return;
    }

    synchronized(PerformanceLog.class) {
      checkNoSpaceOrColon(endEvent);
      // Created first, so its timestamp marks the moment of this end event. The same object is
      // stored at the end as this event's latest occurrence.
      StartEvent end = new StartEvent();
      Set candidates = (Set )actionsByStartEvent.get(endEvent);
      if(candidates != null) {
        // Should this be limited to starts after the end of another action?
        StartEvent bestStart = null;
        ActionKey action = null;
        // Among the actions that end with this event, the one chosen is the action whose start
        // event's latest occurrence is unended and earliest. Example: A starts at s1 and B at s2,
        // both end at e; with s1 at 100 and s2 at 150 both open, A is chosen and s2 stays open for
        // the next e.
        for(Iterator iter = candidates.iterator();iter.hasNext();) {
          ActionKey actionName = (ActionKey)iter.next();
          StartEvent start = (StartEvent)lastEndTimes.get(actionName.startEvent);
          if(start != null && !start.isEnded() &&
             (bestStart == null || (bestStart.time > start.time))) {
            bestStart = start;
            action = actionName;
          }
        }
        if(bestStart != null) {
          bestStart.markEnded();
          // Marking this occurrence ended stops it from opening another action that uses the same
          // name as its start event.
          end.markEnded();
          ActionDef actionDef = (ActionDef )
            actions.get(action.action);
          TimedEvent[] intermediates = buildEventTimeline(action.action, actionDef,
                                                          action.startEvent, bestStart.time,
                                                          endEvent, end.time);
          recordEvents(action.action, Arrays.asList(intermediates));
          // The callback runs while the class lock is held.
          Callback cb = (Callback)callbacks.get(action.action);
          if (cb != null) {
            LOG.info("Calling cb");
            cb.onAction(action.action);
          }
        }
        else {
          // Warns only when actions end with this event but none has an open start. Events that
          // end no action are simply recorded.
          LOG.warning("Unmatched end event " + endEvent);
        }
      }

      // Stored whether or not an action was matched, so this occurrence can start a later action
      // or appear as an intermediate in one.
      lastEndTimes.put(endEvent, end);
    }
  }

  /**
   * For each thread, maps each open instance name to its timed events: the start first, then any
   * marks.
   */
  private static ThreadLocal openInstanceStarts = new ThreadLocal() {
      protected synchronized Object initialValue() {
        return new HashMap();
      }
    };
  /**
   * For each thread, the names of open instances with the newest at index 0; markInstance and
   * endInstance use this order.
   */
  private static ThreadLocal openInstanceStack = new ThreadLocal() {
      protected synchronized Object initialValue() {
        return new LinkedList();
      }
    };

  /**
   * Only one instance of a name can be open per thread. A second start logs a warning and keeps
   * the original start time.
   */
  public static void startInstance(String event) {
    if(testName == null) {
      return;
    }

    checkNoSpaceOrColon(event);
    Map starts = (Map)openInstanceStarts.get();
    if(starts.containsKey(event)) {
      LOG.warning("Can only log one instance at a time of " + event);
      return;
    }

    List timedEvents = new LinkedList();
    timedEvents.add(new TimedEvent(event));
    starts.put(event, timedEvents);
    ((List)openInstanceStack.get()).add(0, event);
  }

  public static void endInstance(String event) {
    if(testName == null) {
      return;
    }

    checkNoSpaceOrColon(event);
    Map starts = (Map)openInstanceStarts.get();
    if(!starts.containsKey(event)) {
      LOG.warning("Can't end nonexistent instance of " + event);
      return;
    }

    // Remove all starts on top of the event: this must be an error
    List stack = (List)openInstanceStack.get();
    // Walks from the newest instance down. Any instance opened after this one and not yet closed
    // is discarded with a warning. Example: start a, start b, end a drops b and records a.
    for(Iterator iter = stack.iterator();iter.hasNext();) {
      String start = (String)iter.next();
      if(event.equals(start)) {
        // Expected
        iter.remove();
        break;
      }
      else {
        LOG.warning("Unterminated logStart(\"" + start +"\")");
        starts.remove(start);
        iter.remove();
      }
    }
    List timedEvents = (List)starts.remove(event);
    // The end entry is named event + "_end"; as the last timeline entry it fixes the total
    // recorded in the statistics.
    timedEvents.add(new TimedEvent(event + "_end"));
    recordEvents(event, timedEvents);
  }

  /**
   * Adds a timestamped mark to the innermost open instance on this thread. If no instance is open,
   * it only warns.
   */
  public static void markInstance(String event) {
    if(testName == null) {
      return;
    }

    checkNoSpaceOrColon(event);

    List stack = (List)openInstanceStack.get();
    if(stack.size() == 0) {
      LOG.warning("Can't log mark for " + event);
      return;
    }
    String top = (String)stack.get(0);
    List timedEvents = (List)((Map)openInstanceStarts.get()).get(top);
    timedEvents.add(new TimedEvent(event));
  }

  /**
   * Timeline entry ordered by time and then by description, which is what the sort in
   * buildEventTimeline relies on.
   */
  private static class TimedEvent implements Comparable {
    public final long time;
    public final String description;

    public TimedEvent(long time, String description) {
      this.time = time;
      this.description = description;
    }

    public TimedEvent(String description) {
      this(System.currentTimeMillis(), description);
    }

    public int compareTo(Object oo) {
      TimedEvent b = (TimedEvent)oo;
      if(time < b.time) {
        return -1;
      }
      if(time > b.time) {
        return 1;
      }
      return description.compareTo(b.description);
    }

    public boolean equals(Object oo) {
      if(!(oo instanceof TimedEvent)) {
        return false;
      }
      return compareTo(oo) == 0;
    }
  }

  /**
   * Returns the start first, the end last, and between them the action's intermediate events whose
   * latest occurrence lies within [startTime, endTime], sorted by time. Example: start at 100, end
   * at 200, x at 150 and y at 90 give [start@100, x@150, end@200].
   */
  private static TimedEvent[] buildEventTimeline(String actionName, ActionDef actionDef,
                                                 String startEvent, long startTime,
                                                 String endEvent, long endTime) {
    ArrayList events = new ArrayList(actionDef.eventNames.size());
    for(Iterator iter = actionDef.eventIterator(); iter.hasNext(); ) {
      String eventName = (String )iter.next();
      StartEvent recorded = (StartEvent )lastEndTimes.get(eventName);
      if(recorded != null && recorded.time >= startTime && recorded.time <= endTime) {
        events.add(new TimedEvent(recorded.time, eventName));
      }
    }

    TimedEvent[] intermediates = new TimedEvent[events.size() + 2];
    for(int i = 0; i < events.size(); i++) {
      intermediates[i+1] = (TimedEvent)events.get(i);
    }

    // Only the middle of the array is sorted. Slots 0 and last are still null at this point and
    // are filled afterward.
    Arrays.sort(intermediates, 1, intermediates.length - 1);

    intermediates[0] = new TimedEvent(startTime, startEvent);
    intermediates[intermediates.length - 1] = new TimedEvent(endTime, endEvent);

    if((intermediates[0].time > intermediates[1].time)
       || (intermediates[intermediates.length - 1].time < intermediates[intermediates.length - 1].time)) {
        LOG.error("Internal error: times not sane");
    }

    return intermediates;
  }

  private static void logPerf(String message) {
    LOG.logPerf(performanceMessage, null, message);
  }

  /**
   * Synchronized, because both the endEvent path (already holding the lock) and the per-thread
   * endInstance path reach the shared stats map.
   */
  private static synchronized void recordEvents(String action, List intermediates) {
    if(testName == null) {
      return;
    }
    
    // Timeline lines are logged only when the log mask has bit 524288 set, the level
    // SyslogFormatter prints as "P". Example: start 100, x 150, end 200 logs "* x: 50 ms", "* end:
    // 50 ms" and "Total time: 100 ms".
    if(Log.isMaskEnabled(524288)) {
      Iterator i = intermediates.iterator();
      TimedEvent event = (TimedEvent)i.next();
      long startTime = event.time;
      long lastTime = event.time;
      // The start event is omitted from the text when it has the action's name, which is always
      // the case for instances.
      logPerf("Begin " + action + " action " + (action.equals(event.description) ? "" : "("+event.description+" event) ") +
              "at " + startTime);
      while(i.hasNext()) {
        event = (TimedEvent)i.next();
        logPerf("* " + event.description + ": " + (event.time - lastTime) + " ms");
        lastTime = event.time;
      }
      logPerf("Total time: " + (lastTime - startTime) + " ms");
    }

    if(verboseLogging) {
      if(writer != null) {
        try {
          Iterator iter = intermediates.iterator();
          TimedEvent event = (TimedEvent)iter.next();
          long startTime = event.time;
          // The verbose line gives the test, sequence, component, action and the time between each
          // pair of consecutive events.
          writer.write(testName + " " + testSequence + " SDATA : " +
              "component: " + componentName + ", " +
              "action: " + action +
              ((action.equals(event.description)) ? "" : ", startEvent: " + event.description) +
              ", ");
          while(iter.hasNext()) {
            event = (TimedEvent)iter.next();
            writer.write(event.description + ": " + (event.time - startTime) +
                (iter.hasNext() ? " ms" + ", " : "ms"));
            startTime = event.time;
          }
          writer.write('\n');
        }
        catch(IOException ex) {
          // A write failure switches verbose logging off for all later calls until
          // setVerboseLogging turns it back on.
          LOG.error("Unable to write performance log, turning off verbose logging");
          verboseLogging = false;
        }
      }
    }

    Stats stats = (Stats)statsByKey.get(qualifiedKey(action));
    if(stats == null) {
      stats = new Stats();
      statsByKey.put(qualifiedKey(action), stats);
    }

    TimedEvent first = (TimedEvent)intermediates.get(0);
    TimedEvent last = (TimedEvent)intermediates.get(intermediates.size() - 1);
    // The span from first to last entry is added as an int. Stats rejects spans over 30000 ms, so
    // those are not counted.
    stats.addValue((int)(last.time - first.time));
  }

  /**
   * Unlike the timing methods, this does not check for an active test; the value is filed under
   * the current test and component names even when they are null.
   */
  public static synchronized void recordValue(String name, int value) {
    Stats stats = (Stats)statsByKey.get(qualifiedKey(name));
    if(stats == null) {
      stats = new Stats();
      statsByKey.put(qualifiedKey(name), stats);
    }
    stats.addValue(value);
  }

  public static void flushStatisticsNow() {
    flushStatistics(null);
  }

  /**
   * Writes each key's summary to the test file with a running count starting at 1. Keys whose
   * action name is in eventsToPrint are also logged with their raw values. A write failure stops
   * the loop, and the statistics are still cleared.
   */
  public static void flushStatistics(List eventsToPrint) {
    if(testName == null) {
      LOG.error("flushStatistics should be performed at the end of a test");
      return;
    }

    synchronized(PerformanceLog.class) {
      int count = 1;
      try {
        for(Iterator iter = statsByKey.keySet().iterator(); iter.hasNext(); ) {
          String key = (String)iter.next();
          Stats stats = (Stats)statsByKey.get(key);
          if(writer != null) {
            writer.write(keyTest(key) + " " + count + " INFO : " +
                "PERF : " + keyComponent(key) + "-" + keyEvent(key) + "(ms) "
                + stats + "\n");
          }
          if(eventsToPrint != null && eventsToPrint.contains(keyEvent(key))) {
            LOG.info(keyTest(key) + " " + count + " INFO : " +
                "DATA: " + keyComponent(key) + "-" + keyEvent(key) + "(ms) "
                + stats.valuesString());
            LOG.info(keyTest(key) + " " + count + " INFO : " +
                  "PERF: " + keyComponent(key) + "-" + keyEvent(key) + "(ms) "
                  + stats + "\n");
          }
          count++;
        }
      }
      catch(IOException ex) {
        LOG.error("Unable to write performance log");
      }
      statsByKey.clear();
    }
  }

  private PerformanceLog() {}
  /**
   * Every occurrence goes through endEvent, which both closes any matching action and stores the
   * timestamp that later actions use as their start.
   */
  public static void startEvent(String event) { endEvent(event); }
  /**
   * Each of these names only forwards to startInstance, endInstance or markInstance.
   */
  public static void begin(String event) { startInstance(event); }
  public static void start(String event) { startInstance(event); }
  public static void startMarker(String event) { startInstance(event); }
  public static void startTimer(String event) { startInstance(event); }
  public static void logStart(String event) { startInstance(event); }
  public static void end(String event) { endInstance(event); }
  public static void stop(String event) { endInstance(event); }
  public static void endMarker(String event) { endInstance(event); }
  public static void stopTimer(String event) { endInstance(event); }
  public static void logEnd(String event) { endInstance(event); }
  public static void mark(String event) { markInstance(event); }
  public static void log(String event) { markInstance(event); }
  public static void logEvent(String event) { markInstance(event); }
  public static void logMarker(String event) { markInstance(event); }
}
