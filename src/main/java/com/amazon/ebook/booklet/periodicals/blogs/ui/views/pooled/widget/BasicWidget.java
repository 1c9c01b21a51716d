package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.PoolableObject;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContents;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.AcceleratedFontMetrics;
import com.amazon.ebook.util.text.TextListFormat;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTextArea;

/**
 * Represents a basic widget that displays a table of contents entry.
 * Concrete instances are expected to use this class as base class. This
 * class enables jumping to the entry when tapped.
 *
 */
public abstract class BasicWidget extends JComponent
    implements PoolableObject {

    /**
     * The log instance to be used for logging purposes.
     */
    private static final Log LOG =
        Log.getLogger("BasicWidget");
    /**
     * The metadata key of the credits information of an entry.
     */
    protected static final String CREDIT_KEY = "credit";
    /**
     * The metadata key of the caption information of an entry.
     */
    protected static final String CAPTION_KEY = "caption";
    /**
     * Represents the default state.
     */
    protected static final int DEFAULT_STATE = 0;
    /**
     * Resource bundle name from which widget sizes will be got.
     */
    private static final String BUNDLE_NAME =
        "com.amazon.ebook.booklet.periodicals.common.ui.resources.TOCWidgetResources";
    /**
     * The resource bundle that will be used to get the widget sizes.
     */
    private static ResourceBundle resourceBundle;

    /**
     * The grid bag constraint related weight x
     * to be used when laying out this component.
     */
    protected final double gridWeightX;
    /**
     * The grid bag constraint related weight y
     * to be used when laying out this component.
     */
    protected final double gridWeightY;
    /**
     * The grid bag constraint related grid width
     * to be used when laying out this component.
     */
    protected final int gridWidth;
    /**
     * The grid bag constraint related grid height
     * to be used when laying out this component.
     */
    protected final int gridHeight;
    /**
     * Enabled-by-default flag.
     */
    protected static final boolean ENABLED_BY_DEFAULT = true;
    /**
     * Visible-by-default flag.
     */
    protected static final boolean VISIBLE_BY_DEFAULT = true;
    /**
     * Disabled flag.
     */
    protected static final boolean DISABLED_FLAG = false;
    /**
     * The state that will be associated with this widget.
     */
    protected int state;
    /**
     * The id associated with this widget.
     */
    protected int widgetId;
    /**
     * The reader sdk object.
     */
    protected ReaderSDK readerSDK;
    /**
     * The periodicals UI object.
     */
    protected PeriodicalsUI periodicalsUI;
    /**
     * The row where this widget is located.
     */
    protected int row;
    /**
     * The column in which this widget is located.
     */
    protected int column;
    /**
     * Cached size of the widget.
     */
    protected Dimension cachedSize;
    /**
     * Size of this widget.
     */
    protected Dimension widgetSize;
    /**
     * The image object that will be associated with this widget.
     */
    protected Image image;
    /**
     * The position related to this widget.
     */
    protected Position position;
    /**
     * The media tracker associated with this widget.
     */
    protected MediaTracker mediaTracker;

    /**
     * The prelayouter object.
     */
    protected Prelayouter prelayouter;

    /**
     * Set to true once an image has been obtained for the widget.
     */
    protected boolean imageCached;

    /**
     * The offset of this widget in the X axis.
     */
    protected int offsetX;

    /**
     * The offset of this widget in the Y axis.
     */
    protected int offsetY;

    /**
     * Creates component associated with the widget.
     * @param wId Id of the widget
     * @param chosenWidgetSize Size of the widget
     * @param row Row in which the widget exists
     * @param col Column which widget exists
     * @param sdk The Readersdk object
     * @param periodicals The periodicals UI object
     * @param tracker The media tracker
     * @param thePrelayouter The prelayouter object.
     */
    public BasicWidget(final int wId, final Dimension chosenWidgetSize,
            final int col, final int row, final ReaderSDK sdk,
            final PeriodicalsUI periodicals, final MediaTracker tracker,
            final Prelayouter thePrelayouter) {
        // Arguments arrive column first, then row.
        this.widgetId = wId; // Widget id
        this.readerSDK = sdk; // Readersdk instance
        this.periodicalsUI = periodicals; // Periodicals UI instance
        this.mediaTracker = tracker; // Media tracker
        this.prelayouter = thePrelayouter; // Prelayouter object
        this.row = row;
        this.column = col;
        // The grid settings are read from the bundle on every construction. A missing key throws
        // MissingResourceException, and a value of another type throws ClassCastException.
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        gridWidth = ((Integer) resourceBundle.getObject(
                "widget.grid.width.default")).intValue();
        gridHeight = ((Integer) resourceBundle.getObject(
                "widget.grid.height.default")).intValue();
        gridWeightX = ((Double) resourceBundle.getObject(
            "weight.grid.x.default")).doubleValue();
        gridWeightY = ((Double) resourceBundle.getObject(
            "weight.grid.y.default")).doubleValue();

        // widgetSize must be set before initialize(), which reads it in applySize. Because
        // initialize() runs from the constructor, overrides of applySize or registerActions run
        // before subclass fields are initialized.
        widgetSize = chosenWidgetSize;
        // Apply the size and register the tap listeners.
        initialize();
    }

    /**
     * Creates component associated with the widget which provide specific coordinates
     * for this widget.
     * @param wId Id of the widget
     * @param chosenWidgetSize Size of the widget
     * @param row Row in which the widget exists
     * @param col Column which widget exists
     * @param offsetX Offset of the component in the X axis.
     * @param offsetY Offset of the component in the Y axis.
     * @param sdk The Readersdk object
     * @param periodicals The periodicals UI object
     * @param tracker The media tracker
     * @param thePrelayouter The prelayouter object.
     */
    public BasicWidget(final int wId, final Dimension chosenWidgetSize,
            final int col, final int row, final int offsetX, final int offsetY,
            final ReaderSDK sdk, final PeriodicalsUI periodicals,
            final MediaTracker tracker,
            final Prelayouter thePrelayouter) {
        // The offsets are assigned after the chained constructor, so initialize() has already run
        // without them.
        this(wId, chosenWidgetSize, col, row, sdk, periodicals, tracker, thePrelayouter);

        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * Applies the widget size as preferred, minimum and maximum size.
     */
    protected void applySize() {
        // With no size, the component keeps its previous size settings.
        if (this.widgetSize == null) {
            return;
        }
        this.setPreferredSize(this.widgetSize);
        // Minimum and maximum are pinned to the preferred size, so a layout manager neither
        // shrinks nor stretches the widget.
        this.setMinimumSize(this.getPreferredSize());
        this.setMaximumSize(this.getPreferredSize());
    }

    /**
     * Each widget would perform some action on tapping. This method loads the
     * action that will be performed.
     */
    protected void registerActions() {
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        // Taps go through the UI's gesture dispatcher. The tap action is stored in the action map
        // under the name read from the bundle key "event.gesture.tap". A null periodicalsUI throws
        // NullPointerException here.
        this.addMouseListener(this.periodicalsUI.getGestureDispatcher());
        this.getActionMap()
            .put(resourceBundle.getString("event.gesture.tap"),
                new JumpToEntryAction());
    }

    /**
     * Initialize the widget. But initialization the widget also includes
     * registration of listeners for tap handling.
     */
    public void initialize() {
        applySize(); // Apply the widget size
        registerActions(); // Register listeners for tap handling.
    }

    /**
     * Set the table of contents entry to this widget.
     * @param entry the table of contents entry
     */
    public void setEntry(final TableOfContentsEntry entry) {
        // Before the widget is reused for another entry, the old image is taken out of the media
        // tracker and imageCached is reset. A null entry throws NullPointerException at
        // getPosition().
        if (image != null) {
            mediaTracker.removeImage(image);
            image = null;
        }
        imageCached = false;
        this.position = entry.getPosition();
    }

    /**
     * Get state associated with the widget.
     *
     * @return the integer state.
     */
    @Override
    public int getState() {
        return this.state;
    }

    /**
     * Set state associated with the widget.
     *
     * @param newState the new state
     */
    @Override
    public void setState(final int newState) {
        this.state = newState;
    }

    /**
     * Get key associated with the widget.
     *
     * @return the key associated with this widget
     */
    @Override
    public Integer getKey() {
        // The key is the widget id fixed at construction.
        return new Integer(this.widgetId);
    }

    /**
     * Loads the thumbnail image of the entry, using the prelayouter cache
     * when possible, and waits until it is loaded.
     *
     * @param entry the table of contents entry with which to load the image
     * @param size the size of the image to load
     */
    protected void loadImage(
            final TableOfContentsEntry entry, final Dimension size) {
        if (entry == null || size == null) {
            return;
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("Getting image asynchronously for :"
                    + entry.getLabel() + ":" + size);
        }
        Image cachedImage = null;
        // The prelayouter cache is keyed by entry and this widget's preferred size. The size
        // parameter only sets the size of the requested thumbnail.
        if (this.prelayouter != null) {
            cachedImage = this.prelayouter.getCachedImage(entry,
                        this.getPreferredSize());
        }
        // Check for the cached image.
        if (cachedImage != null) {
            // If the cached image was found
            if (Log.isDebugEnabled()) {
                LOG.debug("CACHE HIT: Retrieving image from cache");
            }
            this.image = cachedImage; // Assign the image
            this.imageCached = true;
        } else {
            if (Log.isDebugEnabled()) {
                LOG.debug("Image not in cache.. checking if image is present at all!");
            }
            // Get the thumbnail images of the entry
            final Image[] images = entry.getImages(size);
            // Only the first thumbnail is used. A null or empty array leaves the widget without an
            // image.
            if (images != null && images.length > 0) {
                // If there thumbnail image was available
                if (Log.isDebugEnabled()) {
                    LOG.debug("CACHE MISS: Adding image to cache");
                }
                this.image = images[0]; // Assign the image to the widget
                this.imageCached = true;
                // Write the image to the cache
                if (this.prelayouter != null) {
                    // The image is stored under the preferred size, matching the lookup above, so
                    // the next load for this entry and size hits the cache.
                    this.prelayouter.cacheImage(this.image, entry,
                            this.getPreferredSize());
                }
            } else {
                this.image = null;
                if (Log.isDebugEnabled()) {
                    // There is no thumbnail image available!!
                    LOG.debug("There is no thumbnail image for this article");
                }
            }
        }
        // If the image object is not null.
        if (this.image != null) {
            // The widget id doubles as the media tracker id. waitForID blocks the calling thread
            // until images under that id have finished, errored or aborted.
            this.mediaTracker.addImage(this.image, this.widgetId);
            try {
                mediaTracker.waitForID(this.widgetId);
            } catch (final InterruptedException ix) {
                // On interrupt the wait ends early and the image may not be fully loaded; it is
                // still removed from the tracker below.
                LOG.error("Image loading interrupted", ix);
            }
            // The image is removed after the wait so that the tracker does not keep holding it.
            mediaTracker.removeImage(this.image);
        }
    }

    /**
     * Creates a text area with the provided attributes.
     * @param text the text to associate with the text area
     * @param font the font to associate with the text area
     * @param wrapWord whether word should be wrapped
     * @param wrapLine whether line should be wrapped
     * @param editable whether the text area should be editable
     * @return a JTextArea instance
     */
    protected JTextArea createTextArea(
            final String text, final Font font, final boolean wrapWord,
            final boolean wrapLine, final boolean editable) {
        final JTextArea area = new JTextArea(text);
        area.setFont(font);
        area.setEditable(editable);
        area.setWrapStyleWord(wrapWord);
        area.setLineWrap(wrapLine);
        area.setFocusable(false);
        // The text area's own mouse listeners are removed so that taps on it reach the gesture
        // dispatcher, as taps on the widget do, rather than the text area's own handling.
        final MouseListener[] listeners = area.getMouseListeners();
        // If the text area has mouselisteners, remove them.
        if (listeners != null) {
            for (int index = 0; index < listeners.length; index++) {
                    area.removeMouseListener(listeners[index]);
            }
        }
        if (this.periodicalsUI != null) {
            area.addMouseListener(this.periodicalsUI.getGestureDispatcher());
        }
        area.setBorder(new EmptyBorder());
        return area;
    }

    /**
     * Creates grid bag constraints from the provided attributes.
     * @param gridxVal the x grid value
     * @param gridyVal the y grid value
     * @param gridWidth the grid width
     * @param gridHeightVal the grid height constraint
     * @param insets the insets
     * @param weightx the weight x
     * @param weighty the weight y
     * @return the grid bag constraints
     */
    protected GridBagConstraints createConstraints(final int gridxVal,
            final int gridyVal, final int gridWidth,
            final int gridHeightVal, final Insets insets,
            final double weightx, final double weighty) {
        final GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = gridxVal;
        constraints.gridy = gridyVal;
        constraints.gridwidth = gridWidth;
        constraints.gridheight = gridHeightVal;
        constraints.insets = insets;
        constraints.weightx = weightx;
        constraints.weighty = weighty;

        return constraints;
    }
    /**
     * Layout the text area.
     * @param textArea the text area to layout.
     * @param heightLeft the height left for the text area component
     * @param insets the insets to set to the text area.
     * @return the height left
     */
    protected int layoutTextArea(final JTextArea textArea,
            int heightLeft,
            final Insets insets) {
        // With no height left, the value is returned unchanged and the text area is not resized.
        if (heightLeft <= 0) {
            return heightLeft;
        }
        final int oldHeight = heightLeft;
        // Example: heightLeft 100 with insets 5 top and 5 bottom gives finalHeight 90. Text
        // wanting 120 with 20-pixel lines is cut to 4 lines, 80 pixels, and 10 is returned. Text
        // wanting 60 keeps 60, and 30 is returned.
        int finalHeight = heightLeft - (insets.top + insets.bottom);
        int textHeight = textArea.getPreferredSize().height;
        if (textHeight > finalHeight) {
             // If the text height is more than final height
            final Font font = textArea.getFont();
            int lineHeight =
                    AcceleratedFontMetrics.getMetrics(
                            font, textArea.getFontMetrics(font)).getHeight();
            final int lines = finalHeight / lineHeight;
            // If not even one line fits, the original height is returned and the text area keeps
            // its size.
            if (lines <= 0) {
                return oldHeight;
            }
            textHeight = lines * lineHeight;
        }
        heightLeft = finalHeight - textHeight;
        final Dimension textAreaSize =
            new Dimension(textArea.getPreferredSize().width, textHeight);
        // Only the height is fixed; the width stays the preferred width.
        textArea.setPreferredSize(textAreaSize);
        return heightLeft;
    }

    public String getAuthorText(final TableOfContentsEntry entry) { return getAuthorsText(entry); }

    /**
     * Gets the authors string from the table of contents entry. The authors
     * are combined using the com.amazon.ebook.util.text.TextListFormat class.
     * @param entry the entry from which the author text has to be retrieved
     * @return returns a string containing the authors string with all the
     * authors, or null if there are none.
     */
    public String getAuthorsText(final TableOfContentsEntry entry) {
        if (entry == null) { // If the entry provided is null
            return null; // Return null from the method
        }

        final String authors[] = entry.getAuthors(); // Get all authors
        // A null and an empty author list both give null.
        if ((authors == null) || (authors.length <= 0)) {
            // If authors does not exist
            return null; // Return null from the function
        }
        return TextListFormat.getInstance().format(Arrays.asList(authors),
                TextListFormat.FormatListType.STANDARD);
    }

    /**
     * Gets the Caption string from the table of contents entry.
     * @param entry the entry from which the caption has to be retrieved.
     * @return returns a caption for the entry.
     */
    public String getCaption(final TableOfContentsEntry entry) {
        if (entry == null) { // If the entry provided is null
            return null; // Return null from the method
        }
        String[] captions = entry.getMetadata(CAPTION_KEY);
        if ((captions == null) || (captions.length <= 0)) {
            // If no caption exists
            return null; // Return null from the function
        }
        // Only the first caption value is used.
        return captions[0];
    }

    /**
     * Gets the credit string from the table of contents entry.
     * @param entry the entry from which the credit has to be retrieved.
     * @return returns a credit for the entry.
     */
    public String getCredit(final TableOfContentsEntry entry) {
        if (entry == null) { // If the entry provided is null
            return null; // Return null from the method
        }
        String[] credits = entry.getMetadata(CREDIT_KEY);
        if ((credits == null) || (credits.length <= 0)) {
            // If no credit exists
            return null; // Return null from the function
        }
        // Only the first credit value is used.
        return credits[0];
    }
    /**
     * Jumps to the entry.
     */
    public void jumpToEntry() {
        BookNavigator bookNavigator = this.readerSDK.getBookNavigator();

        // Without a navigator, nothing is recorded and no jump happens.
        if (bookNavigator != null) {
            // The event is recorded with the position from before the jump.
            this.readerSDK.getBackButtonController()
                    .onLinkBackAt("periodical_jump",
                            bookNavigator.getCurrentPosition());
            bookNavigator.goToPosition(this.position);
        }
    }
    /**
     * This class jumps to the entry that this widget represents when tapped.
     *
     */
    protected class JumpToEntryAction extends AbstractAction {
        /**
         * Perform an action on a mouse tap.
         *
         * @param event the event that occurred.
         */
        @Override
        public void actionPerformed(final ActionEvent event) {
            // While the UI is disabled, taps are ignored.
            if (!readerSDK.getUIManager().isUIEnabled()) {
                LOG.info("UI is not enabled - when trying to open an article. Skipping opening of the article");
                return;
            }

            // The jump is done before the current book is checked, so it happens even when no book
            // is returned.
            jumpToEntry();
            Book book = readerSDK.getCurrentBook();

            if (book == null) {
                return;
            }

            TableOfContents toc = book.getTableOfContents();
            // The entry is looked up again from the stored position; the widget does not keep the
            // entry itself.
            TableOfContentsEntry entry = toc.getEntryForPosition(position);
            periodicalsUI.goToEntry(entry);
        }
    }

    /**
     * Gets the row where the widget is present.
     * @return the row
     */
    public int getRow() {
        return this.row;
    }

    /**
     * Gets the column where the widget is present.
     * @return the column
     */
    public int getColumn() {
        return this.column;
    }
}
