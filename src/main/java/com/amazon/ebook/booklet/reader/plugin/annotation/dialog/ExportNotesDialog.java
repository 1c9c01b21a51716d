package com.amazon.ebook.booklet.reader.plugin.annotation.dialog;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KindleFrameFactory;
import com.amazon.ebook.booklet.reader.impl.ui.ReaderKDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.metrics.DeviceMetricsCapture;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.readingstreams.common.ReadingStreams;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * Provide an alert display that allows the user to choose to confirm or cancel
 * out of the export action.
 */
public class ExportNotesDialog extends ReaderKDialog {

    /** Owning window */
    final String parentWindow;

    /** Reference to the sdk. */
    final ReaderSDK sdk;

    /** Book asin*/
    final String asin;

    /** Book guid*/
    final String guid;

    /** Message to be displayed */
    final String message;

    /** dialog width*/
    final int dialogWidth;

    /** Handler for completion */
    final ExportNotesCompletionHandler completionHandler;


    /**
     *
     * @param parentWindow
     * @param sdk
     * @param asin
     * @param guid
     * @param message
     * @param dialogWidth
     * @param exportHandler
     */
    public ExportNotesDialog(String parentWindow,
                       ReaderSDK sdk,
                       String asin,
                       String guid,
                       String message,
                       int dialogWidth,
                       final ExportNotesCompletionHandler exportHandler ) {
        super(parentWindow);
        this.parentWindow = parentWindow;
        this.sdk = sdk;
        this.asin = asin;
        this.guid = guid;
        this.message = message;
        this.dialogWidth = dialogWidth;
        this.completionHandler = exportHandler;

        setModality("dismissible");
        // Show-event mode is enabled on the dialog's frame before initUI builds the content.
        KindleFrameFactory.setShowEventMode(getFrame(), true);
        //build UI for this dialog
        initUI();
    }

    /**
     * Initialize the dialog content.
     */
    public void initUI() {

        ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.annotation.dialog.resources.AnnotationDialogResources");

        // enabling titleBar, disabling close icon button,
        // setting content with a JPanel containing the message
        setTitleBarEnabled(true);
        setCloseIconButtonEnabled(false);
        Container dialogContent = getContentPane();
        dialogContent.setLayout(new BoxLayout(dialogContent,
                                              BoxLayout.Y_AXIS));

        // create the message panel
        JPanel messagePanel = createMessagePanel(resources);
        dialogContent.add(messagePanel);

        createCommandBar(resources);

        // Height is a fixed amount from resources plus the message's preferred height, for example
        // 120 + 80 = 200.
        int preferredHeight =
            ((Integer)resources.getObject("exportnotes.preferred.height")).
            intValue() +
            (int)messagePanel.getPreferredSize().getHeight();

        // compute size
        Dimension dialogSize = new Dimension(this.dialogWidth,
                                             preferredHeight
                                            );
        setDialogBounds(dialogSize);

        // post the Clickstrean messages related to this dialog
        DeviceMetricsCapture.capture("ExportNotes", "ShowedExportNotesDialog",
                               "Count", null, false);
        MetricsPublisherUtils.publishShowContext(MetricsIdentifiers.METRICS_PROGRAM,
                MetricsIdentifiers.METRICS_SOURCE,
                "ExportNotesDialog");
    }

    /**
     * Create the GUI stuff that displays the confirmation message
     */
    protected JPanel createMessagePanel(ResourceBundle resources)
    {
        int padding = ((Integer)resources.getObject("exportnotes.alertdialog.padding")).intValue();

        MultilineLabelPanel   textPanel;
        Font                font;
        font = (Font) resources.getObject("exportnotes.alertdialog.message.font");
        // The text wraps inside the dialog width minus padding on both sides, for example 400 -
        // 2*20 = 360.
        textPanel = new MultilineLabelPanel( this.message, font, this.dialogWidth-(2*padding), true );
        textPanel.setBorder( BorderFactory.createEmptyBorder(0,padding,0,padding) );
        return textPanel;
    }

    public void createCommandBar(ResourceBundle resources) {

        setCommandBarPosition(2);
        CommandBar commandBar = getCommandBar();
        AbstractAction sendNotesAction;
        AbstractAction cancelAction;

        // Send Notes Action
        sendNotesAction =
            new ExportNotesSendAction(
                          sdk,
                          this.parentWindow,
                          resources.getString("exportnotes.footer.send.text"),
                          this.asin,
                          this.guid,
                          this.completionHandler,
                          this
                      );

        // Cancel Action
        cancelAction = new AbstractAction(resources.getString("exportnotes.footer.cancel.text")) {
                @Override
                public void actionPerformed(ActionEvent e) {
                    // Closing runs closeDialog, which already calls onComplete, so onComplete can
                    // fire twice on cancel.
                    getCloseAction().actionPerformed(e);
                    ReadingStreams.recordAction("ExportNotesDialog", "ClickedCancelExportNotes");
                    ExportNotesDialog.this.completionHandler.onComplete();
                }
            };

        commandBar.setButtonLayout(3);
        // Cancel is added before Send, which sets their order on the bar.
        commandBar.add( cancelAction );
        commandBar.add( sendNotesAction );
    }

    @Override
    public void closeDialog() {
        super.closeDialog();
        // post click stream for dismissal
        ReadingStreams.recordAction("ExportNotesDialog", "DismissedExportNotes");

        // deregister the context used with this interaction
        ReadingStreams.endContext("ExportNotesDialog");

        // Re-enables the export button in the tabbed dialog whenever this dialog closes.
        ExportNotesDialog.this.completionHandler.onComplete();
    }
}
