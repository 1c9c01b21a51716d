/*
 * Shares the trimmed text of the current reader selection, plus any note annotation over the same
 * range, through the reader sharing service. isEnabled gates the action on the service, the
 * current book and non-blank selected text. actionPerformed deactivates the selection, builds a
 * map of shared items keyed by share type and hands it to the service, then clears the selection.
 * Icons and their flags come from the system cards bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.share;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.apps.util.ScreenReaderUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

public class ShareSelectedTextAction extends ReaderAction
{
  private static final Log LOG = Log.getLogger("ShareSelectedTextAction");
  private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources";
  protected final ReaderSDK sdk;
  protected final int priority;

  public ShareSelectedTextAction(ReaderSDK readerSDK, String name, int priority, boolean showIcon)
  {
    // createIcon is static because an instance method cannot be called before the superclass
    // constructor runs. It returns null unless both showIcon and the bundle's showIcon flag are
    // true.
    super(name, createIcon(showIcon));
    ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
    this.sdk = readerSDK;
    this.priority = priority;
    configure(showIcon, resources);
  }

  private static ImageIcon createIcon(boolean showIcon) {
    if (showIcon) {
      ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
      return ((Boolean)resources.getObject("select.highlight.share.showIcon")).booleanValue() ? 
        (ImageIcon)resources.getObject("select.highlight.share.icon") : null;
    }
    return null;
  }

  @Override
  public boolean isEnabled()
  {
    // The selection text runs from the start element's start position to the end element's end
    // position and is trimmed. A selection of only whitespace therefore disables the action even
    // when sharing is available.
    return (super.isEnabled()) && (getSharingService().isSharingAvailable()) && (getSharingService().canShare(this.sdk.getCurrentBook())) && 
      (StringUtil.isNotEmpty(this.sdk.getCurrentBook().getText(this.sdk.getBookNavigator().getSelectionStart().getStartPosition(), this.sdk.getBookNavigator().getSelectionEnd().getEndPosition()).trim()));
  }

  @Override
  public void actionPerformed(ActionEvent ae)
  {
    Profiler sharePerf = new Profiler("perfScenario ShareSelectedTextAction", LOG);
    ReaderSharingService sharingService = getSharingService();
    // A missing service or book fails the action with an unchecked exception rather than returning
    // quietly.
    if (sharingService == null) {
      throw new RuntimeException("Sharing service not available.");
    }
    Book book = this.sdk.getCurrentBook();
    if (book == null) {
      throw new RuntimeException("No book is opened. Share cannot be completed");
    }
    this.sdk.getReaderPanel().getController().setSelectionActive(false);
    // buildSharedItems reads the selection positions through the navigator, so it runs here,
    // before the selection model is set to null below.
    sharingService.share(book, buildSharedItems(), ShareEntryPointEnum.SELECTED_TEXT);
    this.sdk.getReaderPanel().getController().getSelectionModel().setSelection(null);
    sharePerf.dump();
  }

  protected ReaderSharingService getSharingService() {
    return (ReaderSharingService)this.sdk.getService(ReaderSharingService.class);
  }

  /**
   * The text entry is always present, and a note entry is added only when a note is found. Both
   * are keyed by their own share type.
   */
  protected Map buildSharedItems() {
    Map sharedItems = new HashMap();
    SharedText sharedText = createSharedText();
    sharedItems.put(sharedText.getShareType(), sharedText);
    SharedNote sharedNote = createSharedNote();
    if (sharedNote != null) {
      sharedItems.put(sharedNote.getShareType(), sharedNote);
    }
    return sharedItems;
  }

  /**
   * Uses the same range and trimming as isEnabled, so the shared text matches the text that
   * enabled the action.
   */
  protected SharedText createSharedText() {
    BookNavigator navigator = this.sdk.getBookNavigator();
    Position start = navigator.getSelectionStart().getStartPosition();
    Position end = navigator.getSelectionEnd().getEndPosition();
    String text = this.sdk.getCurrentBook().getText(start, end).trim();
    SharedText sharedText = new SharedText(text, start, end, navigator.getSelectionInfo());
    return sharedText;
  }

  protected SharedNote createSharedNote() {
    Position start = this.sdk.getBookNavigator().getSelectionStart().getStartPosition();
    Position end = this.sdk.getBookNavigator().getSelectionEnd().getEndPosition();

    // Looks for an annotation of the note type between the selection bounds. A match is cast to
    // Note for its text, and the shared note is anchored at the annotation's end position.
    Annotation note = AnnotationUtils.findAnnotation(this.sdk, this.sdk.getAnnotationManager().getNoteType(), start, end);

    return note != null ? new SharedNote(((Note)note).getText(), note.getEndPosition()) : null;
  }

  public int getType() {
    return 2;
  }

  public int getPriority() {
    return this.priority;
  }

  public boolean isShowIcon() {
    ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.SystemsCardsResources");
    return ((Boolean)resources.getObject("select.highlight.share.showIcon")).booleanValue();
  }

  /**
   * The action-performing icon is set under the same two flags as the main icon. Accessibility
   * data is attached unless accessibility is switched off for the "share" key.
   */
  protected void configure(boolean showIcon, ResourceBundle resources) {
    putValue("lab126TestID", "Share_Action");
    if ((showIcon) && (((Boolean)resources.getObject("select.highlight.share.showIcon")).booleanValue())) {
      ImageIcon selectedIcon = (ImageIcon)resources.getObject("select.highlight.share.selected.icon");
      putValue("action_performing_icon", selectedIcon);
    }
    if (!ScreenReaderUtils.isAccessibilityDisabledFor("share"))
      putValue("accessibility_property", AccessibilityData.createDefault());
  }
}
