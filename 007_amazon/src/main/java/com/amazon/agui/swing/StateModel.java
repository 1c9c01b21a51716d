package com.amazon.agui.swing;

/**
 * The state of a content item (new, opened, downloading, ...) as a detail view shows it.
 */
public interface StateModel {
}
