/*
 * Draws a localized "go back" label beside the on-screen text that a footnote link points to, and
 * returns a tappable element that covers the label. createGoBackElement finds the first screen
 * element whose position id equals the link target's string form. It then picks a reference
 * rectangle, choosing by facing-pages right-to-left layout or by plain layout. The label key comes
 * from the book's writing mode, overridden by the element's own mode. The label is drawn clipped
 * to a computed rectangle, and the returned GoBackElement uses that same rectangle as its bounds.
 * Tapping it follows the matched element's link, refreshes the reader UI and publishes a go-back
 * metric.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.impl.ui.FootNoteDecorator;
import com.amazon.ebook.booklet.reader.impl.ui.FootNotesMetricsPublisher;
import com.amazon.ebook.booklet.reader.impl.utils.SelectionUtils;
import com.amazon.ebook.booklet.reader.impl.utils.VisualElement;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Interval;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.event.ElementActionHandler;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ElementType;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Link;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.ebook.booklet.reader.utils.ReaderUtils;
import com.amazon.ebook.util.text.FontCache;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Footnote decorator for the YJ reader that draws the go-back label next to
 * the referencing text.
 */
public class YJFootNoteDecorator extends FootNoteDecorator
{
  /**
   * BASELINE_RATIO and ASCENT_RATIO place the baseline of horizontal labels; LABEL_GAP is the
   * pixel space kept between the label and the text.
   */
  private static final float BASELINE_RATIO = 0.4f;
  private static final float ASCENT_RATIO = 0.5f;
  private static final int LABEL_GAP = 10;
  
  /**
   * Bundle that supplies the label strings, the label font name and the font size list.
   */
  private static final String RESOURCE_BUNDLE = "com.amazon.ebook.booklet.reader.impl.ui.resources.FooterNotesUIResources";
  
  /**
   * Added to the size picked from the bundle's list, so the label is 2 points larger than that
   * entry.
   */
  private static final int FONT_SIZE_OFFSET = 2;
  
  /**
   * Its target's string form is what the screen elements' position ids are matched against.
   */
  private final Link footNoteLink;

  /** The reader SDK (the base class keeps it as readerSdk). */
  private final ReaderSDK sdk;
  
  /**
   * Only returned by its getter; drawing does not read it.
   */
  private final Position footNotePosition;

  
  /**
   * Creates the FooterNotes decorator.
   * 
   * @param reader the reader SDK
   * @param footNoteLink the link corresponding to this footer note.
   * @param footNotePosition the position corresponding to this footnote.
   */
  public YJFootNoteDecorator(ReaderSDK reader, Link footNoteLink, Position footNotePosition)
  {
    // The SDK is passed to the base class and also kept here for use by the drawing code.
    super(reader);
    this.sdk = reader;
    this.footNoteLink = footNoteLink;
    this.footNotePosition = footNotePosition;
  }
  
  public Link getFootNoteLink(){
    return this.footNoteLink;
  }
  
  public Position getFootNotePosition() {
    return this.footNotePosition;
  }
  
  /**
   * Returns null when the link has no target, there is no screen info, the screen is empty, the
   * first element is not a YJ element with a YJ position, or no element matches.
   */
  protected Element createGoBackElement( final ScreenInfo screenInfo, final Graphics2D g2)
  {
    if (footNoteLink.getTarget() != null && screenInfo != null){

      Element [] elements = screenInfo.getElements();

      // Only the first element is type-checked; the loop below then casts every element on that
      // basis.
      if ( elements.length > 0 && elements[0] instanceof YJElement && elements[0].getPosition() instanceof YJPosition) {
        for (int i = 0; i < elements.length; i++) {
          YJElement yjElem = (YJElement)elements[i];
          YJPosition yjPos = (YJPosition)yjElem.getPosition();
          // The first element whose position id equals the target's string form is used, and the
          // method returns inside this branch.
          if ( footNoteLink.getTarget().toString().equals(yjPos.getPositionId()) ) {
            Rectangle rect = null;
            boolean rtl = false;
            boolean rtlEndPageInFacingPages = true;

            // In facing-pages mode with a right-to-left book, the label attaches to the start or
            // the end of the whole line instead of to the single element.
            if ( ReaderUtils.isFacingPagesMode() && ReaderUtils.isRightToLeft(this.sdk.getBook())) {
              rtl = true;
              // move back to the first element on this line
              while (i > 0 && elements[i].getLine(0) == elements[i-1].getLine(0)) {
                // Steps back while the previous element reports the same first line. The moved
                // index is also the one whose bounds and writing mode are used below.
                i--;
              }
              // The content component's horizontal centre divides the two facing pages.
              double middle = this.sdk.getReaderUI().getContentComponent().getBounds().getCenterX();
              // A line starting right of the centre is on the right-hand page: with a centre at
              // 400, a start x of 520 gives true.
              rtlEndPageInFacingPages = (elements[i].getBounds(0).x > middle);

              ArrayList<VisualElement> list = new ArrayList<VisualElement>();
              // Gathers the visual elements of the line that begins at the adjusted index.
              SelectionUtils.collectLineElements(list, elements, i, 0);

              // if the list is empty, return null
              if (list.isEmpty()) return null;

              // on the right-hand page take the last element of the line, otherwise the first
              if (rtlEndPageInFacingPages)
                rect = list.get(list.size()-1).getBounds();
              else
                rect = list.get(0).getBounds();

            } else {
              // In other layouts the matched element's first rectangle is used, and its height is
              // raised to the next element's height when that is taller, for example from 20 to
              // 28.
              rect = elements[i].getBounds(0);
              if (i+1 < elements.length && elements[i+1].getBounds(0).height > rect.height) {
                rect.height = elements[i+1].getBounds(0).height;
              }
            }

            ResourceBundle resBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE);
            // Indexed at the font call by the reader UI's current font size index, so the list
            // needs an entry for every index the UI can report.
            int [] labelFontSizeList = (int [])resBundle.getObject("footnotes.section.go.back.label.font.size.list");

            // Default to the book's writing mode
            boolean verticalText = ReaderUtils.isVerticalText(this.sdk.getBook());
            // The book's writing mode picks both the orientation flag and the label key; either
            // can be overridden below.
            String vwmkey = verticalText ? "footnotes.section.go.back.label.vertical.rtl"
                : "footnotes.section.go.back.label.horizontal.ltr";

            // The right-to-left facing-pages case forces the horizontal rtl label but keeps the
            // book's verticalText value for placement.
            if (rtl) {

              vwmkey = "footnotes.section.go.back.label.horizontal.rtl";

            } else {
              // the element's own writing mode overrides the book's
              switch (elements[i].getWritingMode()) {
              // Writing modes 1, 2 and 3 each set both the key and the orientation; any other
              // value leaves the book's defaults in place.
              case 1:
                verticalText = false;
                vwmkey = "footnotes.section.go.back.label.horizontal.ltr";
                break;
              case 2:
                verticalText = false;
                vwmkey = "footnotes.section.go.back.label.horizontal.rtl";
                break;
              case 3:
                verticalText = true;
                vwmkey = "footnotes.section.go.back.label.vertical.rtl";
                break;
              }

            }
            String label = resBundle.getString(vwmkey);

            //render the text for this element
            g2.setFont(FontCache.getInstance().getFont(resBundle.getString("footnotes.section.go.back.label.font.name"),
                                       Font.PLAIN,
                                       labelFontSizeList[this.sdk.getReaderUI().getFontSizeIndex()] + FONT_SIZE_OFFSET));


            int xPos = rect.x;
            int yPos = rect.y;
            // Horizontal baseline with rect.y 100, height 30 and ascent 20 is 100 + 10 + 12 = 122;
            // vertical text goes above the element. For x, a 40-pixel label at rect.x 200 lands at
            // 150 by default, or after the rect on a right-hand rtl page, or centred for vertical
            // text.
            int labelWidth = g2.getFontMetrics().stringWidth(label);

            // Set up y first since it's used in the rtl check.
            yPos = verticalText
              ? (rect.y - g2.getFontMetrics().getMaxDescent() - LABEL_GAP) // vertical
              : (int)(yPos +
                g2.getFontMetrics().getAscent() * ASCENT_RATIO +
                      rect.height * BASELINE_RATIO); // horizontal

            // Calculate and set x
            xPos = (rtl && rtlEndPageInFacingPages) ? (xPos + rect.width + LABEL_GAP) : // fp rtl
              verticalText ? (xPos + (int)(rect.width*0.5f - labelWidth  * 0.5f)) : // vertical text
              (xPos - labelWidth - LABEL_GAP); // default

            // The caller's clip is saved so it can be restored after the label is drawn.
            Shape originalClip = g2.getClip();

            // Check to see what side the glyph will be placed from the text
            if ((rtl && rect.getMaxY() < yPos)) {
              // When an rtl baseline falls below the rect, the rect becomes one font line ending
              // at the baseline. Vertical text instead moves the rect up by one font line plus the
              // gap.
              rect.height = g2.getFontMetrics().getHeight();
              rect.y = yPos - rect.height;
            } else if (verticalText) {
              rect.height = g2.getFontMetrics().getHeight() + LABEL_GAP;
              rect.y -= rect.height;
            }

            
            // Horizontal clips are LABEL_GAP wider than the label. This rectangle also becomes the
            // tap area of the returned element.
            final Rectangle clipRect = verticalText ? new Rectangle(xPos, rect.y,
                labelWidth, rect.height) : new Rectangle(xPos, rect.y,
                labelWidth + LABEL_GAP, rect.height);
            
            g2.setClip(clipRect);
            
            g2.drawString(label, xPos, yPos);
            
            // Resets the paint mode before the clip is restored, so later drawing does not inherit
            // it.
            g2.setPaintMode();
            // Restoring the clip keeps later painting from being confined to the label's small
            // rectangle.
            g2.setClip(originalClip);

            // The element carries the matched screen element's link, not footNoteLink, so tapping
            // follows the link at the referencing text.
            return new GoBackElement(this.sdk, yjElem.getLink(), clipRect);
          }
        }
        // A screen of YJ elements with no matching id yields no label.
        return null;
      }
    }
    return null;
  }
  
  /**
   * A label-only element: it has no position, text or interval, its bounds are the label's clip
   * rectangle, and it supports only action type 1.
   */
  private class GoBackElement implements Element{
    
    private final ReaderSDK reader;
    
    private final Link footNoteLink;
    
    private final Rectangle bounds;
    
    private final String EMPTY_STRING = "";
    
    public GoBackElement(final ReaderSDK reader, final Link footNoteLink, final Rectangle rect){
      this.reader = reader;
      this.footNoteLink = footNoteLink;
      this.bounds = rect;
    }
    
    @Override
    public Position getPosition()
    {
      return null;
    }

    @Override
    public Position getEndPosition()
    {
      return null;
    }

    public int getLine(int i)
    {      
      return 0;
    }

    @Override
    public Rectangle getBounds(int sequence)
    {
      return bounds;
    }

    public Rectangle getHighlightBounds(int sequence)
    {
      return bounds;
    }

    @Override
    public boolean supportsAction(int actionType)
    {
      // Action types are bit flags; only bit 1 is answered, and only when a link is present.
      if((actionType & 1) != 0){
        return footNoteLink != null;
      }
      return false;
    }

    @Override
    public ElementActionHandler getActionHandler(int actionType)
    {
      switch(actionType){
      // Handles only type 1. The metric is recorded before following the link, so it is counted
      // even when following fails.
      case 1: return new ElementActionHandler(){

        @Override
        public boolean handleAction(int actionType, Element elem, ReaderSDK sdk)
        {
          // record the click in Reading Streams
          final BookNavigator nav = reader.getBookController().getNavigator();
          reader.getPositionFactory().createPosition(footNoteLink.getLocation());
          ((ReaderSDKImpl)reader).getMetricsRecorder().recordAction("end_note_glyph_dismiss");
          // Refresh and the go-back publish happen only when the navigator reports that it
          // followed the link.
          if (nav.followLink(footNoteLink)) {
            reader.getReaderUI().refresh();
            FootNotesMetricsPublisher.publishGoBack();
            return true;
          }
          return false;
        }
        
      };
      
      // Any other action type has no handler, which matches supportsAction.
      default: return null;
      }
    }        
    
    public IPosition getCommonEndPosition()
    {
      return this.getEndPosition();
    }

    public IPosition getCommonPosition()
    {
      return this.getPosition();
    }

    public int getSupportedActions()
    {
      // The same single action bit that supportsAction and getActionHandler accept.
      return 1;
    }

    public String getText(int sequence)
    {
      return null;
    }

    @Override
    public Interval getInterval() {
      return null;
    }

    public String getLabel()
    {
      return EMPTY_STRING;
    }

    public int getWritingMode()
    {
      return 0;
    }

    public int getDepth()
    {      
      return 0;
    }
    
    public int getStyle(){
      return 0;
    }

    public boolean isSelected()
    {
      return false;
    }
    
    @Override
    public int compareTo(Object o)
    {
      // Every instance compares equal to anything, so ordering among these elements is undefined.
      return 0;
    }

    public boolean isStyled()
    {
      return false;
    }
    
    public ElementType getType() { return getElementType(); }

    // Element's other members under this element's names: one rectangle, no text, no offset.
    public int getRectangleCount() { return 1; }
    /**
     * Every index returns the one shared bounds rectangle, whatever value is passed.
     */
    public Rectangle getRectangle(int index) { return getBounds(index); }
    public Position getStartPosition() { return getPosition(); }
    public int getOffset(int index) { return 0; }
    public String getTextAt(int index) { return getText(index); }
    public String getVisibleText() { return getText(0); }

    @Override
    public ElementType getElementType() {
      // This type marks the element as the footnote back link.
      return ElementType.FOOTNOTE_BACK_LINK;
    }

    @Override
    public UIWidgetData getWidgetInfo(String widgetName)
    {      
      return null;
    }

    @Override
    public List getWidgetNames()
    {
      return null;
    }

    @Override
    public boolean shouldEnumerateChildren()
    {
      return false;
    }
  }
}
