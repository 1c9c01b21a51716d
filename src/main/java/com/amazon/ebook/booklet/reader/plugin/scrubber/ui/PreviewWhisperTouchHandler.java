/*
 * Turns whisper-touch page keys into page moves in the scrubber preview and applies whisper-touch
 * modes to the preview's frame.
 */
package com.amazon.ebook.booklet.reader.plugin.scrubber.ui;

import com.amazon.agui.swing.event.WhisperTouchEvent;
import com.amazon.agui.swing.event.WhispherKeyEventDispatcher;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.ReaderPreviewAction;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.whispertouch.WhisperTouchModesEnum;

import javax.swing.JFrame;

public class PreviewWhisperTouchHandler
  implements WhispherKeyEventDispatcher
{
  private final ReadingScrubberUI scrubberUI;
  
  public PreviewWhisperTouchHandler(ReadingScrubberUI scrubberUI)
  {
    this.scrubberUI = scrubberUI;
  }
  
  public void showWhisperTouchMenu(WhisperTouchModesEnum mode)
  {
    JFrame frame = this.scrubberUI.getPagePreview().getFrame();
    this.scrubberUI.getReaderSDK().getWhisperTouchSupport().getModeController().applyMode(frame, mode);
  }
  
  public void dispatchKeyEvent(WhisperTouchEvent event)
  {
    BookView bookView = this.scrubberUI.getReaderSDK().getInternals().getBookView();
    ReaderPreviewAction action = null;
    // 34 = page down, 33 = page up; 401 = key pressed
    if ((event.getKeyCode() == 34) && (event.getID() == 401))
    {
      // The UI is told about the key either way. The page-turn metric is recorded only when the
      // book view reports a page in that direction.
      action = bookView.hasNextPage() ? ReaderPreviewAction.PAGE_RIGHT : null;
      this.scrubberUI.onNextPageKey();
    }
    else if ((event.getKeyCode() == 33) && (event.getID() == 401))
    {
      action = bookView.hasPreviousPage() ? ReaderPreviewAction.PAGE_LEFT : null;
      this.scrubberUI.onPreviousPageKey();
    }
    // Key events other than a page-up or page-down press leave action null, so they neither
    // navigate nor record anything.
    if (action != null) {
      this.scrubberUI.getMetricsCollector().recordWhisperTouchPageTurn(action);
    }
  }
}
