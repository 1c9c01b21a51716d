package com.amazon.ebook.booklet.reader.plugin.ap.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.plugin.ap.util.LineInfo;
import com.amazon.ebook.booklet.reader.plugin.ap.util.TextUtil;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * <p>
 * This class displays text, and wraps it around an image. The text will wrap around the
 * image for the height of the image, then the text below will be full width.
 * </p><p>
 * Text that does not fit into the available height is put into a spillover area
 * that runs for the full width of the widget.
 * </p>
 */
public class ImageWithWrappedTextComponent extends JPanel implements ClickTargets, MultipleWidgetData {

    /** Logger used in the class. */
    private static final Log LOG = Log.tm( "ImageWrappedText");

    /** The text displayed beside the image. */
    protected TextGrid topText;

    /** The image of the author. */
    protected JLabel authorImage;

    /** The full width text below the image. */
    protected TextGrid middleText;

    /** The remaining text. */
    protected TextGrid spillover;

    /** Name of this component. */
    private static final String IMAGE_WITH_WRAPPED_TEXT = "Image_With_Wrapped_Text";

    /** Widget name prefix of the author name link. */
    private static final String AUTHOR_NAME_WIDGET = "Author_Name";

    /** The index that this widget is relative to other ImageWithWrappedTextComponent. */
    int index;

    /** The focusable author name component. */
    AuthorNameLink authorNameLink;

    /**
     * Constructs an ImageWithWrappedTextComponent with the specified icon and text.
     * The text layout direction is defaulted to be LTR.
     *
     * @param icon the Icon to display
     * @param text the text to be displayed
     * @param maxSize max dimensions of the widget
     * @param loader ResourceLoader to get strings and values used to layout the component.
     */
    public ImageWithWrappedTextComponent( Icon icon, String text, Dimension maxSize, ResourceLoader loader) {
          this( icon, text, maxSize, loader, false, null, 0);
    }

    /**
     * Constructs an ImageWithWrappedTextComponent with the specified icon, text, and author name.
     * The author name link is placed on top, beside the image.
     * The text layout direction is defaulted to be LTR.
     *
     * @param icon the Icon to display
     * @param text the text to be displayed
     * @param maxSize max dimensions of the widget
     * @param loader ResourceLoader to get strings and values used to layout the component.
     * @param authorName The authorName link to be added to the component.
     * @param index used to construct the widgetName
     */
    public ImageWithWrappedTextComponent( Icon icon, String text, Dimension maxSize, ResourceLoader loader, String authorName, int index) {
        this( icon, text, maxSize, loader, true, authorName, index);
    }

    public ImageWithWrappedTextComponent( Icon icon, String text, Dimension maxSize, ResourceLoader loader, boolean addLinkOnTop,
                              String authorName, int index) {
        Font font = loader.getBiographyFont();
        setMaximumSize( maxSize);
        final int padding = loader.getComponentPadding();
        setBorder( BorderFactory.createEmptyBorder( padding, padding, padding, padding));
        setLayout( new GridBagLayout());
        setFont( font);
        this.index = index;
        setName( IMAGE_WITH_WRAPPED_TEXT );

        FontMetrics metrics = getFontMetrics( font);
        // Line height is ascent plus leading plus descent; with ascent 14, leading 2 and descent 4
        // it is 20 pixels, and every line count below divides by it.
        float height = (float)( metrics.getAscent() + metrics.getLeading()) + metrics.getDescent();

        String remainderText = null;
        if ( icon != null) {
            // When there is an image, the author name link goes into the leading area beside it,
            // so the name is cleared afterwards to keep layoutBody from creating a second link.
            remainderText = layoutLeading( loader, icon, text, font, metrics, height, addLinkOnTop, authorName);
            // authorName has been added to the leading panel, set it to null to prevent layoutBody to add it again.
            authorName = null;
        } else {
            // Without an icon there is no top text grid or image, so all of the text goes to the
            // body.
            remainderText = text;
        }

        // A null remainder means every line fit beside the image, so no middle or spillover grid
        // is made.
        if ( remainderText != null) {
            layoutBody( loader, remainderText, padding, font, metrics, height, authorName, addLinkOnTop);
        }

        // Components are added only after layout, because addComponents reads which grids and
        // links were created.
        addComponents(loader);

        // Tap listeners are attached only when a spillover exists, since tapping then toggles the
        // expansion of the grid that holds it.
        if ( spillover != null) {
            addTapListeners();
        }
    }

    /**
     * Creates the author image and puts as many lines of the text as fit beside the image into the top text grid.
     *
     * @param loader the ResourceLoader that governs the appearance of the content pane. NEVER null.
     * @param icon the image to display.
     * @param text The text to lay out.
     * @param font the font that will be used to display the text.
     * @param metrics for layout.
     * @param height the line height for the fonts.
     * @param addLinkOnTop whether to add this.authorNameLink on top of the component.
     * @param authorName text for author name link
     * @return the text that did not fit beside the image, or null if all of the text is contained.
     */
    private String layoutLeading( ResourceLoader loader, Icon icon, String text, Font font, FontMetrics metrics, float height,
                                  boolean addLinkOnTop, String authorName) {
        int sidePadding = loader.getSideTextPadding();

        this.topText = new TextGrid();
        authorImage = new JLabel( icon );
        authorImage.setName( "Author_Profile_Image." + index);

        // The text width is what remains after the image and the side padding; for a 400 wide
        // maximum, a 120 wide image and padding 10, it is 270.
        int textWidth = getMaximumSize().width - authorImage.getPreferredSize().width - sidePadding;
        int availableHeight = icon.getIconHeight();
        topText.setMaximumSize( new Dimension( textWidth, icon.getIconHeight()));
        LineInfo lastLine = null;

        if ( authorName != null) {
            createAuthorNameLink( authorName, loader, textWidth + sidePadding, sidePadding);
            // The link sits in the same column as the text, so its height is taken from the height
            // left for text lines.
            availableHeight -= authorNameLink.getPreferredSize().getHeight();
        }

        // Text is broken only by width here; Integer.MAX_VALUE leaves the height unbounded, and
        // the line count is limited below.
        List textLines = TextUtil.a( metrics, text, textWidth, Integer.MAX_VALUE );
        int numLinesToTopTextGrid;

        // if there will be text below the author name link and this author image component needs to be top-aligned
        if ( !addLinkOnTop ) {
            // Rounding up lets a partly fitting last line sit beside the image; a 100 pixel image
            // with 20.5 pixel lines gives ceil(4.88) = 5 lines.
            numLinesToTopTextGrid = (int)Math.ceil( availableHeight / height);
        } else {
            // aligned author image and top text to bottom.
            numLinesToTopTextGrid = (int)Math.floor( availableHeight / height);
        }

        for ( int i=0; i<textLines.size() && i <numLinesToTopTextGrid; ++i) {
            LineInfo thisLine = (LineInfo)textLines.get( i);
            topText.a( thisLine.getText(), font, thisLine.isLtr() );
            lastLine = thisLine;
        }

        // With the author name link on top, the text lines are fitted to the width of the grid.
        if ( addLinkOnTop && !StringUtil.pp(text)) {
            topText.splitLastLabel(textWidth);
        }

        String remainderText;
        // When lastLine is null no line was placed, so the remainder is null and text that did not
        // fit beside the image is dropped; the same happens when the last placed line ends the
        // text.
        if ( lastLine != null && lastLine.getEndOffset() != text.length()) {
            // This assumes exactly one separator character follows the last line; the substring
            // starts one past its end offset.
            remainderText = text.substring( lastLine.getEndOffset() + 1); // Skip the separator after the last line.
        } else {
            remainderText = null;
        }

        return remainderText;
    }

    /**
     * Create this.authorNameLink.
     *
     * @param authorName the name of author/contributor/translator/etc.
     * @param loader the resource loader.
     * @param maxWidthPerSide the max width per side.
     * @param heightPadding the padding on the left of the author name link.
     */
    protected void createAuthorNameLink(String authorName, ResourceLoader loader,
            int maxWidthPerSide, int heightPadding) {
        authorNameLink = new AuthorNameLink( authorName, loader, maxWidthPerSide, false);
        authorNameLink.setBorder( BorderFactory.createEmptyBorder(0, heightPadding, 0, 0));
    }

    /**
     * Layout the middle and spillover (if any) of the text.
     *
     * @param loader the ResourceLoader that governs the appearance of the content pane. NEVER null.
     * @param text The text after the image.
     * @param padding the padding of components and text.
     * @param font the font that will be used to display the text.
     * @param metrics for layout.
     * @param height the line height for the fonts.
     * @param addLinkOnTop whether to add this.authorNameLink on top of the component.
     * @param authorName text for author name link
     */
    private void layoutBody( ResourceLoader loader, String text, int padding, Font font, FontMetrics metrics, float height,
            String authorName, boolean addLinkOnTop) {
        int lineNumMiddle = -1;
        Dimension size = getMaximumSize();

        int availableWidth = size.width;
        // All lines are laid out; the available height only limits the middle text.
        int maxLayoutHeight = Integer.MAX_VALUE;

        if ( authorName != null) {
            createAuthorNameLink( authorName, loader, availableWidth, 0);
        }

        int excludeHeight = 0;
        if ( topText != null) {
            // The top text grid holds one component per placed line, so its height is the line
            // count times the line height, rounded up.
            excludeHeight = (int)Math.ceil( topText.getComponentCount() * height);
        }
        if ( authorImage != null) {
            // The excluded height is whichever is taller, the image or the text beside it.
            excludeHeight = Math.max( excludeHeight, authorImage.getHeight());
        }
        if ( authorNameLink != null) {
            excludeHeight += authorNameLink.getPreferredSize().getHeight();
        }

        // This height can be zero or negative when the top area already fills the maximum size,
        // and then no whole middle line fits.
        int availableHeight = size.height - excludeHeight;

        List textLines = TextUtil.a( metrics, text, availableWidth, maxLayoutHeight );

        // A middle grid is built when in portrait without the link on top, or when there is no
        // image at all; otherwise the body text only goes to a spillover or is dropped.
        if ( ( loader.isPortrait() && !addLinkOnTop ) || ( authorImage == null) ) {
            this.middleText = new TextGrid();

            middleText.setMaximumSize( new Dimension( availableWidth, availableHeight));
            middleText.setPreferredSize( new Dimension( availableWidth, availableHeight));
            middleText.setMinimumSize( new Dimension( availableWidth, availableHeight));

            // The middle text uses the entire width.
            lineNumMiddle = (int) ( availableHeight / height);
            // With 10 lines of room and 6 lines of text, all 6 are shown; with 10 lines of room
            // and 15 lines of text, 9 are shown so that the 10th row can hold the expand control.
            if ( lineNumMiddle > textLines.size()) {
                // There is room to spare.
                lineNumMiddle = textLines.size();
            } else if ( lineNumMiddle < textLines.size()) {
                // Must leave room for the button on the spillover.
                lineNumMiddle = Math.max( 0, lineNumMiddle -1);
            }

            for ( int i=0; i<lineNumMiddle; ++i) {
                LineInfo curLine = (LineInfo)textLines.get( i);
                this.middleText.a( curLine.getText(), font, curLine.isLtr() );
            }
            // With the author name link on top, the text lines are fitted to the width of the grid.
            if ( addLinkOnTop && !StringUtil.pp(text)) {
                middleText.splitLastLabel(availableWidth);
            }
        }

        // When no middle grid was made, lineNumMiddle stays -1, so the spillover starts at line 0
        // and the expand control is attached to the top text.
        if ( lineNumMiddle != textLines.size() && !addLinkOnTop ) {
            // Add a spill over box.
            spillover = new TextGrid();
            // The spillover starts after lineNumMiddle because line lineNumMiddle is shown in the
            // middle grid beside the expand control.
            for ( int i=lineNumMiddle+1; i<textLines.size(); ++i) {
                LineInfo curLine = (LineInfo)textLines.get( i);
                this.spillover.a( curLine.getText(), font, curLine.isLtr() );
            }

            // The spillover height covers the lines after the control row, for example (15 - 10) *
            // 20 = 100 pixels when 9 middle lines are shown.
            spillover.setMaximumSize( new Dimension( availableWidth, (int)( ( textLines.size() - ( lineNumMiddle+1)) * height) ) );

            if ( this.middleText != null) {
                LineInfo firstSpillLine = (LineInfo)textLines.get( lineNumMiddle);
                this.middleText.a( firstSpillLine.getText(), loader.getExpandIcon(),
                               loader.getCollapseIcon(), spillover, font, availableWidth);
            } else { // No middle text, the spillover is attached to the top text.
                this.topText.a( this.topText.removeLastLabel(), loader.getExpandIcon(), loader.getCollapseIcon(), spillover, font, availableWidth);
            }
        }
    }

    /**
     * Add all of the components in.
     *
     * @param loader the ResourceLoader that governs the appearance of the content pane.
     */
    protected void addComponents( ResourceLoader loader) {
        int row = 0;
        int col = 1;

        if ( this.authorImage != null) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = 0;

            if ( this.authorNameLink != null) {
                // The image spans two rows so that the link takes row 0 and the top text takes row
                // 1 beside it.
                gbc.gridheight = 2; // combine the image, bio label and author name link if exist.
                ++row; // move to next row, it is still occupying the row that author name link is placed.
            } // else occupy the next row(0 to start with).
            add( this.authorImage,  gbc );
            this.topText.setBorder( BorderFactory.createEmptyBorder(0, loader.getSideTextPadding(), 0, 0));

            gbc = new GridBagConstraints();
            gbc.gridx = 1;
            gbc.gridy = row; // occupy the next row(0 to start with)
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            add( this.topText, gbc );
            ++row; // move to next row
            ++col; // move to next column
        }

        if ( this.authorNameLink != null) {
            if ( this.authorImage == null) {
                // gbc.gridheight = 1, so occupy the next row
                ++row;
            }
            GridBagConstraints gbc = new GridBagConstraints();
            // The link goes in column 1 beside an image, and in column 0 when there is no image.
            gbc.gridx = col - 1;
            gbc.gridy = 0; // occupy the first row
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            add( this.authorNameLink, gbc );
        }

        // Here row is the first free row and col is the number of columns in use, either 1 or 2.
        addBodyGrids(row, col);

    }

    /**
     * Add the two body TextGrids (portion below top text grid).
     * @param row -- next row available
     * @param col -- number of columns available
     */
    protected void addBodyGrids(int row, int col) {
        if ( this.middleText != null) {
            GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = row; // occupy the next row(0 to start with)
            // Body grids span every column, so they run under both the image and the top text.
            gbc.gridwidth = col; // occupy all columns
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            add( this.middleText, gbc );
            ++row; // move to next row
        }

        if ( this.spillover != null) {
            final GridBagConstraints gbc = new GridBagConstraints();
            gbc.gridx = 0;
            gbc.gridy = row; // occupy the next row(0 to start with)
            gbc.gridwidth = col; // occupy all columns
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.anchor = GridBagConstraints.NORTHWEST;
            add( this.spillover, gbc );
        }
    }

    /**
     * Listener to trigger an expansion of the author TextGrid.
     */
    private class TapListener extends MouseAdapter {
        /** Trigger the expansion on left click. */
        public void mouseClicked( MouseEvent me) {
            if ( me.getButton() == MouseEvent.BUTTON1) {
                // The expand control lives in the middle grid when there is one, otherwise in the
                // top text, matching where layoutBody attached it.
                if ( middleText != null) {
                    middleText.toggleReadMore();
                } else {
                    topText.toggleReadMore();
                }
            }
        }
    }

    /**
     * This method adds the tap listeners to the three text areas as necessary.
     */
    private void addTapListeners() {
        TapListener tapper = new TapListener();
        if ( this.topText != null) this.topText.addMouseListener( tapper);
        if ( this.middleText != null) this.middleText.addMouseListener( tapper);
        if ( this.spillover != null) this.spillover.addMouseListener( tapper);
    }

    //--------------- Interface ClickTargets Implementation ------------
    public List getClickTargets() {
        List components = new ArrayList();
        if ( topText != null) {
            components.add( topText);
        }
        if ( middleText != null) {
            components.add( middleText);
        }
        if ( spillover != null) {
            components.add( spillover);
        }
        return components;
    }

    /**
     * Adds active areas to this component. If the component is tapped, the given tap action
     * will be called.
     *
     * @param action the action to handle taps.
     * @throws IllegalStateException if spillover text is used.
     */
    public void addTapAction( Action action ) {
        // Tap actions and spillover taps are mutually exclusive, because the spillover uses taps
        // to expand.
        if ( this.spillover != null) throw new IllegalStateException( "Cannot attach a tap action when using spillover text.");
        GestureDispatcher forwarder = new GestureDispatcher();

        attachTap( this, forwarder, action);
        if ( authorImage != null) {
            attachTap( authorImage, forwarder, action);
        }
        if ( topText != null) {
            this.topText.a(forwarder, action);
        }
        if ( middleText != null) {
            this.middleText.a( forwarder, action);
        }

        // Add tap handlers to this.authorNameLink
        if ( this.authorNameLink != null) {
            this.authorNameLink.a(forwarder, action);
        }
    }

    /** Attach a gesture dispatcher to a component.  */
    private void attachTap(  JComponent component, GestureDispatcher forwarder, Action action) {
        component.addMouseListener( forwarder);
        // The action is stored under the "tap" key in the action map, so the dispatcher can find
        // it by that name.
        component.getActionMap().put( "tap", action );
    }

    // ------------------ Implementation of MultipleWidgetData methods ------------------
    public List getWidgetNames() {
        List<String> names = new ArrayList<String>();

        // Only add the widget to the list when this.authorNameLink is not null and it is shown.
        if ( this.authorNameLink != null && this.authorNameLink.isShowing()) {
            names.add(AUTHOR_NAME_WIDGET + "." + index );
        }

        return names;
    }

    public UIWidgetData getWidgetInfo( String entry) {
        ReaderUIWidgetData widgetData = null;

        final String[] nameParts = StringUtil.split( entry, '.');
        // The entry is split on '.' so that the index suffix added by getWidgetNames is ignored;
        // other entries get a null result.
        if ( nameParts[0].equals( AUTHOR_NAME_WIDGET)) {
            widgetData = new ReaderUIWidgetData( entry, authorNameLink.Xk().getText());
            widgetData.setWidgetBounds( authorNameLink.getLocationOnScreen().x,
                    authorNameLink.getLocationOnScreen().y, authorNameLink.getWidth(), authorNameLink.getHeight() );
            widgetData.setWidgetEnabled( new Boolean(authorNameLink.isEnabled()));
            widgetData.i( new Boolean( authorNameLink.isShowing()));
        }

        return widgetData;
    }

    /**
     * @return true if this widget's children should be enumerated.
     */
    public boolean shouldEnumerateChildren() {
        return true;
    }
}
