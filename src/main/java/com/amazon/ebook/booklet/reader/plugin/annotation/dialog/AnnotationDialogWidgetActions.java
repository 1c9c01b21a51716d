package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.event.GestureDispatcher;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

/**
 * The widget housing the actions.
 *
 */
public class AnnotationDialogWidgetActions extends JPanel {
    /**
     * paths to resource bundle
     */
    private static final String BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources"; //$NON-NLS-1$
    /**
     * the actions associated with this view.
     */
    private final List actions;
    private JButton actionButton;

    /**
     * Default constructor.
     * @param sdk the reader SDK.
     * @param list the actions, one button each
     */
    public AnnotationDialogWidgetActions(final ReaderSDK sdk, final List list) {
        //setup the basic panel.
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        addMouseListener(new GestureDispatcher());
        // A null list is replaced by an empty one, so no buttons are made and getActions and
        // getTestIds never see null.
        actions = list == null ? new ArrayList() : list;
        createButtons();
    }

    /**
     * create the buttons.
     */
    private void createButtons() {
        final Iterator iter = actions.iterator();
        while (iter.hasNext()) {
            // Every element must be an AnnotationAction or the cast throws; null elements are
            // skipped by addButton.
            final AnnotationAction action = (AnnotationAction) iter.next();
            addButton(action);
        }
    }

    /**
     * access the actions.
     * @return the list of actions for this view.
     */
    public List getActions() {
        return actions;
    }

    /**
     * add a button to the view.
     * @param action the action to use
     */
    private void addButton(final AnnotationAction action) {
        if (action == null) {
            return;
        }
        ResourceBundle resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
        final Font resourcesFont = (Font) resourceBundle.getObject("annotation.dialog.widget.footer.actionbutton.font");

        // Overwritten per button, so after construction it refers to the last button added;
        // getWidgetInfo reports that button for an id that no button's action carries.
        actionButton = new JButton(action);

        // Only buttons after the first get the resource border, which serves as a divider between
        // neighbours; the first has an empty border.
        if (getComponentCount() > 0) {
            actionButton.setBorder((MatteBorder)resourceBundle.getObject("annotation.dialog.footer.actionbutton.border"));
        }
        else {
            actionButton.setBorder(new EmptyBorder(0,0,0,0));
        }
        actionButton.setContentAreaFilled(false);
        actionButton.setBorderPainted(true);
        actionButton.setOpaque(false);
        // Primary clicks are left to the button's own action; other clicks go on to the gesture
        // handling.
        actionButton.addMouseListener(new NonPrimaryClickDispatcher());
        actionButton.setFont((Font)resourceBundle.getObject("annotation.dialog.widget.footer.actionbutton.font"));

        //set the min max and preferred sizes for this button.
        final FontMetrics metrics = getFontMetrics(resourcesFont);
        final Insets insets = (Insets) resourceBundle.getObject("annotation.dialog.footer.actionbutton.insets");
        // Fixes min, max and preferred to text size plus insets, so BoxLayout never stretches or
        // shrinks the button; e.g. text 40 wide with insets 6 and 6 gives width 52. A null "Name"
        // value would make stringWidth fail.
        final int width = metrics.stringWidth((String) action.getValue("Name")) + insets.left + insets.right;
        final int height = metrics.getHeight() + insets.top + insets.bottom;

        final Dimension actionButtonDimesions = new Dimension(width, height);
        actionButton.setMinimumSize(actionButtonDimesions);
        actionButton.setMaximumSize(actionButtonDimesions);
        actionButton.setPreferredSize(actionButtonDimesions);
        add(actionButton);
    }

    /**
     * Gesture dispatcher that ignores primary-button clicks, leaving them to the button itself.
     */
    private class NonPrimaryClickDispatcher extends GestureDispatcher {
        /**
         * dispatches every click except those of the primary button.
         * @param e the mouse event
         */
        @Override
        public void mouseClicked(final MouseEvent e) {
            if(e.getButton() == MouseEvent.BUTTON1) {
                return;
            }
            super.mouseClicked(e);
        }
    }

    /**
     * gets the IDs used for testing purposes.
     * @param margin suffix appended to each id.
     * @return list of string values.
     */
    public List getTestIds(final int margin) {
        final List temp = new ArrayList();
        for (int i = 0; i < actions.size(); i++) {
            final AnnotationAction action = (AnnotationAction) actions.get(i);
            // Builds ids of the form "<testId>.<margin>", e.g. "Edit_Action.3"; getWidgetInfo
            // splits on '.' and reads only the first part.
            temp.add(((String)action.getValue("lab126TestID")) + '.' + margin);
        }
        return temp;
    }

    /**
     * get the UIWidgetData for the uitest.
     * @param id the id
     * @return UIWidgetData instance for a particular widget.
     */
    public UIWidgetData getWidgetInfo(final String id) {
        final String[] ids = StringUtil.split(id, '.');
        ReaderUIWidgetData widgetData = null;
        if (ids[0].equals("Delete_Action")) {
            widgetData = new ReaderUIWidgetData(id, "Delete");
        }
        else if (ids[0].equals("Edit_Action")) {
            widgetData = new ReaderUIWidgetData(id, "Edit");
        }
        else if (ids[0].equals("Share_Action")) {
            widgetData = new ReaderUIWidgetData(id, "Share");
        }
        else {
            // Any id not matching the three known prefixes is reported as "View".
            widgetData = new ReaderUIWidgetData(id, "View");
        }
        // The button whose action carries the id's test id.
        JButton button = actionButton;
        for (int i = 0; i < getComponentCount(); i++) {
            if (ids[0].equals(((JButton) getComponent(i)).getAction().getValue("lab126TestID"))) {
                button = (JButton) getComponent(i);
            }
        }
        widgetData.setHeight(new Integer(button.getHeight()));
        widgetData.setWidth(new Integer(button.getWidth()));
        // getLocationOnScreen throws if the button is not showing, and a widget with no buttons
        // leaves button null.
        widgetData.setX(new Integer((int)button.getLocationOnScreen().getX()));
        widgetData.setY(new Integer((int)button.getLocationOnScreen().getY()));
        return widgetData;
    }

    public boolean shouldEnumerateChildren() {
        return true;
    }
}
