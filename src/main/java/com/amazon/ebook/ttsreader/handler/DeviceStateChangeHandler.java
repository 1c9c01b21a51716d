/*
 * Closes the TTS reader before device events that would cut it off: a user store that is about to
 * unmount, and the suspending, shutdown and restart power states. Both paths act only while a book
 * is active. In the unmount case it also starts a one-shot timer that asks the user store service
 * to defer the unmount after DEFER_MS, unless onPlayerClosed has re-allowed unmount first. The
 * constructor registers the handler with the TTS service as a player listener, and unload removes
 * it.
 */
package com.amazon.ebook.ttsreader.handler;

import com.amazon.ebook.ttsreader.player.PlayerListener;
import com.amazon.ebook.ttsreader.ui.common.Unloadable;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.PowerManagementStateEvent;
import com.amazon.kindle.device.PowerManagementStateListener;
import com.amazon.kindle.device.UserStoreEvent;
import com.amazon.kindle.device.UserStoreListener;
import com.amazon.kindle.device.UserStoreService;

import java.util.Timer;
import java.util.TimerTask;

public class DeviceStateChangeHandler implements PlayerListener, Unloadable, PowerManagementStateListener, UserStoreListener {

  private static final Log LOG = Log.getLogger(DeviceStateChangeHandler.class.getSimpleName());

  private static final int DEFER_MS = 700;
  private TTSReaderService ttsService;
  private UserStoreService userStoreService;
  /**
   * Volatile because listener threads write it and the Timer thread reads it in UnmountDeferTask.
   */
  private volatile boolean allowUnmount = true;
  private Timer deferTimer;

  /**
   * Construct the DeviceStateChangeHandler instance.
   *
   * @param ttsService instance of ttsService.
   * @param userStoreService service used to defer the user store unmount.
   */
  public DeviceStateChangeHandler(TTSReaderService ttsService, UserStoreService userStoreService) {
    this.ttsService = ttsService;
    this.userStoreService = userStoreService;
    this.ttsService.addListener(this);
  }

  @Override
  public void onAvailabilityStateChange(UserStoreEvent userStoreEvent) {
    LOG.debug("onAvailabilityStateChange: " + userStoreEvent.getEvent() + ":" + userStoreEvent.getState());
    // && binds tighter than ||, so this reads as (AVAILABILITY_CHANGED with state 0) or AVAILABLE.
    // That branch only logs.
    if (userStoreEvent.getEvent() == UserStoreEvent.Event.AVAILABILITY_CHANGED && userStoreEvent.getState() == 0
        || userStoreEvent.getEvent() == UserStoreEvent.Event.AVAILABLE) {
      LOG.debug("onAvailabilityStateChange: user store becomes available.");

    } else if (userStoreEvent.getEvent() == UserStoreEvent.Event.AVAILABILITY_CHANGED && userStoreEvent.getState() == 2) {
      LOG.debug("onAvailabilityStateChange: user store about to unmount.");
        // The timer starts before the close is submitted. About 700 ms later it decides whether to
        // request a deferral, depending on whether the player has reported closing by then.
        if (ttsService.getModel().getActiveBook() != null) {
            allowUnmount = false;
            deferTimer = new Timer();
            deferTimer.schedule(new UnmountDeferTask(), DEFER_MS);
            ttsService.getExecutor().submit(() -> {
                LOG.info("Close TTS reader when user store about to unmount.");
                ttsService.close();
            });
        }
    }
  }

  @Override
  public void onPowerManagementStateChange(PowerManagementStateEvent powerManagementStateEvent) {
    LOG.info("OnPowerManagementStateChange: " + powerManagementStateEvent.getStateName());

    String statePayload = powerManagementStateEvent.getStateName();

    if ("suspending".equals(statePayload) || "userShutdown".equals(statePayload)
        || "aboutToRestart".equals(statePayload)) {
        if (ttsService.getModel().getActiveBook() != null) {
            ttsService.getExecutor().submit(() -> {
                LOG.info("Close TTS reader when device about to suspend/shutdown/restart.");
                ttsService.close();
            });
        }
    }
  }

  private class UnmountDeferTask extends TimerTask {

    @Override
    public void run() {
      // If onPlayerClosed ran before the timer fired, allowUnmount is true again and no deferral
      // is requested.
      if (!allowUnmount) {
        LOG.info("Request defer 1s for unmount");
        userStoreService.deferUnmount();
      }
    }
  }

  @Override
  public void onPlayerClosed() {
    // Resetting the flag and cancelling the timer together stop a deferral from being requested
    // after the player has already closed.
    allowUnmount = true;
    if (deferTimer != null) {
      deferTimer.cancel();
      deferTimer = null;
    }
  }

  public void EH() { unload(); }

  @Override
  public void unload() {
    ttsService.removeListener(this);
  }
}
