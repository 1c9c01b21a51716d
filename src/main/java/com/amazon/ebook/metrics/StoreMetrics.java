package com.amazon.ebook.metrics;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.PerformanceLog;
import com.amazon.ebook.util.net.UrlEncoder;
import com.amazon.ebook.util.text.StringUtils;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Collects performance metrics for each request made by the store and
 * buffers them so they can be appended to later HTTP requests as parameters.
 */
public class StoreMetrics {
  static final Logger LOG = Logger.getInstance("StoreMetrics");
  
  /**
   * The minimum number of StoreMetric groups to retain in the buffer.
   */
  public static final int MIN_BUFFER_SIZE = 5;

  /**
   * HTTP response header indicating whether the buffered StoreMetric(s) were
   * consumed by the back-end.
   */
  protected static final String HEADER_CONSUMED = "x-amz-csm-consumed";

  /**
   * HTTP response header that, when set to a non-zero value, excludes the
   * current group from the next flush.
   */
  protected static final String HEADER_UPLOAD_DISABLE = "x-amz-csm-upload-disable";

  /**
   * HTTP response header indicating how long StoreMetric(s) should be kept in
   * the buffer before being deleted (in minutes).
   */
  protected static final String HEADER_UPLOAD_TTL = "x-amz-csm-upload-ttl";

  /**
   * HTTP response header indicating what buffer size the client should use.
   */
  protected static final String HEADER_BUFFER_LIMIT = "x-amz-csm-buffer-limit";

  private int bufferLimit;
  private int flushInterval;

  private final List<MetricsGroup> bufferedGroups;
  private final List<MetricsGroup> pendingGroups;
  private final PerformanceLog storeLog;
  private MetricsGroup currentGroup;
  private long lastRequestTime;

  private int completedCount = 0;
  private int failedCount = 0;

  private String requestContext;

  private static StoreMetrics instance;

  private static final String METRIC_PARAM_PREFIX = "mx";

  /**
   * Default constructor.
   */
  StoreMetrics() {
    storeLog = new PerformanceLog("Store", LOG);
    bufferedGroups = new LinkedList<MetricsGroup>();
    pendingGroups = new LinkedList<MetricsGroup>();
    bufferLimit = MIN_BUFFER_SIZE;
    flushInterval = 60 * 60 * 1000; // one hour TTL default
    // A closed placeholder group lets every method call currentGroup.isActive() without a null
    // check before the first startRequest.
    this.currentGroup = new MetricsGroup();
    // The placeholder has a null request, so it must never become active. Its toString would fail
    // on request.getAbbreviation().
    currentGroup.close();
  }

  /**
   * Get the singleton instance of StoreMetrics.
   * 
   * @return The shared instance
   */
  public static synchronized StoreMetrics getInstance() {
    if (null == instance) {
      instance = new StoreMetrics();
    }
    return instance;
  }

  /** Starts a group for the user action (startRequest). */
  public boolean record(final UserAction action) { return startRequest(action); }

  public boolean recordAction(final UserAction action) { return startRequest(action); }

  /** Notes what the user did as the group's trace (setTrace). */
  public void recordAction(final String action) { setTrace(action); }

  public void recordUrl(final String url) { setRequestUrl(url); }

  public boolean recordEvent(final MetricType event) { return addEvent(event); }

  public boolean recordMetric(final MetricType event) { return addEvent(event); }

  public boolean completeEvent(final StoreEvent last) { return endRequest(last); }

  public boolean recordStoreEvent(final StoreEvent last) { return endRequest(last); }

  /** True when the active group already ends with a store event. */
  public synchronized boolean hasStoreEvent() {
    Metric last;
    return currentGroup.isActive() && (last = currentGroup.getLastMetric()) != null
        && last.getEvent() instanceof StoreEvent;
  }

  /** A page read from the persistent store counts as a cache hit. */
  public void setOffline(final boolean offline) {
    if (offline) {
      setCacheHit(true);
    }
  }

  /**
   * Start a new <code>MetricsGroup</code> for the given user action. Will take
   * care of ending a MetricsGroup if that has not been done.
   * 
   * @param action
   * @return true if a group was started, false otherwise
   */
  public synchronized boolean startRequest(final UserAction action) {
    int abortCount = 0;
    if (currentGroup.isActive()) {
      // A StoreEvent as the last metric means endRequest added its closing event, but
      // finishRequest never ran because the group was not closed. The group is buffered now rather
      // than dropped.
      if (currentGroup.getLastMetric().getEvent() instanceof StoreEvent) {
        // endRequest was already called. can go ahead and finish the same
        finishRequest();
      } else {
        // the previous group never got an end event; it is discarded and
        // counted as an abort on the new group
        if (Logger.isDebugEnabled()) {
          LOG
              .debug("startRequest("
                  + action
                  + ") called without calling endRequest() on previous metrics group, discarding ["
                  + currentGroup + "]");
        }
        // The abort count carries over from the discarded group and adds one for this abort. A
        // chain of three groups that are each abandoned gives the last one an ab value of 3.
        abortCount = currentGroup.getAbortCount() + 1;
      }
    }
    // The new group's wait duration is measured from the last event of the group being replaced,
    // so this must read currentGroup before it is reassigned. The accumulated failedCount is
    // passed in and ends up as the new group's pageFlags.
    this.currentGroup = new MetricsGroup(
                                         action,
                                         currentGroup.getLastElapsed(),
                                         failedCount, abortCount);
    LOG.info("Metrics collection started for action: " + action.getName());
    storeLog.setActive(true);
    return true;
  }

  /**
   * Restarts the current group with the same user action, if a group is
   * active.
   * 
   * @return true if a group was restarted, false otherwise
   */
  public synchronized boolean restartGroup() {
    if (currentGroup.isActive()) {
      if (Logger.isDebugEnabled()) {
        LOG
            .debug("Restarting metrics group [" + currentGroup
                + "]");
      }
      return startRequest(currentGroup.getRequest());
    }
    return false;
  }

  /**
   * Ends a <code>MetricsGroup</code> in progress
   * 
   * @param last
   *          the last (finishing) event the group should receive
   * @return true if the ended group was added to the buffer, false otherwise
   */

  public synchronized boolean endRequest(final StoreEvent last) {
    if (currentGroup.isActive()) {
      if (addEvent(last)) {
        return finishRequest();
      }
    } else {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Attempt to end metrics group with event " + last
            + " when no group was active");
      }
    }
    return false;
  }

  /**
   * Adds a metric event to the current MetricsGroup.
   * 
   * @param event
   * @return true if the event was added, false otherwise
   */
  public synchronized boolean addEvent(final MetricType event) {
    if (currentGroup.isActive()) {
      if (currentGroup.addEvent(event)) {
        storeLog.logEvent(event.toString());
        return true;
      }
    } else {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Discarding event " + event
            + " since there is no active metrics group.");
      }
    }
    return false;
  }

  /**
   * Marks the current MetricsGroup failed for the given reason and calls
   * endRequest to finalize the MetricsGroup.
   * 
   * @param reason
   * @return the result of endRequest, or false if no group was active
   */
  public synchronized boolean setRequestFailed(final String reason) {
    if (currentGroup.isActive()) {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Setting current group to request failed, reason: "
            + reason);
      }
      failedCount += 1;
      currentGroup.markFailed(reason);
      return endRequest(StoreEvent.REQUEST_FAILED);
    } else {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Couldn't set request to fail: No active metrics group.");
      }
      return false;
    }
  }

  /**
   * Appends pending StoreMetric objects to the query string of a URL as HTTP
   * request parameters.
   * 
   * @param candidateUrl
   *          The candidate URL to append metrics to
   * @return A <code>URLMetricsData</code> object containing the final URL
   *         string with StoreMetrics appended (if available) and the number of
   *         metrics parameters added.
   */
  public URLMetricsData appendBufferedMetrics(final String candidateUrl) {
    // The lock order is always pendingGroups first, then bufferedGroups, matching drainBuffer.
    // Taking them in the reverse order anywhere else could deadlock.
    synchronized (pendingGroups) {
      synchronized (bufferedGroups) {
        if (bufferedGroups.size() <= 0) {
          // nothing buffered to send with request
          return new URLMetricsData(candidateUrl);
        }
        // Buffered groups move to pending so they are kept until the response says whether they
        // were consumed. drainBuffer either discards them or puts them back.
        pendingGroups.addAll(bufferedGroups);
        bufferedGroups.clear();
      }
      if (pendingGroups.size() > 0) {
        final StringBuffer urlBuf = new StringBuffer();
        int paramCount = 0;
        for (final Iterator<MetricsGroup> iter = pendingGroups.
                                                    iterator(); iter.hasNext();) {

          final MetricsGroup group = (iter.next());
          // Expired groups are dropped here without being sent, so paramCount can end at zero even
          // though pending was not empty. In that case the URL is returned unchanged.
          if (group.isExpired()) {
            if (Logger.isDebugEnabled()) {
              LOG.debug("Removing expired metrics group from buffer, older than " + group.getTtl() / 1000 / 60
                      + "m [" + group.toString()
                      + "]");
            }
            iter.remove();
            continue;
          }

          urlBuf.append('&');
          // Parameters are numbered from zero: mx0, mx1 and so on. The mxc parameter added below
          // carries the total, so two groups give "mxc=2&mx0=...&mx1=...".
          urlBuf.append(METRIC_PARAM_PREFIX).append(paramCount++).append('=')
              .append(
                      UrlEncoder.encode(group.toString()));
        }
        if (paramCount > 0) { // there were real parameters added
          final String urlSegment = urlBuf.toString();
          if (Logger.isDebugEnabled()) {
            LOG.debug("Appending " + paramCount
                + " buffered StoreMetric(s) to the request query string. ("
                + urlSegment.length() + " extra chars)");
          }
          final StringBuffer buf = new StringBuffer();
          buf.append(candidateUrl);

          // A '?' is added when there is no query yet, and '&' when there is a query that does not
          // already end in '&'. For example, "a?b=1" becomes "a?b=1&mxc=...".
          if (candidateUrl.indexOf('?') < 0) {
            buf.append('?');
          } else if (candidateUrl.charAt(candidateUrl.length() - 1) != '&') {
            buf.append('&');
          }

          buf.append(METRIC_PARAM_PREFIX).append("c=").append(paramCount);
          buf.append(urlSegment);

          return new URLMetricsData(buf.toString(), paramCount);
        }
      }
      return new URLMetricsData(candidateUrl);
    }
  }

  /**
   * Acknowledge the inclusion of buffered StoreMetrics in previous request
   * based on the presence of the response header "x-amz-csm-consumed"
   * 
   * @param response
   *          The HTTP response
   */
  public void handleConsumedHeader(final URLConnection response) {
    String acknowledged = "";
    if (null != response) {
      acknowledged = response.getHeaderField(HEADER_CONSUMED);
    }
    // Any non-empty value other than "0" counts as an acknowledgement. A null response, a missing
    // header, or "0" all keep the pending groups for the next request.
    if (StringUtils.isNotEmpty(acknowledged) && !("0".equals(acknowledged))) {
      // former list acknowledged, all can be cleared
      final int cleared = drainBuffer(true);
      if (Logger.isDebugEnabled()) {
        LOG.debug("Cleared " + cleared
            + " pending buffered StoreMetric(s)");
      }
    } else {
      // retain on headers not set or set to zero
      final int retained = drainBuffer(false);
      LOG
          .warn("Response header "
              + HEADER_CONSUMED
              + " was not set or was set to zero; retaining "
              + retained
              + " buffered StoreMetric(s)");
    }
  }

  /**
   * Handle the processing of other response headers of interest.
   * 
   * @param response
   *          The HTTP response.
   */
  public void handleResponseHeaders(final URLConnection response) {
    String disableUploads = "";
    if (null != response) {
      disableUploads = response
          .getHeaderField(HEADER_UPLOAD_DISABLE);
    }
    if (StringUtils.isNotEmpty(disableUploads) && !("0".equals(disableUploads))) {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Response header " + HEADER_UPLOAD_DISABLE
            + " was set to non-zero value. StoreMetrics for this request will not be included in next flush.");
      }
      setIncludedInFlush(false);
    }

    final int ttl;
    // parseIntHeader returns -1 when the header is missing or invalid, so a TTL is applied only
    // when the header is present. A value of 0 passes this check but is ignored by setTtl. The
    // value is in minutes, so 5 becomes 300000 ms.
    if ((ttl = parseIntHeader(response, HEADER_UPLOAD_TTL, 0)) >= 0) {
      setTtl(ttl * 60 * 1000); // convert to ms for ttl variable
    }

    final int buffLimit;
    // Limits below MIN_BUFFER_SIZE come back as -1 and are ignored, so the buffer never shrinks
    // below 5.
    if ((buffLimit = parseIntHeader(response, HEADER_BUFFER_LIMIT,
                                    MIN_BUFFER_SIZE)) >= MIN_BUFFER_SIZE) {
      setBufferLimit(buffLimit);
    }
  }

  /**
   * Marks whether the current MetricsGroup is included in the next request
   * flush.
   * 
   * @param active
   */
  public synchronized void setIncludedInFlush(final boolean active) {
    if (currentGroup.isActive()) {
      currentGroup.setIncludedInFlush(active);
    }
  }

  /**
   * 
   * @return false if the action being timed now isn't set for the next flush or
   *         if no current action is being measured
   */
  public synchronized boolean isCurrentIncludedInFlush() {
    if (currentGroup.isActive()) {
      return currentGroup.isIncludedInFlush();
    } else {
      return false;
    }
  }

  /**
   * Invalidate the current metrics group.
   * 
   * @param nullBecause
   *          reason written to the log
   */
  public synchronized void invalidateGroup(final String nullBecause) {
    if (currentGroup.isActive()) {
      if (Logger.isDebugEnabled()) {
        LOG.debug("Invalidating current metrics - "
            + nullBecause + " [" + currentGroup
            + "]");
      }
      currentGroup.close();
    }
  }

  /**
   * Starts a new MetricsGroup unless the active group belongs to a BACK or
   * PREV_PAGE request. A started group has the UserAction START_BOOKLET.
   */
  public synchronized void ensureGroupStarted() {
    // A BACK or PREV_PAGE group is still being timed, so starting a booklet group here would
    // discard it as an abort.
    final boolean pageOperation = currentGroup.isActive()
                                  && (UserAction.BACK == currentGroup
                                      .getRequest() || UserAction.PREV_PAGE == currentGroup
                                      .getRequest());

    // don't reset metrics while a page operation group is active
    if (!pageOperation) {
      lastRequestTime = System.currentTimeMillis();
      startRequest(UserAction.START_BOOKLET);
      // This is reset after startRequest. A group that finishRequest buffers inside startRequest
      // still takes its index from the previous session's count.
      completedCount = 0;
    }
  }

  /**
   * End a group according to implicit behavior.
   */
  public synchronized void endSession() {
    if (currentGroup.isActive()) {
      // The first metric is always the request itself. A size of 1 means no event arrived, so the
      // group is dropped instead of being reported as an abort.
      if (1 >= currentGroup.getSize()) { // will not bother reporting if they
        // haven't even started the request
        invalidateGroup("store exiting");
      } else { // record how many times the user abandoned or didn't stay active
        currentGroup.incrementAbort();
        endRequest(StoreEvent.STORE_EXITED);
      }
    }
  }

  /**
   * Indicate that the current metrics group was a cache hit.
   * 
   * @param cacheHit
   */
  public synchronized void setCacheHit(final boolean cacheHit) {
    if (currentGroup.isActive()) {
      currentGroup.setCacheHit(cacheHit);
    }
  }

  /**
   * Indicate that the current metrics group had a wait condition associated with
   * it.
   * 
   */
  public synchronized void markWaitOnly() {
    if (currentGroup.isActive()) {
      currentGroup.setWaitOnly(true);
    }
  }

  /**
   * Set the debug trace id for the current group.
   * 
   * @param trace
   */
  public synchronized void setTrace(final String trace) {
    if (currentGroup.isActive()) {
      currentGroup.setTrace(trace);
    }
  }

  /**
   * Sets the campaign of the current group from the given request url.
   * 
   * @param requestUrl
   */
  public synchronized void setRequestUrl(final String requestUrl) {
    if (currentGroup.isActive()) {
      currentGroup.setRequestUrl(requestUrl);

    }
  }

  /**
   * True if there is an active group and it has been marked as failed.
   * 
   * @return whether the active group has failed
   */
  public synchronized boolean isSuccessful() {
    // MetricsGroup.isSuccessful returns the negation of its flag, so this is true only when an
    // active group has been marked failed.
    return currentGroup.isActive() ? currentGroup.isSuccessful() : false;
  }

  /**
   * Set the expected number of page results for the current group. Ends the
   * request if that many results have already been recorded.
   * 
   * @param count
   */
  public synchronized void setTotalCount(final int count) {
    if (currentGroup.isActive()) {
      currentGroup.setTotalExpected(count);
      if (currentGroup.isComplete()) {
        endRequest(StoreEvent.IMAGES_LOADED);
      }
    }
  }

  /**
   * Records one page result. Once the number set using setTotalCount is
   * reached, endRequest is called.
   * 
   * @param completed
   */
  public synchronized void recordPageResult(final boolean completed) {
    if (currentGroup.isActive()) {
      if (completed) {
        currentGroup.incrementCompleted();
      } else {
        currentGroup.incrementFailed();
      }
      if (currentGroup.isComplete()) {
        endRequest(StoreEvent.IMAGES_LOADED);
      }
    }
  }

  /**
   * @return true if there is an active group and all expected page results
   *         have been recorded
   */
  public synchronized boolean isGroupComplete() {
    return currentGroup.isActive() ? currentGroup.isComplete() : false;
  }

  /**
   * Sets the TTL in milliseconds given to new metrics groups. Default is one
   * hour.
   * 
   * @param flushInterval
   *          The new TTL in ms
   */
  public void setFlushInterval(final int flushInterval) {
    this.flushInterval = flushInterval;
  }

  /**
   * Sets the context of requests.
   * 
   * @param requestContext
   */
  public void setRequestContext(final String requestContext) {
    this.requestContext = requestContext;
  }

  /**
   * Get the context of requests.
   * 
   * @return metrics context
   */
  public String getRequestContext() {
    return requestContext;
  }

  /**
   * Get the current StoreMetrics buffer size limit.
   * 
   * @return size limit
   */
  public int getBufferLimit() {
    return bufferLimit;
  }

  /**
   * Sets the maximum number of <code>StoreMetrics</code> groups that can be
   * held in the buffer before old values are discarded. Values below
   * MIN_BUFFER_SIZE are ignored.
   * 
   * @param newLimit
   *          The new count limit
   */
  public void setBufferLimit(final int newLimit) {
    synchronized (bufferedGroups) {
      if (newLimit < MIN_BUFFER_SIZE) {
        // do nothing
      } else if (bufferLimit != newLimit) {
        if (Logger.isDebugEnabled()) {
          LOG.debug("Buffer size limit changing from "
              + bufferLimit + " to " + newLimit);
        }
        bufferLimit = newLimit;
      }
    }
  }

  /**
   * Clears the pending groups. If alreadySent is false, they are first moved
   * back to the front of <code>bufferedGroups</code>.
   * 
   * @param alreadySent
   *          If true, the pending groups were consumed by the back-end and are
   *          no longer needed locally.
   * @return The number of pending <code>StoreMetrics</code> groups cleared.
   */
  int drainBuffer(final boolean alreadySent) {
    int cleared;
    synchronized (pendingGroups) {
      if (!alreadySent) {
        synchronized (bufferedGroups) {
          // Returned groups go to the front so they stay older than groups buffered meanwhile.
          // This keeps the head-first expiry and eviction order.
          bufferedGroups.addAll(0, pendingGroups);
        }
      }
      cleared = pendingGroups.size();
      pendingGroups.clear();
    }
    return cleared;
  }

  /**
   * Adjust the TTL of the current group
   * 
   * @param ttl
   *          TTL of the current group in ms
   */
  synchronized void setTtl(final int ttl) {
    if (currentGroup.isActive()) {
      if (ttl > 0) {
        currentGroup.setTtl(ttl);
      }
    }
  }

  /**
   * Removes expired groups from the head of the buffer. The caller holds the
   * lock on <code>bufferedGroups</code>.
   */
  private void removeExpiredGroups() {
    for (final Iterator<MetricsGroup> iter = bufferedGroups.iterator(); iter
        .hasNext();) {
      final MetricsGroup group = (iter.next());
      // This stops at the first group that has not expired, which assumes the TTLs were in order
      // when the groups were added. A later group with a shorter TTL set from a header stays until
      // it reaches the head.
      if (!group.isExpired()) {
        // iteration starts at beginning of the list, the first non-expired
        // means the others won't be either
        break;
      } else {
        if (Logger.isDebugEnabled()) {
          LOG.debug("Removing expired metric group from buffer, older than "
              + group.getTtl() / 1000 / 60 + "m ["
              + group.toString() + "]");
        }
        iter.remove();
      }
    }
  }

  /**
   * Removes the StoreMetric parameters from a URL string.
   * 
   * @param candidateUrl
   *          The original URL string
   * @return The url string with <code>StoreMetric</code> parameters removed.
   */
  public static String stripMetricParams(final String candidateUrl) {
    final StringBuffer urlBuf = new StringBuffer();
    final String[] split;
    if ((split = StringUtils.split(candidateUrl, '?')).length > 1) {
      urlBuf.append(split[0]);
      final String[] params = StringUtils.split(split[1], '&');
      // re-make the string
      String inter = "?";
      for (int i = 0; i < params.length; i++) {
        final String param = params[i];
        // Every parameter that starts with "mx" is removed, including mxc and any non-metric
        // parameter that happens to share the prefix.
        if (StringUtils.isNotEmpty(param) && !param.startsWith(METRIC_PARAM_PREFIX)) {
          urlBuf.append(inter).append(param);
          inter = "&";
        }
      }
      return urlBuf.toString();
    } else {
      return candidateUrl;
    }
  }

  /**
   * Get the number of <code>StoreMetrics</code> groups in the buffer.
   * 
   * @return The buffer size as an <code>int</code>.
   */
  int getBufferedCount() {
    synchronized (bufferedGroups) {
      return bufferedGroups.size();
    }
  }

  /**
   * Get the number of <code>StoreMetrics</code> groups ready to be sent.
   * 
   * @return The count as an <code>int</code>.
   */
  int getPendingCount() {
    synchronized (pendingGroups) {
      return pendingGroups.size();
    }
  }

  /**
   * Get the current <code>MetricsGroup</code> object.
   * 
   * @return group The current <code>MetricsGroup</code>
   */
  MetricsGroup getCurrentGroup() {
    return currentGroup;
  }

  /**
   * Closes the current group and adds it to the buffer if it is included in
   * the flush, dropping the oldest groups when the buffer is full.
   * 
   * @return true if the group was added to the buffer
   */
  private boolean finishRequest() {
    boolean buffered = false;
    // Indices start at 1 for each session, because ensureGroupStarted sets completedCount back to
    // 0.
    currentGroup.setRequestIndex(++completedCount);
    currentGroup.close();

    final StringBuffer buf = new StringBuffer();
    if (currentGroup.isIncludedInFlush()) {
      buffered = true;
      int abandoned = 0;
      int addedCount = 0;
      int bufferSize = 0;
      synchronized (bufferedGroups) {
        removeExpiredGroups();
        // Expired groups are removed first so that groups which are still live are evicted only
        // when the buffer is still full.
        while (bufferLimit > 0 && bufferedGroups.size() >= bufferLimit) {
          final MetricsGroup toRemove = bufferedGroups.remove(0);
          abandoned++;
          addedCount += toRemove.getParameterCount();
          if (Logger.isDebugEnabled()) {
            LOG.debug("Metrics buffer size at or exceeds limit of "
                + bufferLimit + ", removing oldest metrics from buffer: [" + toRemove.toString() + "]");
          }
        }
        bufferedGroups.add(currentGroup);
        bufferSize = bufferedGroups.size();
      }
      if (abandoned > 0) {
        // The cumulative count is the evicted groups' own counts plus one for each of them.
        // Evicting one plain group gives 1, and evicting a group that had prm:1 gives 2.
        currentGroup.setParameterCount(addedCount + 1);
      }
      // report
      if (Logger.isDebugEnabled()) {
        buf.append("Metrics added to buffer.");
        if (abandoned > 0) {
          buf.append(" ").append(abandoned);
          if (addedCount + 1 > 1) {
            buf.append("(cumulative: ").append(addedCount + 1)
                .append(")");
          }
          buf.append(" removed to make room.");
        }
        buf.append(" Buffer size: ").append(bufferSize).append("/").append(
                                                                           bufferLimit);
      }
    } else {
      if (Logger.isDebugEnabled()) {
        buf.append("Metrics upload disabled for this page - not adding to buffer.");
      }
    }

    LOG
        .info("Request complete. Metrics dump:[" + currentGroup.toString()
            + "]");
    if (Logger.isDebugEnabled()) {
      LOG.debug(buf.toString());
    }

    // Because isSuccessful is negated, this check is true when the group succeeded. That is when
    // the failure streak passed to the next group resets.
    if (!currentGroup.isSuccessful()) {
      failedCount = 0;
    }

    storeLog.setActive(false);

    return buffered;
  }

  private int parseIntHeader(final URLConnection response,
                             final String headerName, final int min) {
    final String headerValue;
    int parsed = -1;
    if (StringUtils.isNotEmpty(headerValue = (response != null ? response.getHeaderField(headerName) : null))) {
      try {
        parsed = Integer.parseInt(headerValue);
        if (parsed >= min) {
          if (Logger.isDebugEnabled()) {
            LOG.debug("StoreMetrics response header " + headerName
                + " override set to " + parsed);
          }
        } else {
          if (Logger.isDebugEnabled()) {
            LOG
                .debug("StoreMetrics response header "
                    + headerName + " with value "
                    + headerValue + " less than minimum value "
                    + min);
          }
          parsed = -1;
        }
      } catch (final NumberFormatException nfe) {
        LOG.error("StoreMetrics response header " + headerName
            + " with value " + headerValue
            + " could not be parsed as int");
      }
    }
    return parsed;
  }
  
  static int getFlushInterval(StoreMetrics subject) {
      return subject.flushInterval;
  }
  
  static long getLastRequestTime(StoreMetrics subject) {
      return subject.lastRequestTime;
  }
  
  /**
   * The <code>Metric</code> object encapsulates a named event, along with a
   * timestamp. A Metric is created in the context of an outer instance.
   * 
   */
  class Metric {
    private final MetricType event;
    private final long timestamp;
    private final StoreMetrics owner = StoreMetrics.this;

    /**
     * Metric object constructor.
     * 
     * @param event
     *          Event object detailing metric
     * @param timestamp
     *          System time as returned by <code>System.currentTimeMillis()</code>.
     */
    public Metric(final MetricType event, final long timestamp) {
      this.event = event;
      this.timestamp = timestamp;
    }

    public MetricType getEvent() {
      return event;
    }

    public long getTimestamp() {
      return timestamp;
    }

    public String toString() {
      StringBuffer buf = new StringBuffer();
      buf.append(event.getName()).append(":").append(timestamp);
      return buf.toString();
    }
  }

  /**
   * The <code>MetricsGroup</code> is a sequence of <code>Metric</code> objects
   * which represent a single logical action from the user.
   * 
   */
  class MetricsGroup {
    private final UserAction request;

    /**
     * Recorded metrics; the first one is the request itself.
     */
    private final List metrics;
    private final long startTime;
    private volatile long lastEventTime;
    private volatile int ttlMillis;
    private boolean cacheHit;
    private String campaign;
    private String trace;
    private boolean includedInFlush;
    private boolean successful;
    private String failureReason;
    private boolean waitOnly;
    private int abortCount;
    private int requestIndex;
    private int elapsedSeconds;
    private final int durationSeconds;
    private int totalExpected;
    private int completedCount;
    private int failedCount;
    private final int pageFlags;
    private int parameterCount;
    private boolean closed;

    private final StoreMetrics owner = StoreMetrics.this;

    /**
     * Default constructor creating new, nameless, empty instance.
     */
    private MetricsGroup() {
      this(null, 0L, 0, 0);
    }

    /**
     * Creates a group for the given request.
     * 
     * @param request
     * @param lastWaitDuration
     *          ms since the last event of the previous group
     * @param completedCount
     *          number of failed requests preceding this group
     * @param abortCount
     */
    private MetricsGroup(final UserAction request,
                         final long lastWaitDuration, final int completedCount,
                         final int abortCount) {

      this.startTime = System.currentTimeMillis();
      // Rounds to the nearest second. For example, 1499 ms gives 1 and 1500 ms gives 2.
      this.durationSeconds = (int) ((lastWaitDuration + 500L) / 1000L);
      this.request = request;
      this.includedInFlush = true;
      this.successful = true;
      this.waitOnly = false;
      this.pageFlags = completedCount;
      this.ttlMillis = getFlushInterval(StoreMetrics.this);
      this.abortCount = abortCount;
      metrics = new ArrayList();
      metrics.add(new Metric(request, startTime));
    }

    private boolean addEvent(final MetricType event) {
      final long timestamp = System.currentTimeMillis();
      if (!isValidTransition(event)) {
        if (Logger.isDebugEnabled()) {
          LOG.debug("Discarding out of order event " + event
              + ". Current event: " + getLastMetric());
        }
        return false;
      }
      if (event instanceof StoreEvent) {
        lastEventTime = timestamp;
        // Seconds since the session's lastRequestTime, rounded to the nearest second. Only store
        // events update lastEventTime, which is also what isExpired measures from.
        this.elapsedSeconds = (int) ((lastEventTime
            - getLastRequestTime(owner) + 500L) / 1000L);
      }

      metrics.add(owner.new Metric(event, timestamp));
      return true;
    }

    private boolean isValidTransition(final MetricType event) {
      MetricType lastMetric;
      final int lastLevel = (lastMetric = getLastMetric().getEvent())
          .getLevel();
      final int nextLevel = event.getLevel();

      // At an equal level the older event is replaced rather than rejected, so only the latest of
      // a run of same-level events is kept.
      if (lastLevel == nextLevel) {
        // two events in a row at the same level
        if (metrics.size() > 0) {
          metrics.remove(metrics.size() - 1);
          if (Logger.isDebugEnabled()) {
            LOG.debug("Event " + event
                + " duplicates previous event " + lastMetric
                + ", removing older event.");
          }
        }
        return true;
      }

      if (event.isAnyLevel()) {
        return true; // unconditional event
      }

      // On a cache hit, painting may skip intermediate levels, provided it still moves forward.
      if (isCacheHit() && event == MetricType.PAGE_PAINTING) {
        return lastLevel < nextLevel;
      }

      return lastLevel == nextLevel - 1;
    }

    /**
     * @return not closed
     */
    boolean isActive() {
      return !closed;
    }

    /**
     * @return closed
     */
    boolean isClosed() {
      return closed;
    }

    /**
     * Terminates a StoreMetric batch so future events don't get in.
     */
    private void close() {
      this.closed = true;
    }

    /**
     * Increment the number of times this request has been aborted.
     */
    private void incrementAbort() {
      this.abortCount += 1;
    }

    private int getAbortCount() {
      return abortCount;
    }

    /**
     * Increment the number of successfully completed pages.
     */
    private void incrementCompleted() {
      completedCount += 1;
    }

    /**
     * Increment the number of failed pages.
     */
    private void incrementFailed() {
      this.failedCount += 1;
    }

    /**
     * @return true if the completed and failed pages reach the expected total
     */
    private boolean isComplete() {
      return totalExpected <= (completedCount + failedCount);
    }

    /**
     * Adjust the TTL of this group
     * 
     * @param ttl
     */
    private void setTtl(final int ttl) {
      this.ttlMillis = ttl;
    }

    /**
     * Returns the number of milliseconds this group should be kept around
     * after its last store event.
     * 
     * @return The current TTL
     */
    private long getTtl() {
      return ttlMillis;
    }

    /**
     * @return true if the TTL has passed since the last store event
     */
    private boolean isExpired() {
      // The TTL counts from the last store event. A group with no store event, or a TTL of 0,
      // never expires.
      return ttlMillis > 0 && lastEventTime > 0L
          && ttlMillis + lastEventTime <= System.currentTimeMillis();
    }

    /**
     * @return is not successful
     */
    boolean isSuccessful() {
      return !successful;
    }

    /**
     * Mark that this action failed for the given reason string
     * 
     * @param reason
     */
    private void markFailed(final String reason) {
      this.successful = false;
      this.failureReason = StringUtils.isNotEmpty(reason) ? reason : "unknown";
    }

    /**
     * Sets whether the activity on this instance involved a period of wait.
     * 
     * @param waiting
     */
    private void setWaitOnly(final boolean waiting) {
      this.waitOnly = waiting;
    }

    /**
     * Set the total number of page results expected; negative values are
     * ignored.
     * 
     * @param count
     */
    private void setTotalExpected(final int count) {
      if (count >= 0) {
        totalExpected = count;
      }
    }

    /**
     * Sets the campaign from the path segment before the ".xml" or ".xyml"
     * part of the url, or to the whole path or value if there is none.
     * 
     * @param externalUrl
     */
    void setRequestUrl(final String externalUrl) {

      if (externalUrl == null) {
        this.campaign = null;
      } else {
        URI url = null;
        try {
          url = new URI(externalUrl);
        } catch (final URISyntaxException use) {
        }

        if (url == null) { // not a valid URI
          this.campaign = externalUrl;
        } else {
          // campaign starts as the whole path, so every early return below keeps that path.
          final String path = campaign = url.getPath();

          // find the path component that indicates the content's source
          final String[] types = new String[] { ".xml", ".xyml" };
          int tailEnd = -1;
          for (int i = 0; tailEnd < 0 && i < types.length; i++) {
            // The first extension found wins: ".xml" is tried before ".xyml". In "/a/promo.xml"
            // the value is taken from before ".xml", giving "promo".
            tailEnd = path.indexOf(types[i]);
          }
          if (tailEnd < 0) {
            return;
          }

          // search for the last slash before the extension
          final String trunc;
          final int headEnd;
          if ((headEnd = (trunc = path.substring(0, tailEnd))
              .lastIndexOf('/')) < 0) {
            return;
          }
          this.campaign = trunc.substring(headEnd + 1);
        }
      }
    }

    /**
     * @return the campaign derived from the request url, or the value itself
     *         if it was not a valid URI
     */
    String getCampaign() {
      return campaign;
    }

    /**
     * @return The number of failed requests preceding this group
     */
    int getPageFlags() {
      return pageFlags;
    }

    /**
     * 
     * @return The number of metrics in this group
     */
    int getSize() {
      return metrics.size();
    }

    /**
     * Will return the last <code>Metric</code> object added, or null if empty.
     */
    Metric getLastMetric() {
      if (metrics.size() > 0) {
        return (Metric) metrics.get(metrics.size() - 1);
      }
      return null;
    }

    private void setTrace(final String trace) {
      this.trace = trace;
    }

    private void setRequestIndex(final int requestIndex) {
      this.requestIndex = requestIndex;
    }

    private UserAction getRequest() {
      return request;
    }

    /**
     * Returns the time since the last event in milliseconds.
     * 
     * @return delta
     */
    private long getLastElapsed() {
      final Metric last;
      if ((last = getLastMetric()) != null) {
        return System.currentTimeMillis() - last.getTimestamp();
      }
      return 0L;
    }

    private void setCacheHit(final boolean cacheHit) {
      this.cacheHit = cacheHit;
    }

    private boolean isCacheHit() {
      return cacheHit;
    }

    private void setIncludedInFlush(final boolean includedInFlush) {
      this.includedInFlush = includedInFlush;
    }

    private boolean isIncludedInFlush() {
      return includedInFlush;
    }

    private int getParameterCount() {
      return parameterCount;
    }

    private void setParameterCount(final int parameterCount) {
      this.parameterCount = parameterCount;
    }

    /**
     * Builds the request parameter value for this group: comma separated
     * "key:value" fields, followed by ";" and the events with their offsets
     * in ms from the start of the group.
     * 
     * @return detail of the request, or an empty string if there are no metrics
     */
    public String toString() {
      final StringBuffer buf = new StringBuffer();
      String separator = ",";

      if (metrics.size() > 0) {

        buf.append("ac:").append(request.getAbbreviation()).append(".")
            .append(requestIndex).append(separator);

        if (elapsedSeconds > 0) {
          buf.append("sn:").append(elapsedSeconds).append(separator);
        }
        if (!successful) {
          buf.append("f:1").append(separator).append("fr:").append(
                                                                   failureReason)
              .append(separator);
        }
        if (pageFlags > 0) {
          buf.append("pfl:").append(pageFlags).append(separator);
        }
        if (abortCount > 0) {
          buf.append("ab:").append(abortCount).append(separator);
        }
        if (StringUtils.isNotEmpty(campaign)) {
          buf.append("c:").append(campaign).append(separator);
        }
        if (StringUtils.isNotEmpty(trace)) {
          buf.append("tr:").append(trace).append(separator);
        }
        if (cacheHit) {
          buf.append("ch:1").append(separator);
        }
        if (totalExpected > 0) {
          buf.append("i:").append(completedCount).append("/").append(failedCount)
              .append("/").append(totalExpected).append(separator);
        }
        if (waitOnly) {
          buf.append("wo:1").append(separator);
        }
        if (parameterCount > 0) {
          buf.append("prm:").append(parameterCount).append(separator);
        }
        buf.append("w:").append(durationSeconds);
        separator = ";";

        // Offsets are relative to startTime, which is the first metric's timestamp, so that metric
        // would always show 0.
        for (int i = 1; i < metrics.size(); i++) { // skip first event (no
          // useful delta)

          final Metric metric;
          final long timestamp = (metric = (Metric) metrics.get(i))
              .getTimestamp();
          final String event = metric.getEvent().getAbbreviation();
          buf.append(separator).append(event).append(":").append(timestamp
                                                                 - startTime);
          separator = ",";
        }
      }
      return buf.toString();
    }

    /**
     * Closes the given group.
     */
    void close(final MetricsGroup inner) {
      inner.close();
    }

    /**
     * Returns the abort count of the given group.
     */
    int getAbortCount(final MetricsGroup inner) {
      return inner.getAbortCount();
    }

    /**
     * Returns the time since the last event of the given group.
     */
    long getLastElapsed(final MetricsGroup inner) {
      return inner.getLastElapsed();
    }

    /**
     * Returns the user action of the given group.
     */
    UserAction getRequest(final MetricsGroup inner) {
      return inner.getRequest();
    }

    /**
     * Adds an event to the given group.
     */
    boolean addEvent(final MetricsGroup inner, final MetricType event) {
      return inner.addEvent(event);
    }

    /**
     * Marks the given group failed.
     */
    void markFailed(final MetricsGroup inner, final String reason) {
      inner.markFailed(reason);
    }

    /**
     * true if the TTL of the group has passed
     */
    boolean isExpired(final MetricsGroup inner) {
      return inner.isExpired();
    }

    /**
     * The TTL of a group in ms
     */
    long getTtl(final MetricsGroup inner) {
      return inner.getTtl();
    }

    /**
     * Marks whether the group should be added to the buffer.
     */
    void setIncludedInFlush(final MetricsGroup inner, final boolean active) {
      inner.setIncludedInFlush(active);
    }

    /**
     * Checks to see if marked accordingly
     */
    boolean isIncludedInFlush(final MetricsGroup inner) {
      return inner.isIncludedInFlush();
    }

    /**
     * Increment the number of times this request has been aborted.
     * 
     */
    void incrementAbort(final MetricsGroup inner) {
      inner.incrementAbort();
    }

    /**
     * Sets a flag stating the current page was a cache hit.
     */
    void setCacheHit(final MetricsGroup inner, final boolean cacheHit) {
      inner.setCacheHit(cacheHit);
    }

    /**
     * Sets whether the group involved a period of wait.
     */
    void setWaitOnly(final MetricsGroup inner, final boolean waitOnly) {
      inner.setWaitOnly(waitOnly);
    }

    /**
     * Sets the debug trace ID of the group.
     */
    void setTrace(final MetricsGroup inner, final String trace) {
      inner.setTrace(trace);
    }
    
    
    /**
     * Indicate the total number of page results expected.
     */
    void setTotalExpected(final MetricsGroup inner, final int total) {
      inner.setTotalExpected(total);
    }

    /**
     * Set the parameter count of the group
     */
    void setParameterCount(final MetricsGroup inner,
                                  final int parameterCount) {
      inner.setParameterCount(parameterCount);
    }

    /**
     * true if all expected
     */
    boolean isComplete(final MetricsGroup inner) {
      return inner.isComplete();
    }

    /**
     * Add one completed page
     */
    void incrementCompleted(final MetricsGroup inner) {
      inner.incrementCompleted();
    }

    /**
     * Add one failed page
     */
    void incrementFailed(final MetricsGroup inner) {
      inner.incrementFailed();
    }

    /**
     * Adjusts the TTL value of the wrapped <code>MetricsGroup</code>.
     */
    void setTtl(final MetricsGroup inner, final int ttl) {
      inner.setTtl(ttl);
    }

    /**
     * Sets the index of the request within the session
     */
    void setRequestIndex(final MetricsGroup inner, final int index) {
      inner.setRequestIndex(index);
    }

    /**
     * Return the parameter count of the group
     */
    int getParameterCount(final MetricsGroup inner) {
      return inner.getParameterCount();
    }
  }

  /**
   * This inner class is a struct for passing a URL string with appended metrics
   * out and the count of the appended metrics.
   */
  public final class URLMetricsData {
    private final String url;
    private final int appendedCount;

    private final StoreMetrics owner = StoreMetrics.this;

    /**
     * Private constructor to encapsulate a URL string and a count of
     * <code>StoreMetrics</code> groups appended.
     * 
     * @param _url
     *          The URL string
     * @param _appendedCount
     *          The number of groups added
     */
    private URLMetricsData(String _url, int _appendedCount) {
      url = _url;
      appendedCount = _appendedCount;
    }

    /**
     * Private constructor to encapsulate a URL string with no appended
     * <code>StoreMetrics</code> groups.
     * 
     * @param _url
     *          The URL string
     */
    private URLMetricsData(String _url) {
      url = _url;
      appendedCount = 0;
    }

    public String getUrl() {
      return url;
    }

    public int getAppendedCount() {
      return appendedCount;
    }

  }

}
