/*
 * Paints the reader footer and reports what it painted to accessibility and test queries. On each
 * paint it fills the background, centres the page number when one should be shown, and then draws
 * either the standard layout (progress text on the left, percentage on the right) or the
 * language-layer layout (authored tap text on the right, with the combined progress text clipped
 * to fit beside it). While painting it records progressArea, percentBounds and layerTextVisible.
 * getWidgetNames and getWidgetData read those fields back, and so does the tap listener's
 * condition, so their answers reflect the most recent paint. The hidden flag, guarded by lock,
 * suppresses both repaint and paint.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.action.LanguageLayerFooterAction;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.internal.RendererCapabilities;
import com.amazon.ebook.booklet.reader.sdk.position.PositionManager;
import com.amazon.ebook.booklet.reader.sdk.ui.ProgressBar;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Viewport;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.FancyBoundedMouseListener;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Default implementation of the progress bar.
 */
public class ProgressBarImpl extends ProgressBar 
                             implements MultipleAccessibilityWidgetData {

    private static final Log LOG = Log.getLogger("ProgressBarImpl");
    
	/**
     * Name of the resource labels for our progress bar.
     */
    public static final String RESOURCE_BUNDLE_NAME = 
    	"com.amazon.ebook.booklet.reader.resources."
    		+ "ReaderResources";

    /**
     * Resource key for the footer height.
     */
    public static final String FOOTER_HEIGHT_KEY =
    	"reader.progressbar.footer.height";
    
    /**
     * Resource key for the margin. The margin is used to control the space around
     * the inside the footer component.
     */
    public static final String MARGIN_KEY =
    	"reader.progressbar.margin";
    
    /**
     * Resource key for the format of the percentage.
     */
    public static final String PERCENTAGE_KEY =
    	"reader.progressbar.percentage"; 
    
    /**
     * Bar name.
     */
    public static final String BAR_NAME =
        "ProgressBarImpl";  
    
    /**
     * Font resource key.
     */
    public static final String FONT_KEY =
        "reader.progressbar.font";
    
    /**
     * The SDK.
     */
    private final ReaderSDK sdk;

    /**
     * Margin specified in the resource files.
     */
    private int margin;
    
    /**
     * Footer size.
     */
    private Dimension footerSize;

    /**
     * Percentage format.
     */
    private NumberFormat percentFormat;
    
    /**
     * When this is true, the progress text uses the page-progress text instead of the location
     * text, and the page number is shown whatever the document type.
     */
    private final boolean pageNumbering;
      
    /**
     * This is registered as a mouse listener on the bar while it is set. When its action is a
     * LanguageLayerFooterAction, drawFooter switches to the layer layout, and that layout places
     * the listener's bounds over the authored text.
     */
    private FancyBoundedMouseListener tapListener;
    /**
     * drawLayerFooter recomputes this from canDisplayPercentage on every paint. The tap condition
     * reads it, so its value lags until the next layer-layout paint.
     */
    private boolean layerTextVisible = false;
    /**
     * This is read and written only under lock, by setHidden and isHidden.
     */
    private boolean hidden = false;
    
    private final Object lock = new Object();
    /**
     * This is assigned only when the standard layout draws a percentage, and it keeps its last
     * value otherwise. Its y holds the text baseline (leftYahway), not the top edge, and
     * getWidgetData uses it in that form.
     */
    private Rectangle percentBounds = null;
    /** Where the progress text is drawn (its widget bounds). */
    private final Rectangle progressArea = new Rectangle();

    /** Taken instead of the layers action while the authored text is hidden: the tap does nothing. */
    private final Action tapArea = new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
        }
    };
    
    /**
     * Creates a progress bar.
     * @param sdk the reader SDK
     * @param pageNumbering if true page numbers are shown in the progress bar instead of percentage
     */
    public ProgressBarImpl(final ReaderSDK sdk, final boolean pageNumbering) {
        super();
        this.sdk = sdk;
        this.pageNumbering = pageNumbering;
              
        // Initialize some constants.
        ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        // ResourceBundle.getObject throws MissingResourceException for an absent key, and the cast
        // fails if the resource is not a Font; the other resource lookups below behave the same
        // way.
        setFont((Font)(resources.getObject(FONT_KEY)));

        // Determine the footer size and set it.
        footerSize = new Dimension(getWidth(), 
                                   ((Integer)(resources.getObject(FOOTER_HEIGHT_KEY))).intValue());
        // Only the height comes from resources; the width is whatever getWidth() returns at
        // construction time.
        setPreferredSize(footerSize);

        // Set the margin.
        this.margin = ((Integer)(resources.getObject(MARGIN_KEY))).intValue();        
        // Set the percentage format.
        this.percentFormat = 
        	(NumberFormat)(resources.getObject(PERCENTAGE_KEY));
        // BAR_NAME is the component name set here.
        setName(BAR_NAME);
        
        /* Start accessibility code */
        AccessibleUtils.addAccessDataEntry(this, "accessible", Boolean.FALSE);        
        /* End accessibility code */
    }
    
    /**
     * Clearing opacity while hidden lets whatever is behind the bar show through. This method does
     * not repaint, so making the bar visible again needs a repaint call afterwards.
     */
    public void setHidden(boolean hidden) {
        synchronized (lock) {
            this.hidden = hidden;
            // Opaque only while visible.
            setOpaque(!hidden);
        }
    }
    
    public boolean isHidden() {
        synchronized (lock) {
            return hidden;
        }
    }
    
    /** repaints itself */
    @Override
    public void repaint() {
        // While hidden, repaint requests are dropped entirely rather than queued.
        if (isHidden()) {
            return;
        }
        super.repaint();
    }
    
    @Override
    public void paint(Graphics g) {
        if (isHidden()) {
            return;
        }        
        super.paint(g);
    }
    
    @Override
    public void paintComponent(final Graphics graphics) {
        
        // The background colour is looked up from the bundle on every paint. The previous graphics
        // colour is restored before drawing text, so the text uses the caller's colour.
        super.paintComponent(graphics);
        Color saveColor = graphics.getColor();
        final ResourceBundle resources =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        graphics.setColor(
            (Color)
        		resources.getObject("reader.progressbar.color.background"));
        // Just clear the bounds of the component.
        graphics.fillRect(0, 0, getWidth(), getHeight());
        graphics.setColor(saveColor);

        // Draw the progress
        drawFooter(graphics);
    }

    /**
     * Draws the footer.
     * @param graphics to draw onto.
     */
    private void drawFooter(final Graphics graphics) {
        // The font metrics are needed to find the width of the text.
        final ResourceBundle resources =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        final ReaderSDK sdk = this.sdk;
        
        // If we don't have valid contents, draw nothing.
        if (sdk == null || sdk.getDocumentView() == null) {
            // When there is no document view, document or position manager, only the background is
            // drawn, and progressArea and percentBounds keep their values from the previous paint.
            return;
        }

        if (sdk.getDocument() == null) {
            return;
        }
               
        final PositionManager positionManager = sdk.getPositionManager();
        if (positionManager == null) {
        	return;
        }
        
        final Viewport viewport = sdk.getDocumentView().getViewport();
        
        graphics.setFont((Font)(resources.getObject(FONT_KEY)));
        FontMetrics fontMetrics = graphics.getFontMetrics();
        // This vertically centres the text baseline. For example, a height of 30, an ascent of 12
        // and a descent of 4 give (30 + 12 - 4) / 2 = 19.
        int leftYahway = (getHeight() +
                          fontMetrics.getAscent() -
                          fontMetrics.getDescent()) / 2;
        boolean pageNumbersSupported  = sdk.getRendererCapabilities().supportsPageNumbers();
        String pageNumString = positionManager.getPageNumberText(viewport);
        // The page number is drawn only when three conditions all hold: the renderer supports page
        // numbers, the page text is non-empty, and shouldShowPageNumber agrees.
        if (pageNumbersSupported && StringUtil.isNotEmpty(pageNumString)  && shouldShowPageNumber(sdk)) {
        	String maxPageString = sdk.getPageInfo().getMaxPageLabel();
        	// With a known maximum page, the short max-page pattern receives the page text as
        	// argument 0 and the maximum label as argument 1.
        	if (StringUtil.isNotEmpty(maxPageString) && positionManager.hasMaxPage()) {
        	    Object[] pageNumArgument = { pageNumString, maxPageString };
        	    String pageNumText = MessageFormat.format(
                    resources.getString("reader.progressbar.short.max.page"),
                    pageNumArgument);
        	    pageNumString = pageNumText;
        	}
        	// This centres the text horizontally. For example, a bar width of 600 and a text width
        	// of 80 give (600 - 80) / 2 = 260.
        	int loc = (getWidth() - fontMetrics.stringWidth(pageNumString)) / 2;
        	graphics.drawString(pageNumString, loc, leftYahway);
        }
        
        /* draw the progress text; a language layer tap listener gets its own footer layout. */
        if (tapListener != null && tapListener.getAction() instanceof LanguageLayerFooterAction) {
            drawLayerFooter(graphics, positionManager, viewport);
        }
        else {
            drawStandardFooter(graphics, positionManager, viewport);
        }        
    }
    
    private void drawStandardFooter(Graphics graphics, PositionManager positionManager, Viewport viewport) {
        final ResourceBundle resources =
            ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);
        
        String progressString;
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int leftYahway = (getHeight() + fontMetrics.getAscent() - fontMetrics.getDescent()) / 2;  
        progressString = getProgressText(viewport);
        int progressStringWidth = StringUtil.isEmpty(progressString) ?  0 :
                    fontMetrics.stringWidth(progressString);              
        int filler = ((Integer)(resources.getObject("reader.progressbar.filler"))).intValue();
        int marginResource = ((Integer)(resources.getObject("reader.progressbar.margin"))).intValue();
        // Both margin and marginResource come from the same "reader.progressbar.margin" key. With
        // a margin of 10, a 100-pixel progress text gives 100 + 10 + 10 = 120. With no progress
        // text the width is the filler plus 20.
        int caRectWidth = progressStringWidth > 0 ? (progressStringWidth + margin) + marginResource : (filler + margin) + marginResource;
                        
        // For document type 3 the progress text is not drawn, but progressArea is still sized as
        // if it were.
        if (StringUtil.isNotEmpty(progressString) && sdk.getDocument().getType() != 3) {
            graphics.drawString(progressString, margin, leftYahway);
        }
        
        Rectangle caRect = new Rectangle(0, 0, caRectWidth, getHeight());
        progressArea.setBounds(caRect);
        // When a percentage cannot be shown, this returns after progressArea is recorded, so
        // percentBounds keeps its previous value.
        if (positionManager.canDisplayPercentage() == false)
            return;
       
        String percentString = getPercentText(viewport);
        int percentStringWidth = StringUtil.isEmpty(percentString) ?  0 :
                                   fontMetrics.stringWidth(percentString);                     
        if (StringUtil.isNotEmpty(percentString)) {
            // The percentage is right-aligned. For example, a width of 600, a text width of 40 and
            // a margin of 10 put it at x = 550.
            int leftXahway = getWidth() - percentStringWidth - margin;
            graphics.drawString(percentString, leftXahway, leftYahway);
            percentBounds = new Rectangle(leftXahway, leftYahway, percentStringWidth, getHeight());
        }       
    }
    
    private void drawLayerFooter(Graphics graphics, PositionManager positionManager, Viewport viewport) {
        final ResourceBundle resources = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);                
        FontMetrics fontMetrics = graphics.getFontMetrics();
        int leftYahway = (getHeight() + fontMetrics.getAscent() - fontMetrics.getDescent()) / 2;
        int authoredStringWidth = 0;
        String authoredText = null;
        int marginResource = ((Integer)(resources.getObject("reader.progressbar.margin"))).intValue();
        int filler = ((Integer)(resources.getObject("reader.progressbar.filler"))).intValue();
        String progressString;
        progressString = getProgressText(viewport);
        String percentString = getPercentText(viewport);        
        int clipX = 0;
        int caRectWidth = 0;
        
        // clipX is the width available to the progress text, starting at the full width minus a
        // margin on both sides. For example, a width of 600 and a margin of 10 give 580.
        clipX = getWidth() - 2 * margin;        
        if (tapListener != null) {
            /* The authored text is drawn only if the percentage can be displayed */
            layerTextVisible = positionManager.canDisplayPercentage();
            authoredText = tapListener.getText();

            authoredStringWidth = fontMetrics.stringWidth(authoredText);
            int leftXahway = getWidth() - authoredStringWidth - margin;
            Point thisPoint = getLocationOnScreen();
            int tapRectMargin = ((Integer)(resources.getObject("reader.progressbar.footer.tap.padding"))).intValue();
            // The tap rectangle covers the authored text plus one margin on each side
            // horizontally. Vertically it starts tapRectMargin above the bar's on-screen y and
            // spans the bar height plus that padding.
            Rectangle tapRect = new Rectangle(leftXahway - margin, 
                    thisPoint.y - tapRectMargin, 
                    authoredStringWidth + (2 * margin), getHeight() + tapRectMargin);
            tapListener.setBounds(tapRect);
            // A "gray_font" property draws the authored text in the gray resource colour. The
            // colour is then set to the default resource colour, not to the colour that was in
            // effect before.
            if (layerTextVisible && (tapListener.getProperty("gray_font") != null)) {                
                graphics.setColor((Color) resources.getObject("reader.progressbar.color.gray"));    
                graphics.drawString(authoredText, leftXahway, leftYahway);
                graphics.setColor((Color) resources.getObject("reader.progressbar.color.default"));
                // Visible authored text narrows the space left for the progress text. For example,
                // 580 - (90 + 10) = 480 for 90-pixel authored text.
                clipX -= (authoredStringWidth + margin);
            }
            else if (layerTextVisible) {
                graphics.drawString(authoredText, leftXahway, leftYahway);
                clipX -= (authoredStringWidth + margin);
            }                         
        }               
                
        String s;
        int progressStringWidth = 0, totalProgressStringWidth = 0;        
        // There are three cases. The combined pattern is used when both texts exist, a percentage
        // can be shown and the document type is not 3. The percentage alone is used when only
        // displayability holds. Otherwise nothing is drawn and only the filler width is recorded.
        if (StringUtil.isNotEmpty(progressString) && StringUtil.isNotEmpty(percentString) && 
            positionManager.canDisplayPercentage() && sdk.getDocument().getType() != 3) {
            // The pattern receives the percentage as argument 0 and the progress text as argument
            // 1.
            Object[] args = { percentString, progressString };
            s =  MessageFormat.format(
                    resources.getString("reader.progressbar.pattern"),
                    args);
            progressStringWidth = fontMetrics.stringWidth(s);
            totalProgressStringWidth = progressStringWidth + margin + marginResource;
            caRectWidth = totalProgressStringWidth;
        } else if (positionManager.canDisplayPercentage()) {
            s = percentString;
            progressStringWidth = fontMetrics.stringWidth(s);           
            // Unlike the combined case, the percentage-only width also adds the filler.
            totalProgressStringWidth = progressStringWidth + filler + margin + marginResource;
            caRectWidth = totalProgressStringWidth;
        } else {
            s = ""; // Just to get rid of not-definitely assigned errors.
            caRectWidth =  filler + margin + marginResource;            
        }

        if (StringUtil.isNotEmpty(s)) {
            // When the text is wider than clipX, the recorded width shrinks by the overflow plus a
            // margin. For example, a clipX of 480 and a text width of 500 give -20, so caRectWidth
            // drops by 30.
            int textModificatorRight = clipX - progressStringWidth;
            if (textModificatorRight < 0) {
                caRectWidth -= (Math.abs(textModificatorRight) + margin);
            }
            /* Clip the text to span only till the authored text. If there is no authored text 
             * or authored text is toggled off then the clip size should be the fullwidth of the progress bar */            
            String clippedText = StringUtil.truncateToWidth(graphics.getFontMetrics(), s, clipX);
            graphics.drawString(clippedText, margin, leftYahway);
        }
        
        // progressArea is recorded even when nothing was drawn, so the widget data always has
        // bounds after a layer-layout paint.
        Rectangle caRect = new Rectangle(0, 0, caRectWidth, getHeight());
        progressArea.setBounds(caRect);
    }
    
    public void removeTapListener() {
        if (tapListener == null) {
            return;        
        }        
        // The listener is unregistered before the field is cleared, so a replaced listener stops
        // receiving clicks.
        removeMouseListener(tapListener);
        tapListener = null;
    }
                
    public void setTapListener(FancyBoundedMouseListener listener) {
        // Any earlier listener is removed first, so at most one tap listener is registered through
        // this method. Passing null simply clears it.
        removeTapListener();
        if (listener == null) {
            return;        
        }
        
        tapListener = listener;
        // The condition closure reads layerTextVisible as the last paint left it, not as it stands
        // at the moment of the tap.
        tapListener.setCondition(new FancyBoundedMouseListener.Condition() {
            public boolean isSatisfied(Point p) {
                // While the authored layer text is hidden, a tap runs tapArea (nothing) instead.
                return layerTextVisible == false;        
            }            
        }, tapArea);
        
        addMouseListener(tapListener);            
    }
    
    private boolean shouldShowPageNumber(final ReaderSDK sdk) {
        if (pageNumbering) {
            return true;      
        }
        // For document type 3, page numbers also appear when framework page numbering is enabled.
        // getWidgetNames reports Page_Number only from the pageNumbering flag.
        if (sdk.getDocument().getType() == 3 && FrameworkUtil.isPageNumberingEnabled(sdk)) {
            return true;
        }
        return false;
    }
    
    /**
     * Convert the current position into a readable percentage for the progressbar.
     * 
     * @return the percentage text, or null if there is no viewport
     */
    public String getPercentText(Viewport viewport) {
        String percentageText = null;
        if (viewport != null) {
            // At the end of the content, the format is applied to 1.0 regardless of the start
            // position.
            if (sdk.getDocumentView().isAtEnd()) {
            	// At the end of the content, show full progress.
                percentageText = percentFormat.format(1.0);
            } else {
                Position position = viewport.getStartPosition();
                // A null start position yields an empty string rather than null. Only a null
                // viewport yields null, and the resource format decides how the fraction is scaled
                // and rendered.
                percentageText = (position == null) ? "" : percentFormat.format(new Double(position.getPercentage()));
            }
        }
        return percentageText;
    }

    /** @return the list of widget names we know of */
    @Override
    public List getWidgetNames() {
        // nothing can function without a position manager.
        final PositionManager positionManager = sdk.getPositionManager();
        if (positionManager == null) {
        	// Without a position manager no widget names are reported, which matches getWidgetData
        	// returning bare data in that case.
        	return new ArrayList();
        }
        final Viewport viewport = sdk.getDocumentView().getViewport();
        final RendererCapabilities renderCaps = sdk.getRendererCapabilities();
        List<String> result = new ArrayList<String>();
        // This checks for null rather than emptiness, so an empty progress text still lists
        // Progress_Timer.
        if (getProgressText(viewport) != null) {
            result.add("Progress_Timer");
        }
        if (StringUtil.isNotEmpty(getPercentText(viewport))) {
            result.add("Percent_Complete");
        }
        if (viewport.getStartPosition() != null && StringUtil.isNotEmpty(viewport.getStartPosition().toString())) {
            result.add("Start_Position");
        }
        if (StringUtil.isNotEmpty(viewport.getEndPosition().toString())) {
            result.add("End_Position");
        }
        String pageNumString = positionManager.getPageNumberText(viewport);
        if (renderCaps.supportsPageNumbers() && StringUtil.isNotEmpty(pageNumString) && pageNumbering) {        
        	result.add("Page_Number");
        }
        // LayersAction is listed only while a tap listener is set, which getWidgetData relies on
        // when it reads the listener's bounds.
        if (tapListener != null) {
            result.add("LayersAction");
        }
        return result;
    }
        
    private final String getProgressText(Viewport viewport) {
        PositionManager positionManager = sdk.getPositionManager();
        // This uses the same pageNumbering choice as the painted progress text, so the widget text
        // matches what was drawn.
        return pageNumbering ? positionManager.getPageProgressText(viewport) : positionManager.getLocationText(viewport);
    }
    
    private final String getPositionText(Viewport viewport) {
        PositionManager positionManager = sdk.getPositionManager();
        return positionManager.getPositionLabel(viewport);
    }
    
    public UIWidgetData getWidgetInfo(String widgetName) {
        // This and getAccessibilityWidgetInfo both delegate to getWidgetData, so test and
        // accessibility queries see identical data.
        return getWidgetData(widgetName);
    }

    public boolean supportsMaxPage() {
        return true;
    }

    public boolean supportsPercentage() {
        return true;
    }

    public boolean shouldEnumerateChildren() {
        return false;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
        return getWidgetData(widgetName);
    }
    
    /** 
     *  Builds the data of the named widget, with its bounds where they are known.
     */
    public AccessibleWidgetData getWidgetData(String readerUIWidgetId) {
        
        PositionManager pManager = sdk.getPositionManager(); 
        if (pManager == null) {
            // Without a position manager, the widget carries only its id, with no text or bounds.
            return new ReaderUIWidgetData(readerUIWidgetId);
        }
        // Bounds are reported with y measured as the content-view height minus a value. For
        // example, a content height of 800 and an area height of 30 give y = 770.
        int scrollYahwayHeight = sdk.getReaderUI().getContentView().getHeight();
        if (readerUIWidgetId.equals("Progress_Timer")) {            
            // progressArea holds the bounds from the last footer paint, and it is an empty
            // rectangle before the first paint.
            Rectangle ca = progressArea.getBounds();
            String contentText = getProgressText(sdk.getDocumentView().getViewport());
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, contentText);
            rdw.setBounds((int)ca.getX(), (scrollYahwayHeight - ca.height), (int)ca.getWidth(), (int)ca.getHeight());
            rdw.setPositionText(getPositionText(sdk.getDocumentView().getViewport()));
            rdw.setBoundsKnown();
            return rdw;
        } else if (readerUIWidgetId.equals("Percent_Complete")) {
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, getPercentText(sdk.getDocumentView().getViewport()));
            // When percentBounds has not yet been set, the percentage text is returned without
            // bounds.
            if (percentBounds == null) { 
                return rdw;
            }
            // Here the subtraction uses the stored baseline y. For example, 800 - 19 = 781.
            rdw.setBounds((int)percentBounds.getX(), (scrollYahwayHeight - percentBounds.y), (int)percentBounds.getWidth(), (int)percentBounds.getHeight());
            rdw.setBoundsKnown();
            return rdw;
        } else if (readerUIWidgetId.equals("Page_Number")) {
            Viewport viewport = sdk.getDocumentView().getViewport();
            RendererCapabilities renderCaps = sdk.getRendererCapabilities();
            String pageNumString = pManager.getPageNumberText(viewport);
            // This returns null instead of data when a page number cannot be shown under the
            // pageNumbering flag.
            if (!renderCaps.supportsPageNumbers() || !StringUtil.isNotEmpty(pageNumString) || !pageNumbering) {
                return null;
            }
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, pageNumString);
            /* Cannot get the bounds since it is not set by any caller at render time */                        
            return rdw;
        } else if (readerUIWidgetId.equals("Start_Position")) {            
            // The start and end positions are exposed as hidden, non-selectable widgets carrying
            // the positions' string forms.
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, sdk.getDocumentView().getViewport().getStartPosition().toString());
            rdw.setVisible(new Boolean(false));
            rdw.setSelectable(new Boolean(false));
            return rdw;
        } else if (readerUIWidgetId.equals("End_Position")) {
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, sdk.getDocumentView().getViewport().getEndPosition().toString());
            rdw.setVisible(new Boolean(false));
            rdw.setSelectable(new Boolean(false));
            return rdw;
        } else if (readerUIWidgetId.equals("LayersAction")) {
            // The bounds come from the rectangle drawLayerFooter last gave the listener. Unlike
            // Progress_Timer, setBoundsKnown is not called.
            Rectangle ca = tapListener.getBounds();
            ReaderUIWidgetData rdw = new ReaderUIWidgetData(readerUIWidgetId, tapListener.getText());
            rdw.setBounds((int)ca.getX(), (scrollYahwayHeight - ca.height), (int)ca.getWidth(), (int)ca.getHeight());
            return rdw;
        }
        // Unrecognised widget ids yield null.
        return null;
    }
}
