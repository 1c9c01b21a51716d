/*
 * Renders the current PDF page at a reduced size as a thumbnail, paints it inside black and white
 * frames, and outlines within it the part of the page image being shown. Nothing is painted until
 * createThumbnail or init completes a render. thumbnailPage records the rendered page, so a
 * request for the same page skips rendering, and drawing renders again once the navigator has
 * moved to another page. Sizes and the border width come from the PDF reader's resource bundle.
 */
package com.amazon.ebook.booklet.pdfreader.preview;

import com.amazon.ebook.booklet.pdfreader.impl.PDFBook;
import com.amazon.ebook.booklet.pdfreader.impl.PDFBookNavigator;
import com.amazon.ebook.booklet.pdfreader.impl.PDFPage;
import com.amazon.ebook.booklet.pdfreader.impl.PDFPageImage;
import com.amazon.ebook.booklet.pdfreader.impl.PDFRenderException;
import com.amazon.ebook.booklet.pdfreader.impl.PDFRenderer;
import com.amazon.ebook.booklet.reader.preview.PreviewWindowManager;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.ResourceBundle;

/**
 * Draws the page thumbnail preview and the border marking the
 * currently displayed area of the page.
 */
public class PDFPreviewManager implements PreviewWindowManager {

    private PDFBook pdfBook = null;
    private PDFBookNavigator bookNavigator = null;

    /**
     * drawThumbnail paints only when both visible and thumbnailReady are true.
     */
    private boolean visible = false;
    private Rectangle thumbnailBounds = null;
    private boolean thumbnailReady = false;
    private static final Log LOG = Log.getLogger("PDFPreviewManager");
    /**
     * -1 marks that no page has been rendered yet.
     */
    private int thumbnailPage = -1;
    private float thumbnailScale = 0.0f;
    // Divisor from the full page image size to the thumbnail size
    private static final int THUMBNAIL_SCALE_DIVISOR = 5;

    public PDFPreviewManager(PDFBook pdfBook, PDFBookNavigator bookNavigator) {
        this.pdfBook = pdfBook;
        this.bookNavigator = bookNavigator;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Draws offset nested rectangles, each one pixel inside the last, forming a frame offset
     * pixels thick. With offset 2 and bounds (10,10,50,60), it draws (10,10,50,60) and then
     * (11,11,48,58). A negative x or y is raised to 0 without changing the size. The given
     * rectangle is modified in place, so callers pass a new one.
     */
    private static void drawBorder(Graphics g, int offset, Color color, Rectangle bounds) {
        Color oldColor = g.getColor();
        g.setColor(color);
        bounds.x = Math.max(bounds.x, 0);
        bounds.y = Math.max(bounds.y, 0);
        for (int i = 0; i < offset; i++) {
            g.drawRect(bounds.x + i, bounds.y + i, bounds.width - 2 * i, bounds.height - 2 * i);
        }
        g.setColor(oldColor);
    }

    public void drawThumbnail(Graphics g) {
        if (!visible || !thumbnailReady) {
            return;
        }
        Profiler profiler=new Profiler("Thumbnail_draw");
        Object object = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources").getObject(
                "pdfreader.preview.borderwidth");
        int inset = ((Integer) object).intValue();

        // The black frame sits just outside the thumbnail and the white frame just outside that.
        // With inset 2 and a thumbnail at (10,20,100,140), the two frames start at (8,18,104,144)
        // and (6,16,108,148).
        drawBorder(g, inset, Color.BLACK, new Rectangle(thumbnailBounds.x - inset, thumbnailBounds.y
                - inset, thumbnailBounds.width + 2 * inset, thumbnailBounds.height + 2 * inset));
        drawBorder(g, inset, Color.WHITE, new Rectangle(thumbnailBounds.x - 2 * inset,
                thumbnailBounds.y - 2 * inset, thumbnailBounds.width + 4 * inset, thumbnailBounds.height
                        + 4 * inset));
        try {

            PDFRenderer renderer = pdfBook.getDocument().getRenderer();
            // Returning here also skips the display-area border and the profiler dump.
            if (bookNavigator.getCurrentPageImage() == null || bookNavigator.getCurrentPageImage().getPage() == null) {
                LOG.error("Unable to get the current page");
                return;
            }

            // When the navigator is showing a different page, init runs before painting so the
            // thumbnail is rendered for the current page.
            if (bookNavigator.getCurrentPageImage().getPage().getPageIndex() != thumbnailPage) {
                LOG.warning("Incorrect page information present in thumbnail");
                init();
            }

            renderer.paintPage(g, bookNavigator.getCurrentPageImage(), thumbnailPage, thumbnailBounds);
        } catch (PDFRenderException exp) {
            LOG.error("Unable to get the renderer", exp);
        }
        drawDisplayAreaBorder(g);
        profiler.dump();
    }

    public void setLocation(int x, int y) {
        if(null==thumbnailBounds){
            thumbnailBounds=loadDefaultBounds();
        }
        thumbnailBounds.x = x;
        thumbnailBounds.y = y;
    }

    public Rectangle getBounds() {
        return thumbnailBounds;
    }

    /**
     * Every call resets the bounds to the bundle default, which drops any position given to
     * setLocation. A positive size then replaces the default, with the width rounded up to a
     * multiple of four. Rendering is skipped if the current page is already rendered, and a page
     * with no bounds leaves the thumbnail not ready. Exceptions other than PDFRenderException are
     * logged, and thumbnailReady and thumbnailPage are left as they were.
     */
    public void createThumbnail(final Dimension thumbDimension) {
        thumbnailBounds=loadDefaultBounds();
        if (thumbDimension != null && thumbDimension.height > 0 && thumbDimension.width > 0) {
               thumbnailBounds.height = thumbDimension.height;
               thumbnailBounds.width = alignToMultipleOfFour(thumbDimension.width);
        }
        final int pageNumber = pdfBook.getDocument().getCurrentPage().getPageIndex();
        if (pageNumber == thumbnailPage) {
            return;
        }
        if(null==pdfBook.getDocument().getCurrentPage().getBounds()){
            thumbnailReady = false;
        }
        else{
            Profiler profiler=new Profiler("Thumbnail_create");
            try {
                pdfBook.getDocument().getRenderer().drawPageSized(bookNavigator.getCurrentPageImage(),
                        pageNumber, thumbnailBounds.getSize());
                thumbnailReady = true;
                thumbnailPage = pageNumber;
            } catch (final PDFRenderException re) {
                thumbnailReady = false;
                LOG.error("Unable to get the renderer", re);
            }
            catch(Exception e){
                LOG.error("Exception", e);
            }
             finally {
                profiler.dump();
            }
        }
    }


    /**
     * Returns width rounded up to the next multiple of 4.
     */
    public static int alignToMultipleOfFour(int width) {
        // Adding 3 and then clearing the two low bits rounds up: 101 becomes 104, while 100 stays
        // 100.
        return (width+3) & (~3);
    }


    private Rectangle loadDefaultBounds(){
        Object rectObject = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources").getObject(
                "pdfreader.preview.rectangle");
        // The rectangle is copied so that later changes to the bounds do not alter the bundle's
        // rectangle.
        Rectangle thumbBounds = new Rectangle((Rectangle) rectObject);
        // Round the width up to a multiple of 4
        thumbBounds.width = alignToMultipleOfFour(thumbBounds.width);
        return thumbBounds;
    }

    public void init() {
        PDFPageImage image = bookNavigator.getCurrentPageImage();
        if (image == null) {
            createThumbnail(null);
        } else {
            int imgWidth = image.getFullImageWidth();
            int imgHeight = image.getFullImageHeight();

            // The thumbnail is one fifth of the full page image in each direction. A 1072 by 1448
            // image gives 214 by 289, and createThumbnail widens 214 to 216.
            createThumbnail(new Dimension(imgWidth / THUMBNAIL_SCALE_DIVISOR, imgHeight / THUMBNAIL_SCALE_DIVISOR));
        }
    }

    public void clear() {
        // Resetting the page to -1 makes the next createThumbnail render again, and null bounds
        // make setLocation reload the defaults.
        thumbnailReady = false;
        thumbnailBounds = null;
        thumbnailPage = -1;
    }

    public Rectangle getDisplayArea() {
        if (!thumbnailReady) {
            return null;
        }

        PDFPage currentPage = pdfBook.getDocument().getCurrentPage();
        int pdfWidth = currentPage.getWidth();
        int pdfHeight = currentPage.getHeight();
        // The scale is the thumbnail width divided by the navigator's full page width. A 216-wide
        // thumbnail of a 1080-wide page gives 0.2, so a page image 600 wide becomes an outline 120
        // wide.
        thumbnailScale = (float)(thumbnailBounds.width * 1.0 / bookNavigator.getFullPageWidth());

        // The outline's origin is the current page's width and height, scaled, then shifted by the
        // thumbnail's position.
        int x = (int)(pdfWidth * thumbnailScale) + thumbnailBounds.x;
        int y = (int)(pdfHeight * thumbnailScale) + thumbnailBounds.y;

        int width = (int)(bookNavigator.getCurrentPageImage().getPageWidth() * thumbnailScale);
        int height = (int)(bookNavigator.getCurrentPageImage().getPageHeight() * thumbnailScale);

        return new Rectangle(x, y, width, height);
    }

    public void drawDisplayAreaBorder(Graphics g) {
        Rectangle displayArea = getDisplayArea();
        if (displayArea == null) {
            LOG.warning("Unable to fetch thumbnail display area");
            return;
        }
        Object object = ResourceBundle.getBundle("com.amazon.ebook.booklet.pdfreader.impl.resources.PDFReaderImplResources").getObject(
                "pdfreader.preview.borderwidth");
        int inset = ((Integer) object).intValue();
        // The black frame is drawn on the display area itself, and the white frame one inset
        // further out.
        drawBorder(g, inset, Color.BLACK, displayArea);
        drawBorder(g, inset, Color.WHITE, new Rectangle(displayArea.x - inset,
                displayArea.y - inset, displayArea.width + 2 * inset,
                displayArea.height + 2 * inset));
    }

    // PreviewWindowManager's members under this manager's names.
    public void paint(Graphics g) {
        drawThumbnail(g);
    }

    /**
     * This goes through createThumbnail, so resizing also resets the position and may render the
     * page again.
     */
    public void setSize(Dimension size) {
        createThumbnail(size);
    }

    public Rectangle getVisibleBounds() {
        return getDisplayArea();
    }

    public void paintOverlay(Graphics g) {
        drawDisplayAreaBorder(g);
    }
}
