// Stand-in for the device toolkit's accessibility data of a widget (aria role, label, actions).
package com.amazon.kindle.agui.util;

import java.util.HashMap;

/**
 * The widget data that the screen reader reads, with its accessibility entries
 * ("accessible", "aria-role", "aria-label", "actionMap", ...).
 */
public interface AccessibleWidgetData extends UIWidgetData {

    HashMap getAccessDataTable();
}
