/*
 * Menu action that adds a bookmark for the current page through the controller and records an add
 * metric. When the reader state says a sync is required, the reader context's bookmark handler is
 * called first. Its enabled state is decided once, in the constructor.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

public class CreateBookmarkAction extends BookmarkAction {

  /** The bookmark controller */
  private BookmarkController bookmarkController;

  /**
   * Constructor
   *
   * @param bookmarkController The bookmark controller
   */
  public CreateBookmarkAction(
      BookmarkController bookmarkController) {
    super(bookmarkController.getSdk());
    ResourceBundle resourceBundle = ResourceBundle
        .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");

    setName(resourceBundle
        .getString("annotation.add.bookmark.button.text"));

    this.bookmarkController = bookmarkController;
    // This must come after bookmarkController is assigned, because the overriding check below
    // reads it.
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
    if (sdk.getReaderState().isSyncRequired()) {
      sdk.getReaderContext().getBookmarkHandler().addBookmark();
    }
    bookmarkController.addBookmark();
    DeviceMetricsCapture.reportMetric(sdk, "RdrBookmark", "RdrBookmarkAdd", 1, false);
  }

  /**
   * Replaces the base sample check and can also re-enable. The action is enabled only when the
   * controller is enabled and the current page is bookmarkable, and each failing test disables it
   * and returns early.
   */
  @Override
  protected void checkSampleState() {
    if (!bookmarkController.isEnabled()) {
      super.setEnabled(false);
      return;
    }

    if (!sdk.getDocumentView().getCurrentPage().isBookmarkable()) {
      super.setEnabled(false);
      return;
    }
    super.setEnabled(true);
  }
}
