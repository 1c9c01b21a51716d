/*
 * Base class for widget definitions, holding a non-empty ID and widget type plus a title that this
 * class never validates. Subclasses that need a title check it themselves after calling super.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets;

import com.amazon.ebook.booklet.reader.utils.Validate;

public abstract class WidgetDef {

  private final String id;
  private final String widgetType;
  private final String title;

  /**
   * Titleless widgets get an empty title rather than null.
   */
  public WidgetDef(String id, String widgetType) {
    this(id, widgetType, "");
  }

  public WidgetDef(String id, String widgetType, String title) {
    Validate.notEmpty(id);
    Validate.notEmpty(widgetType);

    this.id = id;
    this.widgetType = widgetType;
    this.title = title;
  }

  public String getId() {
    return id;
  }

  public String getWidgetType() {
    return widgetType;
  }

  public String getTitle() {
    return title;
  }
}
