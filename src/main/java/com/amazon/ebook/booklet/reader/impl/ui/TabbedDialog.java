package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.MatteBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class TabbedDialog extends JPanel {

    protected ArrayList       tabs    = new ArrayList(); 
    protected JPanel          cardPanel     = new JPanel();
    protected JPanel          tabBar        = new JPanel();
    protected int 		      tabButtonHeight;
    protected int 		      height;
    protected int 		      width; 
    protected ResourceBundle  bundle;

    private CardLayout        cardLayout;
    private final ArrayList   changeListeners = new ArrayList();
    /**
     * Set to -1 until a tab has been selected. Otherwise it is the tab's index in tabs.
     */
    private int               selectedIndex   = -1;
    private GotoDialogMetricsPublisher metricsPublisher;

    
	public TabbedDialog() {
    	bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
    	// The resource value must be an Integer, or this cast throws.
    	tabButtonHeight = (Integer)bundle.getObject("tabbeddialog.tabbutton.height");
        setLayout(new BorderLayout());
        setBorder(null);
        cardLayout = new CardLayout();
        cardPanel.setLayout(cardLayout);
        tabBar.setLayout(new GridLayout());
        add(cardPanel, BorderLayout.CENTER);
        add(tabBar, BorderLayout.NORTH);
        metricsPublisher = new GotoDialogMetricsPublisher();
    }

	/**
	 * Adds a tab to the dialog with the specified title, component and enabled 
	 * state. 
	 * If indicate is true, the tab will not be disabled as a button, but a 
	 * disabled tab gets a different text color. 
	 * If indicate is false, the tab button is enabled or disabled according 
	 * to the enabled state.
	 * @param title name of the tab
	 * @param component JComponent to display in tab
	 * @param enabled whether or not tab is enabled (selectable)
	 * @param indicate if true the tab will not be disabled as a button 
	 * @return tab action
	 */
    public TabAction addTab(String title, JComponent component, boolean enabled,
    		boolean indicate) {
		// If we've already added this component, no need to recreate the card.
        TabAction tabAction = findTab(component);
        // Tabs are looked up by component identity, so adding the same component again returns the
        // first action and ignores the new title and flags.
        if (tabAction != null) {
            return tabAction;
        }

        tabAction = new TabAction(title, component, enabled);
        JButton tabButton = new JButton(tabAction);

        // A width of 0 lets the GridLayout of the tab bar decide the width. Only the height is
        // fixed.
        tabButton.setPreferredSize(new Dimension(0, tabButtonHeight));
        tabAction.setButton(tabButton);
        tabButton.setText(title);
        if (!indicate) {
        	tabButton.setEnabled(enabled);
        }
        else if (!enabled) {
        	tabButton.setForeground((Color)bundle.getObject("tabbeddialog.inactive.tab.color"));
        }
        tabs.add(tabAction);
        tabBar.add(tabButton);
        // The title becomes the CardLayout key. Tabs with the same title but different components
        // would use the same key.
        cardPanel.add(component, title);
        return tabAction;
    }

    public int getTabCount() { return tabs.size(); }

    public JComponent getSelectedComponent() {
        if (selectedIndex >= 0) {
            return ((TabAction) tabs.get(selectedIndex)).getComponent();
        }
        return null;
    }

    /*
     * Return the tab components as an array
     */
    public JComponent[] getTabComponents() {
        int tabCount = getTabCount();
        JComponent[] comps = new JComponent[tabCount];
        for (int i = 0; i < tabCount; i++) {
            comps[i] = ((TabAction) tabs.get(i)).getComponent();
        }
        return comps;
    }

    public void addChangeListener(ChangeListener l) {
        if (!changeListeners.contains(l)) {
            changeListeners.add(l);
        }
    }

    public void removeChangeListener(ChangeListener l) {
        if (changeListeners.contains(l)) {
            changeListeners.remove(l);
        }
    }

    protected TabAction findTab(JComponent component) {
        for (int i = 0; i < tabs.size(); i++) {
            TabAction action = (TabAction)tabs.get(i);
            if (action.getComponent() == component) {
                return action;
            }
        }
        return null;
    }

    public void setHeight(int height) {
    	this.height = height;
    }
    
    public void setWidth(int width) {
    	this.width = width;
    }
    
    /**
     * Apply different border depending on whether tab is the selected one
     * @param component
     */
    protected void applyTabBorders(JComponent component) {
    	Font selectedFont;
    	Font unselectedFont;
    	Font font;
    	MatteBorder border;
    	// The outside tabs are the same size, the selected one is a little 
    	// bit thicker
    	int nonSelectedBorderSize = ((Integer)bundle.getObject("tabbeddialog.nonselectedborder.size")).intValue();
    	int selectedBorderSize = ((Integer)bundle.getObject("tabbeddialog.selectedborder.size")).intValue();
    	// Resize panel to accommodate the insets
    	int verticalInset = ((Integer)bundle.getObject("tabbeddialog.vertical.inset")).intValue();
    	int horizontalInset = ((Integer)bundle.getObject("tabbeddialog.horizontal.inset")).intValue();
    	Color borderColor = (Color)bundle.getObject("tabbeddialog.border.color");
    	selectedFont = (Font)bundle.getObject("tabbeddialog.selected.font");
    	unselectedFont = (Font)bundle.getObject("tabbeddialog.unselected.font");
    	// A width or height of 0 means no size was set, so the inset is not subtracted. For
    	// example, height 500 with a tab button height of 40 and a vertical inset of 10 gives 450.
    	int adjustedWidth = width;
    	if (adjustedWidth != 0) {
    		adjustedWidth -= horizontalInset;
    	}
    	int adjustedHeight = height;
    	if (adjustedHeight != 0) {
    		adjustedHeight = (height - tabButtonHeight - verticalInset);
    	}
    	component.setPreferredSize(new Dimension(adjustedWidth, adjustedHeight));
    	// Apply borders to remaining tab buttons
    	boolean selectedFound = false;
    	// The selected tab has side borders facing its neighbours. Unselected tabs get a bottom
    	// line plus a single divider on the side away from the selected tab, so two dividers never
    	// sit side by side.
    	for (int i = 0; i < tabs.size(); i++) {
    		if (((TabAction) tabs.get(i)).getComponent() == component) {
   				// selectedBorderSize is used for both the side and bottom lines, and
   				// nonSelectedBorderSize only for dividers between unselected tabs. If component
   				// matches no tab, every tab is styled as unselected.
   				if (i == 0) {
   					// All alone
   					if (tabs.size() == 1) {
   						border = null;
   					}
   					else {
   						// Leftmost edge
   						border = new MatteBorder(0, 0, 0, selectedBorderSize, borderColor);
   					}
   				}
   				else if (i == (tabs.size() - 1)) {
   					// Rightmost edge
   					border = new MatteBorder(0, selectedBorderSize, 0, 0, borderColor);
   				}
   				else {
   					border = new MatteBorder(0, selectedBorderSize, 0, selectedBorderSize, borderColor);
   				}
   				// Also update fonts
   				font = selectedFont;
    			selectedFound = true;
    		}
    		else {
    			if (i == 0) {
   					// Leftmost edge
   					border = new MatteBorder(0, 0, selectedBorderSize, 0, borderColor);
   				}
   				else if (i == (tabs.size() - 1)) {
   					// Rightmost edge
   					border = new MatteBorder(0, 0, selectedBorderSize, 0, borderColor);
   				}
   				else {
   					// Don't want a line between every button
   					// If the tab comes before the selected one,
   					// there's already a right border, so give this tab a left border 
   					// if it's after the selected tab, give it a right border
   					if (selectedFound == false) {
   						border = new MatteBorder(0, nonSelectedBorderSize, selectedBorderSize, 0, borderColor);
   					}
   					else {
   						border = new MatteBorder(0, 0, selectedBorderSize, nonSelectedBorderSize, borderColor);
   					}
   				}
   				// Also update fonts
  				font = unselectedFont;
    		}
    		
    		((TabAction) tabs.get(i)).getButton().setBorder(border);
    		((TabAction) tabs.get(i)).getButton().setFont(font);
    	}
    }

    /**
     * Apply accessibility aid settings
     * @param component
     */
    protected void applyTabAccessibility(JComponent component) {
    	boolean isSelected;
    	Map actionMap;
    	for (int i = 0; i < tabs.size(); i++) {
    		JButton tabButton = ((TabAction) tabs.get(i)).getButton();
    		// If it's currently selected then set "selected" state
    		if (((TabAction) tabs.get(i)).getComponent() == component) {
    			isSelected = true;
    			// The selected tab gets an empty action map, so no default action is offered for a
    			// tab that is already selected.
    			actionMap = new HashMap();
    		}
    		else {
    			isSelected = false;
    			actionMap = ReaderAccessibilityUtils.DEFAULT_ACTION_MAP;
    		}
    		AccessibleUtils.addAccessDataEntry(tabButton, "aria-selected", isSelected? Boolean.TRUE: Boolean.FALSE); 
    		AccessibleUtils.addAccessDataEntry(tabButton, "actionMap", actionMap);
    		AccessibleUtils.addAccessDataEntry(tabButton, "aria-role", "tab");
        	AccessibilityData accessData = (AccessibilityData) ((TabAction) tabs.get(i)).getValue("accessibility_property");
            if (accessData != null && !accessData.isSupported()) {
            	AccessibleUtils.addClientAccessDataMap(tabButton, AccessibleUtils.getUnSupportedAccessDataMap());
            	
            }
    	}
    }

    /**
     * Select tab by name
     * @param tabName
     */
    public void selectTab(String tabName) {
    	for (Iterator cardIter = tabs.iterator(); cardIter.hasNext();) {
        	TabAction tabAction = (TabAction) cardIter.next();
        	// The first tab whose name matches is selected. Nothing happens if no tab matches.
        	if (tabAction.tabName.equals(tabName)) {
        		tabAction.actionPerformed(null);
        		break;
        	}
    	}
    }

    /**
     * Iterate from the first tab to the last and terminate at the first active
     * tab. 
     * @return whether or not a tab was selected
     */
    public boolean selectFirstEnabledTab() {
        for (int i = 0; i < tabs.size(); i++) {
            TabAction tabAction = (TabAction) tabs.get(i);
            if (tabAction.isActiveTab()) {
                tabAction.actionPerformed(null);
                return true;
            }
        }
        return false;
    }

    /** This is for the case where we don't mind which tab we select first. */
    public void selectFirstTab() {
        if (tabs != null && !tabs.isEmpty()) {
            ((TabAction) tabs.get(0)).actionPerformed(null);
        }
    }

    /**
     * Selecting a tab shows its card, updates selectedIndex, notifies listeners, and then restyles
     * every tab. It is called with a null event when selected from code.
     */
    public class TabAction extends AbstractAction {
		private JComponent         component;
        public static final String ACCESSIBILITY_PROPERTY_KEY = "accessibility_property";
        public  String tabName;
        private JButton            button;
        private boolean            active;

        public TabAction(String tabName, JComponent component, boolean active) {
            super();
            this.tabName    = tabName;
            this.component = component;
            this.active = active;
            if (component instanceof SelectionDialogCard) {
                // Selection dialog cards use a test id that matches the type
                // of card.
                final SelectionDialogCard card = (SelectionDialogCard) component;
                // The test id of a SelectionDialogCard is built from the card type. For any other
                // component it is built from the name, which may be null.
                putValue("lab126TestID",
                    "Tab_Action." + card.getCardType());
            } else {
                putValue("lab126TestID",
                    "Tab_Action." + component.getName());
            }
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            // The metric is recorded before the card switches, each time a tab is selected, even
            // if that tab is already showing.
            notifyMetrics(tabName);
            cardLayout.show(cardPanel, tabName);
            selectedIndex = tabs.indexOf(this);
            for (Iterator it = changeListeners.iterator(); it.hasNext();) {
                ChangeListener l = (ChangeListener) it.next();
                // A new ChangeEvent is made for each listener. Its source is the dialog, not the
                // tab.
                l.stateChanged(new ChangeEvent(TabbedDialog.this));
            }
            // Update borders and fonts to new selected tab
            applyTabBorders(component);
            // Update accessibility properties of all tabs
            applyTabAccessibility(component);
        }

        private void notifyMetrics(String tabName) {
        	if (metricsPublisher != null) {
        		metricsPublisher.recordTabSelected(tabName);
        	}
        }
        
        public void setButton(JButton tabButton) { button = tabButton; }
        public JButton getButton() { return button; }
        public JComponent getComponent() { return component; }

        // Whether the tab was added as enabled
        public boolean isActiveTab() {return active;}

    }

    public TabAction a(String title, JComponent component, boolean enabled, boolean indicate) { return addTab(title, component, enabled, indicate); }
}
