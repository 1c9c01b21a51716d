/*
 * Opens a details dialog for a book mention element when the press type is 1, after selecting and
 * highlighting that element. It returns true so the action counts as handled. Any other element or
 * press type returns false, which leaves the action for other handlers.
 */
package com.amazon.ebook.reader.bookmentions;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.reader.bookmentions.ui.BookMentionsDetailsDialog;
import com.amazon.ebook.reader.bookmentions.ui.BookMentionsElement;

public class BookMentionsActionHandler implements ElementActionHandler
{
  @Override
  public boolean onElementAction(int pressTypeId, Element element, ReaderSDK sdk)
  {
    if ((element instanceof BookMentionsElement) && (pressTypeId == 1))
    {
      sdk.getSelectionManager().updateSelection(element, element);
      sdk.getSelectionManager().updateHighlight(element, element);
      BookMentionsDetailsDialog dialog = new BookMentionsDetailsDialog(sdk, (BookMentionsElement)element);
      dialog.postDialog();
      return true;
    }
    return false;
  }
}
