package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.PageDecorator;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.ToolbarInserter;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementList;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.utils.DataTablesUtil;
import com.amazon.ebook.booklet.reader.utils.ImageUtils;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.reader.commons.interfaces.ui.IPageDecorator;
import com.amazon.kindle.reader.commons.interfaces.ui.IViewPort;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Displays and manages UI elements for bookmarks in the reader.
 * 
 */
public class BookmarkUI implements PageDecorator, ToolbarInserter {
  /**
   * Logger for debugging.
   */

  private static final Log LOG = Log.getLogger("BookmarkUI");

  /**
   * The BookmarkController for notifying the observer.
   */

  private final BookmarkController bookmarkController;

  /**
   * A reference to the ReaderSDK.
   */

  private final ReaderSDK sdk;


  /**
   * Bookmark icon in graphics 2D format
   */
  private Image bookmarkIcon;

  /**
   * Disabled Bookmark icon in graphics 2D format
   */
  private Image disabledBookmarkIcon;

  private Image bookmarkListIcon;

  private Image disabledBookmarkListIcon;

  private Image addCellIcon;

  private Image deleteCellIcon;

  private Image addCellXorIcon;

  private Image deleteCellXorIcon;

  private Image disabledAddCellIcon;



  private final BookmarkChromeAction chromeAction;

  /**
   * Constructor.
   * 
   * @param readerSdk Reader SDK Object
   * @param controller Bookmark controller object
   */
  public BookmarkUI(final ReaderSDK readerSdk,
      final BookmarkController controller) {

    bookmarkController = controller;
    sdk = readerSdk;
    // Must run before the chrome action is created, because that constructor reads
    // bookmarkListIcon through updateIcons.
    loadIcons();
    chromeAction = new BookmarkChromeAction(sdk, bookmarkController, this);
  }

  /**
   * function for loading Icons
   * 
   */
  private void loadIcons() {

    ResourceBundle resourceBundle = ResourceBundle
        .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
    Dimension iconDim = (Dimension) resourceBundle
        .getObject("bookmark.icon.dimension");

    String bookmarkImgFileName = resourceBundle
        .getString("annotation.decoration.bookmark.img");
    String disableBookmarkImgFileName = resourceBundle
        .getString("annotation.decoration.bookmark.img.disabled");

    URL bookmarkImgURL = getClass().getResource(bookmarkImgFileName);
    URL disableBookmarkImgURL = getClass().getResource(
        disableBookmarkImgFileName);

    // Both ribbon images are scaled to bookmark.icon.dimension, and createBookmarkElement sizes
    // the tap bounds from bookmarkIcon.
    bookmarkIcon = ImageUtils.loadImage(bookmarkImgURL, iconDim);
    disabledBookmarkIcon = ImageUtils.loadImage(disableBookmarkImgURL, iconDim);

    loadListIcons();

    // Following is some code to load the default images from bundled resources

    Dimension cellIconDim = (Dimension) resourceBundle
        .getObject("bookmark.img.cellicon.dimension");

    String addCellIconFileName = resourceBundle
        .getString("bookmark.img.cellicon.add");
    String deleteCellIconFileName = resourceBundle
        .getString("bookmark.img.cellicon.delete");
    String addCellXorIconFileName = resourceBundle
        .getString("bookmark.img.cellicon.add.xor");
    String deleteCellXorIconFileName = resourceBundle
        .getString("bookmark.img.cellicon.delete.xor");

    URL addCellIconURL = getClass().getResource(addCellIconFileName);
    URL deleteCellIconURL = getClass().getResource(deleteCellIconFileName);
    URL addCellXorIconURL = getClass().getResource(addCellXorIconFileName);
    URL deleteCellXorIconURL = getClass()
        .getResource(deleteCellXorIconFileName);

    addCellIcon = ImageUtils.loadImage(addCellIconURL, cellIconDim);
    deleteCellIcon = ImageUtils.loadImage(deleteCellIconURL, cellIconDim);
    addCellXorIcon = ImageUtils.loadImage(addCellXorIconURL, cellIconDim);
    deleteCellXorIcon = ImageUtils.loadImage(deleteCellXorIconURL, cellIconDim);
    // The disabled add icon is derived from the add icon in gray, not loaded from a file.
    disabledAddCellIcon = GrayFilter.createDisabledImage(addCellIcon);
    // Starts preparing the gray image at the cell size ahead of time, so it is ready before it is
    // first drawn.
    Toolkit.getDefaultToolkit().prepareImage(disabledAddCellIcon,
        cellIconDim.width, cellIconDim.height, null);


  }

  /**
   * Public because BookmarkChromeAction.initButton calls it again to reload the list images.
   */
  public void loadListIcons() {
    ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
    Dimension iconDim = (Dimension) resourceBundle
      .getObject("bookmark.icon.dimension");
    String bookmarkListImgFileName = resourceBundle
      .getString("annotation.decoration.bookmark.list.img");
    String disableBookmarkListImgFileName = resourceBundle
      .getString("annotation.decoration.bookmark.list.img.disabled");

    URL bookmarkListImgURL = getClass().getResource(bookmarkListImgFileName);
    URL disableBookmarkListImgURL = getClass().getResource(disableBookmarkListImgFileName);

    bookmarkListIcon = ImageUtils.loadImage(bookmarkListImgURL, iconDim);
    disabledBookmarkListIcon = ImageUtils.loadImage(disableBookmarkListImgURL, iconDim);
  }

  /**
   * Return the add cell icon.
   * 
   * @return returns add cell icon
   */
  public Image getAddCellIcon() {
    return addCellIcon;
  }

  /**
   * Return the delete cell icon.
   * 
   * @return returns delete cell icon
   */
  public Image getDeleteCellIcon() {
    return deleteCellIcon;
  }

  /**
   * Return the add cell xor icon.
   * 
   * @return returns add cell xor icon
   */
  public Image getAddCellXorIcon() {
    return addCellXorIcon;
  }

  /**
   * Return the delete cell xor icon.
   * 
   * @return returns delete cell xor icon
   */
  public Image getDeleteCellXorIcon() {
    return deleteCellXorIcon;
  }

  /**
   * Return the disabled add cell icon.
   * 
   * @return returns disabled add cell icon
   */
  public Image getDisabledAddCellIcon() {
    return disabledAddCellIcon;
  }

  public Image getListIcon() {
    return getBookmarkListIcon();
  }

  public Image getCellIcon() {
    return getAddCellIcon();
  }

  public Image getDeleteIcon() {
    return getDeleteCellIcon();
  }

  public Image getPressedDeleteIcon() {
    return getDeleteCellXorIcon();
  }

  public Image getDisabledCreateIcon() {
    return getDisabledAddCellIcon();
  }

  /** The bookmarks changed: the ribbon of the page is drawn again. */
  public void onBookmarksChanged() {
    redraw();
  }

  /**
   * Registers this UI with the sdk.
   */
  public void register() {
    // The casts pick the add overload for each role, since this object is both a page decorator
    // and a toolbar inserter.
    sdk.getUIRegistry().add((IPageDecorator) this);
    sdk.getUIRegistry().add((ToolbarInserter) this);
    sdk.getUIRegistry().add(chromeAction);
  }

  /**
   * Unregisters this UI with the sdk.
   */
  public void unregister() {
    sdk.getUIRegistry().remove((IPageDecorator) this);
    sdk.getUIRegistry().remove((ToolbarInserter) this);
    sdk.getUIRegistry().remove(chromeAction);
  }

  /**
   * @return always false
   */
  @Override
  public boolean appliesToViewport(Viewport viewport) {
    // As a result appliesTo is always false through this path as well.
    return false;
  }

  /**
   * Repaints the current page.
   */
  public void refreshPage() {
    sdk.getUIContext().getPageComponent().repaint();
  }

  /**
   * Utility to draw the specified bookmarkIcon if bookmark is present.
   * Otherwise, draw the disabledBookmark icon when the controller asks for it.
   *
   * @param g
   * @param bookmarkElement
   */
  public void drawBookmark(Graphics2D g, BookmarkElement bookmarkElement) {

    // Returns quietly when there are no graphics, for example if getGraphics returned null during
    // redraw.
    if (g == null) {
      return;
    }

    Bookmark bookmark = bookmarkElement.getBookmark();
    // If there is no bookmark and the controller asks for it, draw disabledBookmark
    // icon.
    if (bookmark == null && bookmarkController.shouldDrawDisabledIcon()) {
      bookmarkElement.render(g, disabledBookmarkIcon);
    }
    // If there is a bookmark, draw the bookmark icon.
    else
      if (bookmark != null) {
        bookmarkElement.render(g, bookmarkIcon);
      }
  }

  /**
   * Redraws the bookmark icon on the screen.
   */
  public void redraw() {
    // Paints straight onto the component's graphics outside the normal paint cycle, using a
    // freshly built element.
    drawBookmark((Graphics2D) bookmarkController.getSdk()
        .getUIContext().getPageComponent().getGraphics(), createBookmarkElement());
  }

  /**
   * Gets the bookmark list icon for the toolbar, depending on whether the
   * current page has a bookmark.
   * 
   * @return list icon
   */
  public Image getBookmarkListIcon() {
    // Two states: the filled list icon when the current page has a bookmark, otherwise the
    // disabled one.
    return bookmarkController.getCurrentPageBookmark() != null ? bookmarkListIcon
        : disabledBookmarkListIcon;
  }

  public Icon getListXorIcon() {
    ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
    // These icons come from the bundle as ImageIcon objects, not from image files loaded by this
    // class.
    return bookmarkController.getCurrentPageBookmark() != null ?
      (ImageIcon) resourceBundle.getObject("annotation.decoration.bookmark.list.img.xor") :
      (ImageIcon) resourceBundle.getObject("annotation.decoration.bookmark.list.img.disabled.xor");
  }

  public Icon getListDisabledIcon() {
    ResourceBundle resourceBundle = ResourceBundle
      .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
    return  (ImageIcon) resourceBundle.getObject("annotation.decoration.bookmark.list.img.disabled.disabled");
  }
  /**
   * {@inheritDoc}
   */
  @Override
  public List decorate(
      ScreenInfo screenInfo,
      Graphics2D graphics,
      Rectangle bounds,
      ElementList elementList) {

    // No ribbon is drawn and no element is returned while the table view is active.
    if (DataTablesUtil.isTableViewActive())
      return null;

    List elements = new ArrayList();
    BookmarkElement element = createBookmarkElement();
    elements.add(element);
    // draw the bookmark icon on screen
    drawBookmark(graphics, element);
    // Refreshed on every decorate call so that the toolbar icon follows the bookmark state of the
    // page being shown.
    chromeAction.updateIcons();
    return elements;
  }

  private BookmarkElement createBookmarkElement() {
    ResourceBundle resourceBundle = ResourceBundle
        .getBundle("com.amazon.ebook.booklet.reader.plugin.bookmark.ui.resources.BookmarkResources");
    int bookmarkIconMargin = (Integer) resourceBundle
        .getObject("enhanced.bookmark.margin");

    int dWidth = sdk.getUIContext().getScreenComponent()
        .getWidth();
    // In right-to-left layouts the ribbon sits at the left margin; otherwise at the right. For
    // example, with width 600, an icon 40 wide and margin 20, placeX is 540.
    int placeX = bookmarkIconMargin;
    if (!ReaderUtils.isRightToLeft(bookmarkController.getSdk())) {
      placeX = dWidth - bookmarkIcon.getWidth(null)
          - bookmarkIconMargin;
    }

    // Always placed at the top of the screen (y 0), sized to the loaded ribbon icon.
    Rectangle bounds = new Rectangle(placeX, 0,
        bookmarkIcon.getWidth(null),
        bookmarkIcon.getHeight(null));

    Bookmark bookmark = bookmarkController.getCurrentPageBookmark();
    return new BookmarkElement(bookmark, bounds, bookmarkController);
  }

  @Override
  public List decorateAnnotation(
      ScreenInfo screenInfo,
      Graphics2D graphics,
      Rectangle bounds,
      Annotation annotation,
      ElementList elementList) {
    // Never called through the normal path, since decoratesAnnotations returns false.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean decoratesAnnotations() {
    return false;
  }

  @Override
  public ReaderAction[] getToolbarActions() {
    return new ReaderAction[] {chromeAction};
  }

  @Override
  public int getPriority() {
    return 300;
  }

  @Override
  public boolean appliesTo(IViewPort viewPort) {
    return appliesToViewport((Viewport) viewPort);
  }
}
