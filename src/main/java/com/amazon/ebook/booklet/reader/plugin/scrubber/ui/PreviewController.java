/*
 * Drives the scrubber's page preview. Positions go into a PreviewBuffer. After start, a
 * single-thread scheduled task polls that buffer every delayMillis. When no task is running,
 * showPreview applies the newest position right away instead. Each update moves the reader to the
 * position, through the internal navigator while the preview is active or through the page
 * navigator otherwise, and then shows it in the page preview. start and stop change the future and
 * the executor together under one lock.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.AbstractPagePreview;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class PreviewController
{
  private static final Log LOG = Log.getLogger("PreviewUpdater");
  private ScheduledExecutorService executor;
  private final PreviewBuffer buffer = new PreviewBuffer();
  private Future updateFuture;
  private final ReaderSDK readerSDK;
  private final ReadingScrubberUI scrubberUI;
  private final PreviewUpdateTask updateTask;
  private long delayMillis;
  private static final long MIN_INTERVAL_MS = 0L;
  private static final long MIN_DELAY_MS = 50L;
  private static final long MAX_DELAY_MS = 2000L;
  /**
   * Index 0 is the position restored before going back and index 1 the one restored before going
   * forward. A non-null array therefore needs at least two slots.
   */
  private Position[] pendingPositions;
  private final AbstractPagePreview pagePreview;
  private final Object lock = new Object();
  
  public PreviewController(ReadingScrubberUI scrubberUI)
  {
    this.scrubberUI = scrubberUI;
    this.readerSDK = scrubberUI.getReaderSDK();
    this.pagePreview = scrubberUI.getPagePreview();
    this.updateTask = new PreviewUpdateTask();
    // Passing 0 is below the 50 ms floor, so the starting delay is the book view's preview delay.
    setDelay(0L);
  }
  
  public void setPendingPositions(Position[] pendingPositions)
  {
    this.pendingPositions = pendingPositions;
  }
  
  public void nextPage()
  {
    if (this.scrubberUI.isPreviewActive())
    {
      // The pending position is restored only once. Clearing the array means later presses simply
      // navigate.
      if ((this.pendingPositions != null) && (this.pendingPositions[1] != null))
      {
        this.scrubberUI.restorePosition(this.pendingPositions[1]);
        this.pendingPositions = null;
      }
      this.readerSDK.getInternals().getNavigationModel().getNavigator().navigate("next", null);
    }
    else
    {
      this.readerSDK.getPageNavigator().nextPage(this.readerSDK);
    }
    // Passing null clears the preview after the page turn.
    this.pagePreview.showPosition(null);
  }
  
  public void previousPage()
  {
    if (this.scrubberUI.isPreviewActive())
    {
      if ((this.pendingPositions != null) && (this.pendingPositions[0] != null))
      {
        this.scrubberUI.restorePosition(this.pendingPositions[0]);
        this.pendingPositions = null;
      }
      this.readerSDK.getInternals().getNavigationModel().getNavigator().navigate("previous", null);
    }
    else
    {
      this.readerSDK.getPageNavigator().previousPage(this.readerSDK);
    }
    this.pagePreview.showPosition(null);
  }
  
  public long getDelay()
  {
    return this.delayMillis;
  }
  
  public void setDelay(long delayMillis)
  {
    BookView bookView = ((ReaderSDKImpl)this.scrubberUI.getReaderSDK()).getInternals().getBookView();
    
    // Out-of-range values fall back to the book view's own delay.
    this.delayMillis = ((delayMillis >= 50L) && (delayMillis <= 2000L) ? delayMillis : bookView.getPreviewDelay());
  }
  
  public void start()
  {
    synchronized (this.lock)
    {
      // A non-null future means polling is already running, so a second start leaves the existing
      // schedule alone.
      if (this.updateFuture != null)
      {
        LOG.warning("cannot start - benign advisory - likely due to fast interaction with scrollbar - we have already started updating");
        return;
      }
      // stop shuts the executor down, so a start after a stop needs a new one.
      if ((this.executor == null) || (this.executor.isShutdown())) {
        this.executor = Executors.newSingleThreadScheduledExecutor();
      }
      new Profiler("PreviewController_ScrubberTimer_start", Profiler.READER_CATEGORY).dump();
      
      // An initial delay of 0 makes the first poll run at once. The period is read at this point,
      // so a later setDelay takes effect only on the next start.
      this.updateFuture = this.executor.scheduleWithFixedDelay(this.updateTask, 0L, this.delayMillis, TimeUnit.MILLISECONDS);
    }
  }
  
  public void stop()
  {
    synchronized (this.lock)
    {
      if ((this.updateFuture == null) || (this.executor == null))
      {
        LOG.warning("cannot stop - benign advisory - likely due to fast interaction with scrollbar - start has not yet been called");
        return;
      }
      new Profiler("PreviewController_ScrubberTimer_stop", Profiler.READER_CATEGORY).dump();
      
      // cancel(true) may interrupt an update already in progress. Clearing the buffer afterwards
      // stops a later start from showing a stale position.
      this.updateFuture.cancel(true);
      this.updateFuture = null;
      this.buffer.clear();
      this.executor.shutdown();
    }
  }
  
  public void updateFromBuffer()
  {
    // The update runs on the calling thread, not on the executor.
    Position position = this.buffer.takePosition();
    if (position == null) {
      return;
    }
    this.updateTask.updatePreview(position);
  }
  
  /** Shows the position in the preview: queued for the polling task, or shown now when it is not running. */
  public void showPreview(Position position)
  {
    bufferPosition(position);
    synchronized (this.lock)
    {
      // The lock is held only to read the future. A running task picks up the buffered position on
      // its next poll.
      if (this.updateFuture != null) {
        return;
      }
    }
    updateFromBuffer();
  }
  
  public void setPollingTime(long delayMillis)
  {
    setDelay(delayMillis);
  }
  
  public void setPositions(Position[] pendingPositions)
  {
    setPendingPositions(pendingPositions);
  }
  
  public void bufferPosition(Position position)
  {
    // Null is dropped here, so a null from takePosition only ever means the buffer is empty.
    if (position == null) {
      return;
    }
    this.buffer.addPosition(position);
  }
  
  private class PreviewUpdateTask
    implements Runnable
  {
    private PreviewUpdateTask() {}
    
    public void run()
    {
      try
      {
        Position position = PreviewController.this.buffer.takePosition();
        if (position == null) {
          return;
        }
        updatePreview(position);
      }
      catch (Exception exception)
      {
        PreviewController.LOG.error("polling/updating the buffer failed", exception);
        PreviewController.this.start();
      }
    }
    
    public void updatePreview(Position position)
    {
      Profiler profiler = new Profiler("PreviewController_Scrubber_updatePreview", Profiler.READER_CATEGORY);
      // Callers in this class already filter out null, so this branch only guards other uses.
      if (position == null)
      {
        profiler.dump("has null position for Previewer - so no action taken");
        return;
      }
      profiler.dump("using " + position + " for Previewer update");
      if (PreviewController.this.scrubberUI.isPreviewActive())
      {
        PreviewController.this.readerSDK.getInternals().getNavigationModel().getNavigator().navigate("goto", position);
        PreviewController.this.pagePreview.showPosition(position);
      }
      else
      {
        PreviewController.this.readerSDK.getPageNavigator().goToPosition(position);
        PreviewController.this.pagePreview.showPosition(position);
      }
    }
  }
}
