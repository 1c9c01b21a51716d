/*
 * A dismissible system dialog that shows a scrollable vertical list of rows supplied by a
 * subclass. postDialog first builds the content: it sets the title bar, title and close button
 * name, wraps a vertical row panel in a WidgetizedScrollPanel, and calls layoutContent with a
 * callback. Only when the subclass runs that callback are the scroll panel attached, the height
 * set from an orientation-specific resource and the superclass postDialog run. Row taps come in
 * through onRowSelected and go to handleSelection, while setSelectedRow keeps the check mark on a
 * single row. Widget lookups use the names "CloseButtonName" and "ListRowComponentName.<index>"
 * and parse the index back out.
 */
package com.amazon.ebook.ttsreader.ui.dialog;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.ttsreader.ui.resources.TTSReaderUILayoutResources;
import com.amazon.ebook.ttsreader.utils.TTSScreenUtils;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;
import com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData;
import com.amazon.kindle.agui.util.UITestabilityUtils;
import com.amazon.kindle.agui.util.UIWidgetData;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * A dialog box that contains a list that the user can either select from or that are either enabled / disabled.
 */
public abstract class ListDialog extends KDialog implements ListSelectionAction, MultipleAccessibilityWidgetData {
    private static final Log LOG;
    private static final LogMessage NUMBER_FORMAT_MESSAGE;
    private static final LogMessage GENERIC_MESSAGE;

    /**
     * Written by setSelectedRow, which moves the check mark to it; onRowSelected compares against
     * it, and scrollToRow takes the row height from it.
     */
    protected ListRowComponent selectedRow;

    private final String windowId;
    private final String name;
    private final String title;
    private WidgetizedScrollPanel scrollPanel;
    /**
     * When true, a tap on the row that is already selected is dropped before handleSelection runs.
     */
    private final boolean ignoreReselect;

    /**
     * @param title
     *            This appears as a title to the <code>ListDialog</code> window.
     * @param windowId
     *            This is the id used to identify this as a system dialog window.
     */
    public ListDialog(String windowId, String name, String title, boolean ignoreReselect) {
        this.windowId = windowId;
        this.name = name;
        this.title = title;
        this.ignoreReselect = ignoreReselect;
        this.systemDialog = true;
        setAppId("com.torvolor.booklet.reader");

        setModality("dismissible");
        setName(windowId);
    }

    /**
     * onReady passes through setupDialog to buildContent and from there to layoutContent; nothing
     * is posted until the subclass invokes it.
     */
    private void prepareDialog(final Runnable onReady) {
        ResourceBundle resources = TTSReaderUILayoutResources.getResourceBundle();
        setupDialog(resources, title, name, onReady);
    }

    @Override
    public void postDialog() {
        // The superclass postDialog is deferred into the callback, so the dialog is shown only
        // after its rows and bounds are set; if layoutContent never runs the callback, the dialog
        // never posts.
        prepareDialog(() -> ListDialog.super.postDialog());
    }

    private void setupDialog(ResourceBundle resources, final String title, final String name, final Runnable onReady) {
        setTitleBarEnabled(true);
        setTitle(title);
        getCloseButton().setName(name);
        buildContent(resources, onReady);
    }

    /**
     * Subclasses add their rows to the view and must run onReady once done, either at once or
     * later.
     */
    protected abstract void layoutContent(final JPanel view, final Runnable onReady);

    private void buildContent(final ResourceBundle resources, final Runnable onReady) {

        final Container root = getContentPane();

        // All of the content goes into this panel.
        final JPanel rowContainer = new JPanel();
        rowContainer.setLayout(new BoxLayout(rowContainer, BoxLayout.Y_AXIS));
        rowContainer.setBorder(BorderFactory.createEmptyBorder());

        // This scroll pane goes around the row container panel. It only takes up space
        // equal to its parent and then adds a scroll bar when the child panel gets larger than its parent.
        scrollPanel = new WidgetizedScrollPanel(rowContainer);
        scrollPanel.setBorder(BorderFactory.createEmptyBorder());

        // Everything in this lambda runs only when the subclass calls onReady.
        layoutContent(rowContainer, () -> {

            // This is necessary to force the scroll pane to fill up the container below (at BorderLayout.CENTER).
            // Otherwise, the scroll bar is ignored and the scroll pane is given the same height as its children.
            root.setLayout(new BorderLayout());
            root.add(scrollPanel, BorderLayout.CENTER);

            // The current bounds are kept except for the height, which is replaced by the
            // landscape or portrait resource value; each resource must hold an Integer or the cast
            // throws.
            Rectangle dialogBounds = getDialogBounds();

            int height;
            if (TTSScreenUtils.isLandscape()) {
                height = (Integer) resources.getObject("narration.speed.and.sleep.timer.popup.dialogs.landscape.height");
            } else {
                height = (Integer) resources.getObject("narration.speed.and.sleep.timer.popup.dialogs.portrait.height");
            }

            dialogBounds.height = height;

            setDialogBounds(dialogBounds);
            onReady.run();
        });
    }

    public String getWindowId() {
        return windowId;
    }

    /**
     * When a row is selected or checked.
     *
     * @param param
     *            The parameter associated with the row being selected or checked.
     */
    abstract void handleSelection(final Object param);

    /*
     * (non-Javadoc)
     *
     * @see ListSelectionAction#onRowSelected(ListRowComponent)
     */
    @Override
    public void onRowSelected(final ListRowComponent row) {
        // Rows are compared by identity, and selectedRow is not updated here. Example: with
        // ignoreReselect true and row A selected, tapping A returns at once, while tapping B calls
        // handleSelection with B's param.
        if (ignoreReselect && selectedRow == row) {
            return;
        }
        handleSelection(row.getParam());
    }

    /**
     * Scrolls the view to the most recently selected row.
     */
    protected void scrollToRow(final int row) {
        // Both are required: the scroll panel exists only after postDialog has built the content,
        // and the row height is read from the selected row.
        if (scrollPanel == null || selectedRow == null) {
            return;
        }

        // Example: row 3 with rows whose maximum height is 60 gives y = 180. This assumes every
        // row has the same height as the selected one.
        final int y = row * selectedRow.getMaximumSize().height;
        scrollPanel.getViewport().setViewPosition(new Point(0, y));
    }

    protected void setSelectedRow(final ListRowComponent newSelectedRow) {
        // Passing null clears the selection. Passing the current row does nothing.
        if (newSelectedRow == selectedRow) {
            return;
        }

        if (selectedRow != null) {
            selectedRow.setSelected(false);
        }
        if (newSelectedRow != null) {
            newSelectedRow.setSelected(true);
        }

        selectedRow = newSelectedRow;
    }

    protected abstract int getRowCount();

    protected abstract UIWidgetData createWidgetInfo(int i, String objectName);

    protected abstract AccessibleWidgetData createAccessibilityWidgetInfo(int i, String objectName);

    @Override
    public List getWidgetNames() {
        // The close button comes first, then one name per row counting from 0; for example, three
        // rows give CloseButtonName, ListRowComponentName.0, ListRowComponentName.1 and
        // ListRowComponentName.2.
        final List names = new ArrayList();
        names.add(ListRowComponent.CLOSE_BUTTON_NAME);
        for (int i = 0; i < getRowCount(); ++i) {
            names.add(ListRowComponent.ROW_NAME + "." + i);
        }
        return names;
    }

    @Override
    public UIWidgetData getWidgetInfo(final String objectName) {
        UIWidgetData data = null;
        // The close button name matches without regard to case; any other name is treated as
        // "prefix.index".
        if (ListRowComponent.CLOSE_BUTTON_NAME.equalsIgnoreCase(objectName)) {
            data = UITestabilityUtils.getDefaultUIWidget(getCloseButton(), objectName, getCloseButton().getText(), null);
        } else {
            try {
                // Only the part after the first dot is parsed, so "ListRowComponentName.2" gives
                // row 2. A part that isn't a number is logged as a number format warning, any
                // other failure is logged under the generic message, and in both cases null is
                // returned.
                final String[] parts = StringUtil.split(objectName, '.');
                final int row = Integer.parseInt(parts[1]);
                data = createWidgetInfo(row, objectName);
            } catch (NumberFormatException e) {
                LOG.logWarning(ListDialog.NUMBER_FORMAT_MESSAGE, new String[]{objectName}, "getWidgetInfo", e);
            } catch (Exception e2) {
                LOG.logWarning(ListDialog.GENERIC_MESSAGE, new String[]{objectName}, "getWidgetInfo", e2);
            }
        }
        return data;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.amazon.kindle.agui.util.MultipleAccessibilityWidgetData#shouldEnumerateChildren()
     */
    public boolean shouldEnumerateChildren() {
        return true;
    }

    @Override
    public AccessibleWidgetData getAccessibilityWidgetInfo(String objectName) {
        AccessibleWidgetData data = null;
        // getWidgetInfo runs first, so an unknown or unparsable name returns null here before any
        // accessibility data is built.
        UIWidgetData info = getWidgetInfo(objectName);
        if (info == null) {
            return null;
        }
        if (ListRowComponent.CLOSE_BUTTON_NAME.equalsIgnoreCase(objectName)) {
            data = UITestabilityUtils.getDefaultAccessibleWidget(info, null, AccessibleUtils.getAccessData(getCloseButton()));
        } else {
            try {
                final String[] parts = StringUtil.split(objectName, '.');
                final int row = Integer.parseInt(parts[1]);
                // Unlike getWidgetInfo, the subclass receives only the prefix, not the full object
                // name.
                data = createAccessibilityWidgetInfo(row, parts[0]);
            } catch (NumberFormatException e) {
                LOG.logWarning(ListDialog.NUMBER_FORMAT_MESSAGE, new String[]{objectName}, "getAccessibilityWidgetInfo", e);
            } catch (Exception e2) {
                LOG.logWarning(ListDialog.GENERIC_MESSAGE, new String[]{objectName}, "getAccessibilityWidgetInfo", e2);
            }
        }
        return data;
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
    }

    static {
        // Each log message takes one "name" parameter, which the lookups fill with the widget name
        // that failed.
        LOG = Log.uf(ListDialog.class.getName());
        NUMBER_FORMAT_MESSAGE = new LogMessage("NumberFormatException", new String[]{"name"});
        GENERIC_MESSAGE = new LogMessage("GenericException", new String[]{"name"});
    }
}
