/*
 * Builds a dismissible dialog listing public notes, each shown as its quote in one font and its
 * text in another, under an optional headline joining all quotes when there is more than one note.
 * Fonts, border, spacing, width and maximum height come from the resource bundle, with the width
 * picked for landscape or portrait. The constructor sizes each wrapping text area to the usable
 * width so the panel's preferred height can be summed with title and border heights; if that total
 * exceeds the maximum, the panel goes into a vertical-only scroll pane reset to the top once the
 * UI is laid out.
 */
package com.amazon.ebook.booklet.reader.plugin.publicnotes;

import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.utils.FrameworkUtil;
import com.amazon.ebook.util.text.TextListFormat;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;

public class PublicNotesDialog extends KDialog
{
    /**
     * Read from the bundle before any appendNote call, since appendNote and createTextArea use
     * these fields.
     */
    private final Font usernameFont;
    private final Font noteFont;
    private final int noteSpacing;
    /**
     * Vertical stack of text areas and spacers that appendNote fills in order.
     */
    private final JComponent notesPanel;

    /**
     * Every element of popularNotes must be a PublicNote, since the loop below casts each one; an
     * empty list yields a dialog with only title and borders.
     */
    public PublicNotesDialog(final String appId,
                             final List popularNotes,
                             final ReaderSDK readerSdk)
    {
        setAppId(appId);
        setModality("dismissible");

        final ResourceBundle bundle =
            ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.publicnotes.resources.PublicNotesResources");
        final Border border =
            (Border) bundle.getObject("see.more.dialog.border");

        usernameFont =
            (Font) bundle.getObject("see.more.dialog.username.font");
        noteFont =
            (Font) bundle.getObject("see.more.dialog.note.font");
        noteSpacing =
            ((Integer)bundle.getObject("see.more.dialog.space.between.notes")).intValue();

        setTitleBarEnabled(true);
        setTitle(bundle.getString("see.more.dialog.title"));
        setCommandBarPosition(-1);
        setCloseIconButtonEnabled(true);

        notesPanel = new JPanel();
        notesPanel.setLayout(new BoxLayout(notesPanel, BoxLayout.Y_AXIS));
        notesPanel.setBorder(border);

        final String dimensionKey;

        if (FrameworkUtil.isLandscape(readerSdk))
        {
            dimensionKey = "see.more.dialog.landscape.width";
        }
        else
        {
            dimensionKey = "see.more.dialog.portrait.width";
        }

        final int dialogWidth = ((Integer) bundle.getObject(dimensionKey)).intValue();
        // width available to the text areas inside the dialog and panel borders
        int width = dialogWidth;
        int height = 0;
        Insets insets;

        // Strips the dialog's own border from the text width and counts it toward the height; for
        // example a 600 wide dialog with 10 on each side leaves 580.
        if (this.getBorder() != null)
        {
            insets = this.getBorder().getBorderInsets(this);

            height = insets.top + insets.bottom;
            width -= insets.left + insets.right;
        }

        height += getTitlePanel().getPreferredSize().height;

        // The notes panel border is subtracted too, so with 20 on each side the 580 above becomes
        // 540 for the text areas.
        insets = notesPanel.getBorder().getBorderInsets(getContentPane());
        height += insets.top + insets.bottom;
        width -= insets.left + insets.right;

        // A single note gets no headline; two or more get one headline joining all their quotes.
        if (popularNotes.size() > 1)
        {
            final List quotes = new ArrayList(popularNotes.size());
            int count = popularNotes.size();

            for (int i = 0; i < count; ++i)
            {
                final PublicAnnotation note = (PublicAnnotation) popularNotes.get(i);

                quotes.add(note.getQuote());
            }

            final String quoteList = TextListFormat.getDefault().a(quotes,
                TextListFormat.FormatListType.fIx);
            final MessageFormat format =
                (MessageFormat) bundle.getObject("see.more.dialog.note.headline");
            final String quoteHeadline = format.format(new Object[] { quoteList });

            // Null quote means only the headline text is added, in the note font.
            appendNote(null, quoteHeadline, width);
        }

        int count = popularNotes.size();

        for (int i = 0; i < count; ++i)
        {
            final PublicNote note = (PublicNote) popularNotes.get(i);

            appendNote(note.getQuote(), note.getText(), width);
        }

        // Read after every text area was given the target width, so this height reflects wrapped
        // line counts.
        height += notesPanel.getPreferredSize().height;

        final Container contentPane = getContentPane();

        contentPane.setLayout(new BorderLayout());
        contentPane.add(notesPanel, BorderLayout.CENTER);

        final int maxHeight =
            ((Integer) bundle.getObject("see.more.dialog.max.height")).intValue();

        // Caps the dialog height; the content then scrolls instead of growing.
        if (height > maxHeight)
        {
            height = maxHeight;

            // Wrapping notesPanel makes the scroll viewport its parent, and adding the pane at
            // CENTER takes the spot notesPanel had in the content pane.
            final JScrollPane scrollPane = new JScrollPane(notesPanel);
            scrollPane.setBorder(null);
            scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

            // Deferred so the scroll position is reset after layout, leaving the first entry
            // visible.
            readerSdk.invokeLater(new Runnable()
            {
                @Override
                public void run()
                {
                    scrollPane.getVerticalScrollBar().setValue(
                        scrollPane.getVerticalScrollBar().getMinimum());
                }
            });

            contentPane.add(scrollPane, BorderLayout.CENTER);
        }

        // Width is the full bundle width, not the reduced text width.
        setDialogBounds(new Dimension(dialogWidth, height));
    }

    private void appendNote(final String quote,
                            final String text,
                            final int max)
    {
        // A spacer goes only between entries, never before the first one, and nothing is added
        // when both strings are null.
        if ((notesPanel.getComponentCount() > 0) && ((quote != null) || (text != null)))
        {
            final Component spacer = Box.createVerticalStrut(noteSpacing);
            notesPanel.add(spacer);
        }

        if (quote != null)
        {
            final JTextArea quoteTextArea = createTextArea(usernameFont, quote);

            notesPanel.add(quoteTextArea);
            // Setting the width with a height of 1 lets the wrapping text area compute its
            // preferred height for that width before the panel's height is measured.
            quoteTextArea.setSize(max, 1);
            quoteTextArea.validate();
        }

        if (text != null)
        {
            final JTextArea noteTextArea = createTextArea(noteFont, text);

            notesPanel.add(noteTextArea);
            noteTextArea.setSize(max, 1);
            noteTextArea.validate();
        }
    }

    private JTextArea createTextArea(final Font font, final String text)
    {
        // Read-only, unfocusable and word-wrapped with no border, so the area displays like a
        // label that can span several lines.
        final JTextArea textArea = new JTextArea();
        textArea.setEditable(false);
        textArea.setFocusable(false);
        textArea.setLineWrap(true);
        textArea.setWrapStyleWord(true);
        textArea.setText(text);
        textArea.setFont(font);
        textArea.setBorder(null);

        return textArea;
    }
}
