package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.ImageArea;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.impl.ui.uitest.GenericWidgetData;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.TOCException;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.booklet.reader.utils.TextUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.SwingConstants;

/**
 * Renders the content of a Periodicals Home Widget.
 * 
 * We implement MultipleWidgetData, since we have several components: the section title, the article title, and the summary. This way we can capture each them for testing.
 */
public class PeriodicalsHomeWidget_v2 extends BasicWidget implements MultipleWidgetData
{

    private static final Log LOG = Log.getLogger(PeriodicalsHomeWidget_v2.class.getSimpleName());

    private static final String bundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.home.resources.PeriodicalsHomeWidgetResources";

    private static ResourceBundle bundle;

    // GUI objects for the section, article, and image
    protected TextDisplay articleTitleDisplay;
    protected TextDisplay summaryDisplay;
    protected SectionTitle sectionTitle;
    protected ImageArea imageArea;

    // -----------------------------------------------------------------------------------------------------------------------------
    // CONSTRUCTORS
    // -----------------------------------------------------------------------------------------------------------------------------

    /**
     * Create a new Periodicals Home widget.
     */
    public PeriodicalsHomeWidget_v2(int zOrder, Dimension widgetSize, int marginLeft, int marginRight, int screenGap, int widgetGap, ReaderSDK readerSDK, PeriodicalsUI pui,
            MediaTracker mediaTracker, Prelayouter prelayouter) {

        super(zOrder, widgetSize, marginLeft, marginRight, screenGap, widgetGap, readerSDK, pui, mediaTracker, prelayouter);
    }

    /**
     * recompute the sizes of the various components on the widget.
     */
    @Override
    protected void applySize() {

        super.applySize();

        // get the resources used to compute the sizes
        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);

        // Example: a 600 pixel wide widget with a 20 pixel inset gives round(0.9285 * 600 - 20) =
        // 537.
        long imageWidth = Math.round((Double) bundle.getObject("image.to.widget.width.ratio") * widgetSize.width - offsetX);
        long imageHeight = Math.round(((Double) bundle.getObject("image.to.widget.height.ratio") * widgetSize.height));
        cachedSize = new Dimension(new Long(imageWidth).intValue(), new Long(imageHeight).intValue());

    }

    /**
     * install the listeners for the widget
     */
    @Override
    protected void registerActions() {
        
        // The tap key must match the string the gesture listener uses, or the jump action never
        // fires.
        bundle = ResourceBundle.getBundle(bundleName);

        addMouseListener(periodicalsUI.getGestureListener());
        getActionMap().put(bundle.getString("event.gesture.tap"), new JumpToEntryAction());
    }

    /**
     * install the contents of the widget
     */
    @Override
    public void initialize() {

        super.initialize();

        bundle = ResourceBundle.getBundle(bundleName);

        setBackground((Color) bundle.getObject("color.background"));

        // create an instance of the section title object
        sectionTitle = new SectionTitle();
        // The section title gets a gesture listener only when a UI exists, whereas
        // registerActions uses periodicalsUI without a check.
        if (periodicalsUI != null) {
            sectionTitle.addMouseListener(periodicalsUI.getGestureListener());
            sectionTitle.getActionMap().put(bundle.getString("event.gesture.tap"), new OpenSectionAction());
        }

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // create the image area
        imageArea = new ImageArea(widgetId, cachedSize, column, row, readerSDK, periodicalsUI, mediaTracker, prelayouter);

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // set the style of the image area
        imageArea.setFonts((Font) bundle.getObject("credits.font"), (Font) bundle.getObject("caption.font"));
        imageArea.setCreditsLineHeight((Integer) bundle.getObject("credits.line.height"));

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // create an instance of the article title object
        articleTitleDisplay = new TextDisplay();

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // create an instance of the Article Summary text display
        summaryDisplay = new TextDisplay();

        // the widget is using a GridBagLayout, so set it now
        setLayout(new GridBagLayout());

    }

    /**
     * clear the sizes of all the components in the widget
     */
    public void clearSizes() {

        // clear the image size
        imageArea.setPreferredSize(null);

        // clear the section title size
        sectionTitle.setPreferredSize(null);
        // All three sizes are cleared, because layoutEntry fixes the section title at one size
        // through preferred, maximum and minimum.
        sectionTitle.setMaximumSize(null);
        sectionTitle.setMinimumSize(null);

        // clear the article title size
        articleTitleDisplay.setDisplaySize(null);

        // clear the summary size
        summaryDisplay.setDisplaySize(null);

    }

    /**
     * layout the specified section entry in the current widget: the section title, then the first article's title, image and summary as far as they fit
     * 
     * @param entry
     *            the new entry we should display on this widget
     */
    @Override
    public void setEntry(TableOfContentsEntry entry) {

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // quit if we're trying to layout something that's null
        if (entry == null)
            return;

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // quit if we're trying to relayout to the same entry, since there's no point in doing that
        if (position != null && position.equals(entry.getPosition())) {

            // The entry position is compared before super.layoutEntry, which keeps the recorded
            // position unchanged on this path.
            if (Log.isDebugEnabled()) {
                LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
            }

            // quit right now
            return;
        }

        super.setEntry(entry);

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // clear everything that's been allocated before

        removeAll();
        clearSizes();

        Book book = readerSDK.getCurrentBook();
        // A missing book or first article leaves the widget empty, because its children were
        // already removed.
        if (book == null || entry == null)
            return;

        TableOfContents toc = book.getTableOfContents();
        TableOfContentsEntry childEntry = null;
        try {
            // but first, get the first child of the section, which is the article we're looking for
            childEntry = toc.getFirstChild(entry);
        } catch (TOCException e) {
            LOG.error("Exception when getting child of entry", e);
        }
        if (childEntry == null)
            return;

        int widgetWidth;
        int widgetHeight;

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // compute the width available for the components
        bundle = ResourceBundle.getBundle(bundleName);

        // The bundle margins and the horizontal inset are both subtracted from the preferred
        // width.
        widgetWidth = getPreferredSize().width - ((Integer) bundle.getObject("margin.left")) - ((Integer) bundle.getObject("margin.right")) - offsetX;

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // add the section title at the top of the widget
        int sectionGridY = ((Integer) bundle.getObject("section.title.grid.y")).intValue();
        int sectionGridX = ((Integer) bundle.getObject("section.title.grid.x")).intValue();
        int sectionHeight = ((Integer) bundle.getObject("section.title.widget.height")).intValue();

        Dimension sdSize = new Dimension(widgetWidth, sectionHeight);
        sectionTitle.setPreferredSize(sdSize);
        sectionTitle.setMaximumSize(sdSize);
        sectionTitle.setMinimumSize(sdSize);
        sectionTitle.setEntry(entry);

        Insets insets;

        // grab the margins for the section title
        insets = new Insets(((Integer) bundle.getObject("section.title.inset.top")).intValue(), ((Integer) bundle.getObject("margin.left")).intValue(),
                ((Integer) bundle.getObject("section.title.inset.bottom")).intValue(), ((Integer) bundle.getObject("margin.right")).intValue());

        // The height left for the article content after the section title and its insets.
        widgetHeight = getPreferredSize().height - offsetY - (sectionHeight + insets.top + insets.bottom);

        GridBagConstraints constraints = createConstraints(sectionGridX, sectionGridY, gridWidth, gridHeight, insets, gridWeightX, gridWeightY);
        add(sectionTitle, constraints);
        // The article title row is placed at constraints.gridy + 1, so this counter ends up one
        // row below the article title.
        sectionGridY++;

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // add the article title below the section title
        insets = new Insets(((Integer) bundle.getObject("article.title.margin.top")).intValue(), ((Integer) bundle.getObject("margin.left")).intValue(),
                ((Integer) bundle.getObject("article.title.margin.bottom")).intValue(), ((Integer) bundle.getObject("margin.right")).intValue());

        int height = articleTitleDisplay.layoutText((Font) bundle.getObject("article.title.font"), childEntry.getLabel(), widgetWidth, widgetHeight - insets.top - insets.bottom, periodicalsUI.getViewManager().getTextOptions());

        // set the interim size for the article title
        articleTitleDisplay.setDisplaySize(new Dimension(widgetWidth, height));

        // The component is not added yet: each part is added only once the next part is known, so
        // the last added part can take the leftover height as bottom inset.
        GridBagConstraints articleConstraints = createConstraints(sectionGridX, constraints.gridy + 1, gridWidth, gridHeight, insets, gridWeightX, gridWeightY);

        // the component that still has to be added, and its constraints
        Component imageOrDisplay = articleTitleDisplay;
        GridBagConstraints lastConstraints = articleConstraints;
        // From here on widgetHeight is the space left below the article title.
        widgetHeight -= (height + insets.top + insets.bottom);

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // add the thumbnail image below the article title; only the image at index 0 of the article is used
        insets = new Insets(0, ((Integer) bundle.getObject("margin.left")).intValue(), ((Integer) bundle.getObject("article.image.margin.bottom")).intValue(), 0);

        int imageHeight = cachedSize.height + insets.top + insets.bottom;

        // note: we allow the images to shrink only within the tolerance given by image.height.tolerance, as a fraction of the image height
        int tolerance = (int) Math.round(cachedSize.height * (Double) bundle.getObject("image.height.tolerance"));
        // Shrinking is limited: with a 200 pixel image and tolerance 60, a child height of 150 is
        // used, but 120 keeps 200, and the image is then skipped.
        if (imageHeight > widgetHeight) {
            int childHeight = widgetHeight - insets.top - insets.bottom;
            if (childHeight > (cachedSize.height - tolerance)) {
                cachedSize.height = childHeight;
            }
            imageHeight = cachedSize.height + insets.top + insets.bottom;
        } else {
            // When the image fits, its height grows to fill all of the remaining space.
            cachedSize.height = widgetHeight - insets.top - insets.bottom;
        }

        // if the image does fit, get a version that fits in the space available
        if (imageHeight <= widgetHeight) {
            Dimension size = childEntry.getImageSize(0, cachedSize);

            // skip the image if no size is available for it
            if (size != null) {

                // set the image      
                loadImage(childEntry, size);

                imageArea.setAvailableSize(new Dimension(cachedSize.width, widgetHeight));

                // use the image only if the image area layout does not take up exactly the available height
                if (imageArea.layoutImage(size, childEntry) != widgetHeight) {

                    // The image now follows the title, so the title is added with its constraints
                    // unchanged.
                    add(imageOrDisplay, lastConstraints);
                    
                    sectionGridY++;          

                    // create the constraints for the image
                    lastConstraints = createConstraints(sectionGridX, sectionGridY, gridWidth, gridHeight, insets, gridWeightX, gridWeightY);
                    // Uses the image area's preferred size after layout, not cachedSize, when
                    // reducing the remaining height.
                    widgetHeight -= (imageArea.getPreferredSize().height + insets.top + insets.bottom);
          
                    // load the image if image loading was deferred
                    if (imageCached) {
                        // A deferred image is loaded only when the image is actually shown in this
                        // layout.
                        imageArea.setImageIcon(new ImageIcon(image));
                        imageCached = false;
                    }

                    imageOrDisplay = imageArea;

                }
            }
        }

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // add the article summary at the bottom
        insets = new Insets(((Integer) bundle.getObject("article.summary.margin.top")).intValue(), ((Integer) bundle.getObject("margin.left")).intValue(),
                ((Integer) bundle.getObject("article.summary.margin.bottom")).intValue(), ((Integer) bundle.getObject("margin.right")).intValue());

        // No room for the summary: the leftover height, which may be zero or negative, goes into
        // the bottom inset of the last part.
        if (widgetHeight <= insets.top + insets.bottom) {

            // increase the insets of the component that did fit in
            lastConstraints.insets.bottom += widgetHeight;

            // add the component to the layout
            add(imageOrDisplay, lastConstraints);

            // and return immediately: there's no point in trying to do anything more
            return;
        }

        height = summaryDisplay.layoutText((Font) bundle.getObject("article.summary.font"), childEntry.getDescription(), widgetWidth, widgetHeight - insets.top - insets.bottom, periodicalsUI.getViewManager().getTextOptions());

        // A negative value means the summary does not fit in the space left.
        int remainingHeight = widgetHeight - height - insets.top - insets.bottom;

        // if the summary fits, use any unused space as its bottom inset
        if (remainingHeight >= 0) {
            add(imageOrDisplay, lastConstraints);

            sectionGridY++;

            // The gap is added to the summary's own bottom inset, so the widget's height is filled
            // exactly.
            insets.bottom += remainingHeight;

            // set the interim size for the summary display
            summaryDisplay.setDisplaySize(new Dimension(widgetWidth, height));

            lastConstraints = createConstraints(sectionGridX, sectionGridY, gridWidth, gridHeight, insets, gridWeightX, gridWeightY);
            imageOrDisplay = summaryDisplay;

        } else if (widgetHeight > 0) {

            // increase the insets of the component that did fit in
            lastConstraints.insets.bottom += widgetHeight;

        }

        // Adds whichever part is still pending: the summary, the image or the article title.
        add(imageOrDisplay, lastConstraints);

        // -------------------------------------------------------------------------------------------------------------------------------------------------------
        // print the margins and sizes, if debugging is enabled
        if (Log.isDebugEnabled()) {
            LOG.debug("Final insets:" + constraints.insets + ':' + articleConstraints.insets + ':' + insets);
            LOG.debug("Final Sizes:" + getPreferredSize() + ':' + sectionTitle.getPreferredSize() + ':' + articleTitleDisplay.getPreferredSize() + ':' + summaryDisplay.getPreferredSize() + ':'
                    + (imageArea != null ? imageArea.getPreferredSize() : null));
        }

    }

    /**
     * This is the object used for rendering the section title - it takes up only one line, and displays the section label followed by the number of articles in the section
     * 
     */
    public class SectionTitle extends JButton
    {
        public SectionTitle() {
            // This writes the shared static bundle field of the outer class.
            bundle = ResourceBundle.getBundle(bundleName);

            // set the foreground color and font of the component
            setFont((Font) bundle.getObject("section.title.font"));
            setForeground((Color) bundle.getObject("section.title.text.color"));
            setBorder(null);

        }

        /**
         * Set the current entry currently being displayed.
         * 
         * @param entry
         *            the entry currently being displayed
         */
        public void setEntry(TableOfContentsEntry entry) {

            removeAll();

            int size = 0;
            // A null entry shows an empty label with a count of 0.
            String label = "";
            if (entry != null) {
                label = entry.getLabel();

                Book book = readerSDK.getCurrentBook();
                // Without a book, the text is left as it was and is not updated.
                if (book == null)
                    return;

                TableOfContents toc = book.getTableOfContents();
                try {
                    TableOfContentsEntry[] children = toc.getChildren(entry);
                    size = children != null ? children.length : 0;
                } catch (TOCException e) {
                    LOG.warning("Exception when getting children of toc entry");
                }

            }

            FontMetrics fm = getFontMetrics(getFont());

            Object[] arglist = { new Integer(size) };

            bundle = ResourceBundle.getBundle(bundleName);

            MessageFormat mf = (MessageFormat) bundle.getObject("article.info.text");
            String aInfo = mf.format(arglist);
        
            // The label is cut to fit beside the count text; this needs the preferred width to be
            // set already, as layoutEntry does before calling setEntry.
            String articleInfo = TextUtils.truncate(label, fm, getPreferredSize().width - fm.stringWidth(aInfo));

            setText(articleInfo + aInfo);
            setHorizontalAlignment(SwingConstants.LEFT);

        }

    }


    /**
     * The action that gets fired when we're tapping on the section title
     *
     * Open the Section Start screen for the section
     */
    private class OpenSectionAction extends AbstractAction {

        @Override
        public void actionPerformed(ActionEvent e) {

            // First, check if the UI has been 'turned off'.
            if (!readerSDK.getUIController().isUIEnabled()) {
                LOG.info("UI is not enabled - when trying to open Section Start view from Periodicals Home. Skipping opening of section start");
                return;
            }

            Book book = readerSDK.getCurrentBook();
            if (book == null) {
                return;
            }

            TableOfContents toc = book.getTableOfContents();
            // The section is looked up again from the current book using the widget's stored
            // position.
            TableOfContentsEntry section = toc.getEntry(position);

            periodicalsUI.openSectionStart(section);
        }

    };


    /**
     * Action that will do the 'jump'
     */
    protected class JumpToEntryAction extends AbstractAction
    {

        // open the article; if the widget's entry is not an article, use the first article found under it
        @Override
        public void actionPerformed(ActionEvent e) {

            // First, check if the UI has been 'turned off'.
            if (!readerSDK.getUIController().isUIEnabled()) {
                LOG.info("UI is not enabled - when trying to open an article in Periodicals Home. Skipping opening of the article");
                return;
            }

            Book book = readerSDK.getCurrentBook();
            if (book == null) {
                return;
            }

            TableOfContents toc = book.getTableOfContents();
            TableOfContentsEntry entry = toc.getEntry(position);

            // The widget usually holds a section, so the first article below it is looked for; the
            // result is not checked for null before use.
            if (!"article".equals(entry.getType())) {
                entry = toc.findEntry(entry, "article", true);
            }

            // set the starting entry on the navigator, if there is one
            BookNavigator bn = readerSDK.getBookNavigator();
            if (bn != null) {
                // The chosen article is recorded as the navigator's start entry before it is
                // opened.
                bn.setStartEntry(entry);
            }
            
            periodicalsUI.openArticle(entry);
        }

    };

    // gets the name of the widget for the UI Testing interface
    @Override
    public String getName() {
        return "Periodicals_Home_Widget." + getKey();
    }


    @Override
    public List getWidgetNames() {
        List names = new ArrayList();
        names.add(getName());
        // The names match the base names that getWidgetInfo dispatches on, followed by the widget
        // index.
        names.add("Periodical_Section_Title." + getKey());
        return names;
    }

    @Override
    public UIWidgetData getWidgetInfo(String name) {
        // Only the part before the first dot selects the kind of data returned; the index is
        // ignored.
        String baseName = StringUtil.split(name, '.')[0];
        if (baseName.equals("Periodicals_Home_Widget")) {
            // The summary is reported only if it was given a non-zero height, because it is not
            // always added to the layout.
            String summary = summaryDisplay.getSize().height > 0 ? summaryDisplay.getText() : "";
            GenericWidgetData widgetData = new GenericWidgetData(name, articleTitleDisplay.getText());
            widgetData.addProperty("Periodical_Section_Title", sectionTitle.getText());
            widgetData.addProperty("Periodical_Summary", summary);
            widgetData.setBounds(getLocationOnScreen().x, getLocationOnScreen().y, getWidth(), getHeight());
            return widgetData;
        } else if (baseName.equals("Periodical_Section_Title")) {
            ReaderUIWidgetData widgetData = new ReaderUIWidgetData(name, sectionTitle.getText());
            widgetData.setBounds(sectionTitle.getLocationOnScreen().x, sectionTitle.getLocationOnScreen().y, sectionTitle.getWidth(), sectionTitle.getHeight());
            return widgetData;
        } else {
            LOG.warning("Unrecognized widget name: " + baseName);
            return null;
        }
    }


    @Override
    public boolean shouldEnumerateChildren() {
        return true;
    }
}
