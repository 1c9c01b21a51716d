package com.amazon.ebook.booklet.reader.sdk.ui.element;

import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;
import com.amazon.kindle.reader.commons.interfaces.ui.IElement;

import java.awt.Rectangle;
import java.util.Comparator;

/**
 * Represents any UI element displayed on the screen.
 */
public interface Element extends Interval.HasInterval, MultipleWidgetData, IElement<Position>
{
  /**
   * Direction constants; DIRECTION_UNDEFINED is 0.
   */
  public static final int DIRECTION_LEFT_TO_RIGHT = 1;
  public static final int DIRECTION_RIGHT_TO_LEFT = 2;
  public static final int DIRECTION_TOP_TO_BOTTOM = 3;
  public static final int DIRECTION_BOTTOM_TO_TOP = 4;
  public static final int DIRECTION_UNDEFINED = 0;

  /**
   * Marks the absence of an index.
   */
  public static final int NO_INDEX = -1;

  /**
   * Shared instances; neither comparator keeps state.
   */
  public static final ElementPriorityComparator PRIORITY_COMPARATOR = new ElementPriorityComparator();
  public static final ElementOrderComparator ORDER_COMPARATOR = new ElementOrderComparator();
  /** Elements in position order. */
  public static final ElementOrderComparator POSITION_COMPARATOR = ORDER_COMPARATOR;
  public static final ElementPriorityComparator PRIORITY_ORDER = PRIORITY_COMPARATOR;

  public static final int DEFAULT_PRIORITY = 0;

  /**
   * Gets the number of bounding rectangles of this Element.
   *
   * @return the number of rectangles
   */
  @Override
  public default int getRectangleCount() { return getRenderingCount(); }

  /**
   * Gets the bounding rectangle at the given index.
   *
   * @return the bounding rectangle of this element
   */
  @Override
  public default Rectangle getRectangle(int index) { return getRenderingBounds(index); }

  /**
   * Gets the view rectangle at the given index.
   *
   * @return the view rectangle of this element
   */
  public default Rectangle getViewRect(int index) { return getRectangle(index); }

  /**
   * Gets the offset of this element for the rectangle at the given index.
   *
   * @param index the index of the rectangle
   *
   * @return the offset
   */
  public default int getOffset(int index) { return getRenderingOffset(index); }

  /**
   * Returns the end position of this element.
   *
   * @return the end position
   */
  public Position getEndPosition();

  /**
   * Returns the start position of this element.
   *
   * @return the start position
   */
  public Position getStartPosition();

  default Position mh() { return getStartPosition(); }

  default Position me() { return getEndPosition(); }

  /**
   * Returns the string at given index.
   *
   * @param index the index of the text being requested
   * @return the text at the index
   */
  public default String getTextAt(int index) { return getRenderingText(index); }

  /*
   * Elements drawn by the reader itself (a bookmark ribbon) name the four members above by their
   * renderings; each pair delegates to the other, and an element implements one of them.
   */
  public default int getRenderingCount() { return getRectangleCount(); }

  public default Rectangle getRenderingBounds(int index) { return getRectangle(index); }

  public default int getRenderingOffset(int index) { return getOffset(index); }

  public default String getRenderingText(int index) { return getTextAt(index); }

  /** Property and accessibility flags of the element; none by default. */
  public default int getProperties() { return 0; }

  public default int getRequiredProperties() { return 0; }

  public default int getAccessibilityFlags() { return 0; }

  /**
   * Returns the visible text for this element.
   *
   * @return the text of this element
   */
  public String getVisibleText();

  /**
   * Gets the offset where this element starts.
   * @return start offset of this element
   */
  public default int getStartOffset() { return getOffset(0); }

  /**
   * Returns the offset where this element ends.
   * @return end offset of this element
   */
  public default int getEndOffset() { return getOffset(Math.max(0, getRectangleCount() - 1)); }

  /**
   * Gets the whether this element is highlighted
   *
   * @return true if the element is highlighted, false otherwise
   */
  public default boolean isHighlighted() { return false; }

  /**
   * Returns whether this Element is visible at the given index.
   *
   * @param index which index to use
   *
   * @return true if the the element is visible at the requested index, otherwise false
   */
  public default boolean isVisibleAt(int index) { return true; }

  /**
   * Returns the action handler for this element.
   * @param index the index to use
   * @return ElementActionHandler  that can be used to perform certain actions on the element
   */
  public ElementActionHandler getActionHandler(int index);

  /**
   * Returns whether the Element is clickable or not.
   *
   * @return the <code>boolean</code> value of the clickability
   */
  public default boolean isClickable() { return getActionHandler(1) != null; }

  /**
   * Gets whether this {@code Element} is selectable. By default, elements are selectable.
   *
   * @return {@code true} if this {@code Element} is selectable; {@code false} otherwise
   */
  default boolean isSelectable()
  {
    return true;
  }

  /**
   * Gets whether this  {@code Element} is editable. By default, elements are editable.
   *
   * @return {@code true} if this {@code Element} is editable; {@code false} otherwise
   */
  default boolean isEditable()
  {
    return true;
  }

  /**
   * Returns the priority of the element, used by {@link ElementPriorityComparator}.
   *
   * @return priority of the element (0 for elements that do not rank themselves)
   */
  public default int getPriority() { return 0; }

  /**
   * Returns the type of element
   *
   * @return Element Type
   */
  public ElementType getType();

  default ElementType getElementType() { return getType(); }
  // The isHighlighted/isVisibleAt/getActionHandler/isClickable/getPriority/getType forms are left out:
  // another element generation (007 SnippetWidgetImpl.WordElement) declares them with other types.
  default Rectangle ao(int index) { return getRectangle(index); }
  default Rectangle ar(int index) { return getViewRect(index); }
  default int aq(int index) { return getOffset(index); }
  default Position mm() { return getEndPosition(); }
  default Position mp() { return getStartPosition(); }
  default Position mv() { return getStartPosition(); }
  default Position ms() { return getEndPosition(); }
  default String oM() { return getVisibleText(); }
  default int getItemCount() { return getRectangleCount(); }
  default boolean isActionSupported(int actionId) { return supportsAction(actionId); }
  default String getText() { return getVisibleText(); }
  default Position getStartPos() { return getStartPosition(); }
  default Position getPosition() { return getStartPosition(); }
  /** The position of the element's i-th rectangle (the element's start unless a format knows more). */
  default Position getPosition(int index) { return getStartPosition(); }
  /** An element that takes the focus (for keyboard moves); none does unless it says so. */
  default boolean isFocusable() { return false; }
  /** The writing mode of the element (1 horizontal LTR, 2 vertical RTL, 3 horizontal RTL); 0: the book's. */
  default int getWritingMode() { return 0; }
  /** Whether the element acts on the gesture (a bit mask of gestures); none does unless it says so. */
  default boolean canHandle(int gesture) { return false; }
  /** The element acts on the event type (1: tap): it has a handler for it. */
  default boolean handlesEvent(int eventType) { return getActionHandler(eventType) != null; }
  default int getBoundCount() { return getRectangleCount(); }
  default int getTop(int index) { return getRectangle(index).y; }
  default Position getElementPosition() { return getStartPosition(); }
  default Rectangle getCharacterRectangle(int index) { return getRectangle(index); }
  default Rectangle getBounds2(int index) { return getRectangle(index); }
  default Rectangle getBound(int index) { return getRectangle(index); }
  default int getBoundingBoxCount() { return getRectangleCount(); }
  default int getOffsetCount() { return getRectangleCount(); }
  default int getIndex(int index) { return NO_INDEX; }
  default boolean supportsAction(int actionId) { return getActionHandler(actionId) != null; }
  /** Whether the action is enabled on the element now (by default: whenever the element supports it). */
  default boolean isActionEnabled(int actionId) { return supportsAction(actionId); }
  default boolean hasText() { return getVisibleText() != null && getVisibleText().length() > 0; }
  /** The element's flag bits (YJ and the page-turn elements keep them; 0: none). */
  default int getFlags() { return 0; }
  /** Whether the flag bit is set (Mobi and Topaz elements answer from their own flags). */
  default boolean hasFlag(int flag) { return (getFlags() & flag) != 0; }
  /** Whether the element lies in the given layer: 1 is the links layer (link elements), 0 the content layer. */
  default boolean hasLayer(int layer) {
      boolean link = getType() == ElementType.LINK || getType() == ElementType.IMAGE_LINK;
      return layer == 1 ? link : layer == 0 && !link;
  }
  /** Element class bits (image dialog: 1 and 32 two-icon images, 64 no zoom) = hasFlag. */
  default boolean hasClass(int flag) { return hasFlag(flag); }
  /** Whether the element covers anything on screen. */
  default boolean hasContent() { return getRectangleCount() > 0; }
  /** A description of the element for the UI test data: its visible text. */
  default String getDescription() { return getVisibleText(); }
  /** Elements take input unless an implementer says otherwise. */
  /** Rectangles on one line (same top) share an id. */
  default int getRectangleId(int index) { return getTop(index); }
  /**
   * The line a character lies on (characters on one line share it); HighlightDrawer/decorators compare these. A
   * character past the element's rectangles lies in its last one (a word laid out as one box).
   */
  default int getLine(int index) { return getRectangleId(Math.min(index, getRectangleCount() - 1)); }
  /** The selection and highlight drawers' names: a character's box (its rectangle's, as for getLine) and its line. */
  default Rectangle getCharBounds(int index) { return getRectangle(Math.min(index, getRectangleCount() - 1)); }
  default int getLineId(int index) { return getLine(index); }
  default int getLineIndex(int index) { return getLine(index); }
  /** The area that answers touches at the rectangle: the rectangle itself unless an element widens it. */
  default Rectangle getTouchBounds(int index) { return getRectangle(index); }
  default boolean isEnabled() { return true; }
  /** Visible when any of its rectangles is. */
  default boolean isVisible() {
    for (int i = 0; i < getRectangleCount(); i++) {
      if (isVisibleAt(i)) {
        return true;
      }
    }
    return false;
  }
  default String getValue() { return getVisibleText(); }
  default String getBoundValue(int index) { return getTextAt(index); }
  default boolean hasAction(int actionId) { return supportsAction(actionId); }

  /** The union of the element's rectangles, or null when it has none. */
  default Rectangle getBounds() {
    Rectangle bounds = null;
    for (int i = 0; i < getRectangleCount(); i++) {
      final Rectangle r = getRectangle(i);
      if (r != null) {
        bounds = bounds == null ? new Rectangle(r) : bounds.union(r);
      }
    }
    return bounds;
  }
  default Rectangle getArea() { return getBounds(); }
  default Rectangle getArea(int index) { return getRectangle(index); }
  default int getAreaCount() { return getRectangleCount(); }
  default Rectangle getBoundingBox(int index) { return getRectangle(index); }
  default Rectangle getScreenBounds(int index) { return getRectangle(index); }
  default Rectangle getBoundingRect(int index) { return getRectangle(index); }

  /**
   * Gets the order of the element, used by {@link ElementOrderComparator} when all positions and offsets are equal.
   *
   * @return the order of this element
   */
  default public int getOrder()
  {
    // With the default of 0, the order comparator still reports a tie when everything else is
    // equal.
    return 0;
  }

  /**
   * Gets the leading element in this element.
   *
   * @return the leading element in this element
   */
  default public Element getLeadingElement()
  {
    // An element that isn't composite is its own leading and trailing element.
    return this;
  }

  /**
   * Gets the trailing element in this element.
   *
   * @return the trailing element in this element
   */
  default public Element getTrailingElement()
  {
    return this;
  }

  /**
   * Returns the start position of this Element.
   *
   * @return the start position
   */
  @Override
  public default IPosition getIntervalStart()
  {
    // Interval bounds are the element's start and end positions.
    return getStartPosition();
  }

  /**
   * Returns the end position of this Element.
   *
   * @return the end position
   */
  @Override
  public default IPosition getIntervalEnd()
  {
    return getEndPosition();
  }

  /**
   * Sorts higher priority first: priorities 5 and 2 give 2 - 5 = -3, so the priority-5 element
   * comes first. Non-Elements sort after Elements, and two non-Elements compare equal.
   */
  static class ElementPriorityComparator implements Comparator
  {

    @Override
    public int compare(Object obj1, Object obj2)
    {
      int returnVal = 0;

      if (obj1 instanceof Element && obj2 instanceof Element)
      {
        Element elem1 = (Element) obj1;
        Element elem2 = (Element) obj2;
        returnVal = elem2.getPriority() - elem1.getPriority();
      }
      else if (obj1 instanceof Element)
      {
        returnVal = -1;
      }
      else if (obj2 instanceof Element)
      {
        returnVal = 1;
      }
      return returnVal;
    }
  }

  /**
   * Comparator that is used to compare elements. This compartor first compares the position in the following order
   * end position, start position and offset. If all the parameter used for comparison are same then the order
   * of the element is considered.
   */
  static class ElementOrderComparator implements Comparator
  {

    /**
     * Ascending by end position, then start position, then the offset of rectangle 0, then
     * getOrder. Every compared element must accept getOffset(0). Non-Elements sort before Elements
     * here, the opposite of the priority comparator.
     */
    @Override
    public int compare(Object obj1, Object obj2)
    {
      if (obj1 instanceof Element && obj2 instanceof Element)
      {
        Element e1 = (Element) obj1;
        Element e2 = (Element) obj2;
        // Compares the int values of the positions, for example end 10 against end 12 gives -2.
        int cmp = e1.getEndPosition().toInt() - e2.getEndPosition().toInt();

        if (cmp == 0)
        {
          cmp = e1.getStartPosition().toInt() - e2.getStartPosition().toInt();

          if (cmp == 0)
          {
            cmp = e1.getOffset(0) - e2.getOffset(0);

            if (cmp == 0)
            {
              cmp = e1.getOrder() - e2.getOrder();
            }
          }
        }

        return cmp;
      }

      if (obj1 instanceof Element)
      {
        return 1;
      }

      if (obj2 instanceof Element)
      {
        return -1;
      }

      return 0;
    }
  }

  /** The number of characters the element shows. */
  default int getCharacterCount()
  {
    String text = getVisibleText();
    return text == null ? 0 : text.length();
  }

  /** Char mode 4 marks image elements (IMAGE, IMAGE_LINK); other modes are the element's flag bits. */
  default boolean hasCharMode(int mode)
  {
    if (mode == 4) {
      return getType() == ElementType.IMAGE || getType() == ElementType.IMAGE_LINK;
    }
    return hasFlag(mode);
  }

  default boolean hasType(int type) { return hasCharMode(type); }

  default int getLength() { return getCharCount(); }

  /** A line-break element: its text is only white space holding a line end. */
  default boolean isLineBreak()
  {
    String text = getVisibleText();
    return text != null && text.indexOf('\n') >= 0 && text.trim().length() == 0;
  }

  /** The first element on this element's line; an element knows no neighbours, so itself. */
  default Element getLineStart() { return this; }

  /** The last element on this element's line; an element knows no neighbours, so itself. */
  default Element getLineEnd() { return this; }

  /** Whether the text at the element's end runs left to right (its last strongly directed character). */
  default boolean isEndLeftToRight()
  {
    String text = getVisibleText();
    for (int i = text == null ? -1 : text.length() - 1; i >= 0; i--) {
      byte d = Character.getDirectionality(text.charAt(i));
      if (d == Character.DIRECTIONALITY_RIGHT_TO_LEFT || d == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
        return false;
      }
      if (d == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
        return true;
      }
    }
    return true;
  }

  default int getCharCount()
  {
    return getCharacterCount();
  }

  default String getText2()
  {
    return getVisibleText();
  }

  default IPosition getStartIPosition()
  {
    return getStartPosition();
  }

  default IPosition getEndIPosition()
  {
    return getEndPosition();
  }

  default boolean isImage()
  {
    return getType() == ElementType.IMAGE || getType() == ElementType.IMAGE_LINK;
  }

  default int getDirection()
  {
    return getPrimaryDirection();
  }

  default boolean isStartLeftToRight()
  {
    return getPrimaryDirection() != DIRECTION_RIGHT_TO_LEFT;
  }

  default boolean isWord()
  {
    return getType() == ElementType.WORD;
  }

  /** The direction text runs in within a line. */
  default int getPrimaryDirection()
  {
    return DIRECTION_LEFT_TO_RIGHT;
  }

  /** The direction lines follow each other in. */
  default int getSecondaryDirection()
  {
    return DIRECTION_TOP_TO_BOTTOM;
  }
}
