package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.impl.ReaderStateData;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.AbstractDictionaryView;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryController;
import com.amazon.ebook.booklet.reader.sdk.content.dictionary.DictionaryException;
import com.amazon.ebook.booklet.reader.sdk.content.util.State;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.FontUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.NativeWindowSurface;

import java.awt.BorderLayout;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * YJDictionaryView extends AbstractDictionaryView and represents the view to
 * render dictionary.
 * 
 */
class YJDictionaryView extends AbstractDictionaryView {

    private static final Log LOG = Log.getLogger("YJDictionaryView");

    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.yjreader.impl.resources.YJDictionaryResources";

    private YJDictionaryResult dictionaryResult = null;

    /**
     * Null until the first render has finished, and set back to null when the cache is cleared.
     * The scrollbar, element and text-line queries all depend on it.
     */
    private PageRenderer.RenderResponse renderResult = null;

    private int pageNumber;
    
    private ResourceBundle resourceBundle;

    /**
     * JPanel for containing the scrollbar associated with the dictionary
     * lookup text.
     */
    protected JPanel scrollPanel;

    /**
     * YJDictionaryView constructor stores a reference to the YJDictionaryResult
     * to render.
     * 
     * @param controller
     *            The dictionary controller that is associated with this view.
     * @param dictionaryResult
     *            The dictionary result to render.
     */
    YJDictionaryView(YJDictionaryController controller, YJDictionaryResult dictionaryResult) {
        super(controller);
        this.dictionaryResult = dictionaryResult;
        // Pages are counted from 1. The scrollbar math subtracts 1 from the page to place the
        // thumb at the top for page 1.
        this.pageNumber = 1;
        this.resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        
        scrollPanel = new JPanel();
        scrollPanel.setLayout(new BorderLayout());
        // The scrollbar is added here and again in updateScrollbar, because updateScrollbar
        // removes it when a result fits on a single page.
        scrollPanel.add(scrollbar, BorderLayout.CENTER);
        scrollPanel.setOpaque(true);
    }

    /**
     * Set the rendering result (elements and page count).
     * 
     * @param response
     *            The result of the render response.
     */
    private void setRenderResult(PageRenderer.RenderResponse response) {
        this.renderResult = response;
    }

    /**
     * Get the rendering result (elements and page count).
     * 
     * @return The result of the last render response.
     */
    PageRenderer.RenderResponse getRenderResult() {
        // Throws once the view has been marked invalid by clearCache, and so does every other
        // method that calls checkValid.
        this.checkNotFlushed();
        return this.renderResult;
    }

    /**
     * Attach a JPanel to the view and add the scroll panel to it.
     * 
     * @param panel
     *            The panel to which the view will be attached
     */
    @Override
    public void setScrollBarPanel(JPanel panel) {
        this.checkNotFlushed();
        this.scrollBarPanel = panel;

        // The panel is expected to use BorderLayout, with the scroll panel placed on its east
        // side.
        this.scrollBarPanel.add(scrollPanel, BorderLayout.EAST);

        this.scrollBarPanel.validate();
        AccessibleUtils.addAccessDataEntry(this.scrollBarPanel, "aria-role", "roleScrollPane");
        this.scrollBarPanel.setName("Dictionary_View_Scroll_Panel");
    }

    /**
     * Set the view's bounds.
     * 
     * @param bounds
     *            The new bounds.
     */
    @Override
    public void setBounds(Rectangle bounds) {
        this.checkNotFlushed();
        super.setBounds(bounds);
    }

    /**
     * Sets the dictionary page number and displays the corresponding lookup
     * result in the dictionary view.
     * 
     * @param pageNumber
     *            The page number to set
     */
    synchronized void setPageNumber(int pageNumber) {
        this.checkNotFlushed();
        if (Log.isDebugEnabled()) {
            LOG.debug("Dictionary view display page number: " + pageNumber);
        }
        this.pageNumber = pageNumber;

        // Sets scrollbar according to new page number and page count
        if (this.getRenderResult() != null) {
            updateScrollbar(bounds, pageNumber, this.getRenderResult().getPageCount());
        } else {
            drawPage((Graphics2D) null);
        }
    }

    /**
     * Build a render request
     * 
     * @param context
     *            render context with the target bounds.
     * @return PageRenderer.RenderRequestBuilder render request builder
     */
    private synchronized PageRenderer.RenderRequestBuilder buildRenderRequest(RenderContext context) {
        // Null after clearCache. The caller treats a null builder as meaning there is nothing to
        // render.
        if (dictionaryResult == null) {
            return null;
        }

        PageRenderer.RenderRequestBuilder renderRequestBuilder = new PageRenderer.RenderRequestBuilder(context);
        renderRequestBuilder.setX(context.getBounds().x);
        renderRequestBuilder.setY(context.getBounds().y);
        renderRequestBuilder.setBookPath(dictionaryResult.getYJDictionary().getBookPath());
        renderRequestBuilder.setContainers(dictionaryResult.getYJDictionary().getIndexJson());
        renderRequestBuilder.setVouchers(dictionaryResult.getYJDictionary().getContentsJson());
        renderRequestBuilder.setWord(dictionaryResult.getTitle());
        renderRequestBuilder.setStartPosition(dictionaryResult.getStartPosition().intValue());
        renderRequestBuilder.setEndPosition(dictionaryResult.getEndPosition().intValue());
        renderRequestBuilder.setPageNumber(this.pageNumber);
        renderRequestBuilder.setPid(dictionaryResult.getYJDictionary().getController().getAppId());
        renderRequestBuilder.setWidth(context.getBounds().width);
        // Height goes through the builder's plain set method, while width uses setWidth.
        renderRequestBuilder.set(context.getBounds().height);
        renderRequestBuilder.setPpi(Toolkit.getDefaultToolkit().getScreenResolution());
        // The resource bundle must hold Integer objects under these keys, otherwise the cast
        // throws ClassCastException.
        renderRequestBuilder.setFontSize(((Integer) resourceBundle.getObject("yjdictionary.font.size")).intValue());
        renderRequestBuilder.setFontFamily(resolveFontFamily(context));
        renderRequestBuilder.setLineSpacing(((Integer) resourceBundle.getObject("yjdictionary.line.spacing")).intValue());
        // Zero is passed as the justified flag for every dictionary render.
        renderRequestBuilder.setJustified(0);
        return renderRequestBuilder;
    }

    /**
     * Fetch font-family from the various likely places. First look in state
     * data to search for user preferred font, then check for default font names
     * for the dictionary's language, and finally resort to a static default font
     * named in the resource bundle.
     * 
     * @param context
     *            render context used to look up the state data.
     * @return Font family name to use for the dictionary render.
     */
    private String resolveFontFamily(RenderContext context) {
        // The lookup uses the dictionary's target language, even though the variable is named
        // sourceLocale.
        String sourceLocale = dictionaryResult.getYJDictionary().getTargetLanguage();
        String fontFamily = null;
        final ReaderStateData appState = this.getAppState(context);
        if (appState != null) {
            fontFamily = appState.getFontForLocale(sourceLocale);
        }
        // Each fallback runs only if the step before it gave a null or empty name: user preference
        // first, then the locale default, then the bundle value.
        if (fontFamily == null || fontFamily.isEmpty()) {
            fontFamily = FontUtil.getDefaultFontFamily(sourceLocale);
        }
        if (fontFamily == null || fontFamily.isEmpty()) {
            // Nothing found, use default font.
            fontFamily = resourceBundle.getObject("yjdictionary.font").toString();
        }
        return fontFamily;
    }

    /**
     * Get application state object for current context.
     * 
     * @return AppState object for the current context, or null if there is no state.
     */
    private ReaderStateData getAppState(RenderContext context) {
        State state = context.getBookController().getReaderContext().getAppState();
        if (state != null) {
            // The store is cast to ReaderStateData without a check, so any other store type under
            // this key throws ClassCastException.
            return (ReaderStateData) state.getStore("reader.state.preferences");
        } else {
            LOG.error("getAppState returned null State object for current context");
        }
        return null;
    }

    /**
     * Display the dictionary (lookup) result
     * 
     * @param surface
     *            native surface on which the result will be drawn
     * @param context
     *            render context with the target bounds
     */
    private void renderLookup(int surface, RenderContext context) {
        PageRenderer.RenderRequestBuilder requestBuilder = buildRenderRequest(context);
        if (requestBuilder == null) {
            LOG.info("Could not render dictionary lookup result.");
            return;
        }
        // The native surface id has to be set before build so the request can draw straight onto
        // the window.
        requestBuilder.setPixmapId(surface);
        try {
            PageRenderer.RenderRequest renderRequest = requestBuilder.build(PageRenderer.RenderRequest.RenderCommand.RENDER_AND_DRAW);
            PageRenderer.RenderResponse renderResponse = new PageRenderer().render(renderRequest);
            this.setRenderResult(renderResponse);
            // The scrollbar follows the page the renderer reports, which can be different from the
            // pageNumber that was requested.
            updateScrollbar(bounds, renderResponse.getCurrentPage(), renderResponse.getPageCount());
        } catch (DictionaryException de) {
            LOG.error("An exception occurred while rendering dictionary lookup result: ", de);
        }
    }

    /**
     * Render the lookup result onto the native window surface at the
     * position of the attached panel.
     *
     * @param g
     *            The graphics context (not used)
     */
    public void drawPage(Graphics2D g) {
        this.checkNotFlushed();
        if (Log.isDebugEnabled()) {
            LOG.debug("Dictionary view drawPage() called.");
        }

        // The panel's screen position, shifted by its insets, is converted into window coordinates
        // because the native surface draws relative to the window. The panel must therefore be
        // attached and showing.
        Window window = SwingUtilities.getWindowAncestor(this.scrollBarPanel);
        Insets insets = this.scrollBarPanel.getInsets();
        Point point = new Point(this.scrollBarPanel.getLocationOnScreen().x + insets.left, this.scrollBarPanel.getLocationOnScreen().y + insets.top);
        SwingUtilities.convertPointFromScreen(point, window);
        Rectangle bounds = new Rectangle(point.x, point.y, this.bounds.width, this.bounds.height);

        NativeWindowSurface nativeWindowSurface = new NativeWindowSurface(window);
        int surface = (int) nativeWindowSurface.getSurfaceNativePeer();
        // Rendering must happen between renderingBegin and renderingEnd. renderingEnd uses the
        // same rectangle so that only the dictionary area gets flushed.
        nativeWindowSurface.renderingBegin();
        renderLookup(surface, new RenderContext(bounds));
        nativeWindowSurface.renderingEnd(bounds.x, bounds.y, bounds.width, bounds.height);
    }

    /**
     * Get the dictionary controller.
     * 
     * @return The dictionary controller associated with this view.
     */
    protected YJDictionaryController getController() {
        this.checkNotFlushed();
        return (YJDictionaryController) super.getController();
    }

    /**
     * Update the scrollbar with the updateRectangle, page number and page
     * count.
     * 
     * <p>
     * If the current page is the only page, the scrollbar is not shown.
     * </p>
     * 
     * @param updateRect
     *            The bounds of the current view.
     * @param page
     *            The page number of the current page.
     * @param pageCount
     *            The total number of pages.
     */
    private void updateScrollbar(Rectangle updateRect, int page, int pageCount) {
        if (Log.isDebugEnabled()) {
            LOG.debug("Dictionary view updateScrollbar() called.");
        }
        if (this.scrollBarPanel == null) {
            return;
        }

        // With zero pages or one page the scrollbar is removed. Division by pageCount below is
        // only reached when pageCount is not zero, unless page differs from a zero pageCount.
        if (page == pageCount && (pageCount == 0 || pageCount == 1)) {
            scrollPanel.removeAll();
        } else {
            if (this.scrollbar.getParent() == null) {
                scrollPanel.add(this.scrollbar, BorderLayout.CENTER);
            }

            // Example: a height of 600 and 3 pages give a pageHeight of 200, so page 2 puts the
            // thumb at 200 with an extent of 201, within the range 0 to 600.
            float pageHeight = ((float) updateRect.height) / pageCount;
            int thumbPosition = (int) ((page - 1) * pageHeight);
            if (thumbPosition < 0) {
                thumbPosition = 0;
            }
            this.scrollbar.setValues(thumbPosition, (int) pageHeight + 1, 0, updateRect.height);
        }
        AccessibleUtils.addClientAccessDataMap(this.scrollBarPanel, AccessibleUtils.getScrollbarAccessibilityData(this.scrollbar));
    }

    /**
     * Get list of rendered lookup elements.
     *
     * @return list of YJElement.
     */
    synchronized List<YJElement> getElements() {
        this.checkNotFlushed();

        PageRenderer.RenderResponse lastRenderResult = this.getRenderResult();

        if (dictionaryResult == null || lastRenderResult == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Result of last response found null. No rendered elements.");
            }
            // An empty list is returned instead of null, so callers can iterate over it without a
            // null check.
            return Collections.unmodifiableList(Collections.EMPTY_LIST);
        }

        return lastRenderResult.getElements();
    }

    /**
     * Get text content of lookup element's text lines.
     * 
     * @param elementIndex
     *            Index of the rendered element.
     *
     * @return String array of text present in given text element.
     */
    synchronized String[] getTextLines(int elementIndex) {
        this.checkNotFlushed();

        PageRenderer.RenderResponse lastRenderResult = this.getRenderResult();

        if (dictionaryResult == null || lastRenderResult == null) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Result of last response found null. No rendered elements.");
            }
            // Unlike getElements, this returns null when nothing has been rendered.
            return null;
        }

        return lastRenderResult.getElementFields(elementIndex);
    }

    /**
     * Clears dictionary render result cache.
     */
    @Override
    public synchronized void flush() {
        this.checkNotFlushed();
        
        if (Log.isDebugEnabled()) {
            LOG.debug("flushing view cache.");
        }

        if (dictionaryResult != null) {
            // Calling release resource here for dictionary.
            try {
                dictionaryResult.getYJDictionary().releaseResources();
            } catch (Exception e) {
                LOG.error("An exception occurred while clearing lookup cache of YJ dictionary.", e);
            }
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("No result in view. Hence, could not flush dictionary lookup cache.");
            }
        }

        try {
            // The release request is sent even when the dictionary release failed, so the native
            // render cache is still freed.
            PageRenderer.RenderRequest renderRequest = new PageRenderer.RenderRequestBuilder().build(PageRenderer.RenderRequest.RenderCommand.RELEASE);
            PageRenderer.RenderResponse renderResponse = new PageRenderer().render(renderRequest);
            this.setRenderResult(renderResponse);
        } catch (DictionaryException de) {
            LOG.error("An exception occurred while clearing cache of YJ dictionary view.", de);
        } finally {
            // The finally block clears all state and invalidates the view even when the release
            // throws. After that, any method that calls checkValid fails.
            dictionaryResult = null;
            renderResult = null;
            resourceBundle = null;

            super.flush();

            this.markFlushed();
        }
    }

    protected DictionaryController getDictionaryController() {
        return this.getController();
    }

    final class RenderContext {
        /**
         * Resolved lazily from the dictionary the first time it is needed. The unsynchronized
         * first check relies on the value, once set, never changing.
         */
        private YJBookController bookController; // lazy-loaded
        private final Rectangle bounds;

        private RenderContext(Rectangle bounds) {
            this.bounds = bounds;
        }

        YJBookController getBookController() {
            if (bookController != null) {
                return bookController;
            }
            synchronized (this) {
                if (bookController == null) {
                    bookController = dictionaryResult.getYJDictionary().getController().getBookController(dictionaryResult.getYJDictionary());
                }
                return bookController;
            }
        }

        YJBook getBook() {
            final YJBook book = dictionaryResult.getYJDictionary().getBook();
            if (book == null) {
                // Throws unchecked, so a missing dictionary book propagates up to the caller
                // instead of returning null.
                throw new RuntimeException("Dictionary book not available.");
            }
            return book;
        }

        Rectangle getBounds() {
            return bounds;
        }
    }
}
