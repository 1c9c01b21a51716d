/*
 * Pauses TTS playback whenever a reading feature takes over from the page. That happens on a
 * context switch away from the content panel, or on the opened, started or shown callbacks of the
 * implemented listener interfaces. The closed, ended and hidden callbacks do nothing, so playback
 * never resumes on its own when the feature goes away.
 */
package com.amazon.ebook.ttsreader.handler;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.sdk.event.ContextSwitchHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.ttsreaderservice.interfaces.TTSReaderService;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.media.AudioException;
import com.amazon.kindle.reader.commons.events.BEVEventHandler;
import com.amazon.kindle.reader.commons.events.DrawOverrideHandler;
import com.amazon.kindle.reader.commons.events.XrayEventHandler;

/************************************************************************************************
 * This class handle all the reading feature open event.
 ***********************************************************************************************/
public class ReadingFeatureEventHandler implements ContextSwitchHandler, BEVEventHandler, DrawOverrideHandler, XrayEventHandler {

  private static final Log LOG = Log.getLogger(ReadingFeatureEventHandler.class.getSimpleName());

  private TTSReaderService ttsService;

  public ReadingFeatureEventHandler(TTSReaderService ttsService) {
    this.ttsService = ttsService;
  }

  @Override
  public void onContextSwitch(ReaderUIContext oldContext, ReaderUIContext newContext) {
    // Switching into a content panel leaves playback alone. A null newContext fails instanceof, so
    // it pauses.
    if (!(newContext instanceof ContentPanel)) {
      /* pause TTS when leaving the content panel */
      pauseOnReadingFeatureEvent();
    }
  }

  @Override
  public void onOpened(String s) {
    pauseOnReadingFeatureEvent();
  }

  @Override
  public void onStarted() {
    pauseOnReadingFeatureEvent();
  }

  @Override
  public void onShown() {
    pauseOnReadingFeatureEvent();
  }

  private void pauseOnReadingFeatureEvent() {
    // Nothing happens when audio is not playing. A failed pause is logged and not rethrown, so the
    // event source never sees the AudioException.
    if (ttsService.isPlaying()) {
      try {
        ttsService.pause();
      } catch (AudioException e) {
        LOG.error("Fail to pause when received reading feature events.", e);
      }
    }
  }

  @Override
  public void onClosed(String s) {
    // Do nothing
  }

  @Override
  public void onEnded() {
    // Do nothing
  }

  @Override
  public void onHidden() {
    // Do nothing
  }
}
