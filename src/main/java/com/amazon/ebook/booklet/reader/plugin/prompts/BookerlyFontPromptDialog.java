/*
 * Builds a modal-style prompt that offers to switch the reading font to Bookerly. Text, images,
 * fonts, borders, paddings and widths all come from the prompt resource bundle. The constructor
 * builds the header panel first and adds it to the content pane. It then adds a no button and a
 * yes button to the command bar. Last, it sizes the dialog from the preferred heights of the
 * header, title and command bar. The dialog's width and the message's wrapping width both depend
 * on the device orientation when the dialog is built.
 */
package com.amazon.ebook.booklet.reader.plugin.prompts;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class BookerlyFontPromptDialog extends KDialog {
    private final ReaderSDK readerSdk;
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.prompts.resources.PromptDialogResources";
    private JPanel headerPanel;
    private JLabel secondaryHeaderLabel;

    /**
     * Two command-bar rows of one button each, so each button sits on its own row.
     */
    private static final int[] rowSizes = new int[] { 1, 1 };

    public BookerlyFontPromptDialog(String bookTitle, ReaderSDK readerSdk) {
        super(bookTitle);

        setName("Bookerly_Font_Dialog");
        this.readerSdk = readerSdk;

        setCloseIconButtonEnabled(true);
        setTitleBarEnabled(true);

        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        setTitle(resourceBundle.getString("new.font.prompt.dialog.bookerly.title"));

        // The header panel is built and stored before the bounds are computed, because
        // getPreferredDialogBounds reads its preferred height.
        headerPanel = buildContentPanel();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(headerPanel, "North");

        CommandBar cbCommandBar = getCommandBar();
        cbCommandBar.setButtonLayout(3);
        cbCommandBar.setRowSizes(rowSizes);
        cbCommandBar.setButtonBorder((Border) resourceBundle.getObject("new.font.prompt.dialog.commandbar.button.border"));

        // The negative choice only closes the dialog and leaves the font settings unchanged.
        JButton negativeButton = cbCommandBar.add(new AbstractAction(resourceBundle.getString("new.font.prompt.dialog.bookerly.option.no")) {
                public void actionPerformed(ActionEvent actionEvent) {
                    closeDialog();
                }
            });
        negativeButton.setName("Negative_Button");
        negativeButton.setHorizontalAlignment(JButton.LEFT);

        JButton positiveButton = cbCommandBar.add(new AbstractAction(resourceBundle.getString("new.font.prompt.dialog.bookerly.option.yes")) {
                public void actionPerformed(ActionEvent actionEvent) {
                    // The positive choice applies the font through the reader SDK before closing,
                    // so the font change takes effect even though the dialog goes away.
                    BookerlyFontPromptDialog.this.readerSdk.getFontSettings().setFont("bookerly", true);

                    closeDialog();
                }
            });
        positiveButton.setName("Positive_Button");
        positiveButton.setHorizontalAlignment(JButton.LEFT);

        Rectangle preferredDialogBounds = getPreferredDialogBounds();

        setDialogBounds(preferredDialogBounds);
    }

    /**
     * Height is the sum of three preferred heights; for example, header 300 + title 40 + command
     * bar 60 gives 400. Width comes from the landscape or portrait bundle entry, and the current x
     * and y are kept.
     */
    private Rectangle getPreferredDialogBounds() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        int preferredHeight = headerPanel.getPreferredSize().height + getTitlePanel().getPreferredSize().height + getCommandBar().getPreferredSize().height;
        int width = ((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.width." + (FrameworkUtil.isLandscape(readerSdk) ? "landscape" : "portrait"))).intValue();

        return new Rectangle(getX(), getY(), width, preferredHeight);
    }

    /**
     * Stacks these items vertically: top strut, centred header image, strut, centred secondary
     * label, strut, padded message row, bottom strut.
     */
    private JPanel buildContentPanel() {
        final ResourceBundle resourceBundle = ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME);

        final JPanel contentpanel = new JPanel();
        contentpanel.setLayout(new BoxLayout(contentpanel, BoxLayout.Y_AXIS));

        contentpanel.add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.header.primary.padding.top")).intValue()));

        JLabel headerImage = new JLabel((ImageIcon)resourceBundle.getObject("new.font.prompt.dialog.bookerly.header.primary.image"));
        headerImage.setAlignmentX(0.5F);
        contentpanel.add(headerImage);

        contentpanel.add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.header.primary.padding.bottom")).intValue()));

        secondaryHeaderLabel = new JLabel(resourceBundle.getString("new.font.prompt.dialog.bookerly.header.secondary"));
        secondaryHeaderLabel.setAlignmentX(0.5F);
        secondaryHeaderLabel.setFont((Font)resourceBundle.getObject("new.font.prompt.dialog.bookerly.header.secondary.font"));
        secondaryHeaderLabel.setBorder((Border)resourceBundle.getObject("new.font.prompt.dialog.bookerly.header.secondary.border"));
        contentpanel.add(secondaryHeaderLabel);

        contentpanel.add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.padding.top")).intValue()));

        final Font dialogFont = (Font)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.font");
        // The wrap width is the dialog width minus a side padding on each side minus the content
        // pane's left and right insets; for example, 600 − 2×20 − 0 − 0 = 560.
        int maxWidth = ((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.width." + (FrameworkUtil.isLandscape(readerSdk) ? "landscape" : "portrait"))).intValue() - 2 * ((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.padding.side")).intValue() - getContentPane().getInsets().left - getContentPane().getInsets().right;

        final String text = resourceBundle.getString("new.font.prompt.dialog.bookerly.message");

        final JTextArea messageArea = new JTextArea(text.toString());
        messageArea.setFont(dialogFont);
        messageArea.setWrapStyleWord(true);
        messageArea.setLineWrap(true);
        messageArea.setEditable(false);
        // A null highlighter stops Swing from painting a selection highlight in the read-only
        // text.
        messageArea.setHighlighter(null);

        final FontMetrics metrics = getFontMetrics(dialogFont);
        // The text is wrapped with the same metrics and width the text area uses, so the resulting
        // number of lines predicts how tall the message will render.
        final List stringArray = StringUtil.wrapText(metrics, text.toString(), maxWidth, ((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.maxRows")).intValue());

        // Preferred height is lines × line height; for example, 3 wrapped lines at 20 pixels each
        // reserve 60 pixels.
        messageArea.setPreferredSize(new Dimension(maxWidth, stringArray.size() * metrics.getHeight()));

        final JPanel messagePanel = new JPanel();
        messagePanel.setLayout(new BoxLayout(messagePanel, BoxLayout.X_AXIS));
        // Equal struts on both sides match the doubled side padding subtracted in maxWidth.
        messagePanel.add(Box.createHorizontalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.padding.side")).intValue()));
        messagePanel.add(messageArea);
        messagePanel.add(Box.createHorizontalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.padding.side")).intValue()));

        contentpanel.add(messagePanel);

        contentpanel.add(Box.createVerticalStrut(((Integer)resourceBundle.getObject("new.font.prompt.dialog.bookerly.message.padding.bottom")).intValue()));

        return contentpanel;
    }

    public void postDialog() {
        super.postDialog(true);
    }
}
