package com.amazon.ebook.framework.resources;

/**
 * The widget texts the two-column menu reads: see Widgets.
 */
public class WidgetResources extends Widgets {
}
