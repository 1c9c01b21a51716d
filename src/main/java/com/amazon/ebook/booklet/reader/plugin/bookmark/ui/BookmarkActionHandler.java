/*
 * Handles actions on the bookmark ribbon element. For action id 1, when the controller is enabled,
 * it posts the bookmark dialog, reports the last tap point as a bookmark tap and records a
 * content-invocation metric. Any other id, or a disabled controller, returns false so the action
 * stays unhandled.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.agui.swing.ConfirmationDialog;
import com.amazon.ebook.booklet.reader.impl.TapZoneInterpreter;
import com.amazon.ebook.booklet.reader.impl.utils.TapZoneMetricUtils;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.booklet.BookletContext;

import java.awt.Point;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * Action handler/commands for a bookmark
 */
public class BookmarkActionHandler implements ElementActionHandler {

  /** reference to BookmarkController */
  private final BookmarkController bookmarkController;

  public BookmarkActionHandler(BookmarkController bookmarkController) {
    this.bookmarkController = bookmarkController;
  }

  /**
   *
   * @param actionId The key of action
   * @return true if the action was handled
   */
  @Override
  public boolean handleAction(final int actionId, final Element element, final ReaderSDK sdk) {

    // The dialog is posted first. A null SDK or navigator only skips the tap report, not the
    // dialog.
    if (actionId == 1 && bookmarkController.isEnabled()) {
      // ask the UI to show the bookmark dialog
      bookmarkController.getDialogNotifier().postDialog();
      if (Objects.nonNull(sdk)) {
        BookNavigator bookNavigator = sdk.getBookNavigator();
        if (Objects.nonNull(bookNavigator)) {
          // The reported coordinates come from the navigator's last recorded tap.
          Point point = bookNavigator.getLastTapPoint();
          TapZoneMetricUtils.reportTap(sdk, point.x, point.y,
              TapZoneInterpreter.TapAction.BOOK_MARK);
        }
      }
      // This runs whenever the dialog is posted, with the same sdk reference as above.
      DeviceMetricsCapture.reportMetric(sdk, "RdrBookmark", "RdrInvokeUIFromContent", 1, false);
      return true;
    }
    return false;
  }

  /**
   * Check if book is sample ebook and show dialog if so
   * @return true if the book is sample ebook otherwise false
   */
  private boolean showSampleBookDialog(final ReaderSDK sdk) {
    // Returns true only for a sample book, after showing a confirmation dialog built from three
    // strings of the bookmark resource bundle under the booklet context's name. Otherwise it shows
    // nothing and returns false.
    Book book = sdk.getBook();
    if((book != null ? book.getMetadata() : null).isSample()) {
      ResourceBundle resourceBundle = ResourceBundle
          .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
      String title = resourceBundle.getString("annotation.disabled.bookmark.reason.samplebook");
      String msg = resourceBundle.getString("annotation.disabled.bookmark.alert.title");
      String dntLogMsg = resourceBundle.getString("annotation.disabled.bookmark.reason.samplebook.log.dnt");
      ConfirmationDialog.showDialog(((BookletContext) sdk.getContext()).getName(), title, msg,
          4, dntLogMsg);
      return true;
    }

    return false;
  }

}
