/*
 * Turns screen refresh requests into FrameBufferService calls, and can batch them so that many
 * requests become a single driver update. One shared instance is created by initialize and fetched
 * with getInstance. Between beginUpdate2 and the matching endUpdate2 (nesting is counted), update
 * calls are only recorded. recordUpdate keeps the strongest kind seen, merges its areas or
 * rectangles and remembers whether any flash was asked for. When the count returns to zero,
 * endUpdate2 replays that one update and resets the state. Outside a batch, calls go straight to
 * the driver, and area updates are routed by the current driver mode; delayForceUpdate2 lets a
 * batch close after a set number of further calls or a 300 ms timeout.
 */
package com.amazon.ebook.framework.impl.cursor;

import com.amazon.ebook.framework.gui.foundation.DriverMode;
import com.amazon.ebook.framework.impl.FrameworkManagerImpl;
import com.amazon.ebook.pl.service.FrameBufferService;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.log.Logger;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class FrameBufferManagerImpl
{
  private static final Logger log = Logger.getInstance("FrameBufferManagerImpl");
  private static final LogEvent stackErrorKey = new LogEvent("StackError", null);
  private static final LogEvent fatalKey = new LogEvent("Fatal", null);
  /**
   * Update kinds ranked from weakest to strongest; a batch replays only the highest kind recorded,
   * and endUpdate2 returns that number as its status.
   */
  public static final int UPDATE_NONE = 0;
  public static final int UPDATE_AREA = 1;
  public static final int UPDATE_GL16 = 2;
  public static final int UPDATE_FULL = 3;
  public static final int UPDATE_FX = 4;
  /**
   * Mode codes for FrameBufferService.modeUpdate; updateArea and updateAreaNow pass the same
   * values as literals.
   */
  private static final int DRIVER_GL16 = 2;
  private static final int DRIVER_INIT = 3;
  private static final int DRIVER_CLEAR = 99;
  private static final int DRIVER_PARTIAL_FLASH = 100;
  private static final int DRIVER_FAST_FLASH = 101;
  /**
   * Strongest update kind recorded in the current batch; 0 means endUpdate2 has nothing to replay.
   */
  private int updateType = 0;
  /**
   * Rectangles gathered from updateFx2 calls in a batch; emptied when the batch first rises to a
   * new kind and on reset.
   */
  private List pendingRects = new ArrayList();
  /**
   * Union of the areas passed to updateArea in a batch; the first area object becomes the
   * accumulator and later areas are added into it.
   */
  private Rectangle pendingArea = null;

  /**
   * Sticky within a batch: once any recorded call at the current or a higher kind asks for flash,
   * it stays set. For example, a flashing area update followed by a non-flashing updatePartial
   * replays as updateFull.
   */
  boolean pendingFlash = false;
  /**
   * Effect from the last batched updateFx2 call; resetState does not clear it.
   */
  private int pendingEffect = 0;
  /**
   * Nesting depth of beginUpdate2 calls that endUpdate2 has not yet matched.
   */
  private int refCount = 0;
  private boolean updating = false;
  private int collapsedCount = 0;
  /**
   * Recorded calls still allowed before a pending delayed force fires; checkDelayForce counts it
   * down.
   */
  private int delayFrames = 0;
  /**
   * While set, endUpdate2 and forceUpdate2 return 0 at once, so the batch stays open until the
   * countdown or the timer closes it.
   */
  private boolean delayForce = false;
  private long delayStartTime;
  private static final long DELAY_MILLIS = 300L;
  private final FrameBufferService frameBuffer;
  private static FrameBufferManagerImpl instance = null;
  /**
   * Selects how unbatched area updates reach the driver; INIT applies to one update only, and
   * resetState returns it to NORMAL.
   */
  private DriverMode driverMode = DriverMode.NORMAL;

  /**
   * The first call with a non-null service creates the instance and later calls do nothing; a null
   * service only logs a fatal event and leaves the instance unset, so a later call can still
   * succeed.
   */
  public static synchronized void initialize(FrameBufferService frameBuffer)
  {
    if (instance == null) {
      if (frameBuffer == null) {
        log.fatal(fatalKey, null, "FrameBufferService is NULL.  Can not init.", null);
      } else {
        instance = new FrameBufferManagerImpl(frameBuffer);
      }
    }
  }

  /**
   * Not synchronized; logs a fatal event but still returns null if initialize has not yet
   * succeeded.
   */
  public static final FrameBufferManagerImpl getInstance()
  {
    if (instance == null) {
      log.fatal(fatalKey, null, "FrameBufferManager not initialized.", null);
    }
    return instance;
  }

  FrameBufferManagerImpl(FrameBufferService frameBuffer)
  {
    this.frameBuffer = frameBuffer;
  }

  public synchronized void updateFull()
  {
    // During a batch the request is only recorded as kind 3 with flash; the replay at the end of
    // the batch performs it.
    if (updating) {
      recordUpdate(3, true);
      checkDelayForce();
      if (Logger.isDebugEnabled()) {
        log.debug("update() caching (yes flash) ");
      }
      return;
    }

    // In a non-NORMAL mode the whole screen goes through updateArea, so the mode code is used
    // instead of a plain flash update.
    if (isDriverModeSet()) {
      Rectangle r = DisplayInfo.getInstance().getScreen().getBounds();
      updateArea(r, true);
    }
    else {
      this.frameBuffer.flashUpdate();
    }
    FrameworkManagerImpl.activityLog.log("FULL FLASH FB UPDATE");
  }

  private boolean isDriverModeSet() {
    return this.driverMode != DriverMode.NORMAL;
  }

  public synchronized void updatePartial()
  {
    // Recorded as the same kind as updateFull; at replay, pendingFlash decides between updateFull
    // and updatePartial.
    if (this.updating) {
      recordUpdate(3, false);
      checkDelayForce();
      if (Logger.isDebugEnabled()) {
        log.debug("partialUpdate() caching (no flash) ");
      }
      return;
    }

    if (isDriverModeSet()) {
      Rectangle r = DisplayInfo.getInstance().getScreen().getBounds();
      updateArea(r, false);
    }
    else {
      this.frameBuffer.partialUpdate();
    }
    FrameworkManagerImpl.activityLog.log("PARTIAL NON-FLASH FB UPDATE");
  }

  public synchronized void updateGL16()
  {
    if (this.updating) {
      recordUpdate(2, true);
      checkDelayForce();
      if (Logger.isDebugEnabled()) {
        log.debug("updateGL16() caching (yes flash) ");
      }
      return;
    }

    // Unlike full and partial updates, this ignores the driver mode and writes no activity log.
    this.frameBuffer.gl16Update();
  }

  public synchronized void updateArea(Rectangle area, boolean flash)
  {
    // A null area is still counted and ranked but adds nothing to the union; outside a batch the
    // area must be non-null because its width is read.
    if (this.updating) {
      recordUpdate(1, flash);

      if (area != null) {
        if (this.pendingArea == null) {
          this.pendingArea = area;
        }
        else {
          this.pendingArea.add(area);
        }

      }

      if (Logger.isDebugEnabled()) {
        StringBuffer sb = new StringBuffer("areaUpdate()caching: rect:");
        if (area != null)
          sb.append(area);
        else {
          sb.append("NULL");
        }

        sb.append(" flash:").append(flash);
        sb.append(" total rect: ").append(this.pendingArea);

        log.debug(sb.toString());
      }
      checkDelayForce();

    }
    else
    {
      Rectangle screenBounds = DisplayInfo.getInstance().getScreen().getBounds();

      // In NORMAL mode, an area at least as large as the screen in both dimensions becomes a full
      // or partial update. On a 600x800 screen, a 600x800 area converts, while 600x799 goes on as
      // an area update.
      if ((!isDriverModeSet()) && (area.width >= screenBounds.width) && (area.height >= screenBounds.height))
      {
        if (flash) {
          this.frameBuffer.flashUpdate();
          FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA CONVERTED TO FULL FLASH FB UPDATE RECT=").append(area).toString());
        }
        else {
          this.frameBuffer.partialUpdate();
          FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA CONVERTED TO PARTIAL NON-FLASH FB UPDATE RECT=").append(area).toString());
        }
      }
      else
      {
        Rectangle rect;
        // The area is clipped to the screen bounds before it is sent.
        if ((rect = screenBounds.intersection(area)) != null)
        {
          // Every mode except NORMAL sends a mode code instead of a plain area update; FAST sends
          // 101 with flash and 100 without.
          if (this.driverMode == DriverMode.GL16) {
            this.frameBuffer.modeUpdate(rect, 2);
          } else if (this.driverMode == DriverMode.INIT) {
            // one-shot mode, falls back to normal afterwards
            this.frameBuffer.modeUpdate(rect, 3);
            this.driverMode = DriverMode.NORMAL;
          } else if (this.driverMode == DriverMode.CLEAR) {
            this.frameBuffer.modeUpdate(rect, 99);
          } else if (this.driverMode == DriverMode.FAST) {
            this.frameBuffer.modeUpdate(rect, flash ? 101 : 100);
          } else if (this.driverMode == DriverMode.NORMAL) {
            this.frameBuffer.areaUpdate(rect, flash);
          } else {
            log.logError("unknown driver mode!");
          }
          FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA FB UPDATE FLASH=").append(flash).append(",RECT=").append(rect).toString());
        }
        else
        {
          FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA FB UPDATE FLASH=").append(flash).append(",RECT= NULL: No update took place").toString());
        }
      }
    }
  }

  /**
   * Same conversion and mode routing as the unbatched branch of updateArea, but batching is never
   * checked, so it reaches the driver even inside a batch; INIT mode is still used up here.
   */
  public synchronized void updateAreaNow(Rectangle area, boolean flash)
  {
    Rectangle screenBounds = DisplayInfo.getInstance().getScreen().getBounds();

    if ((!isDriverModeSet()) && (area.width >= screenBounds.width) && (area.height >= screenBounds.height))
    {
      if (flash) {
        this.frameBuffer.flashUpdate();
        FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA CONVERTED TO FULL FLASH FB UPDATE RECT=").append(area).toString());
      }
      else {
        this.frameBuffer.partialUpdate();
        FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA CONVERTED TO PARTIAL NON-FLASH FB UPDATE RECT=").append(area).toString());
      }
    }
    else
    {
      Rectangle rect;
      if ((rect = screenBounds.intersection(area)) != null)
      {
        if (this.driverMode == DriverMode.GL16) {
          this.frameBuffer.modeUpdate(rect, 2);
        } else if (this.driverMode == DriverMode.INIT) {
          // one-shot mode, falls back to normal afterwards
          this.frameBuffer.modeUpdate(rect, 3);
          this.driverMode = DriverMode.NORMAL;
        } else if (this.driverMode == DriverMode.CLEAR) {
          this.frameBuffer.modeUpdate(rect, 99);
        } else if (this.driverMode == DriverMode.FAST) {
          this.frameBuffer.modeUpdate(rect, flash ? 101 : 100);
        } else if (this.driverMode == DriverMode.NORMAL) {
          this.frameBuffer.areaUpdate(rect, flash);
        } else {
          log.logError("Unknown driver mode!");
        }
        FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA FB UPDATE FLASH=").append(flash).append(",RECT=").append(rect).toString());
      }
      else
      {
        FrameworkManagerImpl.activityLog.log(new StringBuffer().append("AREA FB UPDATE FLASH=").append(flash).append(",RECT= NULL: No update took place").toString());
      }
    }
  }

  public synchronized void updateFx2(Rectangle[] rects, int effect, boolean flash)
  {
    if (this.updating) {
      // Rectangles from every batched FX call accumulate, but the replay uses only the last effect
      // passed.
      recordUpdate(4, flash);
      int i;
      if (rects != null) {
        for (i = 0; i < rects.length; i++) {
          this.pendingRects.add(rects[i]);
        }
      }
      this.pendingEffect = effect;
      if (Logger.isDebugEnabled()) {
        StringBuffer sb = new StringBuffer("fxUpdate2()caching: rectCount:");
        if (rects != null)
          sb.append(rects.length);
        else {
          sb.append("NULL");
        }

        sb.append(" effect:").append(effect);
        sb.append(" flash:").append(flash);
        sb.append(" total rects: ").append(this.pendingRects.size());

        log.debug(sb.toString());
      }

      checkDelayForce();
      return;
    }

    this.frameBuffer.fxUpdate(rects, effect, flash);
    FrameworkManagerImpl.activityLog.log(new StringBuffer().append("FX FB UPDATE FLASH=").append(flash).toString());
  }

  public synchronized void beginUpdate2()
  {
    // Each call must be matched by endUpdate2; only the outermost end replays the batch.
    this.refCount += 1;
    this.updating = true;
    if (Logger.isDebugEnabled())
      log.debug(new StringBuffer().append("beginUpdate() ").append(this.refCount).toString());
  }

  /**
   * Leaves delayForce, delayFrames and pendingEffect alone; cancelUpdate2 clears the two delay
   * fields itself.
   */
  private void resetState()
  {
    this.refCount = 0;
    this.collapsedCount = 0;
    this.updateType = 0;
    this.pendingRects.clear();
    this.pendingArea = null;
    this.pendingFlash = false;
    this.updating = false;
    this.driverMode = DriverMode.NORMAL;
  }

  public synchronized boolean isUpdating()
  {
    return this.updating;
  }

  public synchronized int endUpdate2()
  {
    int status = 0;

    if (this.delayForce) {
      if (Logger.isDebugEnabled())
        log.debug("endUpdate() called during delayForceUpdate.  Aborting ");
      return status;
    }

    // An end with no open batch discards all recorded state and logs a stack error.
    if (this.refCount <= 0) {
      resetState();
      log.error(stackErrorKey, null, "endUpdate() called more times than beginUpdate() ", null);

      return status;
    }

    this.refCount -= 1;

    if (Logger.isDebugEnabled()) {
      log.debug(new StringBuffer().append("endUpdate() Refcount is ").append(this.refCount).toString());
    }
    if (this.refCount == 0) {
      // Cleared before the replay, so the update methods called below go to the driver instead of
      // being recorded again.
      this.updating = false;

      if (Logger.isDebugEnabled()) {
        StringBuffer sb = new StringBuffer("endUpdate() collapsed ");
        sb.append(this.collapsedCount);
        sb.append(" screen updates into 1");
        log.debug(sb.toString());
      }

      // replay the single strongest update collected while batching
      status = this.updateType;
      switch (this.updateType) {
      case 4:
        Rectangle[] rects = (Rectangle[])this.pendingRects.toArray(new Rectangle[0]);
        updateFx2(rects, this.pendingEffect, this.pendingFlash);
        break;
      case 1:
        // A kind 1 batch whose areas were all null replays nothing, but it still returns 1.
        if (this.pendingArea != null)
          updateArea(this.pendingArea, this.pendingFlash);
        break;
      case 2:
        updateGL16();
        break;
      case 3:
        if (this.pendingFlash)
          updateFull();
        else
          updatePartial();
        break;
      case 0:
      }
      // Runs after the replay, so the replay uses the current driver mode before it is reset to
      // NORMAL.
      resetState();
    }

    return status;
  }

  /**
   * Discards the batch and any pending delayed force without updating the screen.
   */
  public synchronized void cancelUpdate2()
  {
    if (Logger.isDebugEnabled()) {
      log.debug("cancelUpdate() ");
    }

    this.delayForce = false;
    this.delayFrames = 0;
    resetState();
  }

  public synchronized int forceUpdate2()
  {
    if (Logger.isDebugEnabled()) {
      log.debug("forceUpdate()");
    }

    if (this.delayForce) {
      if (Logger.isDebugEnabled())
        log.debug("forceUpdate() called during delayForceUpdate.  Aborting ");
      return 0;
    }

    // Setting the nesting count to 1 lets this endUpdate2 close the whole batch at once; with no
    // batch open it returns 0.
    if (this.refCount > 0) {
      this.refCount = 1;
      return endUpdate2(); }
    return 0;
  }

  public synchronized void delayForceUpdate2(int count)
  {
    if (Logger.isDebugEnabled()) {
      log.debug("delayForceUpdate()");
    }
    // A count below 2 forces the update at once. With a count of 3, three further recorded calls
    // count delayFrames down to 0, and the fourth forces the update.
    if (count < 2) {
      forceUpdate2();
      return;
    }

    if (this.delayForce) {
      log.debug("delayForceUpdate() called during delayForceUpdate.  Aborting ");
      return;
    }

    // Without this flag set, an endUpdate2 from the caller would close the batch before the
    // expected calls arrive.
    this.delayForce = true;
    this.delayFrames = count;
    this.delayStartTime = System.currentTimeMillis();
    try
    {
      // forces the update after a timeout if the expected calls do not arrive
      Thread t = new Thread(new Runnable() {
        public void run() {
          try {
            Thread.sleep(300L);
          }
          catch (InterruptedException e) {
          }
          // After 300 ms, the update is forced only if the countdown has not already fired or been
          // cancelled; clearing the flag first lets forceUpdate2 proceed.
          if (FrameBufferManagerImpl.isDelayForce(FrameBufferManagerImpl.this)) {
            if (Logger.isDebugEnabled())
              FrameBufferManagerImpl.log.debug("Timeout, Forcing update.");
            FrameBufferManagerImpl.setDelayForce(FrameBufferManagerImpl.this, false);
            FrameBufferManagerImpl.this.forceUpdate2();
          }
        }
      });
      t.start();
    }
    catch (Throwable t)
    {
      // If the timer thread cannot be created or started, the update is forced immediately so the
      // batch is not left open.
      this.delayForce = false;
      forceUpdate2();
    }
  }

  private synchronized void recordUpdate(int type, boolean flash)
  {
    this.collapsedCount += 1;

    // Lower kinds are ignored, including their flash. A higher kind drops the merged area and
    // rectangles of the weaker kind before it takes over, and an equal kind only adds flash.
    if (this.updateType <= type) {
      if (this.updateType < type) {
        this.pendingArea = null;
        this.pendingRects.clear();
        this.updateType = type;
      }
      if (flash) {
        this.pendingFlash = true;
      }

    }
  }

  /**
   * Called after each recorded update; when the countdown is already at 0, it clears the flag and
   * forces the batch closed.
   */
  private void checkDelayForce()
  {
    if (this.delayForce)
    {
      if (this.delayFrames > 0)
        this.delayFrames -= 1;
      else {
        if (Logger.isDebugEnabled())
          log.debug(new StringBuffer().append("Calling forceUpdate() Delay for last set of calls  Time: ").append(System.currentTimeMillis() - this.delayStartTime).toString());
        this.delayForce = false;
        forceUpdate2();
      }
    }
  }

  /**
   * Takes effect on the next unbatched area update or full or partial update; ending or cancelling
   * a batch returns the mode to NORMAL.
   */
  public synchronized void setDriverMode(DriverMode mode)
  {
    this.driverMode = mode;
  }

  public synchronized void clearScreen() {
    this.frameBuffer.clearScreen();
  }

  /**
   * Not synchronized, unlike the other state changes; it clears flash for the batch being
   * recorded.
   */
  public void clearFlashFlag() {
    this.pendingFlash = false;
  }

  /**
   * Static accessors used by the timer thread in delayForceUpdate2; they read and write the flag
   * without taking the lock.
   */
  static boolean isDelayForce(FrameBufferManagerImpl o) {
    return o.delayForce;
  }

  static boolean setDelayForce(FrameBufferManagerImpl o, boolean val) {
    return o.delayForce = val;
  }

  // The updates as the window manager asks them, on the members above.

  /** Set when the display rotation changed. */
  boolean rotationChanged = false;

  // called back around frame buffer updates
  private Object updateCallback = null;

  public void areaUpdate(Rectangle area, boolean flash) { updateArea(area, flash); }

  public void nonBufferedAreaUpdate(Rectangle area, boolean flash) { updateAreaNow(area, flash); }

  /**
   * update and syncBuffers both perform a full flashing update, or record one during a batch.
   */
  public void update() { updateFull(); }

  public void partialUpdate() { updatePartial(); }

  public void syncBuffers() { updateFull(); }

  public void beginUpdate() { beginUpdate2(); }

  /**
   * endFullPageUpdate returns the replayed update kind, while finishUpdate discards it.
   */
  public int endFullPageUpdate() { return endUpdate2(); }

  public void finishUpdate() { endUpdate2(); }

  public int forceFullPageUpdate() { return forceUpdate2(); }

  public synchronized void setUpdateCallback(Object callback) { updateCallback = callback; }
}
