/*
 * Widget definition that shows one collection in a grid. It requires a non-empty collection ID,
 * collection name and title on top of the base ID and type.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets;

import com.amazon.ebook.booklet.reader.utils.Validate;

public class BookGridWidgetDef extends WidgetDef {

  private final String collectionId;
  private final String collectionName;

  public BookGridWidgetDef(
      String id, String widgetType, String title, String collectionId, String collectionName) {
    super(id, widgetType, title);
    // The title is checked here because WidgetDef accepts any title, including null.
    Validate.notEmpty(collectionId);
    Validate.notEmpty(collectionName);
    Validate.notEmpty(title);

    this.collectionId = collectionId;
    this.collectionName = collectionName;
  }

  public String getCollectionId() {
    return collectionId;
  }

  public String getCollectionName() {
    return collectionName;
  }
}
