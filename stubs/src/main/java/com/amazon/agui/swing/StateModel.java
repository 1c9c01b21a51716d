// Stand-in for the device toolkit's state of a content item as a detail view shows it.
package com.amazon.agui.swing;

/**
 * The state of a content item (new, opened, downloading, ...) as a detail view shows it.
 */
public interface StateModel {
}
