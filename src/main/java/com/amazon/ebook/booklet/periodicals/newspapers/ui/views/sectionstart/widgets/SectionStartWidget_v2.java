package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.BasicWidget;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.ImageArea;
import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.log.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

/**
 * Lays out an article on the section start page of a newspaper.
 * The article is laid out in the following order:
 * <ul>
 *  <li>Article Title</li>
 *  <li>Article Image</li>
 *  <li>Article author</li>
 *  <li>Article summary</li>
 * </ul>
 *
 */
@SuppressWarnings("serial")
public class SectionStartWidget_v2 extends BasicWidget {

	private static final Log LOG = Log.getLog("SectionStartWidget");
    
    //Resource bundle name
    private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartWidgetResources_v2";
    
    /**
     * Contains resources relevant to the this widget.
     */
    private static ResourceBundle resources;

    protected ImageArea imageArea;

    protected TextDisplay titleDisplay;
    protected TextDisplay summaryDisplay;
    protected TextDisplay authorDisplay;

    public SectionStartWidget_v2(int widgetID, Dimension maxDim, int xPosition, int yPosition,
            ReaderSDK readerService, PeriodicalsUI periodicUI, MediaTracker mediaTracker, Prelayouter prelayouter) {
        super(widgetID, maxDim, xPosition, yPosition, readerService, periodicUI, mediaTracker,
				prelayouter);
        
        //Set the component name
        setName("Periodical_Section_Start_Widget." + widgetID);
    }
    
    /**
     * The adjustments are set after the delegated constructor has run, so any work the base
     * constructor does sees them as zero.
     */
    public SectionStartWidget_v2(int widgetID, Dimension maxDim, int xPosition, int yPosition,
    		int widthAdjustment, int heightAdjustment, ReaderSDK readerService, PeriodicalsUI periodicUI, MediaTracker mediaTracker, Prelayouter prelayouter) {
    	this(widgetID, maxDim, xPosition, yPosition, readerService, periodicUI, mediaTracker, prelayouter);
        this.offsetX = widthAdjustment;
        this.offsetY = heightAdjustment;
    }
    
    @Override
    protected void applySize(){
    	super.applySize();
    	
    	// The bundle is loaded here as well because initDimensions can run before initialize sets
    	// the static field.
    	resources = ResourceBundle.getBundle(resourceBundleName);

        //Set the maximum image dimensions
        long lImageWidth  = Math.round(((Double)resources.getObject("image.to.widget.width.ratio")).doubleValue() * widgetSize.width);
        long lImageHeight = Math.round(((Double)resources.getObject("image.to.widget.height.ratio")).doubleValue() * widgetSize.height);
        
        // The maximum image size is a ratio of the widget size from the bundle. For example, a
        // ratio of 0.5 on a 600-pixel width gives 300. layoutEntry may later lower its height.
        cachedSize = new Dimension(new Long(lImageWidth).intValue(), new Long(lImageHeight).intValue());
    }

    @Override
    public void initialize() {
    	super.initialize();
    	
    	resources = ResourceBundle.getBundle(resourceBundleName);
    	
        setBackground((Color)resources.getObject("color.background"));
        
        //Create an image area object for the widget
        this.imageArea = new ImageArea(widgetId, widgetSize, column, row, readerSDK, periodicalsUI, mediaTracker, prelayouter);
        
        imageArea.setFonts((Font)resources.getObject("credits.font"), (Font)resources.getObject("caption.font"));
        imageArea.setCreditsLineHeight((Integer)resources.getObject("credits.line.height"));

        //Create all the text displays.
        titleDisplay = new TextDisplay();
        titleDisplay.setName("Periodical_Article_Title." + widgetId);
        
        summaryDisplay = new TextDisplay();
        summaryDisplay.setName("Periodical_Summary." + widgetId);
        
        authorDisplay = new TextDisplay();
        authorDisplay.setName("Periodical_Author." + widgetId);
        
        setLayout(new GridBagLayout());
    }

	/**
     * Clean up old layout before setting the new layout data
     */
    public void resetDisplays(){
        // Sizes from the previous entry are cleared so that the preferred sizes of the new entry
        // are computed fresh.
        imageArea.setPreferredSize(null);
        titleDisplay.setDisplaySize(null);
        summaryDisplay.setDisplaySize(null);
        authorDisplay.setDisplaySize(null);
    }

    @Override
    public void setEntry(TableOfContentsEntry tocEntry) {
        if ( tocEntry == null ) {
            return;
        }
        // Skips relayout when the entry id matches the last one laid out; a null currentEntryId
        // never matches, so the first entry always lays out.
        if ( position != null && position.equals(tocEntry.getPosition()) ) {
            if ( Log.isDebugEnabled() ) {
                LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
            }
            return;
        }
        // The super call runs before removeAll and resetDisplays, so the old children and their
        // sizes are cleared only after the base class has taken the new entry.
        super.setEntry(tocEntry);
        removeAll();
        resetDisplays();
        
       /*
        * Components are laid out top to bottom in the following order, each one
        * only if there is height left for it:
        *      a. Title
        *      b. Image   ( shrunk to the remaining height within the height tolerance )
        *      c. Author
        *      d. Summary
        * The height left over at the end is added to the bottom inset of the last
        * component laid out.
        */
        
        // load the resources.
        resources = ResourceBundle.getBundle(resourceBundleName);
        
        // display margins.
        int displayMarginLeft = (Integer)resources.getObject("margin.left");
        int displayMarginRight = (Integer)resources.getObject("margin.right");
      
        // available width: preferred width less the margins and the width adjustment
        int widthAvailable = getPreferredSize().width - displayMarginLeft - displayMarginRight - offsetX;
      
        // Title grid position
        int titleGridY = (Integer)resources.getObject("section.title.grid.y");
        int titleGridX = (Integer)resources.getObject("section.title.grid.x");
        
        // available height: preferred height less the height adjustment
        int widgetHeight = getPreferredSize().height - offsetY;
        
        // Attempt the title layout
        Insets titleInsets = new Insets((Integer)resources.getObject("article.title.margin.top"),
        		                        displayMarginLeft,
        		                        (Integer)resources.getObject("article.title.margin.bottom"),
        		                        displayMarginRight);
        GridBagConstraints gbc = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, titleInsets, gridWeightX, gridWeightY);
        int heightOfTitle = titleDisplay.layoutText((Font)resources.getObject("title.font"),
                                               tocEntry.getLabel(),
                                               widthAvailable, 
                                               widgetHeight - titleInsets.top - titleInsets.bottom, 
                                               periodicalsUI.getDisplaySettings().getTextSettings() );
        titleDisplay.setDisplaySize( new Dimension( widthAvailable, heightOfTitle) );
        
        // Remaining height after the title
        int newWidgetHeight = widgetHeight - ( heightOfTitle + titleInsets.top + titleInsets.bottom );        
        
        // next grid row
        titleGridY++;
        
        // Attempt to layout Image 
        ImageArea imageAreaCopy = imageArea;
        Dimension resizedImageSize = null;
        Component layoutPostTitle = titleDisplay;
        GridBagConstraints gbcCurrent = gbc;
        Insets imageInsets = new Insets(0,displayMarginLeft,(Integer)resources.getObject("article.image.margin.bottom"),0);
        
        // Full height the image row would take, including its insets, if the image keeps its
        // maximum size.
        int maximumImageAreaHeightAllowed = cachedSize.height + imageInsets.top + imageInsets.bottom ;
        
        // Check for a space such that,  imageInsets.top + height of image + imageInsets.bottom <= section height.
        if ( maximumImageAreaHeightAllowed > newWidgetHeight ) {
            // pick the maximum available layout place.
            int newYdimension = newWidgetHeight - imageInsets.top - imageInsets.bottom;
            // shrink the image only if it stays within the height tolerance.
            int maximumTolerance = (int)Math.round( cachedSize.height * ((Double)resources.getObject("image.height.tolerance")).doubleValue());
            // The image is shrunk only while it keeps more than (1 - tolerance) of its maximum
            // height. For example, with max 200 and tolerance 0.25 the tolerance is 50, so the
            // remaining height must exceed 150; otherwise the height stays and the image is
            // skipped by the check below.
            if ( newYdimension > cachedSize.height - maximumTolerance ) {
                // fit the image height to the remaining space.
                cachedSize.height = newYdimension ;
            } 
            // This is recomputed so that the check below sees the shrunk height, or still fails if
            // no shrink was made.
            maximumImageAreaHeightAllowed = cachedSize.height + imageInsets.top + imageInsets.bottom ;
        } else {
            // use all of the remaining height for the image.
            cachedSize.height = newWidgetHeight - imageInsets.top - imageInsets.bottom;
        }
        
        if ( maximumImageAreaHeightAllowed <= newWidgetHeight ) {
            // The image is requested only when it fits in the remaining height; a null result
            // means the entry has no usable image, and the layout goes on without one.
            resizedImageSize = tocEntry.getImageDimension(0, cachedSize);
            if ( resizedImageSize != null ) {
                loadImage(tocEntry, resizedImageSize);
                
                // size the image area to the remaining height.
                imageAreaCopy = imageArea;
                // The available height is the whole remaining height, so layoutImage can report
                // that it took all of it. In that case the image is not added.
                imageAreaCopy.setAvailableSize(new Dimension( cachedSize.width, newWidgetHeight));
                int imageAreaCopyHeight = imageAreaCopy.layoutImage( resizedImageSize, tocEntry );
                                
                // Each component is added only once the next one is known to fit. The last one
                // stays pending in layoutPostTitle so that the leftover height can go into its
                // bottom inset.
                if (  imageAreaCopyHeight != newWidgetHeight ) {
                    //Layout the title
                    add(layoutPostTitle, gbcCurrent);
                    
                    // increment title grid y
                    titleGridY++;
                    
                    // get a new grid bag constraint
                    gbcCurrent = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, imageInsets, gridWeightX, gridWeightY);
                    layoutPostTitle = imageAreaCopy;
                    
                    // After this subtraction the remaining height can be zero or negative; the
                    // check that follows covers both.
                    newWidgetHeight -= ( imageAreaCopy.getPreferredSize().height + imageInsets.top + imageInsets.bottom);
                    
                    loadCoverImage();
                }
            }
        }    
        
        // Now we need to find the insets for the next item to be laid out.
        Insets insetsPostImage = new Insets((Integer)resources.getObject("article.author.margin.top"), 
                displayMarginLeft,
                (Integer)resources.getObject("article.author.margin.bottom"), 
                displayMarginRight);
        
        // When only the author margins or less remain, the author and summary are dropped and the
        // pending component takes the leftover height.
        if ( newWidgetHeight <= insetsPostImage.top + insetsPostImage.bottom ) {
            // no room left: add the remaining height to the bottom inset of the last component.
            gbcCurrent.insets.bottom += newWidgetHeight;
            add(layoutPostTitle,gbcCurrent);
            return;
        } 
        
        // layout author, if there is no space left discard author and go for summary. 
        String authorResidual = getAuthorsText(tocEntry);
        if ( authorResidual != null) {
            int heightOfAuthorDisplay = authorDisplay.layoutText((Font)resources.getObject("author.font"), 
                    authorResidual, 
                    widthAvailable, 
                    newWidgetHeight - titleInsets.top - titleInsets.bottom, 
                    periodicalsUI.getDisplaySettings().getTextSettings() );
            // measure the residual space from this
            authorDisplay.setDisplaySize( new Dimension( widthAvailable, heightOfAuthorDisplay) );
            
            int heightAfterAuthor = newWidgetHeight - heightOfAuthorDisplay - insetsPostImage.top - insetsPostImage.bottom;
            
            // add the author only if it takes up height.
            if (  heightAfterAuthor != newWidgetHeight ) {
                //Move to next grid
                add(layoutPostTitle,gbcCurrent);
                titleGridY ++;
                layoutPostTitle = authorDisplay;
                gbcCurrent = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, insetsPostImage, gridWeightX, gridWeightY);
                newWidgetHeight = heightAfterAuthor;
            } 
        }

        Insets insetPostAuthorOrImage = new Insets((Integer)resources.getObject("article.summary.margin.top"), 
                displayMarginLeft,
                (Integer)resources.getObject("article.summary.margin.bottom"), 
                displayMarginRight);
        
        // The same leftover rule applies before the summary, and the summary is dropped if only
        // its margins or less remain.
        if ( newWidgetHeight <= insetPostAuthorOrImage.top + insetPostAuthorOrImage.bottom ) {
            // no room left: add the remaining height to the bottom inset of the last component.
            gbcCurrent.insets.bottom += newWidgetHeight;
            add(layoutPostTitle,gbcCurrent);
            return;
        } 
        
        // layout summary. 
        
        int heightOfSummaryDisplay = summaryDisplay.layoutText((Font)resources.getObject("summary.font"), 
                tocEntry.getDescription(), 
                widthAvailable, 
                newWidgetHeight - insetPostAuthorOrImage.top - insetPostAuthorOrImage.bottom, 
                periodicalsUI.getDisplaySettings().getTextSettings() );
        // measure the residual space from this
        
        int heightAfterSummary = newWidgetHeight - heightOfSummaryDisplay - insetPostAuthorOrImage.top - insetPostAuthorOrImage.bottom;
        
        // The summary's display size is set only when it is added; otherwise it keeps the null
        // size from resetDisplays.
        if (  heightAfterSummary != newWidgetHeight ) {
            
            //Move to next grid
            add(layoutPostTitle,gbcCurrent);
            titleGridY ++;
            
            summaryDisplay.setDisplaySize( new Dimension( widthAvailable, heightOfSummaryDisplay) );
            layoutPostTitle  = summaryDisplay;
            gbcCurrent = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, insetPostAuthorOrImage, gridWeightX, gridWeightY);
            newWidgetHeight = heightAfterSummary;
        }

        // Left over bottom margin to be added.
        gbcCurrent.insets.bottom += newWidgetHeight;
        add(layoutPostTitle, gbcCurrent);
        
        if ( Log.isDebugEnabled() ) {
            LOG.debug("PH-3514 Final insets:" + tocEntry.getLabel() + ":" + titleInsets + ":" + insetPostAuthorOrImage );  
            LOG.debug ( "PH-3514 Final Sizes:" + getPreferredSize() +  ":" + titleDisplay.getPreferredSize() + ":" + summaryDisplay.getPreferredSize() + ":" + ( imageArea != null ? imageArea.getPreferredSize() : null ) + ":" + ( authorDisplay != null ? authorDisplay.getPreferredSize() : null) );
        }
    }
    
    /**
     * Sets the cover image on the image area if it has not been set yet.
     */
    protected void loadCoverImage() {
        // The cover image is set at most once per pending flag, so repeat layouts do not create
        // the icon again.
        if (imageCached) {
            imageArea.setImage(new ImageIcon(image));
            imageCached = false;
        }
    }
}
