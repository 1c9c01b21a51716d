package com.amazon.ebook.readingtime.badge.booklet.view;

import com.amazon.agui.swing.KindleSelectionMenu;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.util.text.format.MessageFormat;
import com.amazon.kindle.agui.util.MultipleWidgetData;
import com.amazon.kindle.agui.util.UIWidgetData;
import com.amazon.kindle.apps.util.crumb.CrumbBar;

import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * 
 * Creates the UI for the CrumbBar TabBar and DropDown menu.
 */
public class DropDownBar extends JPanel implements MultipleWidgetData {

    private String defaultSpanName;

    private ResourceBundle bundle;

    private CrumbBar tabBar;

    private DropDownMenu menu;

    private AbstractButton selectedButton;

    private String currentMessage = "";

    private final static String TIME_SPAN_DROP_DOWN_PREFIX = "TimeSpanDropDown";

    /**
     * Constructor
     * 
     * @param menuName Menu/Title name
     * @param defaultSpanName Default span name for the dropdown
     */
    public DropDownBar(String menuName, String defaultSpanName) {
        super();

        // Init fields
        this.defaultSpanName = defaultSpanName;

        // Loaded once here; TimeSpanAction loads the same bundle again on each selection.
        bundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
        tabBar = new CrumbBar(1, 1);
        tabBar.setAlignmentX(Component.LEFT_ALIGNMENT);
        // The single segment is enabled so taps reach CrumbTapListener and open the menu.
        tabBar.setEnabled(0, 0, true);
        tabBar.addListener(new CrumbTapListener());
        menu = new DropDownMenu(menuName);

        this.setLayout(new FlowLayout(FlowLayout.CENTER));
        this.setBorder((Border) bundle.getObject("header.timeSpanDropDown.border"));

        this.add(tabBar);
    }

    /**
     * Sets the text of the tab bar.
     * 
     * @param locationText Current selected Span Text
     */
    public void setSpanText(String locationText) {
        final Object[] textArgs = new Object[] {
            locationText
        };
        // The span text is inserted into the bundle's format pattern, and the result is kept for
        // getCurrentMessage.
        currentMessage = MessageFormat.format(bundle.getString("common.dropdown.message.format"),
                textArgs);
        tabBar.setText(0, currentMessage);
    }

    /**
     * Get the currentMessage
     * 
     * @return the text last set on the tab bar
     */
    public String getCurrentMessage() {
        return currentMessage;
    }

    public AbstractButton a(String actionName, String spanName, ActivityView.TimeSpanUpdateAction action) { return addTimeSpan(actionName, spanName, action); }

    /**
     * Add the Time span and associate an action for the dropdown.
     * 
     * @param actionName Action/menu option name
     * @param spanName Selected time span action.
     * @param action
     */
    public AbstractButton addTimeSpan(String actionName, String spanName,
            ActivityView.TimeSpanUpdateAction action) {

        final TimeSpanAction spanAction = new TimeSpanAction(actionName, spanName, action, tabBar,
                menu);
        AbstractButton selectedMenuItem = menu.addAction(spanAction);

        // Item names are the prefix plus the span enum name, for example "TimeSpanDropDown"
        // followed by that name.
        selectedMenuItem.setName(TIME_SPAN_DROP_DOWN_PREFIX + action.bbZ().name());

        // The first added item is selected until an item whose span matches defaultSpanName
        // arrives, which then takes over; with no match, the first item stays.
        if ((menu.getSelection() == null)
                || (StringUtil.equalsNullSafe(action.bbZ().name(), defaultSpanName))) {
            selectedMenuItem.setSelected(true);
            selectedButton = selectedMenuItem;
        }

        return selectedMenuItem;
    }

    /**
     * The DropDownBar has a selected button already, need to trigger it
     */
    public void selectDefault() {
        // Needs at least one addTimeSpan call first, otherwise selectedButton is null.
        selectedButton.setSelected(true);
        // The action runs with a null event, so it must not read its ActionEvent.
        selectedButton.getAction().actionPerformed(null);
    }

    /**
     * Private class to hold the actions for the TimeSpan DropDown
     */
    private class TimeSpanAction extends AbstractAction {
        private CrumbBar tabBar;

        private String spanName;

        private AbstractAction action;

        private DropDownMenu menu;

        /**
         * Constructor
         * 
         * @param menuName
         * @param spanName
         * @param action
         * @param tabBar
         * @param menu
         */
        public TimeSpanAction(String menuName, String spanName, AbstractAction action,
                CrumbBar tabBar, DropDownMenu menu) {
            super();
            this.tabBar = tabBar;
            this.spanName = spanName;
            this.action = action;
            this.menu = menu;
            this.putValue(Action.NAME, menuName);
        }

        /**
         * Handle the DropDown menu item selection.
         * 
         */
        public void actionPerformed(ActionEvent e) {
            final Object[] textArgs = new Object[] {
                spanName
            };

            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.readingtime.badge.booklet.resources.BadgeResources");
            // Sets the tab text directly, so DropDownBar's currentMessage is not updated by a menu
            // selection.
            tabBar.setText(0, MessageFormat.format(
                    bundle.getString("common.dropdown.message.format"), textArgs));
            if (menu.isShowing()) {
                menu.closeDialog();
            }
            // The wrapped update action also gets a null event.
            action.actionPerformed(null);
        }

    }

    /**
     * The class listens for CrumbBar taps. Based on the tap location it displays the drop down
     * dialog.
     * 
     */
    private class CrumbTapListener implements CrumbBar.CrumbListener {

        /**
         * Show the drop down dialog based on the tap location
         * 
         */
        public void onTap(final CrumbBar.Segment segment) {

            // Assumes the tab bar sits two containers deep; the notch is centred horizontally on
            // that grandparent and placed at the segment's bottom edge.
            final Container tabBarLayer = tabBar.getParent().getParent();
            menu.setNotchPosition(tabBarLayer.getX() + (tabBarLayer.getWidth() / 2),
                    segment.bvg().getAbsoluteMaxY());
            menu.triggerUI();
            menu.postDialog();
        }

        /**
         * Specify the 1st segment to be Actioned.
         */
        public int[] getActionedSegments() {
            // Only segment 0 reacts to taps.
            return new int[] {
                0
            };
        }

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetInfo(java.lang.String)
     */
    public UIWidgetData getWidgetInfo(String arg0) {
        // Returns no widget data and no names, and asks that children not be enumerated.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#getWidgetNames()
     */
    public List getWidgetNames() {
        return new ArrayList();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.amazon.kindle.agui.util.MultipleWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        return false;
    }

    /**
     * Private class which extends KindleSelectionMenu Class to expose method addAction()
     * 
     */
    private class DropDownMenu extends KindleSelectionMenu {

        public DropDownMenu(String title) {
            super(title, false);
        }

        /** Allows to add a single action to the menu. */
        public void addItem(AbstractAction action) {
            this.addAction(action);
        }

    }
}
