package com.amazon.ebook.booklet.periodicals.blogs.ui.views.home.widgets;

import com.amazon.ebook.booklet.periodicals.blogs.ui.views.pooled.widget.EmptyBorder;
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
import javax.swing.border.Border;

/**
 * This widget shows an entry's time, title, image, author and summary, all in one GridBagLayout.
 * Each item consumes part of the available height, and whatever height is left over is added to
 * the bottom inset of the last component placed.
 */
public class BlogHomeSpecialWidget_v2 extends BlogWidget {
	
	/**
	 * Loggger for this class. 
	 */
	private static final Log LOG = Log
			.getLogger("BlogHomeSpecialWidget");

	/**
	 * Path for the resources for the BlogHome specialWidget.
	 */
	private static final String resourcesPath =
		"com.amazon.ebook.booklet.periodicals.blogs.ui.views.home." +
		"resources.BlogHomeSpecialWidgetResources";

	/**
	 * Resource bundle associated with this class.
	 */
	private static ResourceBundle resources;

	/**
	 * ImageArea for holding the image and its associated information.
	 */
	protected ImageArea imageArea;
	
	/**
	 * TextDisplay for holding the summary of the entry.
	 */
	protected TextDisplay summaryDisplay;

	/**
	 * TextDisplay for holding the author of the entry.
	 */
	protected TextDisplay authorDisplay;
	
	/**
     * Flag indicating if the article image and content 
     * needs to be displayed side by side or not. 
	 */
	protected boolean sideBySide;
	
    /**
     * Bottom margin for the image.
     */
    protected int imageMarginBottom;
    
    /**
     * Top margin of the summary display;
     */
    protected int summaryMarginTop;
    
	/**
	 * Constructs the widget that shows the image together with the content
	 * of an entry.
	 * 
	 * @param maxEntryIndex max TOCEntry that this unit can display
	 * @param baseSize the Dimension used as a base unit to lay the widget
	 * @param columnSpan the span of the columns for font calculations
	 * @param rowSpan the span of the rows for font calculations
	 * @param sdk ReaderSDK for access to the Book object.
	 * @param ui Periodicals UI facade.
	 * @param tracker MediaTracker used to track and display images in widget.
	 * @param prelayouter Prelayouter for dealing with page pre layouts and calculations.
	 * @param sideBySide boolean flag to decide if the widget has to have its
	 * image and text side by side or not.
	 */
	public BlogHomeSpecialWidget_v2(final int maxEntryIndex, final Dimension baseSize,
			final int columnSpan, final int rowSpan, final ReaderSDK sdk,
			final PeriodicalsUI ui, final MediaTracker tracker,
			final Prelayouter prelayouter, final boolean sideBySide) {
		
		super(maxEntryIndex, baseSize, columnSpan, rowSpan, sdk, ui,
				tracker, prelayouter);
		
		this.sideBySide = sideBySide;
		
		// The single column image size is used only when the image and
		// the text are not side by side.
		if (sideBySide == true) return;

		resources = ResourceBundle.getBundle(resourcesPath);	
		// A ratio of 0.4 applied to a base width of 500 gives an image width of 200.
		long w = Math
				.round(((Double) resources
						.getObject("single.column.image.to.widget.width.ratio"))
						.doubleValue()
						* baseSize.width);
		long h = Math
				.round(((Double) resources
						.getObject("single.column.image.to.widget.height.ratio"))
						.doubleValue()
						* baseSize.height);
		cachedSize = new Dimension(new Long(w).intValue(),
				new Long(h).intValue());
	}
	
	/** 
	 * Constructs the widget with extra width and height taken off the
	 * space available for its content.
	 */
	public BlogHomeSpecialWidget_v2(final int maxEntryIndex, final Dimension baseSize,
			final int columnSpan, final int rowSpan, final int extraWidth,
			final int extraHeight, final ReaderSDK sdk,
			final PeriodicalsUI ui, final MediaTracker tracker,
			final Prelayouter prelayouter, final boolean sideBySide) {
		
		// extraWidth and extraHeight are set after the delegated constructor returns, so any code
		// that runs inside that constructor sees them as zero.
		this(maxEntryIndex, baseSize, columnSpan, rowSpan, sdk, ui, tracker,
				prelayouter,sideBySide);
		this.offsetX = extraWidth;
		this.offsetY = extraHeight;
	}
	/**
	 * Updates the image size based on the base size. 
	 */
	protected void applySize() {
		super.applySize();
		resources = ResourceBundle.getBundle(resourcesPath);
		long w = Math
				.round(((Double) resources
						.getObject("image.to.widget.width.ratio"))
						.doubleValue()
						* widgetSize.width);
		long h = Math
				.round(((Double) resources
						.getObject("image.to.widget.height.ratio"))
						.doubleValue()
						* widgetSize.height);
		cachedSize = new Dimension(new Long(w).intValue(),
				new Long(h).intValue());
	}

	/**
     * {@inheritDoc}
	 */	
	public void initialize() {
		super.initialize();
		// The resources field is static and shared by all instances, so the bundle is loaded again
		// here rather than relying on an earlier load.
		resources = ResourceBundle.getBundle(resourcesPath);
		setBackground((Color) resources.getObject("color.background"));
		imageArea = new ImageArea(widgetId, widgetSize, row, column,
				readerSDK, periodicalsUI, mediaTracker,prelayouter);
		imageArea.setFonts((Font) resources.getObject("credits.font"),
				(Font) resources.getObject("caption.font"));
		imageArea.setCreditsLineHeight((Integer) resources.getObject("credits.line.height"));
		final Integer imgMarBot = (Integer) resources.getObject("article.image.margin.bottom");
		imageMarginBottom = imgMarBot.intValue();
		final Integer summMarTop = (Integer) resources.getObject("article.summary.margin.top");
		summaryMarginTop = summMarTop.intValue();
		summaryDisplay = new TextDisplay();
		authorDisplay = new TextDisplay();
		setLayout(new GridBagLayout());
	}
	
	/**
     * {@inheritDoc}
	 */	
	protected void clearContent() {
		super.clearContent();
		imageArea.setPreferredSize(null);
		imageArea.setImageIcon((ImageIcon) null);
		summaryDisplay.setDisplaySize(null);
		authorDisplay.setDisplaySize(null);
    }
	/**
	 * {@inheritDoc}
	 */
	public void setEntry(final TableOfContentsEntry entry) {
		if (entry == null) {
			return;
		}
		// Laying out the same entry id a second time would add the components again, so a repeated
		// request is skipped.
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
		Integer mLeft;
		Integer mRight;
		mLeft = (Integer) resources.getObject("margin.left");
		mRight = (Integer) resources.getObject("margin.right");

		// The left and right margins, plus any extra width, come off the widget's preferred width.
		int availableWidth = getPreferredSize().width - mLeft - mRight
				- offsetX;
		Insets insets = new Insets(((Integer) resources
				.getObject("article.time.margin.top")).intValue(),
				mLeft, ((Integer) resources
						.getObject("article.time.margin.bottom")).intValue(),
				mRight);
		Integer gy = ((Integer) resources.getObject("article.title.grid.y"));
		Integer gx = ((Integer) resources.getObject("article.title.grid.x"));
		GridBagConstraints gbc = createConstraints(gx.intValue(),
				gy.intValue(), gridWidth, gridHeight, insets, gridWeightX, gridWeightY);
		gbc.fill = GridBagConstraints.HORIZONTAL;
		add(timeLabel, gbc);
		++gy;
		// The time label's height and its insets come off first; everything placed below it must
		// share what is left.
		int availableHeight = getPreferredSize().height
				- timeLabel.getPreferredSize().height - insets.top
				- insets.bottom - offsetY;

		// Set the title.
		insets = new Insets(((Integer) resources
				.getObject("article.title.margin.top")).intValue(),
				mLeft, 0, mRight);
		int actualSpace = textDisplay.layoutText(
				(Font) resources.getObject("article.title.font"),
				entry.getLabel(), availableWidth, availableHeight
						- insets.top - insets.bottom,
				periodicalsUI.getDisplaySettings().getTextOptions());
		textDisplay.setDisplaySize(new Dimension(
				availableWidth, actualSpace));
		availableHeight -= actualSpace + insets.top + insets.bottom;
		
		// The title is added once the component below it is known.
		Component labelComp = textDisplay;
		gbc = createConstraints(gx.intValue(), gy.intValue(),
				gridWidth, gridHeight, insets, gridWeightX, gridWeightY);
		final Insets titleInsets = insets;
		
		// Insets for the image.
		insets = new Insets(((Integer) resources
				.getObject("article.image.margin.top")).intValue(),
				mLeft, imageMarginBottom,0);
		
		int totalImageHeight = cachedSize.height + insets.top + insets.bottom;
		// If the image does not fit, it is shrunk only when the smaller height stays within the
		// tolerance. For example, with a height of 100 and a tolerance of 0.2, a new height of 85
		// is accepted but 75 is not, and in that case the image is skipped.
		if (totalImageHeight > availableHeight){
			int newImgHeight = availableHeight -insets.top - insets.bottom;
			int tolerance = (int) Math.round(cachedSize.height *
					((Double) resources.getObject("image.height.tolerance"))
					 .doubleValue());
			if (newImgHeight > (cachedSize.height -tolerance)){
				cachedSize.height = newImgHeight;
			}
			totalImageHeight = cachedSize.height + insets.top + insets.bottom;
		} else {
			// When the image fits, it grows to fill all of the remaining height.
			cachedSize.height = availableHeight -insets.top - insets.bottom;
		}
		
		Integer glim = ((Integer) resources.getObject("image.grid.height"));
		// Loads the icon image with right size.
		if (totalImageHeight <= availableHeight){
			Dimension newImageSize = entry.getImageSize(0, cachedSize);
			// if the new image size from page base is not null.
			if (newImageSize != null){
				loadImage(entry, newImageSize);

				// Save the updated height.
				int updatedImageHeight = totalImageHeight - insets.top
						- insets.bottom;
				imageArea.setImageBounds(
						new Dimension(cachedSize.width,
								updatedImageHeight));
				
				// The image is placed only when its layout height differs
				// from the reserved height.
				if (imageArea.layoutImage(newImageSize, entry) != updatedImageHeight){
					GridBagConstraints imageGbc = createConstraints(gx.intValue(), gy.intValue() + 1,
							gridWidth, glim.intValue(), insets, gridWeightX, gridWeightY);
					if (!sideBySide){
						// Add this to the container.
						add(labelComp, gbc);
						++gy;
						// Calculate the remaining size.
						availableHeight -= imageArea.getPreferredSize().height + insets.top
								+ insets.bottom;
						// In stacked mode the image spans the normal grid height, not the special
						// image grid height.
						imageGbc.gridheight = gridHeight;
						// Save the current image area.
						labelComp = imageArea;
						gbc = imageGbc;
					} else {
						// In side-by-side mode the held-back component spans one more column. The
						// image is placed to its left, and the text column's width is reduced by
						// the image's width.
						gbc.gridwidth++;
						insets.bottom += availableHeight - (imageArea.getPreferredSize().height
								+ insets.top + insets.bottom); 
						
						insets.right = ((Integer) resources.getObject("image.right.margin"))
						.intValue();
						add(imageArea, imageGbc);
						availableWidth -= (imageArea.getPreferredSize().width
								+ insets.left + insets.right);
						++gx;
					}
					
					// A pending icon is applied only once the image area has been placed.
					if (imageCached) {
						imageArea.setImageIcon(new ImageIcon(image));
						imageCached = false;
					}
				}
			}
		}

		// Insets for other items.
		insets = new Insets(((Integer) resources
				.getObject("article.author.margin.top")).intValue(),
				mLeft, 0, mRight);
		// If there is no room left for the author, the held-back component takes the remaining
		// height and layout stops.
		if (availableHeight <= (insets.top + insets.bottom)) {
			gbc.insets.bottom += availableHeight;
			add(labelComp, gbc);
			return;
		}
		
		// Layout the author.
		String author = getAuthorText(entry);
		if (author != null) {
			actualSpace = authorDisplay
					.layoutText((Font) resources
							.getObject("article.author.font"),
							author,
							availableWidth, availableHeight
									- titleInsets.top - titleInsets.bottom,
							periodicalsUI.getDisplaySettings().getTextOptions());
			authorDisplay.setDisplaySize(new Dimension(
					availableWidth, actualSpace));
			int remainingHeight = availableHeight - actualSpace
					- insets.top - insets.bottom;
			// These two differ only when actualSpace plus the insets is nonzero; when they are
			// equal, the author is not added.
			if (remainingHeight != availableHeight) {
				add(labelComp, gbc);
				++gy;
				GridBagConstraints gbcp = null;
				gbcp = createConstraints(gx.intValue(), gy
						.intValue(), gridWidth, gridHeight, insets,
						gridWeightX, gridWeightY);
				labelComp = authorDisplay;
				gbc = gbcp;
				availableHeight = remainingHeight;
			}
		}
		
		// Layout the text.
		insets = new Insets(summaryMarginTop, mLeft,
				((Integer) resources
						.getObject("article.summary.margin.bottom")).intValue(),
				mRight);
		// The same early stop is applied when there is no room for the summary.
		if (availableHeight <= insets.top + insets.bottom) {
			gbc.insets.bottom += availableHeight;
			add(labelComp, gbc);
			return;
		}
		actualSpace = summaryDisplay
				.layoutText((Font) resources
						.getObject("article.summary.font"),
						entry.getDescription(),
						availableWidth, availableHeight - insets.top
								- insets.bottom,
						periodicalsUI.getDisplaySettings().getTextOptions());
		int remainingHeight = availableHeight - actualSpace
				- insets.top - insets.bottom;

		
		// The summary is added only if it actually consumed some height.
		if (remainingHeight != availableHeight) {
			add(labelComp, gbc);
			++gy;
			summaryDisplay.setDisplaySize(new Dimension(
					availableWidth, actualSpace));
			GridBagConstraints pbc = null;
			pbc = createConstraints(gx.intValue(), gy
					.intValue(), gridWidth, gridHeight, insets, gridWeightX,
					gridWeightY);
			labelComp = summaryDisplay;
			gbc = pbc;
			availableHeight = remainingHeight;
		}
		if (labelComp != null && gbc != null) {
			// The leftover height goes below the last component placed, so the content stays
			// anchored to the top.
			gbc.insets.bottom += availableHeight;
			add(labelComp, gbc);
		}
	}
	
	/**
	 * Sets the border; the side by side layout always uses an EmptyBorder.
	 * 
	 * {@inheritDoc}
	 */
	public void setBorder(final Border border) {
		// A side-by-side widget always ignores the border it is given.
		if (!sideBySide) {
			super.setBorder(border);
		} else {
			super.setBorder(new EmptyBorder());
		}
	}
	
}
