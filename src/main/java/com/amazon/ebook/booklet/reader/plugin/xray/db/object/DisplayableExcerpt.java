/*
 * Bundles an excerpt with its prepared display values. Only pageLabel is checked, so the other
 * arguments, including the related lists and icon, may be null. excerpt and record refer to the
 * same object.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.db.object;

import java.util.List;

import javax.swing.ImageIcon;

public class DisplayableExcerpt
{
  public final Excerpt excerpt;
  public final Excerpt record;
  public final String text;
  public final List relatedTexts;
  public final String sectionLabel;
  public final String pageLabel;
  public final List relatedEntities;
  public final ImageIcon icon;
  public final String locationLabel;

  /**
   * In this parameter order icon comes before pageLabel, unlike the field order.
   */
  public DisplayableExcerpt(Excerpt excerpt, String text, List relatedTexts, String sectionLabel, ImageIcon icon, String pageLabel, List relatedEntities, String locationLabel)
  {
    if (pageLabel == null)
    {
      throw new IllegalArgumentException("pageLabel cannot be null");
    }

    this.excerpt = excerpt;
    this.record = excerpt;
    this.text = text;
    this.relatedTexts = relatedTexts;
    this.sectionLabel = sectionLabel;
    this.icon = icon;
    this.pageLabel = pageLabel;
    this.relatedEntities = relatedEntities;
    this.locationLabel = locationLabel;
  }
}
