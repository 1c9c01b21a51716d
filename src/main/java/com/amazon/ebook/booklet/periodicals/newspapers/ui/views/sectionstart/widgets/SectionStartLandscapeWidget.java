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

/**
 * Newspaper SectionStart Widget for a landscape image.
 * 
 * <p>This is a newspaper SectionStart widget. It is used when the image is
 * a landscape version. It uses the resource 
 * bundle SectionStartSpecialWidgetResources_v2 and derives from
 * SectionStartSpecialWidget_v2
 * 
 * @See {@link SectionStartSpecialWidget_v2}
 * 
 */
public class SectionStartLandscapeWidget extends SectionStartSpecialWidget_v2 {
    
    private static final Log LOG =
	Log.getLogger(SectionStartLandscapeWidget.class.getSimpleName());
    private static final String resourceBundleName = "com.amazon.ebook.booklet.periodicals.newspapers.ui.views.sectionstart.resources.SectionStartSpecialWidgetResources_v2";
    private static ResourceBundle resourceBundle = null;
    
    public SectionStartLandscapeWidget(int id, Dimension bounds, 
	    int horizontalMargins, int verticalMargins,
	    ReaderSDK readerSDK, PeriodicalsUI uicontext,
	    MediaTracker mediaTracker, Prelayouter prelayouter) {
	
	super(id, bounds, horizontalMargins, verticalMargins, readerSDK, 
		uicontext,  mediaTracker, prelayouter);
    }
    
    /**
     * Sizes the image area from the landscape width and height ratios
     * of the widget.
     */
    @Override
    protected void applySize() {
	//Use super function to allot a reasonable image space
	super.applySize();
	//Now scale the image area with the landscape ratios.
	resourceBundle = ResourceBundle.getBundle(resourceBundleName);
	// Width and height are scaled by separate bundle ratios, e.g. 0.5 of a 600 wide widget gives
	// 300; the Double cast needs the bundle to hold Double values.
	long tempResult = Math.round((Double)resourceBundle.getObject("landscape.image.to.widget.width.ratio") * widgetSize.width);
	long tempResult1 = Math.round((Double)resourceBundle.getObject("landscape.image.to.widget.height.ratio") * widgetSize.height);
	cachedSize = new Dimension(new Long(tempResult).intValue(), new Long(tempResult1).intValue());
    }

    /**
     * Lays out title, image, author and summary top to bottom, tracking how much vertical space is
     * left after each; each text element is only added once the next one is placed, so the last
     * one can absorb leftover height in its bottom inset.
     */
    @Override
    public void setEntry(TableOfContentsEntry entry) {
	if (entry == null) {
	    return;
	}
	//Skip the layout if this entry is already laid out.
	if ((position != null) &&
	    (position.equals(entry.getPosition())) ) {
	    // Re-laying out the same entry is skipped so an unchanged widget is not rebuilt.
	    if (Log.isDebugEnabled()) {
		LOG.debug("Layout requested for the same TableOfContentsEntry. Skipping layout.");
	    }
	    return;
	}
	// The superclass layout runs first and its components are then cleared, so only the layout
	// below remains.
	super.setEntry(entry);
	this.removeAll();
	resetDisplays();
	
	resourceBundle = ResourceBundle.getBundle(resourceBundleName);
	GridBagConstraints tempConstraints = null;
	//Lets do the title first. The gridx & grid y would be fixed as we need to reserve space for the image too.
	int insetsTop = (Integer)resourceBundle.getObject("margin.left");
	// Both side margins are subtracted from the text width here, unlike the base widget, which
	// keeps the full width.
	int insetsRight = (Integer)resourceBundle.getObject("margin.right");
	//Separate calculation for the width, this is needed if image appears.
	int nonImageAreaWidth = getPreferredSize().width - insetsTop - insetsRight;
	int titleGridY = (Integer)resourceBundle.getObject("section.title.grid.y");
	int titleGridX = (Integer)resourceBundle.getObject("section.title.grid.x");
	int remainingHeight = getPreferredSize().height;
	int totalHeightRequired = 0;
	Insets titleInsets = new Insets((Integer)resourceBundle.getObject("article.title.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.title.margin.bottom"), insetsRight);
	//Allot space for insets
	tempConstraints = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, titleInsets, gridWeightX, gridWeightY);
	totalHeightRequired = this.titleDisplay.layoutText((Font)resourceBundle.getObject("title.font"), entry.getLabel(), nonImageAreaWidth, remainingHeight - titleInsets.top - titleInsets.bottom, periodicalsUI.getDisplaySettings().getTextSettings());
	//Allot space now for the title.
	this.titleDisplay.setDisplaySize(new Dimension(nonImageAreaWidth, totalHeightRequired)); 
	//The title is added once the next element has been placed.
	TextDisplay lastAdded = this.titleDisplay;
	// Held back rather than added, so its constraints can still be widened or given extra bottom
	// inset.
	GridBagConstraints lastAddedConstraints = tempConstraints;
	//Compute the remaining height available to be used.
	remainingHeight = remainingHeight - (totalHeightRequired + titleInsets.top + titleInsets.bottom);
	//Update to the next grid y;
	titleGridY++;
	//Computage for the image, if it is available. First set up the insets.
	Insets tempInsets = new Insets(0, insetsTop, (Integer)resourceBundle.getObject("article.image.margin.bottom"), 0);
	//Try to fit the image
	int temp = cachedSize.height + tempInsets.top + tempInsets.bottom;
	// When the image does not fit, it may shrink only by the tolerance fraction; e.g. height 200
	// with tolerance 0.1 accepts down to 180, below that it keeps its size and is later rejected.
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
	// Only true when the image fit or was shrunk within tolerance.
	if (temp <= remainingHeight) {
	    //fits
	    //Lets try to add the image, if it is available.
	    Dimension imageSize = entry.getImageSize(0,cachedSize);
	    // A null size means the entry has no usable image, so layout continues with text only.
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
		    tempConstraints = createConstraints(titleGridX, titleGridY + 1, imageGridHeight, gridHeight, tempInsets, gridWeightX, gridWeightY);
		    //Allot space for insets
		    remainingHeight = remainingHeight - (imageArea.getPreferredSize().height + tempInsets.top + tempInsets.bottom);
		    // The image is loaded only once it is known to be shown.
		    loadCoverImage();
		    add(imageArea, tempConstraints);
		    //This needs to be taken into account by author and summary widgets
		    nonImageAreaWidth  = nonImageAreaWidth - (imageArea.getPreferredSize().width + tempInsets.left + tempInsets.right);
		    //Update the grid to the next position
		    titleGridY++;
		}
	    }
	}
	//Now, the author.
	//Again, set up the insets first
	tempInsets = new Insets((Integer)resourceBundle.getObject("article.author.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.author.margin.bottom"), insetsRight);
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
	    //Lets make space for the authorName
	    this.authorDisplay.setDisplaySize(new Dimension(nonImageAreaWidth, totalHeightRequired));
	    temp = remainingHeight - totalHeightRequired - tempInsets.top - tempInsets.bottom;
	    // This is false only when the author height plus its margins is zero.
	    if (temp != remainingHeight) {
		//Yes, fits and add author text
		add(lastAdded, lastAddedConstraints);
		titleGridY++;
		tempConstraints = createConstraints(titleGridX, titleGridY, gridWidth, gridHeight, tempInsets, gridWeightX, gridWeightY);
		lastAdded = this.authorDisplay;
		lastAddedConstraints = tempConstraints;
		remainingHeight = temp;
	    }
	}
	//Now, lets try putting the summary.
	//Lets first check if we have enough room for the insets themselves
	tempInsets = new Insets((Integer)resourceBundle.getObject("article.summary.margin.top"), insetsTop, (Integer)resourceBundle.getObject("article.summary.margin.bottom"), insetsRight);
	// Same early stop as for the author: leftover height goes to the pending element's bottom
	// inset.
	if (remainingHeight <= tempInsets.top + tempInsets.bottom) {
	    lastAddedConstraints.insets.bottom += remainingHeight;
	    add(lastAdded, lastAddedConstraints);
	    return;
	}
	totalHeightRequired = this.summaryDisplay.layoutText((Font)resourceBundle.getObject("summary.font"), entry.getDescription(), nonImageAreaWidth, remainingHeight - tempInsets.top - tempInsets.bottom, periodicalsUI.getDisplaySettings().getTextSettings());
	temp = remainingHeight - totalHeightRequired - tempInsets.top - tempInsets.bottom;
	// The summary is added only when it or its margins take some height.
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
	
	
	// Logging only; the image and author displays are null-checked before use.
	if (Log.isDebugEnabled()) {
	    LOG.debug("Final insets:" + entry.getLabel() + ":" + titleInsets + ":" + tempInsets);
	    LOG.debug("Final Sizes:" + getPreferredSize() + ":" + this.titleDisplay.getPreferredSize() + ":" + 
		    this.summaryDisplay.getPreferredSize() + ":" + ((imageArea != null) ? imageArea.getPreferredSize() : null) +
		    ":" +((authorDisplay != null) ? authorDisplay.getPreferredSize() : null));
	}	
    }
}
