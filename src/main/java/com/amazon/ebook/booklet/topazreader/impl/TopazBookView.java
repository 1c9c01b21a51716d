/*
 * Adapts a managed Topaz renderer to the reader's book view, native view and framing contracts,
 * passing its work to the TopazBookController given at construction. Painting posts one
 * TopazScreenUpdate, built from the controller's navigator, to two DelayedScreenInfoManagers (fine
 * first, then coarse) and then asks the controller to draw the page. renderFrame wraps the
 * window's native surface, has the managed Topaz fill its pixels, draws the preview page, and only
 * then processes pending coarse screen info. The inherited needsRepaint flag is raised by bounds,
 * pixel, font and line-spacing changes, and content ratios are read from the managed Topaz on
 * every call.
 */
package com.amazon.ebook.booklet.topazreader.impl;

import com.amazon.ebook.booklet.reader.common.screeninfo.DelayedScreenInfoManager;
import com.amazon.ebook.booklet.reader.common.screeninfo.ScreenInfoManager;
import com.amazon.ebook.booklet.reader.impl.NativeBookView;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.BookView;
import com.amazon.ebook.booklet.reader.sdk.internal.FramingViewer;
import com.amazon.ebook.booklet.reader.sdk.ui.element.ScreenInfo;
import com.amazon.kindle.agui.util.NativeWindowSurface;
import com.sun.me.gci.surface.GCIDrawingSurface;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ResourceBundle;

import javax.swing.JFrame;

public class TopazBookView extends BookView implements NativeBookView, FramingViewer
{
    /**
     * Resolves the managed Topaz through the controller's book on each call instead of caching it,
     * so it reflects the controller's book at the time of the call.
     */
    private ManagedTopaz getManagedTopaz()
    {
        return ( controller.getTopazBook().getManagedTopaz() );
    }

    /** Variable 'controller' is the caller instance of TopazBookController. */
    private TopazBookController controller;
    /**
     * Coarse screen info. It is refreshed by paintScreen and processed after each renderFrame, and
     * getScreenInfo and getCurrentScreenInfo read it.
     */
    private ScreenInfoManager screenInfoManager;
    /**
     * Fine-grained screen info, built by TopazFineScreenInfoFactory from the navigator's viewport
     * and the managed Topaz's elements. It receives the same update object as screenInfoManager.
     */
    private ScreenInfoManager fineScreenInfoManager;
    private ScreenInfo screenInfo;
    
    /* Default is no specific bounds. */
    private Rectangle bounds = new Rectangle(0, 0, 0, 0);

    /**
     * Starts with needsRepaint set so that the first paint draws. Both managers take the
     * controller as their second argument.
     */
    public TopazBookView(TopazBookController controller)
    {
        this.controller = controller;
        this.needsRepaint = true;
        screenInfoManager = new DelayedScreenInfoManager(new TopazScreenInfoFactory(), controller);
        fineScreenInfoManager = new DelayedScreenInfoManager(new TopazFineScreenInfoFactory(), controller);
    }

    public Rectangle getBounds()
    {
        return bounds;
    }

    public void setBounds(Rectangle bounds)
    {
        // A null rectangle is ignored, leaving the stored bounds, the controller and needsRepaint
        // untouched.
        if (bounds == null) { return; }

        // Copies the fields into the existing rectangle rather than keeping the caller's object,
        // so later edits to the argument don't reach this view and getBounds keeps returning the
        // same instance.
        this.bounds.width = bounds.width;
        this.bounds.height = bounds.height;
        this.bounds.x = bounds.x;
        this.bounds.y = bounds.y;

        // Stops the controller before handing it the new bounds; invalidateLayout makes the same
        // call.
        controller.onStop();
        controller.setBounds(this.bounds);

        this.needsRepaint = true;

    }

    public void renderPixels(long pixelData, int width, int height, int format, int bitsPerPixel)
    {
        // Passes the raw native pixel buffer address, its size and its pixel format to the managed
        // Topaz, which draws into it; a repaint is flagged afterwards.
        controller.getTopazBook().getManagedTopaz().render(pixelData, width, height, format, bitsPerPixel);
        this.needsRepaint = true;

    }

    public void paintScreen(Graphics2D g)
    {
        TopazBookNavigator navigator = controller.getBookNavigatorInstance();
        // A single update object serves both managers, so both see the same navigator state.
        TopazScreenUpdate update = new TopazScreenUpdate(navigator);

        fineScreenInfoManager.postUpdate(update);
        screenInfoManager.postUpdate(update);

        // The page is drawn only after both updates are posted.
        controller.drawPage();
    }

    public long getDelay()
    {
        // Constant delay value, equal to REPAINT_DELAY.
        return 550L;
    }

    public boolean renderFrame(Graphics2D g, JFrame window, Insets insets, Position currentPosition)
    {
        NativeWindowSurface surface = new NativeWindowSurface(window);

        // Pixel data is fetched and drawn only between renderingBegin and renderingEnd.
        surface.renderingBegin();
        // Uses the window's own bounds, not the view's bounds field. For example, a 600 by 800
        // window is rendered at 600 by 800 whatever setBounds last stored.
        Rectangle bounds = window.getBounds();
        renderPixels(surface.getPixelData(),
                     bounds.width,
                     bounds.height,
                     surface.getFormat(), GCIDrawingSurface.getBitsPerPixel(surface.getFormat()));
        // The preview page is drawn before renderingEnd finishes with the graphics over the whole
        // window area from 0,0.
        controller.drawPreviewPage(window, insets);
        surface.renderingEnd(g, 0, 0, bounds.width, bounds.height);
        
        // Only the coarse manager's pending work is processed here, not the fine manager's.
        screenInfoManager.processPending();
        return (true);
    }

    public Position[] getPositions()
    {
        // Always exactly one position: the navigator's current one.
        return new Position[] { controller.getBookNavigatorInstance().getPosition() };
    }

    public boolean hasNextPage()
    {
        return controller.getBookNavigatorInstance().hasNextPage();
    }

    public boolean hasPreviousPage()
    {
        return controller.getBookNavigatorInstance().hasPreviousPage();
    }

    public void invalidateLayout()
    {
        // Invalidating layout stops the controller, and invalidateDisplay resumes it.
        controller.onStop();
    }

    public void invalidateDisplay()
    {
        controller.onResume();
    }

    public ScreenInfo getScreenInfo()
    {
        return screenInfoManager.getScreenInfo();
    }

    public ScreenInfo getFineScreenInfo()
    {
        return fineScreenInfoManager.getScreenInfo();
    }

    public void paintBackground(Graphics2D graphics, Dimension screenSize)
    {
    }

    public void setFontSize2(int fontSize, boolean fireFontSizeChanged)
    {
        // Sets the font size on the book, then reapplies line spacing at index minimum plus offset
        // from the reader UI. For example, a minimum of 2 and an offset of 3 give index 5, which
        // must lie inside lineSpacingValues. The reader UI must be a ReaderUIImpl or the cast
        // throws, and needsRepaint follows only fireFontSizeChanged.
        controller.getTopazBook().setFontSize(fontSize);
        ReaderUIImpl readerUI = (ReaderUIImpl) controller.getReaderSdk().getReaderUI();

        int minLsIndex = readerUI.getMinLineSpacingIndex();
        int maxLsIndex = readerUI.getLineSpacingOffset() + minLsIndex;
        setLineSpacingIndex(maxLsIndex, false);
        if (fireFontSizeChanged)
        {
            this.needsRepaint = true;
        }
    }
    
    /**
     * Both fields are initialized for each instance before the constructor body runs. A missing
     * bundle or key fails construction, and the key's value must be an int array or the cast
     * throws.
     */
    private ResourceBundle resourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.topazreader.impl.resources.TopazReaderImplResources");
    private final int[] lineSpacingValues = (int[]) resourceBundle.getObject("font.topaz.linespacing.values");

    public void setLineSpacingIndex(int lineSpacingIndex, boolean fireLineSpacingChanged)
    {
        // The index selects a spacing value from the resource table; an index outside the table
        // throws ArrayIndexOutOfBoundsException.
        getManagedTopaz().setLineSpacing(lineSpacingValues[lineSpacingIndex]);
        if (fireLineSpacingChanged)
        {
            this.needsRepaint = true;
        }
    }

    public boolean isMultiColumn()
    {
        // Reaches the managed Topaz through the navigator's book rather than through
        // getManagedTopaz.
        return (controller.getBookNavigatorInstance().getTopazBook().getManagedTopaz().isMultiColumn());
    }

    public float getXOffsetRatio()
    {
        // Content left edge as a fraction of screen width; contentX 60 on a 600-wide screen gives
        // 0.1. Float division means a zero width yields infinity or NaN, not an exception.
        return ((float) getManagedTopaz().getContentX() / (float) getManagedTopaz().getScreenWidth());
    }

    public float getXEndRatio()
    {
        // Right edge as a fraction: with contentX 60 and contentWidth 480 on a 600-wide screen,
        // (60 + 480) / 600 = 0.9.
        return ((float) getManagedTopaz().getContentX() + (float) getManagedTopaz().getContentWidth()) / (float) getManagedTopaz().getScreenWidth();
    }

    public float getWidthRatio()
    {
        return ((float) getManagedTopaz().getContentWidth() / (float) getManagedTopaz().getScreenWidth());
    }

    public float getYOffsetRatio()
    {
        // Vertical counterpart of the horizontal ratios, using contentY, contentHeight and screen
        // height.
        return ((float) getManagedTopaz().getContentY() / (float) getManagedTopaz().getScreenHeight());
    }

    public float getYEndRatio()
    {
        return ((float) getManagedTopaz().getContentY() + (float) getManagedTopaz().getContentHeight()) / (float) getManagedTopaz().getScreenHeight();
    }

    public float getHeightRatio()
    {
        return ((float) getManagedTopaz().getContentHeight() / (float) getManagedTopaz().getScreenHeight());
    }

    public boolean usesFraming()
    {
        // Always true, so isFramed is always true as well.
        return (true);
    }

    public ScreenInfo getCurrentScreenInfo()
    {
        return screenInfoManager.getCurrentScreenInfo();
    }
    
    /**
     * Releases both screen info managers; reset goes through here too.
     */
    public void release()
    {
        if (screenInfoManager != null)
        {
            screenInfoManager.release();
        }
        if (fineScreenInfoManager != null)
        {
            fineScreenInfoManager.release();
        }
    }
    
    private static final long REPAINT_DELAY = 550L;


    /** NativeBookView's name for renderPixels: the same five values, in the same order. */
    public void updateRegion(long dataObject, int offset, int length, int viewStart, int viewEnd)
    {
        renderPixels(dataObject, offset, length, viewStart, viewEnd);
    }

    // FramingViewer's members under this view's names: the frame is the visible part of the page, as
    // fractions of the page; its scale is the visible width fraction; the frame is drawn opaque.
    public float getFrameLeft() { return getXOffsetRatio(); }
    public float getFrameRight() { return getXEndRatio(); }
    public float getFrameTop() { return getYOffsetRatio(); }
    public float getFrameBottom() { return getYEndRatio(); }
    public float getFrameScale() { return getWidthRatio(); }
    public float getFrameOpacity() { return 1.0f; }
    public boolean isFramed() { return usesFraming(); }

    /** The book was closed: drops the screen info of its pages. */
    public void reset()
    {
        release();
    }

    /** BookView's name for paintScreen: the content panel draws the page through it. */
    public void draw(Graphics2D g)
    {
        paintScreen(g);
    }
}
