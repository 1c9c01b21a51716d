package com.amazon.ebook.xyml.instructions.elements;

import com.amazon.ebook.framework.gui.DefaultScene;
import com.amazon.ebook.util.text.TextMetrics;
import com.amazon.ebook.util.unicode.UnicodeGraphics;
import com.amazon.ebook.xyml.font.FontUtil;
import com.amazon.ebook.xyml.instructions.SizedInstruction;
import com.amazon.ebook.xyml.model.LinkItem;
import com.amazon.ebook.xyml.model.LinkRegion;
import com.amazon.ebook.xyml.model.LineBreakSegment;
import com.amazon.ebook.xyml.model.TextItem;
import com.amazon.ebook.xyml.model.TextLine;
import com.amazon.ebook.xyml.resolve.StringResolver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

/**
 * Paged block of text items whose wrapped lines are grouped into pages of linesPerPage lines, with
 * link hit areas built only for the visible page.
 */
public class PagedTextElement extends SizedInstruction
{
    private static final String resourceBaseName =
        "com.amazon.ebook.xyml.resources.TextElementResources";
    
    //****************** text alignment constants *********************//
    public static final int TEXT_ALIGN_LEFT = 10;  
    public static final int TEXT_ALIGN_CENTER = 11;
    public static final int TEXT_ALIGN_RIGHT = 12;
    
    ///////////////////// input params ///////////////////////
    private List lines;  //! list of IItems like TextItems and Links
    private int fontSize;
    private String fontStyle;
    private int lineHeight;
    private int indent;
    private int pageNumberX;
    private int pageNumberY;
    private Color textColor;
  
    
    private String text;
    private StringResolver textProcessor;

    
    //************************ other settings ***********************//
    private final List pages = new ArrayList();  //!< sequence of TextLine objects
    private boolean showPageCount;   //!< whether "page x of y" is shown
    private int pageOffset = 0;   //!< index of first line in pages to show
    private int linesPerPage = 1; //!< number of lines shown per page

    //************************ state *********************************//
    private final List hitAreas = new ArrayList();  //! list of LinkRegions
    
    /**
     * Instantiate the instruction.
     *
     * @param lines sequence of text items
     * @param id XYML id of the instruction (may be null)
     * @param x actual drawing coordinate
     * @param y actual drawing coordinate
     * @param pageNumberX x coord of "page x of y" text, or -1 to use x
     * @param pageNumberY y coord of "page x of y" text, or -1 to put it
     *   below the block
     * @param columnId column id (not used)
     * @param columnWidth maximum text width in the column, or -1 to
     *   compute it automatically
     * @param totalHeight maximum text height in the column, or -1 to
     *   compute it automatically from {@code linesPerPage} and
     *   {@code lineHeight}
     * @param indent horizontal offset of the lines
     * @param lineHeight distance between subsequent lines
     * @param text text of the block, resolved when painted
     * @param showPageCount whether "page x of y" is shown
     * @param textProcessor resolver applied to the text
     */
    public PagedTextElement(List lines,
                  String id,
                  int x,
                  int y,
                  int pageNumberX,
                  int pageNumberY,
                  int columnId,
                  int columnWidth,
                  int totalHeight,
                  int indent,
                  int lineHeight,
                  String text,
                  boolean showPageCount,
                  StringResolver textProcessor,
                  int fontSize,
                  String fontStyle,
                  Color textColor)
    {

        // Width and height may be -1 here; computeDimensions fills them in after splitLines has
        // measured the lines.
        super(x, y, columnWidth, totalHeight, id);

        this.lineHeight = lineHeight;
        this.indent = indent;
        this.text = text;
        this.showPageCount = showPageCount;
        this.textProcessor = textProcessor;
        this.lines = lines;
        this.fontSize = fontSize;
        this.fontStyle = fontStyle;
        this.textColor = textColor;
        
        this.pageNumberX = pageNumberX;
        this.pageNumberY = pageNumberY;
       
        // Order matters: splitLines sets linesPerPage and the pages list that computeDimensions
        // reads.
        splitLines();
        computeDimensions();
    }
    
    public List getLines()
    {
    	return lines;
    }

    public int getSize()
    {
    	return fontSize;
    }

    public List getChildren()
    {
        return hitAreas;
    }

    /** Precompute the link areas of the visible lines. */
    private void layoutItems()
    {
        // Dummy Graphics so we can measure.
        Graphics dummy =
            DefaultScene.getInstance().getRootComponent().getGraphics();

        hitAreas.clear();
        LinkRegion.Style style = new LinkRegion.Style();
        style.underline = true;
        
        // Generate hit areas
        int last = pageOffset + linesPerPage;

        // The last page may hold fewer lines than linesPerPage, so clamp to the number of lines.
        if (last > pages.size())
            last = pages.size();

        // Carried across lines so a link that wraps onto the next line extends the previous hit
        // area instead of adding a new one.
        boolean wrapped = false;  // whether previous was wrapped;
        for (int pi = pageOffset; pi < last; ++pi) {

            TextLine p = (TextLine)pages.get(pi);
            List segs = p.getSegments();
            List linkIndexes = p.getLinkIndexes();
            int indexes = linkIndexes.size();
            int ll = 0;  // ll-th link
            int x = 0;
            // stop once all links of the line have been placed
            for (int si = 0; si < segs.size() && ll < indexes; ++si) {

                TextLine.TextSegmentAndIndexes tsi =
                    (TextLine.TextSegmentAndIndexes) segs.get(si);
                TextItem ti = tsi.getItem();

                int w = ti.measureWidth
                    (dummy, tsi.getStartIndex(), tsi.getEndIndex(), true);

                if (ti instanceof LinkItem) {
                    LinkItem link = (LinkItem)ti;
                    TextMetrics qb = TextMetrics.forFont(ti.getFont());
                    int ew = qb.charWidth(' ');
                    int xx = w;
                    int xy = qb.getHeight();
                    // Shifted left by half a space width so the hit area starts a little before
                    // the link text.
                    int wx = x + this.x - ew/2;
                    // The y coordinate is a baseline; subtracting height and adding descent gives
                    // the top of the glyphs for this row.
                    int wy = y + lineHeight * (pi - pageOffset) -
                        qb.getHeight() + qb.getDescent();

                    // Only the first segment of a line can continue a link wrapped from the line
                    // before.
                    if (si == 0 && wrapped) {
                        // append to last created area (wrap)
                        LinkRegion imh = (LinkRegion)hitAreas.get(hitAreas.size() - 1);
                        imh.addSegment(wx, wy, xx, xy);
                    } else {
                        // The window excludes the descent while the content keeps the full font
                        // height.
                        int yWin = (qb.getHeight() - qb.getDescent());
                        // create new hit area
                        Rectangle window =
                            new Rectangle(wx, wy, xx, yWin);
                        Rectangle content = new Rectangle(wx, wy, xx, xy);

                        LinkRegion imh = 
                            new LinkRegion
                            (window, content, 
                             link.isDefaultLink(),
                             link, null,
                             style);

                        hitAreas.add(imh);
                    }
                    ll++;
                }

                // Advance by every segment, not only links, so later links get the right x.
                x += w;
            }

            wrapped = p.isWrapped();

        }
    }

    private boolean hasPreviousPage()
    {
        return pageOffset > 0;
    }

    private boolean hasNextPage()
    {
        // True while any line lies beyond the current page; for example 7 lines at 3 per page
        // gives offsets 0, 3 and 6.
        return (pages.size() > pageOffset + linesPerPage);
    }

    public int getPageCount()
    {
        int count = pages.size();
        // Ceiling division: 7 lines at 3 per page gives 2 plus 1, so 3 pages.
        int result = count / linesPerPage;
        if (count % linesPerPage > 0) result++;
        return result;
    }

    public synchronized int getCurrentPage()
    {
        // Page index from the offset of its first line; offset 6 at 3 per page is page 2.
        return pageOffset / linesPerPage;
    }

    public boolean setCurrentPage(int page)
    {
        if (page < 0) {
            return false;
        } else {
            // Upper bound is not checked; a page past the end leaves no lines to draw or hit
            // areas.
            pageOffset = page * linesPerPage;
            layoutItems();
            return true;
        }
    }

    public int nextPage()
    {
        if (hasNextPage()) {
            pageOffset += linesPerPage;
            layoutItems();
            return getCurrentPage();
        } else {
            return -1;
        }
    }

    public int previousPage()
    {
        if (hasPreviousPage()) {
            pageOffset -= linesPerPage;
            // Clamp because the offset might not be a multiple of linesPerPage.
            if (pageOffset < 0) pageOffset = 0;
            layoutItems();
            return getCurrentPage();
        } else {
            return -1;
        }
    }

    public void paint(Graphics graphics)
    {
   
        if (text!=null && text.length()>0)
        {	
	     //Set the lines to be displayed
	    if(lines==null)
	    	lines=new ArrayList();
	    else 	
	    	lines.clear();
	    	
	    int currentLine=-1;
	    // Text is resolved on every paint, so lines and pages are rebuilt each time the element is
	    // drawn.
	    String str=textProcessor.resolve(text);;
	    String remainder=str;
	    
	    Font font=FontUtil.fontFromCss(fontSize,fontStyle);

	    //runs till we find all the lines of text- a text for text element can include multiple lines.
	    while((currentLine=remainder.indexOf('\n'))>=0)
	    {
	    	// str is cut after each line, so the index found in remainder is also an index into
	    	// str.
	    	String currentString=str.substring(0,currentLine);
	    	TextItem line=new TextItem(currentString,font);
	         lines.add(line);
	         // Each newline becomes a paragraph break after the text before it.
	         lines.add(new LineBreakSegment()); // make a paragraph
	         remainder=str.substring(currentLine+1);
	         str=remainder;
	    }
	    
	    // Text after the last newline, if any, becomes the final item; a trailing newline adds
	    // nothing.
	    if(str.length()>0)
	    {
	    	lines.add(new TextItem(str,font));
	    }
	    
	    // split the new lines into pages again
	     this.splitLines();
	    
        }
        

        ResourceBundle res = ResourceBundle.getBundle(resourceBaseName);

        graphics.setColor((Color) res.getObject("textwrapper.text.color"));

        Rectangle bounds = new Rectangle(this.getX(), this.getY(),
            this.getWidth(), this.getHeight());

        int last = pageOffset + linesPerPage;

        if (last > pages.size()) last = pages.size();

        for (int pi = pageOffset; pi < last; ++pi) {
            TextLine p = (TextLine)pages.get(pi);

            int x = this.indent;
            // The last visible line is drawn with the flag set only when more lines follow on a
            // later page.
            if (pi + 1 == last && last < pages.size()) {
                p.draw
                    (graphics, x, getY() +
                     (pi - pageOffset) * lineHeight, bounds,textColor, lineHeight,true);
            } else {
                p.draw
                    (graphics, x, getY() +
                     (pi - pageOffset) * lineHeight, bounds,textColor,lineHeight,false);
            }

        }

        if (this.showPageCount) {

            Font origFont = graphics.getFont();
            Font pageNumberfont =
                (Font)res.getObject("textwrapper.page.x.of.y.font");

            graphics.setFont(pageNumberfont);

            TextMetrics qb =
                TextMetrics.fromFontMetrics(pageNumberfont,
                         graphics.getFontMetrics());

            UnicodeGraphics du = UnicodeGraphics.forGraphics(graphics);
            
            int x = pageNumberX;
            if (x < 0) x = getX();
            int y = pageNumberY;
            // Default position is one text line below the bottom edge of the block.
            if (y < 0) y = getY() + height + qb.getHeight();

            String message =
                MessageFormat.format
                (res.getString("textwrapper.page.x.of.y.message.pattern"),
                 new Object[] { new Integer(getCurrentPage() + 1),
                                new Integer(getPageCount()) });

            du.drawString(message, x, y);

            graphics.setFont(origFont);
        }
        
        int clickableCounter = 0;
        while(clickableCounter < hitAreas.size()) 
        {
     	   ((LinkRegion)hitAreas.get(clickableCounter)).paintBorders(graphics);
     	   clickableCounter++;
        }
    }

    private void splitLines()
    {
        pages.clear();

        // Dummy Graphics so we can measure.
        Graphics dummy =
            DefaultScene.getInstance().getRootComponent().getGraphics();

        int indent = 0;
        for (Iterator i = lines.iterator(); i.hasNext();) {
            TextItem item = (TextItem) i.next();
            // Each item continues from the horizontal position where the previous item ended, so
            // items flow on shared lines.
            indent = item.layoutLines(dummy, indent, this.width, pages);
            
        }
       
        if(pages.size() >0)
        {
       	 TextLine s =(TextLine) pages.get(pages.size()-1);
       	 // A trailing empty line, as left by a final paragraph break, is dropped so it does not
       	 // count as a page line.
       	 if(s.getLength() < 1)
     		pages.remove(pages.size()-1);
            
        }
        
        if (height > 0 && lineHeight > 0) {
            // count lines per page from total height
            linesPerPage = (height + 1) / lineHeight;
            if ((height + 1) % lineHeight > 0) linesPerPage++;
        } else {
            // but if total height is unknown, show one line per page
            linesPerPage = 1;
        }

        // Build link areas array
        layoutItems();
    }

    /** Compute the dimensions based on current page setup. */
    private void computeDimensions()
    {
        Graphics dummy =
            DefaultScene.getInstance().getRootComponent().getGraphics();

        // Width is taken from the current page only, so a wider line on a later page may exceed
        // it.
        if (this.width <= 0) {

            int width = 0;

            // max width points to the widest line on the page(s)

            int last = pageOffset + linesPerPage;

            if (last > pages.size()) last = pages.size();

            for (int pi = pageOffset; pi < last; ++pi) {
                TextLine p = (TextLine)pages.get(pi);
                int w = p.computeWidth(dummy);
                if (w > width) width = w;
            }

            this.width = width;

        }

        if (this.height <= 0) {
            int height = 0;
            if (pages.size() > 0) {
                TextLine lastPage =
                    (TextLine)pages.get(pages.size() - 1);
                List segs = lastPage.getSegments();
                // Height of the last line is the tallest font among its segments.
                if (segs.size() > 0) {
                    for (int i = 0; i < segs.size(); ++i) {
                        TextLine.TextSegmentAndIndexes tsi =
                            (TextLine.TextSegmentAndIndexes) segs.get(i);
                        Font font = tsi.getItem().getFont();
                        TextMetrics qb =
                            TextMetrics.forFont(font);
                        int h = qb.getHeight();
                        if (h > height) height = h;
                    }
                }
            }
            // Full line pitch for all but the last line plus the last line's font height; 3 lines
            // at 20 with a 16-pixel font gives 56.
            this.height = (linesPerPage - 1) * lineHeight + height;
        }
    }
}
