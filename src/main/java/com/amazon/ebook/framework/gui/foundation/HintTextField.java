package com.amazon.ebook.framework.gui.foundation;

import com.amazon.ebook.framework.kos.util.TextUtils;
import com.amazon.ebook.util.text.FontMetricsCache;
import com.amazon.ebook.util.unicode.TextMeasurer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ResourceBundle;

/**
 * A text field for displaying hint text appropriate to a particular text
 * field content. It paints no border.
 */
public class HintTextField extends LabelBase
{
	private TextMeasurer textMetrics; // save this to avoid re-creating
	private Color hintColor;
	protected int hintYOffset;
	/**
	 * Read once when the class loads, so a later change in the keyboard manager's hint is not
	 * picked up.
	 */
	private static final String defaultHint=KeyboardManager.getInstance().getOpenHint();
	private String hint;
	
	//if hint is set explicitly, then don't use any autohints...still, it may be the default hint that's set
	private boolean explicitHint=false;
	//whether the hint equals the default hint, in which case nothing is shown while the keyboard is visible
	private boolean hintIsDefault=false; 
	
	public HintTextField() {
		this(null);
	}
	public HintTextField(String s) {
		this(s,false);
	}
	public HintTextField(String s, boolean explicit) {
		ResourceBundle bundle = 
			ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
		hintColor = (Color)bundle.getObject("textwidget.hint.font.color");
		hintYOffset = ((Integer)bundle.getObject("textwidget.hint.yoffset")).intValue();
		// An explicit hint is shown as given, even if null, and never swapped for the default.
		if (explicit){
			explicitHint=explicit;
			hint=s;
		}
		else {
			if (s!=null)
				hint = s;
			else
				hint = defaultHint;
			// Only the non-explicit path records whether the hint equals the default.
			hintIsDefault=hint.equals(defaultHint);
		}
	}

	public void setHintColor(Color color) {
		hintColor = color;
	}
	
	protected void drawBorder(Graphics g) { // don't paint a border
	}
	
	/**
	 * The hint is truncated to the widget width and drawn at its left edge on the baseline.
	 */
	protected void paintContent(Graphics g) {
		TextMeasurer metrics = prepareMetrics(g);
		g.setColor(hintColor);
		metrics.drawString(clippedHint(metrics),
						   getBounds().x,
						   getBaselineY(g));
	}
	
	public Dimension getPreferredSize(Graphics g) {
		TextMeasurer metrics = prepareMetrics(g);
		// Height comes from the hint font's metrics, width from the resolved hint, which may
		// change with keyboard visibility.
		int h = FontMetricsCache.forFont(metrics.getFont()).getHeight();
		return new Dimension(metrics.stringWidth(resolveHint()), h);
	}
	
	public int getBaselineY(Graphics g) {
		TextMeasurer metrics = prepareMetrics(g);
		return getBounds().y + FontMetricsCache.forFont(metrics.getFont()).getAscent();
	}
	
	public String getHint() {
		return hint;
	}
	
	/**
	 * The hint font is set on g only on first use; later calls rebind the cached measurer to the
	 * new g without setting the font.
	 */
	protected TextMeasurer prepareMetrics(Graphics g) {
		if (textMetrics == null) {
			ResourceBundle bundle = 
				ResourceBundle.getBundle("com.amazon.ebook.framework.resources.UIResources");
			Font f = (Font)bundle.getObject("textservice.hint.font");
			g.setFont(f);
			textMetrics = TextMeasurer.create(g); // only create the text metrics when it's needed
		}
		textMetrics.setGraphics(g); // reset the text metrics so it always points to the input g
		return textMetrics;
	}
	
	//determine the hint string to be used based on origin (if a default or custom)
	//and visibility of the keyboard.
	private String resolveHint(){
		// Explicit hints always show. Otherwise, while the keyboard is visible a default hint
		// shows nothing (null) and a custom one shows; while hidden the default hint always shows.
		return (explicitHint?hint:
				(KeyboardManager.getInstance().isVisible()?(hintIsDefault?null:hint):defaultHint));	
	}	
	
	private String clippedHint(TextMeasurer metrics) {
		return TextUtils.truncate(resolveHint(),
							   metrics,
							   getBounds().width, 
							   0);
	}
}
