/*
 * Draws a row of star outlines and lets a click set a rating, exposing each star as its own
 * accessibility and test widget. A DefaultBoundedRangeModel holds the rating as the count of
 * filled stars, and its maximum, read from a resource bundle, is also the number of stars.
 * Painting, click hit-testing and widget bounds all use getStarBounds, so they agree on where each
 * star sits.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.components;

import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BasicStroke;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.GeneralPath;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JComponent;
import javax.swing.event.ChangeListener;

public class QuokkaStarRatingComponent extends JComponent implements MultipleAccessibilityWidgetData,
		MultipleWidgetData {
	
	/**
	 * Also set as the component name; widget names are this prefix, the separator and a zero-based
	 * star index.
	 */
	private static final String componentName = "QuokkaStarRatingComponent";
	private static final String separator = ".";

	// -----------------------------------
	// coords for star based on 100x100
	static final int[][] starPoints = new int[][] {new int[] { 10, 40 },
			new int[] { 40, 40 }, new int[] { 50, 10 },
			new int[] { 60, 40 }, new int[] { 90, 40 },
			new int[] { 65, 60 }, new int[] { 75, 90 },
			new int[] { 50, 70 }, new int[] { 25, 90 },
			new int[] { 35, 60 } };

	/**
	 * Divisor that turns starPoints' 0..100 grid into pixels: a coordinate of 40 in a
	 * 30-pixel-tall box lands 40*30/100 = 12 pixels down.
	 */
	static final int percentBase = 100;

	// -----------------------------------

	private static final int defaultRating = 0;

	private DefaultBoundedRangeModel model;

	private int lineThickness;

	// -----------------------------------

	public QuokkaStarRatingComponent() {
		initGUI();
	}

	// -----------------------------------

	private void initGUI() {
		ResourceBundle resources = ResourceBundle
				.getBundle("com.amazon.agui.swing.resources.ComponentResources");
		model = new DefaultBoundedRangeModel();
		model.setValue(defaultRating);
		model.setMinimum(0);
		model.setMaximum((Integer) resources
				.getObject("StarRatingWidget.max.value"));
		lineThickness = (Integer) resources
				.getObject("StarRatingWidget.line.thickness");
		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent me) {
				if (isEnabled()) {
					handleClick(me);
				}
			}
		});
		setName(componentName); // for accessibility
	}

	/**
	 * Picks the star whose horizontal span holds the click x, ignoring y. Clicking the star equal
	 * to the current rating clears it to 0, so with rating 3 the third star gives 0 and the fifth
	 * gives 5. Clicks in gaps change nothing.
	 */
	private void handleClick(MouseEvent me) {
		for (int i = 0; i < model.getMaximum(); i++) {
			Rectangle r = getStarBounds(i);
			int x = me.getPoint().x;
			if (x > r.x && x <= r.x + r.width) {
				boolean requestStateChange = ((i + 1) != model.getValue());
				model.setValue(requestStateChange ? (i + 1) : defaultRating);
				repaint();
				break;
			}
		}
	}

	/**
	 * Stars with index below the rating are filled: a rating of 2 fills stars 0 and 1 and leaves
	 * the rest as outlines.
	 */
	public void paint(Graphics g) {
		for (int i = 0; i < model.getMaximum(); i++) {
			Rectangle bnds = getStarBounds(i);
			drawStar(g, bnds, i < model.getValue());
		}
	}

	/**
	 * Scales each starPoints vertex into bnds with integer arithmetic and joins them into a closed
	 * outline; antialiasing is on for the outline and turned off before the optional fill.
	 */
	private void drawStar(Graphics g, Rectangle bnds, boolean filled) {
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		GeneralPath path = new GeneralPath();
		g2.setStroke(new BasicStroke(lineThickness));
		path.moveTo((bnds.x + ((starPoints[0][0] * bnds.width) / percentBase)),
				(bnds.y + ((starPoints[0][1] * bnds.height) / percentBase)));
		for (int i = 1; i < starPoints.length; i++) {
			path.lineTo((bnds.x + ((starPoints[i][0] * bnds.width) / percentBase)),
					(bnds.y + ((starPoints[i][1] * bnds.height) / percentBase)));
		}
		path.closePath();
		g2.draw(path);
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
		if (filled) {
			g2.fill(path);
		}
	}

	/**
	 * Stars are squares as tall as the inset content area, laid left to right with even gaps taken
	 * from the width left after all stars: width 250, height 30, no insets and 5 stars give
	 * (250-150)/4 = 25, so star 2 starts at 2*30 + 2*25 = 110.
	 */
	private Rectangle getStarBounds(int index) {
		// -----------------------------------
		// insets
		Insets i = getInsets();
		Dimension size = getSize();
		Rectangle contentRect = new Rectangle(0, 0, size.width, size.height);
		if (i != null) {
			// x&y track left&top insets
			contentRect.x += i.left;
			contentRect.y += i.top;
			contentRect.width -= (i.left + i.right);
			contentRect.height -= (i.top + i.bottom);
		}
		// -----------------------------------
		// height/width
		int horizStars = model.getMaximum();
		// height....easy..just draw 'em square!
		int starHeight = contentRect.height;
		int space = (size.width - (starHeight * horizStars))
				/ (horizStars - 1);
		// width...full size is height * #of stars, extra space is available
		// width - full size, that space is split into #of stars - 1 and
		// divided between the stars
		int starX = contentRect.x + (index * starHeight + (space * index));
		int starY = contentRect.y;
		return new Rectangle(starX, starY, starHeight, starHeight);

	}

	// -----------------------------------

	/**
	 * Adds a <code>ChangeListener</code>.
	 * 
	 * @param l
	 *            The ChangeListener to add.
	 */
	public void addChangeListener(ChangeListener l) {
		// Registered on the model, so listeners hear clicks and setValue calls alike.
		model.addChangeListener(l);
	}

	/**
	 * Removes a <code>ChangeListener</code>.
	 * 
	 * @param l
	 *            The ChangeListener to remove.
	 */
	public void removeChangeListener(ChangeListener l) {
		model.removeChangeListener(l);
	}

	// -----------------------------------

	public int getValue() {
		return model.getValue();
	}

	public void setValue(int value) {
		// The model clamps the value into the range 0 to the star count.
		model.setValue(value);
	}

	// -----------------------------------
	public boolean shouldEnumerateChildren() {
		return false;
	}

	public java.util.List getWidgetNames() {
		java.util.List names = new ArrayList();
		for (int i = 0; i < model.getMaximum(); i++) {
				names.add(componentName + separator + i);
		}
		return names;
	}

	public UIWidgetData getWidgetInfo(String deepWidgetName) {

		return getAccessibilityWidgetInfo(deepWidgetName);
	}

	public AccessibleWidgetData getAccessibilityWidgetInfo(
			String deepWidgetName) {

		// split takes a regular expression, so the separator is quoted to match a literal dot
		// instead of any character.
		String[] accessData = deepWidgetName.split(Pattern.quote(separator));
		ResourceBundle resources = ResourceBundle
				.getBundle("com.amazon.ebook.bookwizard.resources.RatingsResources");
		// Names that are not two parts with this component's prefix give null; a non-numeric index
		// makes parseInt throw.
		if (accessData.length == 2) {
			if (componentName.equals(accessData[0])) {
				int index = Integer.parseInt(accessData[1]);
				int rating = index + 1;
				// Adds the component's screen position to the component-relative star bounds; this
				// needs the component to be showing.
				Point la = getLocationOnScreen();
				Rectangle starBounds = getStarBounds(index);
				int ownWidth = starBounds.width;
				int ownHeight = starBounds.height;
				int widgetX = starBounds.x + la.x;
				int widgetY = starBounds.y + la.y;
				AnyActionsAccessibleWidgetData awd = new AnyActionsAccessibleWidgetData(
						deepWidgetName);
				awd.setWidgetBounds(widgetX, widgetY, ownWidth, ownHeight);
				String widgetLabel = MessageFormat.format(resources
						.getString("star.widget.accessibility.label"),
						new Object[] { new Integer(rating) });
				awd
						.setAriaAttributes(Boolean.TRUE, "radioButton",
								widgetLabel, null);
				// Only the star whose rating equals the current value is selected, not every
				// filled star: with rating 3 only index 2 reports true.
				Boolean selected = rating == getValue() ? Boolean.TRUE
						: Boolean.FALSE;
				awd.putAccessData("aria-selected", selected);
				// Each star points reading order to the next, so index 1 flows to index 2; the
				// last star has no successor.
				if (rating < model.getMaximum()) { // last star is the end
					awd.putAccessData("aria-flowto", componentName
							+ separator + (index + 1));
				}

				HashMap customData = new HashMap();
				customData.put("is_selected", selected);
				awd.setCustomData(customData);
				return awd;
			}
		}
		return null;
	}

	/**
	 * The first star's name, matching index 0 in getWidgetNames.
	 */
	public String getDefaultWidgetName() {
		return componentName + separator + 0;
	}

}
