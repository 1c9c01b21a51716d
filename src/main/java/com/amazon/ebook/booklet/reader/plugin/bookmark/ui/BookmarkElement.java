package com.amazon.ebook.booklet.reader.plugin.bookmark.ui;

import com.amazon.ebook.booklet.reader.impl.annotation.personal.Bookmark;
import com.amazon.ebook.booklet.reader.plugin.bookmark.BookmarkController;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.Collections;
import java.util.List;

/**
 * Page element that represents the bookmark ribbon.
 */
public class BookmarkElement implements Element
{
    /**
     * Logger for debugging.
     */
    private static final Log LOG = Log.getLogger("BookmarkElement");

    /**
     * bookmark
     */
    private Bookmark bookmark;

    /**
     * Element rectangle
     */
    private final Rectangle bounds;

    /** The action handler for this bookmark */
    private final BookmarkActionHandler actionHandler;

    /**
     * Constructor
     *
     * @param bookmark
     * @param bounds
     */
    public BookmarkElement(Bookmark bookmark, Rectangle bounds, BookmarkController bookmarkController)
    {
        this.bookmark = bookmark;
        // Copies the given rectangle, so later changes to the caller's rectangle do not move this
        // element.
        this.bounds = new Rectangle(bounds);
        actionHandler = new BookmarkActionHandler(bookmarkController);
    }

    /**
     * Get the bookmark that is associated with this element.
     *
     * @return bookmark
     */
    public Bookmark getBookmark()
    {
        return bookmark;
    }


    @Override
    public Interval getInterval()
    {
        // A ribbon has no text interval; callers must handle null.
        return null;
    }


    @Override
    public int compareTo(Object element) {
        // Every element compares as equal, so this element imposes no ordering when sorted with
        // others.
        return 0;
    }

    /**
     * The index is ignored; there is only one rendering (see getRenderingCount), and touch bounds
     * are the same rectangle.
     */
    @Override
    public Rectangle getRenderingBounds(int index)
    {
        return bounds;
    }

    @Override
    public Rectangle getTouchBounds(int index)
    {
        return bounds;
    }

    @Override
    public int getRenderingOffset(int index)
    {
        return 0;
    }

    @Override
    public int getRenderingCount()
    {
        return 1;
    }

    /**
     * Null when the page has no bookmark, because the ribbon then exists only as a tap target or a
     * disabled icon.
     */
    @Override
    public Position getEndPosition() {
        Position position = null;
    if (bookmark != null) {
      position = bookmark.getEndPosition();
    }

    return position;
  }

  @Override
  public Position getStartPosition() {
    Position position = null;
    if (bookmark != null) {
      position = bookmark.getStartPosition();
    }
    return position;
  }

    @Override
    public String getText()
    {
        return null;
    }

    @Override
    public String getVisibleText()
    {
        return getText();
    }

    public String getRenderingText(int renderingID)
    {
        return getText();
    }

    @Override
    public int getProperties()
    {
        return 0;
    }

    @Override
    public int getRequiredProperties()
    {
        return 0;
    }

    @Override
    public boolean isSelectable()
    {
        return false;
    }

    /**
     * Check if there is an action associated with this element.
     *
     * @param actionId The key of the action to be checked for
     * @return true - there is an  action associated; false - there is no action associated
     */
    @Override
    public boolean hasAction(int actionId)
    {
        // Only action id 1 is supported, matching the id that BookmarkActionHandler handles.
        if (actionId == 1) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public ElementActionHandler getActionHandler(int actionId)
    {
        // Returns null for unsupported ids, so callers must check hasAction or test for null.
        if(hasAction(actionId))
        {
            return actionHandler;
        }
        else
        {
            return null;
        }
    }

    @Override
    public boolean isHighlighted()
    {
        return false;
    }

    /**
     * Renders the bookmark element by painting the given icon inside its bounds.
     * 
     * @param g
     *            Graphics object to draw on
     * @param bookmarkIcon
     *            Icon for representing the bookmark
     */
    public void render(Graphics2D g, Image bookmarkIcon)
    {
        // Saves the caller's clip so it can be restored afterwards, leaving the shared Graphics
        // unchanged for other decorators.
        Shape oldClip = g.getClip();

        // Construct the rectangle by rendering width and height
        Rectangle renderingRect = new Rectangle(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setClip(renderingRect);
        // Draws with SRC_OVER so the transparent parts of the icon keep the page content beneath
        // them visible.
        g.setComposite(java.awt.AlphaComposite.getInstance(java.awt.AlphaComposite.SRC_OVER));
        // Scales the image to the bounds rectangle, so an icon of a different size is stretched to
        // fit.
        g.drawImage(bookmarkIcon, renderingRect.x, renderingRect.y, renderingRect.width, renderingRect.height, null);
        g.setClip(oldClip);
    }

    @Override
    public List getWidgetNames()
    {
        // Uses the raw, immutable empty list; adding to it throws an exception.
        return Collections.EMPTY_LIST;
    }

    @Override
    public UIWidgetData getWidgetInfo(String name)
    {
        return null;
    }

    @Override
    public boolean shouldEnumerateChildren()
    {
        return false;
    }

    @Override
    public int getAccessibilityFlags()
    {
        return 0;
    }

    public ElementType getType() { return getElementType(); }

    @Override
    public ElementType getElementType()
    {
        return ElementType.BOOKMARK;
    }

    @Override
    public Position getStart()
    {
        return getStartPosition();
    }

    @Override
    public Position getEnd()
    {
        return getEndPosition();
    }

}
