/*
 * Carries one occurrence in the form the reader shows it: its position range, the text around it,
 * and its page and location labels. Each value is stored under two or more field names, so code
 * reading either name sees the same reference.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import com.amazon.ebook.booklet.reader.plugin.xray.util.PositionRange;

public class DisplayableOccurrence
{
  public final PositionRange occurrence;
  public final String occurrenceText;
  public final String pageLabel;
  public final String locationLabel;
  /**
   * Aliases occurrence, just as text, location and accessibleText alias the values assigned just
   * above them.
   */
  public final PositionRange range;
  public final String text;
  public final String location;
  public final String accessibleText;

  /**
   * occurrence, occurrenceText and pageLabel are required; locationLabel may be null. The range is
   * kept by reference.
   */
  public DisplayableOccurrence(PositionRange occurrence, String occurrenceText, String pageLabel, String locationLabel)
  {
    if (occurrence == null)
    {
      throw new IllegalArgumentException("occurrence cannot be null");
    }

    if (occurrenceText == null)
    {
      throw new IllegalArgumentException("occurrenceText cannot be null");
    }

    if (pageLabel == null)
    {
      throw new IllegalArgumentException("pageLabel cannot be null");
    }

    this.occurrence = occurrence;
    this.occurrenceText = occurrenceText;
    this.pageLabel = pageLabel;
    this.locationLabel = locationLabel;
    this.range = occurrence;
    this.text = occurrenceText;
    this.location = locationLabel;
    // accessibleText reuses the display text unchanged, so no separate spoken wording is built
    // here.
    this.accessibleText = occurrenceText;
  }
}
