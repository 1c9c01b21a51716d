/*
 * Annotation dialog for another reader's public note: a title bar naming the note's author, the
 * note text in a link panel, and a go-to button as the only command added here. setAnnotation
 * relies on initUI having already created the link panel.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.plugin.publicnotes.PublicNote;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.LinkPanel;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

import java.awt.BorderLayout;
import java.text.MessageFormat;

public class PublicNoteDialog extends AnnotationDialog {
    private static final String KEY_WINDOWID = "PublicNoteDialog";

    private LinkPanel linkPanel;

    public PublicNoteDialog(ReaderSDK readerSdk, ReaderUI readerUi,
            AnnotationView annotationView) {
        super(readerSdk, readerUi, annotationView);
    }

    @Override
    public String getWindowId() {
        return KEY_WINDOWID;
    }

    @Override
    protected void initUI() {
        super.initUI();

        // The height is a fixed resource value, separate from the personal note dialog's.
        panelHeight = ((Integer) resources
                .getObject("annotation.dialog.public.note.panel.height"))
                .intValue();
        this.setTitleBarEnabled(true);

        CommandBar commandBar = getCommandBar();
        commandBar.add(new GotoAction(resources
                .getString("annotation.dialog.note.goto.text")));

        linkPanel = new LinkPanel(null);
        getContentPane().add(linkPanel, BorderLayout.CENTER);
    }

    @Override
    public void setAnnotation(Book book, Annotation annotation) {
        super.setAnnotation(book, annotation);

        final String labelFormat = resources
                .getString("annotation.dialog.public.note.label");
        // The annotation must be a PublicNote; other types throw ClassCastException.
        PublicNote note = (PublicNote) annotation;
        // The label format is read on every call and given the author name as its only argument.
        setTitle(MessageFormat.format(labelFormat,
                new Object[] { note.getAuthorName() }));

        linkPanel.setText(note.getText());
    }
}
