/*
 * Shows a secondary menu of reader actions that opens from the selection menu through a generated
 * "More" entry, and keeps the reading view, the narration callbacks and the selection menu in step
 * with it. setActions fills the menu and records whether any action is enabled; getMoreAction then
 * builds the entry that, when chosen, hides the selection menu on the event thread, attaches a
 * window listener once and posts this dialog sized for the current orientation. The resetOnClose
 * flag is shared by that entry, the two close actions and the window listener, and decides whether
 * closing the window re-enables the reading view. The back button reverses the path by dismissing
 * this dialog and reshowing the selection menu.
 */
package com.amazon.ebook.booklet.reader.impl.ui;

import com.amazon.agui.swing.KDialog;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.agui.swing.MenuDialog;
import com.amazon.agui.swing.plaf.kindle.KindleSwingUtilities;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialog;
import com.amazon.ebook.booklet.reader.sdk.ui.SmartLookupMetricsCollector;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.booklet.BookletContext;
import com.amazon.kindle.readingstreams.common.ScopeBuilder;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * The Selection menu root dialog.
 */
public class MoreMenuDialog extends MenuDialog implements BackFromSearchDialog {

    /**
     * Scope string built from the selection identifier followed by "More".
     */
    public static final String scope = ScopeBuilder.build(new String[] {
            ReadingStreamsIdentifiers.SELECTION,
            "More"
        });
    private static final String KEY_WINDOWID = "MoreMenuDialog";

    protected final ReaderSDK readerSdk;
    /**
     * True when at least one action passed to the last setActions call was enabled. It is read
     * only when a MoreAction is constructed, so getMoreAction must be called after setActions for
     * the entry to reflect the current list.
     */
    private boolean moreEnabled = false;
    /**
     * Read by closeListener: while true, closing the window re-enables the reading view. The close
     * action leaves it true, the cancel action sets it false, and each run of the More entry sets
     * it back to true.
     */
    private boolean resetOnClose = true;
    protected JButton backButton;

    /**
     * Registered on the frame by MoreAction, at most once, because the entry can be chosen many
     * times for the same dialog.
     */
    protected final KDialog.CloseDialogListener closeListener = new KDialog.CloseDialogListener(this) {
        @Override
        public void windowClosing(WindowEvent ne) {
            if (resetOnClose) {
                readerSdk.getReaderUI().setReadingViewEnabled(true);
            }
        }
    };

    /**
     * Passes no title string to the superclass and then takes the title from the reader resources;
     * the other constructor leaves the title to the string the caller passes.
     */
    public MoreMenuDialog(ReaderSDK p_readerSdk) {
        super((String) null, true);
        this.readerSdk = p_readerSdk;
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        setModality("dismissible");
        setTitle(bundle.getString("select.more.dialog.title"));
    }

    public MoreMenuDialog(ReaderSDK p_readerSdk, String s, boolean flag) {
        super(s, flag);
        readerSdk = p_readerSdk;
        setModality("dismissible");
    }

    /**
     * Adds the same flash setting for show and for hide to the parameters the superclass builds.
     */
    @Override
    protected KindleFrameFactory.WindowParameters createFrameParameters() {
        KindleFrameFactory.WindowParameters param = super.createFrameParameters();
        param.setFlashOnShow("S");
        param.setFlashOnHide("S");
        return param;
    }

    public String getWindowId() {
        return KEY_WINDOWID;
    }

    @Override
    public void setAppId(String appId) {
        super.setAppId(appId);
    }

    /**
     * Closing through this action re-enables the reading view at once and keeps resetOnClose true.
     */
    @Override
    public Action getCloseAction() {
        return new CloseSelectionAction(true);
    }

    /**
     * Unlike getCloseAction, leaves the reading view as it is and clears resetOnClose, so the
     * window listener also leaves the view disabled.
     */
    public Action getCancelAction() {
        return new CloseSelectionAction(false);
    }

    /**
     * Each call builds a fresh entry whose enabled state is copied from moreEnabled at that
     * moment.
     */
    public ReaderAction getMoreAction() {
        return new MoreAction(this);
    }

    /**
     * Each element must be a ReaderAction, or the cast throws ClassCastException. Example: enabled
     * flags false, true, false give moreEnabled true; an empty list leaves the menu empty and
     * moreEnabled false.
     */
    @SuppressWarnings("rawtypes")
    public void setActions(List list) {
        // Clears the items from any earlier call, so the menu holds only this list.
        reset();
        moreEnabled = false;
        for (int i = 0; i < list.size(); i++) {
            ReaderAction action = (ReaderAction) list.get(i);
            AbstractButton menuItem;

            if (action.hasIndicator()) {
                menuItem = addActionWithIndicator(action);
            } else {
                menuItem = addAction(action);
            }
            // Items whose accessibility data says they are unsupported get the shared unsupported
            // access map; actions without this property keep the default.
            AccessibilityData value = (AccessibilityData) action
                    .getValue("accessibility_property");
            if (value != null && !value.isSupported()) {
                AccessibleUtils.addClientAccessDataMap(menuItem,
                        AccessibleUtils.getUnSupportedAccessDataMap());
            }

            // Accumulated with OR, so a single enabled action is enough to enable the More entry.
            moreEnabled |= action.isEnabled();
        }
    }

    /**
     * The superclass builds the title panel first. The label and the back button are added only
     * when missing, so calling this again does not add them twice.
     */
    @Override
    protected void createTitle() {
        super.createTitle();

        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        if (titleLabel == null) {
            String title = bundle.getString("select.more.dialog.title");
            titleLabel = new JLabel(title);
            titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
            titleLabel.setFont((Font) bundle.getObject("moremenu.title.font"));
            titlePanel.add(titleLabel, BorderLayout.CENTER);
        }
        if (backButton == null) {
            backButton = createBackButton();
            titlePanel.add(backButton, BorderLayout.WEST);
        }
    }

    /**
     * Border read from the reader resources instead of the superclass default.
     */
    protected Border getTitlePanelBorder() {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        Border titleBorder = (Border) bundle.getObject("select.more.dialog.title.border");
        return titleBorder;
    }
    /**
     * @return JButton
     */
    protected JButton createBackButton() {
        // Dismisses this dialog, hiding it when it is hideable and closing it otherwise, and then
        // reshows the selection menu, so the user returns to where the More entry was chosen.
        return DialogUtils.createBackButton(new AbstractAction() {
            {
                putValue("lab126TestID", "Back_Action");
            }
            @Override
            public void actionPerformed(ActionEvent e) {
                if (isHideable) {
                    hideDialog();
                } else {
                    closeDialog();
                }
                readerSdk.getReaderUI().getSelectionDialog().showSelectionMenu(true);
            }
        });
    }

    /**
     * Close action whose flag decides both whether the reading view is re-enabled now and what
     * resetOnClose holds for the window listener.
     */
    protected class CloseSelectionAction extends KDialog.CloseAction {

        private final boolean closeOnSelect;

        public CloseSelectionAction(boolean closeOnSelect) {
            super(MoreMenuDialog.this);
            this.closeOnSelect = closeOnSelect;
            putValue("lab126TestID", "Close_Action");
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            super.actionPerformed(e);
            if (closeOnSelect) {
                readerSdk.getReaderUI().setReadingViewEnabled(true);
            }
            // Records the choice for closeListener, which reads it on windowClosing.
            resetOnClose = closeOnSelect;
        }
    }

    /**
     * Menu entry that opens this dialog from the selection menu. It reports an indicator and the
     * highest possible priority.
     */
    private class MoreAction extends ReaderAction {
        private final MoreMenuDialog moreDialog;

        public MoreAction(MoreMenuDialog p_moreDialog) {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources").getString(
                    "select.more.label"), (ImageIcon) ResourceBundle.getBundle(
                    "com.amazon.ebook.booklet.reader.resources.ReaderResources").getObject("select.more.icon"));

            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
            moreDialog = p_moreDialog;
            // A snapshot of moreEnabled; later setActions calls do not change an entry that was
            // already built.
            setEnabled(moreEnabled);
            putValue("lab126TestID", "More_Action");
            putValue("action_performing_icon", (ImageIcon) bundle
                    .getObject("select.more.selected.icon"));
            putValue("disabled_image_icon", (ImageIcon) bundle
                    .getObject("select.more.disabled.icon"));
            String buttonTitle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                    .getString("select.more.label");
            AccessibilityData data = new AccessibilityData();
            data.setLabel(buttonTitle);
            putValue("accessibility_property", data);
        }

        public int getType() {
            return 2;
        }

        @Override
        public int getPriority() {
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean hasIndicator() {
            return true;
        }

        /**
         * Records the metric and notifies the narration layer synchronously, then defers the
         * window work to the event thread through readerSdk.invokeLater.
         */
        @Override
        public void actionPerformed(ActionEvent ae) {
            if (moreDialog != null) {
                final SelectionDialog selectionDialog = readerSdk.getReaderUI().getSelectionDialog();
                SmartLookupMetricsCollector metricsCollector = selectionDialog.getMetricsCollector();

                if (selectionDialog.shouldRecordMetrics()) {
                    metricsCollector.recordAction("More");
                }

                selectionDialog.getNarrationApi().onMoreMenuShown();
                // post the dialog later on the event thread
                readerSdk.invokeLater(new Runnable() {
                    // On the event thread this hides the selection menu, names the dialog after
                    // the booklet context, restores resetOnClose for this showing, registers
                    // closeListener and posts the dialog.
                    public void run() {
                        selectionDialog.hideSelectionMenu(false);
                        moreDialog.setAppId(((BookletContext) readerSdk.getContext()).getName());
                        resetOnClose = true;

                        JFrame frame = moreDialog.getFrame();
                        // The contains check stops repeated choices of the entry from stacking up
                        // duplicate listeners on the same frame.
                        if (!Arrays.asList(frame.getWindowListeners()).contains(closeListener)) {
                            frame.addWindowListener(closeListener);
                        }
                        moreDialog.postDialog();
                    }
                });
            }
        }
    }

    /**
     * Creates a button whose cancel action is separate from the close action.
     *
     * @param a
     *            The action that the button will preform.
     * @param useActionIcon
     *            true if the button should use the icon supplied
     *            by the action, false if the button should use the Close icon.
     * @param restateValue
     *
     * @return AbstractButton A button implementation based on the current
     *         look and feel
     */
    protected AbstractButton createButton(Action a, boolean useActionIcon, boolean restateValue) {
        // The button's secondary action is the cancel action, so dismissing through it leaves the
        // reading view disabled.
        AbstractButton button = KindleSwingUtilities.createButton(a, getCancelAction(), restateValue);
        return configureButton(button, useActionIcon);
    }

    /**
     * This method overrides the default configureButton method to allow us to set up the Selection Tools Menu button
     * further.
     *
     * @param button
     * @param useActionIcon
     * @return AbstractButton representing a button based on the current L&F
     */
    @Override
    protected AbstractButton configureButton(AbstractButton button, boolean useActionIcon) {
        // With useActionIcon, the common configuration is applied without action icons, and the
        // pressed, normal and disabled images are then loaded from resource names in the bundle,
        // resolved against this class. Otherwise the superclass decides.
        if (useActionIcon) {
            ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");

            AbstractButton selectMenuTopButton = KindleSwingUtilities.configureButton(button, false);

            String selectMenuToolButtonPressedName = bundle.getString("moremenu.icon.pressed");
            selectMenuTopButton.setPressedIcon(new ImageIcon(getClass().getResource(selectMenuToolButtonPressedName)));

            String selectMenuToolButtonIconName = bundle.getString("moremenu.icon.normal");
            selectMenuTopButton.setIcon((new ImageIcon(getClass().getResource(selectMenuToolButtonIconName))));

            String selectMenuToolButtonDisabledIconName = bundle.getString("moremenu.icon.disabled");
            selectMenuTopButton.setDisabledIcon(new ImageIcon(getClass().getResource(selectMenuToolButtonDisabledIconName)));

            // Client property that marks the button for the menu item icon style.
            selectMenuTopButton.putClientProperty("menu.item.icon.style", Boolean.TRUE);
            return selectMenuTopButton;
        }
        return super.configureButton(button, useActionIcon);
    }

    @Override
    public void hideDialog() {
        // Narration is told about the hide only when the dialog can be hidden; the superclass hide
        // runs either way.
        if (isHideable) {
            readerSdk.getReaderUI().getSelectionDialog().getNarrationApi().onMoreMenuHidden();
        }
        super.hideDialog();
    }

    @Override
    public void closeDialog() {
        // Reports the menu as hidden only while it is showing, so closing a dialog that is already
        // dismissed does not report it twice.
        if (isShowing()) {
            readerSdk.getReaderUI().getSelectionDialog().getNarrationApi().onMoreMenuHidden();
        }
        super.closeDialog();
    }

    /**
     * Coming back from search reposts this dialog with the same sizing rules as a first showing.
     */
    @Override
    public void onBackFromSearch() {
        postDialog();
    }

    @Override
    public void postDialog(boolean animate) {
        ResourceBundle bundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources");
        // Bounds are chosen at every post, so a dialog posted again after the device is rotated
        // takes the new size.
        Rectangle size =
                FrameworkUtil.isLandscape(readerSdk) ?
                        (Rectangle) bundle.getObject("select.more.landscape.size")
                        : (Rectangle) bundle.getObject("select.more.portrait.size");
        // Set before super.postDialog so the dialog appears at the chosen size.
        setDialogBounds(size);

        super.postDialog(animate);
    }

    /**
     * Behaves the same as returning from search.
     */
    public void navigateBack() {
        onBackFromSearch();
    }
}
