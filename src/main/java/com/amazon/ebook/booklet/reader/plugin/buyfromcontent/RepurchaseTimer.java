/*
 * Tracks, per key, a five-minute window during which a repurchase counts as pending. schedule
 * stores an expiration date in a shared synchronized map and starts a one-shot Swing Timer that
 * drops the entry a second after expiry. getRemainingTime also drops expired entries when it finds
 * them. isBlocked and its aliases are true only while time remains.
 */
package com.amazon.ebook.booklet.reader.plugin.buyfromcontent;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Timer;

/**
 * Timers for storing the repurchase data
 * 
 * Used to keep track of an ASIN's valid repurchase timestamp.
 */
public class RepurchaseTimer {
  /**
   * Delay and RepurchaseTimer duration.
   */
  public static final int DELAY_MS = 60 * 5 * 1000;
  private final static Map timestamps = Collections.synchronizedMap(new HashMap());

  public static void schedule(final String key) {
    synchronized (timestamps) {
      // DELAY_MS is 300000 ms, so scheduling at time T sets the expiry to T+300000.
      timestamps.put(key, new Date(System.currentTimeMillis() + DELAY_MS));
      final Timer timer = new Timer(DELAY_MS + 1000, new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          timestamps.remove(key);
        }
      });
      timer.setRepeats(false);
      timer.start();
    }
  }

  public static boolean isRepurchasePending(String key) { return isBlocked(key); }
  public static boolean isRunning(String key) { return isBlocked(key); }
  public static void start(String key) { schedule(key); }

  public static boolean isBlocked(String key) {
    return getRemainingTime(key) > 0L;
  }

  public static long getRemainingTime(String key) {
    Date expirationDate = (Date) timestamps.get(key);
    if (expirationDate == null) {
      return -1;
    }
    Date nowDate = new Date();
    if (nowDate.after(expirationDate)) {
      timestamps.remove(key);
      return -1;
    }
    // Example: checked 60000 ms after scheduling, this returns 240000. After expiry, the result is
    // -1, as for a key never scheduled.
    return expirationDate.getTime() - nowDate.getTime();
  }
}
