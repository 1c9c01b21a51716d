/*
 * Shows a busy dialog with a spinning indicator beside a one-line message, with the title bar and
 * close icon turned off. The constructor writes the requested height into the inherited bounds and
 * then builds the content once. The spinner is started only after postDialog has posted the
 * dialog, and it is stopped before closeDialog closes it. The animation therefore runs only
 * between those two calls.
 */
package com.amazon.ebook.booklet.reader.plugin.sa.ui.dialog;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.plugin.common.ui.InlineSpinner;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.resources.ResourceLoader;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.util.UiUtil;
import com.amazon.kindle.agui.util.AccessibleUtils;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class UpdatingDialog extends KDialog
{
    private final ResourceLoader resourceLoader;
    private InlineSpinner spinner;

    private final String message;

    public UpdatingDialog(String title, ResourceLoader loader, String message, int height)
    {
        super(title);

        this.resourceLoader = loader;
        this.message = message;

        // The height goes into the inherited dialogBounds before initUI builds the content.
        dialogBounds.height = height;
        initUI();
    }

    private void initUI()
    {
        setCloseIconButtonEnabled(false);
        setTitleBarEnabled(false);
        setCommandBarPosition(-1);

        // The spinner's delay, ring height and preferred size all come from resource keys.
        int spinnerDelay = ResourceLoader.getInt("dialog.updatingshelf.spinner.delay");
        int height = ResourceLoader.getInt("dialog.updatingshelf.spinner.ring.height");
        Dimension spinnerSize = ResourceLoader.getDimension("dialog.updatingshelf.spinner.size");

        this.spinner = new InlineSpinner(spinnerDelay, height);
        this.spinner.setPreferredSize(spinnerSize);

        JLabel message = new JLabel(this.message);
        message.setFont(ResourceLoader.getFont("dialog.updatingshelf.font"));

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        panel.add(this.spinner);
        // A strut of the configured padding keeps the message apart from the spinner.
        panel.add(Box.createHorizontalStrut(ResourceLoader.getInt("dialog.updatingshelf.spinner.padding.right")));
        panel.add(message);
        // Centred alignment keeps the row in the middle of the content pane's vertical box.
        panel.setAlignmentX(0.5f);
        panel.setAlignmentY(0.5f);

        Container container = getContentPane();
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        container.add(panel);
        
        message.setName("dialog.updating.label");
        AccessibleUtils.addAccessDataEntry(message, "accessible", Boolean.TRUE);
        AccessibleUtils.addAccessDataEntry(message, "aria-role", "label");
    }

    @Override
    public void postDialog()
    {
        // Window flash is turned off before the dialog is posted.
        UiUtil.disableWindowFlash(getFrame());
        super.postDialog();
        this.spinner.start();
    }

    @Override
    public void closeDialog()
    {
        // The spinner is stopped before the dialog is closed.
        this.spinner.stop();
        super.closeDialog();
    }
}
