package com.amazon.ebook.bookwizard.view;

import com.amazon.agui.swing.IndexedListModel;
import com.amazon.agui.swing.event.GestureEvent;
import com.amazon.ebook.bookwizard.data.CoverRendererInfo;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

/**
 * Scaled book cell that detects taps on the icon shown in its lower right
 * corner.
 * 
 */
public abstract class AbstractDownloadScaledCell extends ScaledBookCell {

	private static final Log LOG = Log.getLog("AbstractDownloadScaledCell");
	private static final LogMessage TAP_ACTION_LOG_MESSAGE = new LogMessage(
			"Tap action on ScaledCell", new String[] { "Tap X", "Tap Y",
					"start X", "end X", "start Y", "end Y" });

	public AbstractDownloadScaledCell(IndexedListModel container, int index,
			String name, CoverRendererInfo exitTransInfo) {
		super(container, index, name, exitTransInfo);
	}

	/**
	 * Returns the area of the icon in the lower right corner of the cell
	 * image (or of the cell when there is no image), enlarged by the tap
	 * padding. Returns an empty rectangle when there is no icon.
	 * 
	 */
	public Rectangle getTapArea() {
		ResourceBundle resInst = ResourceBundle.getBundle(
				"com.amazon.ebook.bookwizard.resources.DownloadsResources");
		// assumption- padding will be positive
		int padding = ((Integer) resInst.getObject("CoverImage.icon.tap.padding"))
				.intValue();
		int cellImageY = 0;
		int cellImageWidth = 0;
		int cellImageHeight = 0;
		// Without an image, the cell's own size is used, and Y is 0 in the cell's own
		// coordinates. X is never offset, so the area is measured from x = 0.
		if (cellImage == null) {
			if (Log.isDebugEnabled()) {
				LOG
						.debug("Cell Image is null, considering downloads cell boundaries");
			}
			cellImageWidth = getWidth();
			cellImageHeight = getHeight();
			cellImageY = 0;
		} else {
			cellImageWidth = cellImage.getWidth();
			cellImageHeight = cellImage.getHeight();
			cellImageY = cellImage.y;
		}
		// The icon check comes after the size lookup; with no icon, an empty rectangle at (0, 0)
		// is returned.
		if (defaultIcon == null) {
			return new Rectangle();
		}
		int width = defaultIcon.getIconWidth() + padding;
		int height = defaultIcon.getIconHeight() + padding;
		// Anchored to the lower right corner. For example, an image 200x300 at y 10 with a 40x40
		// icon and padding 10 gives width 50 and the rectangle (150, 260, 50, 50).
		return new Rectangle(cellImageWidth - width, cellImageY
				+ cellImageHeight - height, width, height);
	}

	public Rectangle getBottomRightIconBounds() { return getTapArea(); }

	/**
	 * Returns true if the event location is in the tap area
	 * 
	 * @param e
	 *            the tap event
	 */
	protected boolean isTapOnIcon(ActionEvent e) {
		// Casting through Object lets the compiler accept an ActionEvent to GestureEvent cast. Any
		// other event type throws ClassCastException here.
		Point tapPoint = ((GestureEvent) (Object) e).getLocation();
		Rectangle tapArea = getTapArea();
		int x1 = tapArea.x;
		int x2 = x1 + tapArea.width;
		int y1 = tapArea.y;
		int y2 = y1 + tapArea.height;
		if (Log.isDebugEnabled()) {
			LOG.logMessage(TAP_ACTION_LOG_MESSAGE, new String[] {
					Double.toString(tapPoint.getX()),
					Double.toString(tapPoint.getY()),
					Integer.toString(x1), Integer.toString(x2),
					Integer.toString(y1), Integer.toString(y2) }, null);
		}
		// Both edges are inclusive, so a point on the right or bottom border also counts as a hit.
		if (tapPoint.getX() >= x1 && tapPoint.getX() <= x2
				&& tapPoint.getY() >= y1 && tapPoint.getY() <= y2) {
			return true;
		}
		return false;
	}

	protected boolean isDownloadIconHit(ActionEvent e) { return isTapOnIcon(e); }

	/** On cells with the info icon, a tap on it asks for the book's details. */
	protected boolean isDetailsAction(ActionEvent e) { return isTapOnIcon(e); }

}
