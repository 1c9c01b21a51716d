/*
 * Turns Bluetooth events into actions on the TTS service. An AVRCP play or pause command toggles
 * playback through the UI helper. Any connection state change queues a check that pauses playback
 * if no device is still connected while audio is playing.
 */
package com.amazon.ebook.ttsreader.handler;

import com.amazon.ebook.ttsreader.utils.TTSReaderUtils;
import com.amazon.ebook.ttsreader.utils.TTSUIOperationUtils;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.device.BluetoothListener;
import com.amazon.kindle.media.AudioException;

/**
 * BluetoothInteractionHandler will listen and handle Bluetooth related events
 *
 * Handle Avrcp commands: play and pause toggle the play state.
 *
 * Listen Bluetooth connection state and pause playback when the connection is lost.
 *
 */
public class BluetoothInteractionHandler implements BluetoothListener {
  private static final Log LOG = Log.getLogger(BluetoothInteractionHandler.class.getSimpleName());

  private final TTSReaderService ttsService;

  BluetoothInteractionHandler(TTSReaderService ttsService) {
    this.ttsService = ttsService;
  }

  @Override
  public void onAvrcpCommand(final AvrcpCommand command) {
    // The null check must come first, because a switch on a null enum throws NullPointerException.
    if (command == null) {
      LOG.warning("onAvrcpCommand: command is null");
      return;
    }

    LOG.info("onAvrcpCommand:command - " + command);

    switch (command) {
      case PLAY:
      // PLAY and PAUSE fall through to the same toggle, so either button flips the current state
      // instead of forcing play or pause.
      case PAUSE:
        TTSUIOperationUtils.playOrPause(ttsService);
        break;
      default:
        // only play and pause are supported
        LOG.warning("onAvrcpCommand: unsupported command");
        break;
    }
  }

  @Override
  public void onStateChange(final BluetoothState state) {
    // The state argument is ignored and the connection is queried again. Because of that, every
    // state change event runs the check, on the service executor rather than the listener thread.
    ttsService.getExecutor().submit(() -> {
      if (!TTSReaderUtils.isBluetoothConnected()) {
        if (TTSReaderUtils.isPlaying()) {
          LOG.info("onStateChange(BluetoothState): BT connection lost when playing");
          try {
            ttsService.pause();
          } catch (AudioException e) {
            LOG.error("onStateChange(): pause", e);
          }
        } else {
          LOG.info("onStateChange(BluetoothState): BT connection lost when not playing");
        }
      }
    });
  }
}
