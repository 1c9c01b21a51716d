package com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Provides common functionality required in creating a image area.
 *
 */
public class ImageArea extends BasicWidget {

    /**
     * The log instance to be used for logging purposes.
     */
    private static final Log LOG =
        Log.getLogger("ImageArea");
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
     * The label that will contain the credits information for the entry.
     */
    private JLabel creditsLabel;
    /**
     * The text display that will contain the caption for the entry.
     */
    private TextDisplay captionArea;
    /**
     * The font to be used to display the caption.
     */
    private Font captionFont;
    /**
     * The label that will contain the image for the entry.
     */
    private JLabel imageLabel;
    /**
     * The height of the credits label.
     */
    private int creditsLineHeight;
    /**
     * The insets to be used for adding around the thumbnail.
     */
    private Insets thumbnailInsets;
    /**
     * The insets to be used for adding around the credits.
     */
    private Insets creditsInsets;
    /**
     * The insets to be used for adding around the caption.
     */
    private Insets captionInsets;

    /**
     * Creates an object from all information needed.
     * @param wId Id of the widget
     * @param chosenWidgetSize Size of the widget
     * @param row Row in which the widget exists
     * @param col Column which widget exists
     * @param sdk The Readersdk object
     * @param periodicals The periodicals UI object
     * @param tracker The media tracker
     * @param thePrelayouter The prelayouter.
     */
    public ImageArea(final int wId, final Dimension chosenWidgetSize,
            final int col, final int row, final ReaderSDK sdk,
            final PeriodicalsUI periodicals, final MediaTracker tracker,
            final Prelayouter thePrelayouter) {
        // No components are built here. setupLabels must run before clearLabels, layoutContent or
        // setImage, which all use imageLabel.
        super(wId, chosenWidgetSize, col, row, sdk, periodicals, tracker, thePrelayouter);
    }

    public void setMaxImageSize(final Dimension newSize) { updateSize(newSize); }

    public void setAvailableSize(final Dimension newSize) { updateSize(newSize); }

    public void setImageBounds(final Dimension newSize) { updateSize(newSize); }

    /**
     * Updates the size of the image area.
     * @param newSize the new size to apply to the image
     */
    public void updateSize(final Dimension newSize) {
        // widgetSize is replaced, so later layouts on this instance start from the new size.
        this.widgetSize = newSize;
        applySize();
    }

    public void setFonts(final Font creditsFont, final Font newCaptionFont) { setupLabels(creditsFont, newCaptionFont); }

    /**
     * Sets up the labels of the image area with the provided fonts.
     * @param entryFont the font to use to display the credits
     * @param newCaptionFont the font to use to display the caption.
     */
    public void setupLabels(final Font entryFont,
                            final Font newCaptionFont) {
        // The credits label and the caption area are created only when their font is given; a null
        // font leaves the matching component null.
        imageLabel = new JLabel(); // Create the thumbnail label

        if (entryFont != null) { // If the font is not null
            creditsLabel = new JLabel(); // Create the credits label
            creditsLabel.setFont(entryFont); // Set the font of the credits text.
        }
        if (newCaptionFont != null) {
            this.captionArea = new TextDisplay();
            this.captionFont = newCaptionFont;
        }
        // The constraints built in layoutContent are meant for this grid bag layout.
        setLayout(new GridBagLayout()); // Set the layout of the panel
    }

    /**
     * Clears the labels so that the sizes can be reset.
     */
    public void clearLabels() {
        if (this.creditsLabel != null) {
            // Null sizes make Swing compute them again from the content.
            this.creditsLabel.setPreferredSize(null);
            this.creditsLabel.setMaximumSize(null);
            this.creditsLabel.setMinimumSize(null);
        }
        if (this.captionArea != null) {
            this.captionArea.setDisplaySize(null);
        }
        this.imageLabel.setPreferredSize(null);
    }

    public int layoutImage(final Dimension newSize, final TableOfContentsEntry entry) { return layoutContent(newSize, entry); }

    /**
     * Adds contents to the widget based on the entry to be displayed
     * @param newSize the size of the thumbnail image
     * @param entry the entry object that contains the article to be displayed
     * @return the height left unused; the height of newSize if the entry
     * is already laid out.
     */
    public int layoutContent(final Dimension newSize,
            final TableOfContentsEntry entry) {
       // The same position means this entry is already laid out. The layout is skipped and
       // newSize.height is returned instead of a leftover. A null entry throws
       // NullPointerException.
       if (this.position != null && this.position.equals(entry.getPosition())) {
            if (Log.isDebugEnabled()) {
                LOG.debug("Layout requested for the same TableOfContentsEntry. "
                        + "Skipping layout.");
            }
            return newSize.height;
        }
        // Old components and sizes are cleared before setEntry drops the previous image and stores
        // the new position.
        removeAll(); // First remove all components
        clearLabels();
        super.setEntry(entry);
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        // Insets given through setThumbnailInsets take priority; the bundle is read only when none
        // were set.
        if (this.thumbnailInsets == null) {
            this.thumbnailInsets = (Insets) resourceBundle.getObject(
                    "image.thumbnail.insets");
        }
        int gridX = ((Integer) resourceBundle.getObject(
                "image.grid.x.default")).intValue();
        int gridY = ((Integer) resourceBundle.getObject(
                "image.grid.y.start")).intValue();
        // add the image label to the panel
        GridBagConstraints constraints = createConstraints(
                gridX, gridY, this.gridWidth, this.gridHeight,
                this.thumbnailInsets, this.gridWeightX,
                this.gridWeightY);
        this.add(this.imageLabel, constraints);
        // Example: a 300-pixel widget with a 200-pixel image and insets of 5 and 5 leaves 90 for
        // credits and caption.
        int remainingHeight = this.widgetSize.height
            - (newSize.height + this.thumbnailInsets.top
                    + this.thumbnailInsets.bottom);
        // increment the grid y position.
        gridY = gridY + 1;
        String credits = getCredit(entry);
        if (credits != null && this.creditsLabel != null && remainingHeight > 0) {
            // If the credits are not null
            this.creditsLabel.setText(credits);
            // set the text for the credits label
            // Get the insets for credits
            if (this.creditsInsets == null) {
               // A clone is kept, so changes made through this field do not reach the object
               // returned by the bundle.
               this.creditsInsets =
                   (Insets) ((Insets) resourceBundle.getObject(
                       "image.credits.insets")).clone();
            }
            int creditsWidth =
                this.widgetSize.width
                - this.creditsInsets.left - this.creditsInsets.right;
            // The credits take at least one line height and are never wider than the space inside
            // the insets.
            int creditsHeight =
                Math.max(this.creditsLineHeight,
                        this.creditsLabel.getPreferredSize().height);
            int usableWidth =
                Math.min(creditsWidth,
                        this.creditsLabel.getPreferredSize().width);
            // The credits are added only if they fit together with their insets. Otherwise they
            // are left out and the grid row is not advanced.
            if (creditsHeight + this.creditsInsets.top
                    + this.creditsInsets.bottom <= remainingHeight) {
                final Dimension textHeightSize =
                    new Dimension(usableWidth, creditsHeight);
                this.creditsLabel.setMaximumSize(textHeightSize);
                this.creditsLabel.setMinimumSize(textHeightSize);
                this.creditsLabel.setPreferredSize(textHeightSize);
                constraints = createConstraints(gridX, gridY,
                        this.gridWidth, this.gridHeight,
                        this.creditsInsets, this.gridWeightX,
                        this.gridWeightY);
                constraints.anchor = GridBagConstraints.CENTER;
                this.add(this.creditsLabel, constraints);
                remainingHeight = remainingHeight
                    - (creditsHeight + this.creditsInsets.top
                        + this.creditsInsets.bottom);
                gridY = gridY + 1;
            }
        }
        String caption = getCaption(entry);
        if (caption != null && remainingHeight > 0) {
            // If the caption is not null
            if (this.captionInsets == null) {
               this.captionInsets =
                   (Insets) resourceBundle.getObject(
                       "image.caption.insets");
            }
            int usableWidth =
                this.widgetSize.width
                - this.captionInsets.left - this.captionInsets.right;
            // layoutText is given the remaining height as its limit and returns the height the
            // caption uses.
            int usedHeight = 
                this.captionArea.layoutText(this.captionFont, caption,
                        usableWidth, remainingHeight, this.periodicalsUI.getContentUI().getDisplayOptions());
            final Dimension dimension =
                new Dimension(usableWidth, usedHeight);
            this.captionArea.setDisplaySize(dimension);

            int heightLeft =
                remainingHeight - usedHeight - this.captionInsets.top
                - this.captionInsets.bottom;

            // The caption is added only when it takes some height, counting its insets. Otherwise
            // it stays out and the remaining height is unchanged.
            if (heightLeft != remainingHeight) {
                constraints =
                    createConstraints(gridX, gridY,
                        this.gridWidth, this.gridHeight,
                        this.captionInsets, this.gridWeightX,
                        this.gridWeightY);
                this.add(this.captionArea, constraints);
                remainingHeight = heightLeft;
            }
        } 
        // Leftover height is cut from the widget so its size matches its content. For example, a
        // 300-pixel widget with 40 left becomes 260.
        if (remainingHeight > 0) {
            this.updateSize(new Dimension(this.widgetSize.width, this.widgetSize.height - remainingHeight));
        }
        if (Log.isDebugEnabled()) {
            LOG.debug("ImageArea Sizes"
                 + " : Total area :" + this.widgetSize
                 + ": Image Size :" 
                    + this.imageLabel.getPreferredSize()
                 + ": Credits :"
                    + ((this.creditsLabel == null) ? null
                            : this.creditsLabel.getPreferredSize())
                 + ": Caption :"
                    + ((this.captionArea == null) ? null
                            : this.captionArea.getPreferredSize()));
            LOG.debug("ImageArea Insets : Image Insets :" + this.thumbnailInsets
                + ": Credits :" + ((this.creditsInsets == null) ? null : this.creditsInsets)
                + ": Caption :" + ((this.captionInsets == null) ? null: this.captionInsets));
        }
        // The value is the leftover measured before the widget was shrunk.
        return remainingHeight;
    }

    /**
     * Sets the height of the credits line.
     * @param newCreditsLineHeight the height of the credits line.
     */
    public void setCreditsLineHeight(final int newCreditsLineHeight) {
        this.creditsLineHeight = newCreditsLineHeight;
    }

    /**
     * Sets the insets to be used with the thumbnail in the grid layout.
     * @param newThumbnailInsets the insets to be used with the thumbnail
     */
    public void setThumbnailInsets(final Insets newThumbnailInsets) {
        this.thumbnailInsets = newThumbnailInsets;
    }

    /**
     * Sets the insets to be used with the credits in the grid layout.
     * @param newCreditsInsets the insets to be used with the credits
     */
    public void setCreditsInsets(final Insets newCreditsInsets) {
        this.creditsInsets = newCreditsInsets;
    }

    /**
     * Sets the insets to be used with the caption in the grid layout.
     * @param newCaptionInsets the insets to be used with the caption
     */
    public void setCaptionInsets(final Insets newCaptionInsets) {
        this.captionInsets = newCaptionInsets;
    }

    public void setImageIcon(final ImageIcon theImage) { setImage(theImage); }

    /**
     * Set the image as an icon in the label contained in the class.
     * @param theImage the image icon to set.
     */
    public void setImage(final ImageIcon theImage) {
        this.imageLabel.setIcon(theImage);
    }
}
