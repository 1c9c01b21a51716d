/*
 * Widget definition for a Goodreads rating prompt. It uses the titleless base constructor, so its
 * title is empty, and it stores the rating label unchecked.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets;

public class GoodreadsRatingWidgetDef extends WidgetDef {

  private final String ratingLabel;

  public GoodreadsRatingWidgetDef(String id, String widgetType, String ratingLabel) {
    super(id, widgetType);
    this.ratingLabel = ratingLabel;
  }

  public String getRatingLabel() {
    return ratingLabel;
  }
}
