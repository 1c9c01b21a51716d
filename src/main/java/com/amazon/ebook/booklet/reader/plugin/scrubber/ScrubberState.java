package com.amazon.ebook.booklet.reader.plugin.scrubber;

import com.amazon.ebook.booklet.reader.plugin.iterator.views.IteratorView;
import com.amazon.ebook.booklet.reader.plugin.scrubber.ui.elements.FooterScrubber;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import javax.swing.JComponent;

/**
 * Plain mutable holder for scrubber state, with no synchronization of its own. Defaults: not
 * active, not paused, enabled, not hidden. All reference fields start null until set.
 */
class ScrubberState
{
  private JComponent component;
  private ReaderSDK readerSDK;
  private ChromeScrubberProvider chromeScrubberProvider;
  private FooterScrubber footerScrubber;
  private Book book;
  private boolean active = false;
  private boolean paused;
  private IteratorView iteratorView;
  private boolean enabled = true;
  private boolean hidden = false;
  
  JComponent getComponent()
  {
    return this.component;
  }
  
  void setComponent(JComponent component)
  {
    this.component = component;
  }
  
  ReaderSDK getReaderSDK()
  {
    return this.readerSDK;
  }
  
  ReaderSDK getReaderSdk() { return getReaderSDK(); }
  ChromeScrubberProvider getChromeProvider() { return getChromeScrubberProvider(); }

  void setReaderSDK(ReaderSDK readerSDK)
  {
    this.readerSDK = readerSDK;
  }
  
  ChromeScrubberProvider getChromeScrubberProvider()
  {
    return this.chromeScrubberProvider;
  }
  
  void setChromeScrubberProvider(ChromeScrubberProvider chromeScrubberProvider)
  {
    this.chromeScrubberProvider = chromeScrubberProvider;
  }
  
  FooterScrubber getFooterScrubber()
  {
    return this.footerScrubber;
  }
  
  void setFooterScrubber(FooterScrubber footerScrubber)
  {
    this.footerScrubber = footerScrubber;
  }
  
  Book getBook()
  {
    return this.book;
  }
  
  void setBook(Book book)
  {
    this.book = book;
  }
  
  boolean isActive()
  {
    return this.active;
  }
  
  void setActive(boolean active)
  {
    this.active = active;
  }
  
  boolean isPaused()
  {
    return this.paused;
  }
  
  void setPaused(boolean paused)
  {
    this.paused = paused;
  }
  
  IteratorView getIteratorView()
  {
    return this.iteratorView;
  }
  
  void setIteratorView(IteratorView iteratorView)
  {
    this.iteratorView = iteratorView;
  }
  
  boolean isEnabled()
  {
    return this.enabled;
  }
  
  void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }
  
  // The controller's state: its names for the members above, and what it records besides.
  private com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar savedProgressBar;
  private boolean scrubbing;
  private boolean bevOpen;
  private boolean jitShown;
  private boolean layoutFlag;

  void setReaderSdk(ReaderSDK readerSDK) { setReaderSDK(readerSDK); }
  void setChromeProvider(ChromeScrubberProvider provider) { setChromeScrubberProvider(provider); }

  /** The progress bar the footer scrubber replaced while a book is shown (put back on close). */
  void setSavedState(com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar progressBar) { this.savedProgressBar = progressBar; }
  com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar getProgressBar() { return savedProgressBar; }

  /** A swipe asked for the scrubber (before its action was bound, or while it shows). */
  void setScrubbing(boolean scrubbing) { this.scrubbing = scrubbing; }
  boolean isScrubbing() { return scrubbing; }
  boolean isScrubberRequested() { return scrubbing; }

  /** The bird's eye view is open. */
  void setBevOpen(boolean bevOpen) { this.bevOpen = bevOpen; }
  boolean isBevOpen() { return bevOpen; }

  /** Whether the bird's eye view introduction card was shown for this book (never on this reader). */
  boolean isJitShown() { return jitShown; }

  void setLayoutFlag(boolean compact) { this.layoutFlag = compact; }

  /** The page flip scrubber is open: the state is active. */
  void setScrubberOpen(boolean open) { setActive(open); }
  void setScrubberView(IteratorView view) { setIteratorView(view); }
  IteratorView getScrubberUi() { return getIteratorView(); }

  boolean isHidden()
  {
    return this.hidden;
  }
  
  void setHidden(boolean hidden)
  {
    this.hidden = hidden;
  }
}
