package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.components.StretchyBoxPanel;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.sa.plugin.StartActionsDialogController;
import com.amazon.ebook.booklet.reader.ui.DialogUtils;
import com.amazon.kindle.readingstreams.common.ReadingStreams;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Provide the way to build layout of the panel.
 */
public abstract class DialogConfiguration {

    /**
     * When this is set, a back button is shown that returns the dialog to this configuration.
     */
    private DialogConfiguration backConfiguration;

    public DialogConfiguration(DialogConfiguration backConfiguration) {
        this.backConfiguration = backConfiguration;
    }

    public final void setBackConfiguration(DialogConfiguration backConfiguration) {
        this.backConfiguration = backConfiguration;
    }

    /**
     * Clean the dialog and layout the panel for customization
     */
    public final void display(StartActionsDialog dialog, final StartActionsDialogController controller) {
        // Clearing first means layout() always starts from an empty title panel and content pane.
        dialog.clear();
        JButton backButton = null;
        if (backConfiguration != null) {
            backButton = DialogUtils.createBackButton(new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    ReadingStreams.logAction("StartActions", "ConfigurationBack");
                    // The back action re-applies the earlier configuration through the controller,
                    // which calls display() again with that configuration.
                    controller.applyConfiguration(backConfiguration);
                }
            });
            backButton.setName("header.back.button");
        }

        // For example, dialog bounds 600 wide with a border thickness of 2 give a content width of
        // 596.
        Rectangle dialogBounds = controller.getResourceLoader().getOrientedRectangle("startactions.dialog.bounds");
        ResourceLoader resourceLoader = controller.getResourceLoader();
        // -2 * border width because there's a border on each side
        int contentWidth = dialogBounds.width - 2 * resourceLoader.getInt("startactions.header.border.thickness");

        // The controller is passed on as the layout Context.
        layout((StretchyBoxPanel)dialog.getTitlePanel(), dialog.getContentPane(), dialog.getCloseButton(), backButton, contentWidth, controller);

        // make sure changes take effect
        dialog.revalidate();
        dialog.repaint();
    }

    /** Same as {@link #display}. */
    public final void apply(StartActionsDialog dialog, final StartActionsDialogController controller) {
        display(dialog, controller);
    }

    /**
     * Whether the generic dismiss path may close a dialog showing this configuration; yes unless a
     * configuration says otherwise (TextConfiguration must be closed through its buttons).
     */
    public boolean isDismissible() {
        return true;
    }

    /**
     * Implement to layout the components in title and content pane to display the configuration.
     * @param backButton (can be null)
     */
    protected abstract void layout(StretchyBoxPanel titlePanel, JPanel contentPanel, JButton closeButton, JButton backButton,
                                   int contentWidth, Context context);
    /**
     * Tells the caller whether the built panel may be kept between displays.
     */
    public abstract boolean shouldKeepPanel();

    /**
     * Clean up any variable cached in this configuration
     */
    protected abstract void cleanUp();
}
