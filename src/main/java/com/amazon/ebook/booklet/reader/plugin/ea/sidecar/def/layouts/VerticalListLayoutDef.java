/*
 * Layout whose widgets are arranged as an ordered list of slots. Each slot is a list of widget
 * IDs, and the structure is checked by LayoutDef.validateWidgetSlots after the base fields.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.List;
import java.util.Set;

public class VerticalListLayoutDef extends LayoutDef {

  private final List widgetSlots;

  public VerticalListLayoutDef(String layoutId, Set requiredWidgets, List widgetSlots) {
    super(layoutId, requiredWidgets);
    Validate.notNull(widgetSlots, "widgetSlots required");
    validateWidgetSlots(widgetSlots);
    this.widgetSlots = widgetSlots;
  }

  /**
   * Alias for getWidgetSlots that returns the same list.
   */
  public List getSlots() {
    return getWidgetSlots();
  }

  public List getWidgetSlots() {
    return widgetSlots;
  }
}
