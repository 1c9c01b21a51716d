/*
 * Builds the X-Ray dialog where the user types a prefix and moves the X-Ray list to the position
 * the list adapter reports for that prefix. The constructor places a label and a text field above
 * a command bar holding Cancel and Go. A document listener keeps Go enabled only while the field
 * has text, and both the Go button and the Enter key lead into goToEntry. goToEntry saves
 * alphabetical sorting, tells the registered XraySortTypeListeners, moves the list model's cursor
 * and closes the dialog. Showing and closing the dialog start and end the XrayGoTo reading-streams
 * context.
 */
package com.amazon.ebook.booklet.reader.plugin.xray.ui.dialog.navigate;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.plugin.xray.Xray;
import com.amazon.ebook.booklet.reader.plugin.xray.db.object.SortBy;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.components.panels.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.EntityGroupListAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.ui.widgets.list.XrayListModel;
import com.amazon.ebook.booklet.reader.plugin.xray.util.sorting.SortingUtil;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class GoToDialog extends ReaderKDialog {
    /**
     * Callback for objects that must react when this dialog changes the saved sort order; it
     * receives the new order right after it is saved.
     */
    public interface XraySortTypeListener {
        public void onSortTypeChanged(SortBy sort);
    }

    private final JTextField prefixField;
    private final JButton goButton;
    private final XrayListModel listModel;
    /**
     * Sort listeners in the order they were added; nothing removes them, so each one stays
     * registered for the dialog's lifetime.
     */
    private List sortTypeListeners;

    private static final Log LOG = Log.getLogger("GoToDialog");

    public GoToDialog(Context context, XrayListModel listModel) {
        // The dialog is named after the reader SDK's context, and the cast requires that context
        // to be a BookletContext.
        super(((BookletContext) Xray.readerSdk.getContext()).getName());
        this.listModel = listModel;
        this.sortTypeListeners = new ArrayList(1);

        ResourceLoader loader = context.getResourceLoader();
        // The key resolves by the current orientation, for example goto.dialog.bounds.portrait,
        // and it is read only once here, so the dialog keeps the bounds of the orientation it was
        // built in.
        Rectangle bounds = loader.getOrientedRectangle("goto.dialog.bounds");
        setDialogBounds(bounds);
        setTitleBarEnabled(true);
        setTitle(loader.getString("goto.dialog.title"));
        setCloseIconButtonEnabled(false);
        setCommandBarPosition(2);
        setKeyboardType("abc");
        setAutoCenteredEnabled(true);
        // Only the Go button records the GoToEntry reading-streams action; the Enter path in
        // PrefixKeyListener calls goToEntry without recording it.
        AbstractAction go = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                ReadingStreams.recordAction("XrayGoTo", "GoToEntry");
                goToEntry();
            }
        };
        goButton = new JButton(go);
        goButton.setText(loader.getString("goto.go.button.label"));
        // Starts disabled because the field starts empty; PrefixFieldListener enables it once text
        // is entered.
        goButton.setEnabled(false);
        goButton.setName("Search_Go");
        JButton cancel = new JButton(getCloseAction());
        cancel.setText(loader.getString("goto.cancel.button.label"));
        cancel.setName("Search_Cancel");
        CommandBar commandBar = getCommandBar();
        commandBar.add(cancel);
        commandBar.add(goButton);

        prefixField = new JTextField();
        prefixField.setEditable(true);
        prefixField.setFocusable(true);
        prefixField.setHorizontalAlignment(loader.getInt("goto.input.horizontal.alignment"));
        // Preferred, minimum and maximum sizes are all the same, so the box layout neither
        // stretches nor shrinks the field.
        prefixField.setPreferredSize(loader.getDimension("goto.input.field.size"));
        prefixField.setMinimumSize(loader.getDimension("goto.input.field.size"));
        prefixField.setMaximumSize(loader.getDimension("goto.input.field.size"));
        prefixField.addKeyListener(new PrefixKeyListener());
        prefixField.getDocument().addDocumentListener(new PrefixFieldListener());
        prefixField.setName("Search_Prefix_Field");
        JLabel prefixLabel = new JLabel(loader.getString("goto.input.label.title"));
        prefixLabel.setName("Search_Prefix_Label");
        prefixLabel.setVerticalTextPosition(SwingConstants.CENTER);
        // Sets the accessibility reading order to run from the title panel to the label and then
        // to the field.
        AccessibleUtils.addAccessDataEntry(titlePanel, "aria-flowto", "Search_Prefix_Label");
        AccessibleUtils.addAccessDataEntry(prefixLabel, "aria-flowto", "Search_Prefix_Field");

        int itemPadding = loader.getOrientedInt("sendfeedback.dialog.item.padding");
        int dialogPadding = loader.getInt("sendfeedback.dialog.padding");
        StretchyBoxPanel workPanel = new StretchyBoxPanel(BoxLayout.X_AXIS);
        workPanel.setBorder(BorderFactory.createEmptyBorder(itemPadding, dialogPadding, itemPadding, dialogPadding));
        workPanel.add(prefixLabel);
        // The glue takes up the spare width, so the label stays at the leading edge and the field
        // at the trailing edge of the row.
        workPanel.add(Box.createHorizontalGlue());
        workPanel.add(prefixField);

        // The row's height is whatever the bounds leave after the command bar and the title panel;
        // for example, 300 - 60 - 40 gives 200.
        workPanel.setPreferredSize(new Dimension(bounds.width, bounds.height - getCommandBar().getPreferredSize().height - (int) getTitlePanel().getPreferredSize().getHeight()));

        JPanel contentPane = getContentPane();
        contentPane.setLayout(new BoxLayout(contentPane, BoxLayout.Y_AXIS));
        // The glue on both sides splits the leftover height equally, which centres the row
        // vertically.
        contentPane.add(Box.createVerticalGlue());
        contentPane.add(workPanel);
        contentPane.add(Box.createVerticalGlue());
    }

    private class PrefixKeyListener implements KeyListener {
        public void keyPressed(KeyEvent e) {
        }

        public void keyReleased(KeyEvent e) {
            // Navigation happens on key release, and the event is consumed so no later listener
            // handles the same Enter.
            if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                e.consume();
                goToEntry();
            }
        }

        public void keyTyped(KeyEvent e) {
        }
    }

    private void goToEntry() {
        // The Enter path arrives here whether or not Go is enabled; because the button is enabled
        // only while the field has text, an empty field does nothing and the dialog stays open.
        if (!goButton.isEnabled()) {
            return;
        }

        if (StringUtil.isNotEmpty(prefixField.getText())) {
            // Positioning by prefix needs the list sorted alphabetically
            if (SortingUtil.getInstance().getSortBy() != SortBy.ALPHABETICAL) {
                SortingUtil.getInstance().saveSortBy(SortBy.ALPHABETICAL);
                // Listeners are told in the order they were added, and this happens before the
                // adapter looks up the prefix position.
                notifySortTypeChanged(SortBy.ALPHABETICAL);
            }
            // The cast requires the model's adapter to be an EntityGroupListAdapter; any other
            // adapter throws ClassCastException.
            int newCursor = ((EntityGroupListAdapter) listModel.getAdapter()).getPositionForPrefix(prefixField.getText());
            listModel.setCursor(newCursor);
        }
        // Runs the overridden closeDialog, which also ends the XrayGoTo context.
        closeDialog();
    }

    private class PrefixFieldListener implements DocumentListener {
        public void changedUpdate(DocumentEvent e) {
            updateGoButtonState();
        }

        public void insertUpdate(DocumentEvent e) {
            updateGoButtonState();
        }

        public void removeUpdate(DocumentEvent e) {
            updateGoButtonState();
        }

        /**
         * All three document events share this check, so typing, deleting and attribute changes
         * all re-evaluate it; clearing the field disables Go again.
         */
        private void updateGoButtonState() {
            goButton.setEnabled(StringUtil.isNotEmpty(prefixField.getText()));
        }
    }

    @Override
    public void postDialog() {
        super.postDialog();
        // Pairs with endContext in closeDialog, so each display opens one XrayGoTo context and
        // closing it through closeDialog ends that context.
        ReadingStreams.startContext("XrayGoTo");
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
        ReadingStreams.endContext("XrayGoTo");
    }

    public void addSortTypeListener(XraySortTypeListener listener) {
        this.sortTypeListeners.add(listener);
    }

    private void notifySortTypeChanged(SortBy newSortType) {
        for (Iterator i = this.sortTypeListeners.iterator(); i.hasNext();) {
            ((XraySortTypeListener)i.next()).onSortTypeChanged(newSortType);
        }
    }
}
