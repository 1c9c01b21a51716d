package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

/**
 * Hosts the panels (embedded views) of ACX views; dialog actions keep a reference to it.
 */
public interface PanelHelper {
}
