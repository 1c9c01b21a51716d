package com.amazon.ebook.booklet.reader.plugin.indexview;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.content.IndexItem;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class IndexWidget extends JComponent
{
	// The current Index item in the widget
	private IndexItem currentItem;
	
	private IndexView indexView;
	
	// Item label
	private JLabel label;
	
	/**
	 * Creates a new IndexWidget which shows a text label based on an index item and can call Index lookup operation
	 * 
	 * @param iv IndexView which contains this widget
	 * @param size Preferred size of the widget
	 * @param actionMap ActionMap used for event handling
	 */
	public IndexWidget(IndexView iv, Dimension size, ActionMap actionMap)
	{
		// The ActionMap passed in is changed in place, since its "tap" entry is replaced. If it is
		// shared, every component using it dispatches to this widget's TapAction.
		indexView = iv;
		setSize(size);
		setLayout(new BorderLayout());
		label = new JLabel();
		// Get font from resources
		ResourceBundle pluginResources = ResourceBundle.getBundle(
                "com.amazon.ebook.booklet.reader.plugin.indexview.resources.IndexViewResources");
		Font font = (Font)pluginResources.getObject("index.view.default.font");
        label.setFont(font);
		add(label, BorderLayout.CENTER);
		label.setPreferredSize(size);
        // Set up event handlers
		addMouseListener(new GestureDispatcher());
		actionMap.put("tap", new TapAction());
		setActionMap(actionMap);
	}
	
	/** 
	 * Set the current item for this widget and update the label
	 * 
	 * @param item IndexItem that is represented by the widget
	 */
	public void setItem(IndexItem item)
	{
		// A null item clears the label, and a later tap then passes null to indexView.goToItem.
		currentItem = item;
		if (item == null)
			label.setText("");
		else
			label.setText(item.getLabel());
	}
	
	/**
	 * Get the text of the label
	 * 
	 * @return String label of the current Index item
	 */
	public String getText()
	{
		return label.getText();
	}
	
	/**
	 * Class to handle click events on the widget and perform index lookup
	 */
    private class TapAction extends AbstractAction
    {
        /**
         * The item is read at tap time, so a tap reports whatever setItem last assigned.
         */
        public void actionPerformed(ActionEvent e)
        {
        	indexView.goToItem(currentItem);
        }
    }
}
