package com.amazon.ebook.booklet.periodicals.ui;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.util.log.Log;

import java.awt.event.MouseEvent;

/**
 * Dispatcher to take care of mouse gestures in periodicals. Releases of the
 * hardware direction buttons are also dispatched as clicks.
 * 
 */
public class PeriodicalsGestureDispatcher extends GestureDispatcher {
	/** The Log */
	protected static final Log LOG = Log.getLogger("PeriodicalsGestureDispatcher");

	/**
	 * Direction button codes compared against MouseEvent.getButton.
	 */
	private static final int BUTTON_NORTH = 3;

	private static final int BUTTON_SOUTH = 4;

	private static final int BUTTON_EAST = 6;

	private static final int BUTTON_WEST = 5;

	@Override
	public void mouseReleased(MouseEvent mouseEvent) {
		LOG.info("PeriodicalsGestureDispatcher mouseReleased:");

		// The base release handling always runs first. Direction buttons then also get click
		// handling; every other button gets release handling only.
		super.mouseReleased(mouseEvent);

		// Direction buttons are handled as a click on release
		if (mouseEvent.getButton() == BUTTON_NORTH ||
				mouseEvent.getButton() == BUTTON_SOUTH ||
				mouseEvent.getButton() == BUTTON_EAST ||
				mouseEvent.getButton() == BUTTON_WEST) {
			super.mouseClicked(mouseEvent);
			return;
		}
	}
}
