/*
 * Base class for layout definitions. It holds a non-empty layout ID and a set of required widget
 * IDs, and provides a static structure check that subclasses run on their widget slots.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts;

import com.amazon.ebook.booklet.reader.utils.Validate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class LayoutDef {

  private final String layoutId;
  private final Set requiredWidgets;

  /**
   * Expects a list of slots in which each slot is itself a list of widget ID strings. Empty outer
   * or inner lists pass, but a slot given as a bare String fails.
   */
  public static void validateWidgetSlots(List widgetSlots) {
    Validate.notNull(widgetSlots);
    for (int i = 0; i < widgetSlots.size(); i++) {
      Validate.isFalse(!(widgetSlots.get(i) instanceof List), "widgetSlots must be List");

      List widgetSlot = (List) widgetSlots.get(i);

      for (int j = 0; j < widgetSlot.size(); j++) {
        Validate.isFalse(!(widgetSlot.get(j) instanceof String), "widgetID must be String");
      }
    }
  }

  public LayoutDef(String layoutId, Set requiredWidgets) {
    Validate.notEmpty(layoutId);
    // A null set is replaced with an empty HashSet, so getRequiredWidgets never returns null. Any
    // non-String member fails validation.
    if (requiredWidgets == null) {
      requiredWidgets = new HashSet();
    } else {
      for (Object widget : requiredWidgets) {
        Validate.isFalse(!(widget instanceof String), "requiredWidget must be string");
      }
    }

    this.layoutId = layoutId;
    this.requiredWidgets = requiredWidgets;
  }

  public String getLayoutId() {
    return layoutId;
  }

  public Set getRequiredWidgets() {
    return requiredWidgets;
  }
}
