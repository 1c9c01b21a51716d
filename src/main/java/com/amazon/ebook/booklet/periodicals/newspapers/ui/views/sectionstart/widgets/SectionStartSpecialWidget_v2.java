package com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.prelayout.Prelayouter;
import com.amazon.ebook.booklet.periodicals.ui.PeriodicalsUI;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.booklet.reader.utils.TextDisplay;
import com.amazon.ebook.util.log.Log;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.util.ResourceBundle;

import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;

/**
 * Newspaper SectionStart Widget base
 * This is also a newspaper SectionStart widget. It is used to get the layout
 * for the Title, Image, Author & Summary. It uses the resource 
 * bundle SectionStartSpecialWidgetResources_v2 and derives from
 * SectionStartWidget_v2
 * 
 * @See {@link SectionStartWidget_v2}
 * 
 * <p>Note: SectionStartLandscapeWidget derives from this class to pass off
 * landscape images.
 */
public class SectionStartSpecialWidget_v2 extends SectionStartWidget_v2 {

    /**
     * Shares the resource bundle name with the landscape subclass, but each class keeps its own
     * static bundle field.
     */
    private static final Log LOG =
	Log.getLogger(SectionStartSpecialWidget_v2.class.getSimpleName());
    private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartSpecialWidgetResources_v2";
    private static ResourceBundle resourceBundle = null;
    
    public SectionStartSpecialWidget_v2(int id, Dimension bounds, 
	    int horizontalMargins, int verticalMargins,
	    int widgetGridX, int widgetGridY, ReaderSDK readerSDK, 
	    PeriodicalsUI uicontext,
	    MediaTracker mediaTracker, Prelayouter prelayouter) {
	
	super(id, bounds, horizontalMargins, verticalMargins,
		widgetGridX, widgetGridY, readerSDK, uicontext, 
		mediaTracker, prelayouter);
    }
    
    
    public SectionStartSpecialWidget_v2(int id, Dimension bounds, 
	    int horizontalMargins, int verticalMargins,
	    ReaderSDK readerSDK, PeriodicalsUI uicontext,
	    MediaTracker mediaTracker, Prelayouter prelayouter) {
	
	super(id, bounds, horizontalMargins, verticalMargins, readerSDK, 
		uicontext,  mediaTracker, prelayouter);
    }
    
    /**
     * Sizes the image area from the width and height ratios of the widget.
     */
    @Override
    protected void applySize() {
	//Use super function to allot a reasonable image space
	super.applySize();
	//Now scale the image area with the configured ratios.
	resourceBundle = ResourceBundle.getBundle(resourceBundleName);
	// Scales the image area by bundle ratios, e.g. 0.4 of a 500 wide widget gives 200; values must
	// be Doubles.
	long tempResult = Math.round((Double)resourceBundle.getObject("image.to.widget.width.ratio") * widgetSize.width);
	long tempResult1 = Math.round((Double)resourceBundle.getObject("image.to.widget.height.ratio") * widgetSize.height);
	cachedSize = new Dimension(new Long(tempResult).intValue(), new Long(tempResult1).intValue());
    }
    
    
    /**
     * Portrait layout: the image sits beside the text, so after placing it the text moves one grid
     * column right and loses the image's width.
     */
    @Override
    public void setEntry(TableOfContentsEntry entry) {	
	
	if (entry == null) {
	    return;
	}
	//Skip the layout if this entry is already laid out.
	if ((position != null) &&
		(position.equals(entry.getPosition())) ) {
	    if (Log.isDebugEnabled()) {
		LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
	    }
	    return;
	}
	// The superclass layout runs first and its components are then cleared, so only the layout
	// below remains.
	super.setEntry(entry);
	removeAll();	//remove everything
	resetDisplays();
		
	resourceBundle = ResourceBundle.getBundle(resourceBundleName);
	GridBagConstraints tempConstraints = null;
	//Lets do the title first. The gridx & grid y would be fixed as we need to reserve space for the image too.
	int insetsTop = (Integer)resourceBundle.getObject("margin.left");
	int insetsRight = (Integer)resourceBundle.getObject("margin.right");
	//Separate calculation for the width, this is needed if image appears.
	int nonImageAreaWidth = getPreferredSize().width;
	int titleGridY = (Integer)resourceBundle.getObject("section.title.grid.y");
	int titleGridX = (Integer)resourceBundle.getObject("section.title.grid.x");
	int remainingHeight = getPreferredSize().height;
	int totalHeightRequired = 0;
	Insets titleInsets = new Insets((Integer)resourceBundle.getObject("article.title.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.title.margin.bottom"), 0);
	//Allot space for insets
	tempConstraints = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, titleInsets, gridWeightX, gridWeightY);
	totalHeightRequired = this.titleDisplay.layoutText((Font)resourceBundle.getObject("title.font"), entry.getLabel(), nonImageAreaWidth, remainingHeight - titleInsets.top - titleInsets.bottom, periodicalsUI.getDisplaySettings().getTextSettings());
	//Allot space now for the title.
	this.titleDisplay.setDisplaySize(new Dimension(nonImageAreaWidth, totalHeightRequired)); 
	//The title is added once the next element has been placed.
	TextDisplay lastAdded = this.titleDisplay;
	GridBagConstraints lastAddedConstraints = tempConstraints;
	//Compute the remaining height available to be used.
	remainingHeight = remainingHeight - (totalHeightRequired + titleInsets.top + titleInsets.bottom);

	//Computage for the image, if it is available. First set up the insets.
	Insets tempInsets = new Insets(0, insetsTop, (Integer)resourceBundle.getObject("article.image.margin.bottom"), insetsRight);
	//Try to fit the image
	int temp = cachedSize.height + tempInsets.top + tempInsets.bottom;
	// When the image does not fit, it may shrink only by the tolerance fraction; e.g. height 200
	// with tolerance 0.1 accepts down to 180.
	if (temp > remainingHeight) {
	    int temp2 = (remainingHeight - tempInsets.top - tempInsets.bottom);
	    int temp3 = (int) Math.round(cachedSize.height * ((Double)resourceBundle.getObject("image.height.tolerance")).doubleValue());
	    if (temp2 > cachedSize.height - temp3) {
		cachedSize.height = temp2;
	    }
	    temp = cachedSize.height + tempInsets.top + tempInsets.bottom;
	} else {
	    //Reset image size so that it takes the full height available.
	    cachedSize.height = remainingHeight - tempInsets.top - tempInsets.bottom;
	}
	int imageGridHeight = (Integer)resourceBundle.getObject("image.grid.height");
	if (temp <= remainingHeight) {
	    //fits
	    //Lets try to add the image, if it is available.
	    Dimension imageSize = entry.getImageSize(0,cachedSize);
	    if (imageSize != null) {
		loadImage(entry, imageSize);
		//Trick imageArea here, for a max height.
		imageArea.setMaxImageSize(new Dimension(cachedSize.width, remainingHeight));
		temp = imageArea.layoutImage(imageSize, entry);
		// A result equal to the remaining height is treated as not placed.
		if (temp != remainingHeight) {
		    //Lets use the image.
		    //Also, title expands over the space covered by the image.
		    lastAddedConstraints.gridwidth = lastAddedConstraints.gridwidth + 1;
		    //get the grid constraints with insets used - everything else is the same.
		    tempConstraints = createConstraints(titleGridX, titleGridY + 1, gridWidth, imageGridHeight, tempInsets, gridWeightX, gridWeightY);
		    //Update insets
		    tempInsets.bottom +=(remainingHeight - (imageArea.getPreferredSize().height + tempInsets.top + tempInsets.bottom));
		    // The image is loaded only once it is known to be shown.
		    loadCoverImage();
		    add(imageArea, tempConstraints);
		    //This needs to be taken into account by author and summary widgets
		    nonImageAreaWidth  = nonImageAreaWidth - (imageArea.getPreferredSize().width + tempInsets.left + tempInsets.right);
		    //Update the grid to the next position
		    titleGridX++;
		}
	    }
	}
	//Now, the author.
	//Again, set up the insets first
	tempInsets = new Insets((Integer)resourceBundle.getObject("article.author.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.author.margin.bottom"), 0);
	//Lets first check if we have enough room for the insets themselves
	if (remainingHeight <= tempInsets.top + tempInsets.bottom) {
	    // With no room left for the next element's margins, the pending element takes the rest as
	    // bottom padding and layout stops.
	    lastAddedConstraints.insets.bottom += remainingHeight;
	    add(lastAdded, lastAddedConstraints);
	    return;
	}
	String authorText = getAuthorText(entry);
	if (authorText != null) {
	    // The height limit subtracts the title margins, not the author margins held in tempInsets.
	    totalHeightRequired = this.authorDisplay.layoutText((Font)resourceBundle.getObject("author.font"), authorText, nonImageAreaWidth, remainingHeight- titleInsets.top - titleInsets.bottom, periodicalsUI.getDisplaySettings().getTextSettings());
	    ///Lets make space for the author
	    this.authorDisplay.setDisplaySize(new Dimension(nonImageAreaWidth, totalHeightRequired));
	    temp = remainingHeight - totalHeightRequired - tempInsets.top - tempInsets.bottom;
	    if (temp != remainingHeight) {
		//Yes, fits and add author text
		add(lastAdded, lastAddedConstraints);
		// Text stacks down from the title row, in the column after the image when one was placed.
		titleGridY++;
		tempConstraints = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, tempInsets, gridWeightX, gridWeightY);
		lastAdded = this.authorDisplay;
		lastAddedConstraints = tempConstraints;
		remainingHeight = temp;
	    }
	}
	//Now, lets try putting the summary.
	//Lets first check if we have enough room for the insets themselves
	tempInsets = new Insets((Integer)resourceBundle.getObject("article.summary.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.summary.margin.bottom"), 0);
	if (remainingHeight <= tempInsets.top + tempInsets.bottom) {
	    lastAddedConstraints.insets.bottom += remainingHeight;
	    add(lastAdded, lastAddedConstraints);
	    return;
	}
	totalHeightRequired = this.summaryDisplay.layoutText((Font)resourceBundle.getObject("summary.font"), entry.getDescription(), nonImageAreaWidth, remainingHeight - tempInsets.top - tempInsets.bottom, periodicalsUI.getDisplaySettings().getTextSettings());
	temp = remainingHeight - totalHeightRequired - tempInsets.top - tempInsets.bottom;
	if (temp != remainingHeight) {
	    //Yes, fits and add Summary text
	    add(lastAdded, lastAddedConstraints);
	    titleGridY++;
	    this.summaryDisplay.setDisplaySize(new Dimension(nonImageAreaWidth, totalHeightRequired));
	    tempConstraints = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, tempInsets, gridWeightX, gridWeightY);
	    lastAdded = this.summaryDisplay;
	    lastAddedConstraints = tempConstraints;
	    remainingHeight = temp;
	}
	// The last element takes all unused height so the grid fills the widget's height.
	lastAddedConstraints.insets.bottom += remainingHeight;
	add(lastAdded, lastAddedConstraints);
	
	
	if (Log.isDebugEnabled()) {
	    LOG.debug("Final insets:" + entry.getLabel() + ":" + titleInsets + ":" + tempInsets);
	    LOG.debug("Final Sizes:" + getPreferredSize() + ":" + this.titleDisplay.getPreferredSize() + ":" + 
		    this.summaryDisplay.getPreferredSize() + ":" + ((imageArea != null) ? imageArea.getPreferredSize() : null) +
		    ":" +((authorDisplay != null) ? authorDisplay.getPreferredSize() : null));
	}	
    }
    
    /**
     * Whatever border is passed in is ignored; the bundle's widget insets are always used instead.
     */
    @Override
    public void setBorder(Border border) {
	// Depends on the static resourceBundle field having been loaded by computeImageSize or
	// layoutEntry first.
	super.setBorder(new javax.swing.border.EmptyBorder((Insets)resourceBundle.getObject("widget.insets")));
    }
}
