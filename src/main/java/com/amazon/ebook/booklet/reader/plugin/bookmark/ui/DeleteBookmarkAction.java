/*
 * Menu action that removes one given bookmark through the controller and records a delete metric.
 * When a sync is required, the same bookmark is first passed to the reader context's bookmark
 * handler.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

public class DeleteBookmarkAction extends BookmarkAction {
  /** The bookmark controller */
  private BookmarkController bookmarkController;

  /**
   * The bookmark to remove
   */
  private Bookmark bookmark;


  /**
   * Constructor
   *
   */
  public DeleteBookmarkAction(
      Bookmark bookmark, BookmarkController bookmarkController) {
    super(bookmarkController.getSdk());
    ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");

    setName(resourceBundle.getString("annotation.delete.bookmark.button.text"));

    this.bookmarkController = bookmarkController;
    this.bookmark = bookmark;
    // Uses the base check, which only disables for a sample book. For any other book the action
    // keeps whatever enabled state it already had.
    checkSampleState();
  }

  /**
   * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
   */
  @Override
  public void actionPerformed(ActionEvent evt) {
    // Direct calls do nothing while the action is disabled.
    if (!isEnabled()) {
      return;
    }
    // The sync handler runs before the controller, in the same order as CreateBookmarkAction.
    if (sdk.getReaderState().isSyncRequired()) {
      sdk.getReaderContext().getBookmarkHandler().deleteBookmark(bookmark);
    }
    bookmarkController.deleteBookmark(bookmark);
    DeviceMetricsCapture.reportMetric(sdk, "RdrBookmark", "RdrBookmarkDelete", 1, false);
  }
}
