package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;

import java.awt.Image;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

/**
 * Supplies the enabled state for BookmarkChromeAction, which delegates isEnabled to an instance of
 * this class.
 */
public class BookmarkChromeIconAction extends ReaderAction {

  /** reference to BookmarkController **/
  private BookmarkController bookmarkController;

  /** reference to ReaderSDK */
  private ReaderSDK sdk;

  /**
   * A toggle bookmark action that triggers whenever bookmark icon is clicked
   * @param icon Image object of bookmark icon
   * @param sdk ReaderSDK
   * @param bookmarkController BookmarkController
   */
  public BookmarkChromeIconAction(Image icon, ReaderSDK sdk,  BookmarkController bookmarkController){
    // Empty label; only the icon is shown.
    super("", new ImageIcon(icon));
    this.sdk = sdk;
    this.bookmarkController = bookmarkController;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    // ask the UI to show the bookmark dialog
    bookmarkController.getDialogNotifier().postDialog();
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
  public boolean isEnabled() {
    // Recomputed on every call rather than cached: a sample book, or any page component other than
    // the reader, disables it.
    if (sdk.getBook().getMetadata().isSample())
      return false;

    // Compares the page component's name with the READER context type name; any other UI context
    // disables the action.
    if (!ReaderUIContext.ReaderUIContextType.READER.name().equals(sdk.getUIContext().getPageComponent().getName()))
      return false;
    return true;
  }
}
