package com.amazon.ebook.bookwizard.view;

import com.amazon.ebook.bookwizard.util.WidgetUtils;
import com.amazon.ebook.bookwizard.widgetization.BookWizardUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Panel that shows text wrapped into one centered JLabel per line, exposed to accessibility as a
 * single "label" widget.
 */
public class MultiLineLabelPanel extends JPanel implements MultipleAccessibilityWidgetData {

	final String text;

	final List lines;

	final FontMetrics fontMetrics;
	
	private int verticalAlignment = SwingConstants.CENTER;
	
	private String widgetName = "multi_line_label_panel";
	
	public MultiLineLabelPanel(FontMetrics fontMetrics, String text, int width,
			int height, String widgetName) {
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		this.text = text;

		// Wrapping happens once, here; later size or text changes are not re-wrapped.
		lines = StringUtil.wrapText(fontMetrics, this.text, width, height);
		this.fontMetrics = fontMetrics;
		
		if (widgetName != null) {
			// A non-null name here names only this panel.
			this.widgetName = widgetName;
		}
		setName(this.widgetName);
		// Labels are built in the constructor, so a vertical alignment set afterwards does not
		// reach them unless initGUI runs again.
		initGUI();
	}

	public void initGUI() {
		for (Iterator iterator = lines.iterator(); iterator.hasNext();) {
			String line = (String) iterator.next();
			JLabel label = new JLabel(line);
			label.setFont(fontMetrics.getFont());
			// Centers each line within the vertical box.
			label.setAlignmentX(JLabel.CENTER_ALIGNMENT);
			label.setVerticalAlignment(verticalAlignment);
			this.add(label);
		}
	}   
	
	/**
	 * Set vertical alignment
	 * @param verticalAlignment
	 * 		can be SwingConstants.BOTTOM, SwingConstants.CENTER(*), SwingConstants.TOP, etc.
	 */
	public void setVerticalAlignment(final int verticalAlignment) {
		// Only affects labels created by a later call to initGUI.
		this.verticalAlignment = verticalAlignment;
	}

	public String getText() {
		return text;
	}   
	
	@Override
	public List getWidgetNames() {
		List widgetNames = new ArrayList();
		widgetNames.add(this.widgetName);
		return widgetNames;
	}

	public UIWidgetData getWidgetInfo(String widgetName) {
		return getAccessibilityWidgetInfo(widgetName);
	}

	/**
	 * No need to enumerate children.
	 */
	public boolean shouldEnumerateChildren() {
		return false;
	}

	@Override
	public AccessibleWidgetData getAccessibilityWidgetInfo(String widgetName) {
		// The wrapped text is reported as one label; the individual line labels are not exposed.
		// Other names get null, so inside a WidgetizedPanel lookups pass on to their widgets.
		if (!this.widgetName.equals(widgetName)) {
			return null;
		}
		BookWizardUIWidgetData uiWidgetData = 
			WidgetUtils.createWidgetData(this.widgetName, text, this);
		
		uiWidgetData.setAccessibilityData(Boolean.TRUE, "label",
				text, null);
		
		return uiWidgetData; 
	}
}
