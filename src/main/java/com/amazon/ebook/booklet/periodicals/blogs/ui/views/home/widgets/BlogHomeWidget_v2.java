package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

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

public class BlogHomeWidget_v2 extends BlogWidget {

	/**
	 * Log for this class. 
	 */
	private static final Log LOG = Log
			.getLogger("BlogHomeWidget");

	/**
	 * Path for the resources for the BlogHome widgets.
	 */
	private static final String resourcesPath =
		"com.amazon.ebook.booklet.periodicals.blogs.ui.views.home." +
		"resources.BlogHomeWidgetResources";

	/**
	 * Resource bundle associated with this class.
	 */
	private static ResourceBundle resources;

	/**
	 * TextDisplay for holding the summary of the entry.
	 */
	protected TextDisplay summaryDisplay;

	/**
	 * Constructs the BlogHome widget with the specified size.
	 * 
	 * @param maxEntryIndex max TOCEntry that this entry can display
	 * @param baseSize the Dimension used as a base size to lay this widget
	 * @param columnSpan the span of the columns for font calculations
	 * @param rowSpan the span of the rows for font calculations
	 * @param sdk ReaderSDK for access to the Book Inofrmation. 
	 * @param ui Periodicals UI facade.
	 * @param tracker MediaTracker object for handling images.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations.
	 */
	public BlogHomeWidget_v2(final int maxEntryIndex, final Dimension baseSize,
			final int columnSpan,
			final int rowSpan, final ReaderSDK sdk, final PeriodicalsUI ui,
			final MediaTracker tracker, final Prelayouter prelayouter) {
		super(maxEntryIndex, baseSize, columnSpan, rowSpan, sdk, ui,
				tracker, prelayouter);
	}

		
	/** 
	 * Constructs the BlogHome widget with extra width and height taken off
	 * the space available for its content.
	 */
	public BlogHomeWidget_v2(final int maxEntryIndex, final Dimension baseSize,
			final int columnSpan,
			final int rowSpan, final int extraWidth, final int extraHeight,
			final ReaderSDK sdk, final PeriodicalsUI ui,
			final MediaTracker tracker, final Prelayouter prelayouter) {
		this(maxEntryIndex, baseSize, columnSpan, rowSpan, sdk, ui, tracker,
				prelayouter);
		// These values are assigned after construction, so they affect only later layouts.
		this.offsetX = extraWidth;
		this.offsetY = extraHeight;
	}

    /**
     * {@inheritDoc}
     */	
	public void initialize() {
		super.initialize();
		summaryDisplay = new TextDisplay();
		setLayout(new GridBagLayout());
	}
	
    /**
     * {@inheritDoc}
     */	
	protected void clearContent() {
		super.clearContent();
		summaryDisplay.setDisplaySize(null);
    }

	/**
	 * {@inheritDoc}
	 */
	public void setEntry(final TableOfContentsEntry entry) {
		if (entry == null) {
			return;
		}
		// A repeated layout of the same entry id would add duplicate components, so it is skipped.
		if (position != null && position.equals(entry.getPosition())){
			if (Log.isDebugEnabled()){
				LOG.debug("Layout requested for the same " +
						"TableOfContentsEntry. Skipping layout.");
			}
			return;
		}
		super.setEntry(entry);		
		timeLabel.setText(getTimeText(entry));
		
		resources = ResourceBundle.getBundle(resourcesPath);

		int mLeft = (Integer) resources.getObject("margin.left");
		int mRight = (Integer) resources.getObject("margin.right");
		int availableWidth = getPreferredSize().width - mLeft - mRight
				- offsetX;
		Insets insets;
		Integer gridY = ((Integer) resources.getObject("grid.y.start"));
		Integer gridX = ((Integer) resources.getObject("grid.x.default"));

		// Insets for the time label.
		insets = new Insets(((Integer) resources
				.getObject("article.time.margin.top")).intValue(),
				mLeft, ((Integer) resources
						.getObject("article.time.margin.bottom")).intValue(),
				mRight);
		GridBagConstraints gbc = createConstraints(gridX.intValue(),
				gridY.intValue(), gridWidth, gridHeight, insets,
				gridWeightX, gridWeightY);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(timeLabel, gbc);
		++gridY;
		int availableHeight = getPreferredSize().height
				- timeLabel.getPreferredSize().height - insets.top
				- insets.bottom - offsetY;

		// Set the title.
		Insets titleInsets = new Insets(((Integer) resources
				.getObject("article.title.margin.top")).intValue(),
				mLeft, ((Integer) resources
						.getObject("article.title.margin.bottom"))
						.intValue(), mRight);
		int actualSpace = textDisplay.layoutText(
				(Font) resources.getObject("article.title.font"),
				entry.getLabel(), availableWidth, availableHeight -
						titleInsets.top - titleInsets.bottom,
				periodicalsUI.getDisplaySettings().getTextOptions());
		textDisplay.setDisplaySize(new Dimension(
				availableWidth, actualSpace));

		// The title's insets are taken out of the space left for the summary.
		int remainingHeight = availableHeight - (actualSpace +
						titleInsets.top + titleInsets.bottom);
		
		// The title's grid row is reserved here, but the title itself is added last, once its
		// bottom inset is final.
		int savedGridY = gridY;
		gridY++;

		// Layout the text.
		Insets summaryInsets = new Insets(((Integer) resources
				.getObject("article.summary.margin.top")).intValue(),
				mLeft, ((Integer) resources
						.getObject("article.summary.margin.bottom")).intValue(),
				mRight);
		actualSpace = summaryDisplay
				.layoutText((Font) resources
						.getObject("article.summary.font"),
						entry.getDescription(),
						availableWidth,remainingHeight -
						summaryInsets.top - summaryInsets.bottom,
						periodicalsUI.getDisplaySettings().getTextOptions());
		int unusedHeight = remainingHeight - actualSpace
			- summaryInsets.top - summaryInsets.bottom;
		

		// This is true when the summary consumed any height; the title's bottom margin and the
		// leftover height then move below the summary.
		if (remainingHeight != unusedHeight) {
			// The title's bottom margin and the unused height go below the summary.
			summaryInsets.bottom = titleInsets.bottom + unusedHeight;
			titleInsets.bottom = 0;
			summaryDisplay.setDisplaySize(new Dimension(
					availableWidth, actualSpace));
			gbc = createConstraints(gridX.intValue(),
					gridY.intValue(), gridWidth, gridHeight, summaryInsets,
					gridWeightX, gridWeightY);
			add(summaryDisplay, gbc);
			++gridY;
		} else {
			// adjust this if there is remaining space left.
			if (remainingHeight >0){
				titleInsets.bottom +=remainingHeight;
			}
		}

		if (Log.isDebugEnabled()){
			LOG.debug("Final insets :updated time:" + insets +
					": title :" + titleInsets + ": summary :" + summaryInsets);
			LOG.debug("Final sizes : this:" + this.getPreferredSize() +
					": updated time :" + timeLabel.getPreferredSize() +
					": article title:" + textDisplay.getPreferredSize() +
					": summary :" + summaryDisplay.getPreferredSize());
		}
		GridBagConstraints pbc = createConstraints(gridX.intValue(),
				savedGridY, gridWidth, gridHeight, titleInsets, gridWeightX,
				gridWeightY);
		add(textDisplay, pbc);
		gridY++;
	}
}
