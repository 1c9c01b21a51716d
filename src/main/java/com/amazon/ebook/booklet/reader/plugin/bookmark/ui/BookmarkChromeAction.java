/*
 * Toolbar button that opens the bookmark dialog and records a chrome-invocation metric. Its small
 * icon and pressed icon come from BookmarkUI, and its enabled state comes from an inner
 * BookmarkChromeIconAction. updateIcons rebuilds that inner action each time, so the icons follow
 * whether the current page has a bookmark. initButton stores the button it receives, and until
 * then pressed-icon updates are skipped.
 */
package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderChromeAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.reader.commons.events.EventHandler;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

/**
 * Chrome action for the bookmark list
 */
public class BookmarkChromeAction extends ReaderChromeAction implements EventHandler {

  private final static String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources";

  private final static String ARIA_LABEL_KEY = "chrome.bookmark.button.aria.label";

  /** reference to BookmarkUI **/
  private BookmarkUI bookmarkUI;

  /** reference to BookmarkController **/
  private BookmarkController bookmarkController;

  /** reference to ReaderSDK */
  private ReaderSDK sdk;

  /** a toggle bookmark action triggers whenever clicks on icon */
  private ReaderAction iconAction;

  /** the button to display bookmarks. */
  private AbstractButton button;

  /**
   * Constructor
   * @param sdk reference to ReaderSDK
   * @param bookmarkController reference to BookmarkController
   * @param bookmarkUI reference to BookmarkUI
   */
  public BookmarkChromeAction(ReaderSDK sdk,
      BookmarkController bookmarkController, BookmarkUI bookmarkUI) {
    super(5, 1, 2, 1);
    this.bookmarkUI = bookmarkUI;
    this.bookmarkController = bookmarkController;
    this.sdk = sdk;
    putValue("lab126TestID", "BookmarkChromeAction");
    putValue("accessibility_property", new AccessibilityData(
        "button", getAccessibilityLabel()));
    // This runs last because it reads bookmarkUI, sdk and bookmarkController. The button is still
    // null here, so only the icon action and the small icon get set.
    updateIcons();
  }

  private String getAccessibilityLabel() {
    return ResourceBundle.getBundle(BUNDLE_NAME).getString(ARIA_LABEL_KEY);
  }

  public void updateIcons() {
    // A new icon action is built on every call, and isEnabled reads whichever one is current.
    iconAction = new BookmarkChromeIconAction(bookmarkUI.getBookmarkListIcon(), sdk, bookmarkController);
    this.putValue(SMALL_ICON, new ImageIcon(bookmarkUI.getBookmarkListIcon()));
    updatePressedIcon();
  }

  @Override
  public boolean isEnabled() {
    // Returns false until updateIcons has built the icon action, then returns whatever that action
    // reports.
    return iconAction == null ? false : iconAction.isEnabled();
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // ask the UI to show the bookmark dialog
    bookmarkController.getDialogNotifier().postDialog();

    DeviceMetricsCapture.reportMetric(sdk, "RdrBookmark", "RdrInvokeUIFromChrome", 1, false);
  }

  @Override
  public int getType() {
    return 2;
  }

  @Override
  public int getPriority() {
    return 6007;
  }

  @Override
  public void initButton(AbstractButton b) {
    button = b;
    final ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    // List icons are reloaded before the small icon reads them, so the new button starts with
    // freshly loaded images.
    bookmarkUI.loadListIcons();
    this.putValue(SMALL_ICON, new ImageIcon(bookmarkUI.getBookmarkListIcon()));
    button.setText(resourceBundle.getString("bookmark.button.text"));
    button.setFont((Font) resourceBundle.getObject("bookmark.button.font"));
    // The disabled icon comes from the resource bundle, not from the images BookmarkUI loaded.
    button.setDisabledIcon(bookmarkUI.getListDisabledIcon());
    updatePressedIcon();
  }

  /**
   * Does nothing until initButton has stored a button.
   */
  private void updatePressedIcon() {
    if (button != null) {
      button.setPressedIcon(bookmarkUI.getListXorIcon());
    }
  }
}
