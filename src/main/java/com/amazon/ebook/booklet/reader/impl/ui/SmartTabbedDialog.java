package com.amazon.ebook.booklet.reader.impl.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * This subclass of TabbedDialog is capable of automatically selecting a tab
 * based on which ones are active when it is first opened.
 *  
 */
public class SmartTabbedDialog extends TabbedDialog {

    /**
     * Only tabs added with trackTab true are listed here, in the order they were added.
     * selectDefaultTab looks at only these.
     */
    private List tabActions;

    public SmartTabbedDialog() {
        super();
        tabActions = new ArrayList();
    }

    /**
     * Adds a tab and if trackTab is false, it is ignored in the auto-selection
     * code. 
     */
    public TabAction addSmartTab(String tabName, JComponent component,
            boolean isActive, boolean indicate, boolean trackTab) {
        // addTab returns the existing action when the component was already added, so a second
        // call can still track that tab.
        TabAction tabAction = addTab(tabName, component, isActive, indicate);
        if (tabAction != null) {
            if (trackTab) {
                tabActions.add(tabAction);
            }
        }
        return tabAction;
    }

    public boolean selectDefaultTab() {
        // Iterate from the first tracked tab to the last and terminate at the
        // first active tab
        for (int i = 0; i < tabActions.size(); i++) {
            TabAction tabAction = (TabAction)tabActions.get(i);
            if (tabAction.isActiveTab()) {
                tabAction.actionPerformed(null);
                return true;
            }
        }

        // If no tracked tab is active, this falls back to the first active tab among all tabs,
        // tracked or not.
        return selectFirstEnabledTab();
    }
}
