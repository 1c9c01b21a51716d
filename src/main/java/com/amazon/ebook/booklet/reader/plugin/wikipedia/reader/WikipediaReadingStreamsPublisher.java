/*
 * Reports Wikipedia card use to the reading streams service. Every publish method first fetches
 * the service from the SDK and logs and returns if it is missing, then hands a Runnable to the
 * service's j method that records the event through f, with selection offsets, or through gd. The
 * found and missed lookups share one published flag, so only one of them is sent per instance, and
 * scroll reports are filtered against the last seen value.
 */
package com.amazon.ebook.booklet.reader.plugin.wikipedia.reader;

import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.readingstreams.common.ReadingStreamsService;

public class WikipediaReadingStreamsPublisher
{
  public static final String WIKIPEDIA_CARD = "WikipediaCard";
  public static final String FOLLOWED_INTERNAL_LINK = "FollowedInternalLink";
  public static final String FOUND_LOOKUP = "FoundLookup";
  public static final String SCROLLED = "Scrolled";

  public static final String MISSED_LOOKUP = "MissedLookup";

  private final ReaderSDK sdk;
  // Only the first lookup result (found or missed) is published
  private boolean published;
  /**
   * -1 means no scroll position has been seen yet.
   */
  private int lastScroll;
  private static final Log LOG = Log.rP("BookmarksReadingStreamsPublisher");

  public WikipediaReadingStreamsPublisher(ReaderSDK sdk)
  {
    this.sdk = sdk;
    this.published = false;
    this.lastScroll = -1;
  }

  public void publishFoundLookup()
  {
    final ReadingStreamsService service = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);
    if (service == null) {
      LOG.as("Could not get Reading Streams Service.");
      return;
    }

    // The flag is checked only after the service is found, so a call made while the service is
    // missing leaves a later lookup free to publish.
    if (this.published) {
      return;
    }

    // Set before the positions are checked, so a lookup without a selection still uses up the
    // single report.
    this.published = true;

    final Position startPosition = getStartPosition();
    final Position endPosition = getEndPosition();
    if ((startPosition == null) || (endPosition == null)) {
      LOG.warning("could not publish lookup data without start and end position");
      return;
    }

    service.j(new Runnable()
    {
      public void run() {
        // Offsets are read when the Runnable runs, from positions captured at call time.
        service.f("WikipediaCard", "FoundLookup", startPosition.getIntegerOffset(), endPosition.getIntegerOffset());
      }
    });
  }

  public void publishMissedLookup()
  {
    final ReadingStreamsService service = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);
    if (service == null) {
      LOG.as("Could not get Reading Streams Service.");
      return;
    }

    if (this.published) {
      return;
    }

    this.published = true;

    final Position startPosition = getStartPosition();
    final Position endPosition = getEndPosition();
    if ((startPosition == null) || (endPosition == null)) {
      LOG.warning("could not publish lookup data without start and end position");
      return;
    }

    service.j(new Runnable()
    {
      public void run() {
        service.f("WikipediaCard", "MissedLookup", startPosition.getIntegerOffset(), endPosition.getIntegerOffset());
      }
    });
  }

  /**
   * Not gated by the published flag: each call reports a followed link.
   */
  public void publishFollowedLink()
  {
    final ReadingStreamsService service = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);
    if (service == null) {
      LOG.as("Could not get Reading Streams Service.");
      return;
    }

    service.j(new Runnable()
    {
      public void run() {
        service.gd("WikipediaCard", "FollowedInternalLink");
      }
    });
  }

  public void publishScroll(int newScroll)
  {
    final ReadingStreamsService service = (ReadingStreamsService)this.sdk.getService(ReadingStreamsService.class);
    if (service == null) {
      LOG.as("Could not get Reading Streams Service.");
      return;
    }

    // Example: values 0, 0, 40, 40, 90 store 0, skip the repeat, publish at 40, skip, publish at
    // 90, giving two Scrolled events.
    if (newScroll == this.lastScroll) {
      return;
    }

    // The first reported position is the initial one, not a scroll
    if (this.lastScroll < 0) {
      this.lastScroll = newScroll;
      return;
    }

    this.lastScroll = newScroll;

    service.j(new Runnable()
    {
      public void run() {
        service.gd("WikipediaCard", "Scrolled");
      }
    });
  }

  /**
   * Same positions as UiConfigRules.hasSelectedText: the start element's mh and, in
   * getEndPosition, the end element's me; null when the navigator or element is absent.
   */
  private Position getStartPosition() {
    BookNavigator bn = this.sdk.getBookNavigator();
    if (bn == null) return null;

    Element elem1 = bn.getSelectionStart();
    if (elem1 == null) return null;

    Position p1 = elem1.mh();

    return p1;
  }

  private Position getEndPosition() {
    BookNavigator bn = this.sdk.getBookNavigator();
    if (bn == null) return null;

    Element elem2 = bn.getSelectionEnd();
    if (elem2 == null) return null;

    Position p2 = elem2.me();

    return p2;
  }
}
