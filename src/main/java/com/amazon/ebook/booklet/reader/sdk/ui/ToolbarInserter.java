package com.amazon.ebook.booklet.reader.sdk.ui;

/**
 * Supplies actions to be inserted into the toolbar.
 */
public interface ToolbarInserter {
  /**
   * Actions this inserter contributes to the toolbar.
   */
  ReaderAction[] getToolbarActions();
}
