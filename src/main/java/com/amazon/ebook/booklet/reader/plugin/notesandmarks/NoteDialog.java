/*
 * Annotation dialog for a personal note, with a title bar showing the note's number, the note text
 * in a link panel, and delete, edit and go-to buttons. initUI lays these out once. setAnnotation
 * then fills in the title and text for each note shown, so it needs initUI to have created the
 * link panel first. Edit closes this dialog and opens the reader's note editor for the same
 * annotation.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.CommandBar;
import com.amazon.agui.swing.KDialog;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.LinkPanel;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.util.log.Log;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.AbstractAction;

public class NoteDialog extends AnnotationDialog
{
    private static final Log LOG = Log.getLogger("NoteDialog");

    private static final String KEY_WINDOWID = "NoteDialog";
    
    private String labelFormat;
    private LinkPanel linkPanel;
    
    public NoteDialog(ReaderSDK readerSdk, ReaderUI readerUi, AnnotationView annotationView)
    {
        super(readerSdk, readerUi, annotationView);
    }

    @Override
    public String getWindowId()
    {
        return KEY_WINDOWID;
    }
    
    @Override
    protected void initUI()
    {
        super.initUI();
        
        // Unlike the highlight dialog, the height comes from a fixed resource value rather than
        // from measuring the laid-out panel.
        panelHeight = ((Integer)resources.getObject("annotation.dialog.note.panel.height")).intValue();
        labelFormat = resources.getString("annotation.dialog.note.label");
        
        int[] rowSizes = (int[])resources.getObject("annotation.dialog.button.rows");
        
        setTitleBarEnabled(true);
        
        CommandBar commandBar = getCommandBar();
        // A missing row-size resource falls back to the single-entry array {1}.
        if(rowSizes != null)
        {
            commandBar.setRowSizes(rowSizes);
        }
        else
        {
            commandBar.setRowSizes(new int[] { 1 });
        }
        commandBar.add(new DeleteAction());

        EditAction editAction = new EditAction();
        // The edit button is still added when notes cannot be edited; it is only disabled.
        editAction.setEnabled(readerSdk.getAnnotationManager().canEditNotes());
        commandBar.add(editAction);
        
        commandBar.add(new GotoAction(resources.getString("annotation.dialog.button.goto")));

        linkPanel = new LinkPanel(null);
        getContentPane().add(linkPanel, BorderLayout.CENTER);
    }
    
    @Override
    public void setAnnotation(Book book, Annotation annotation)
    {
        super.setAnnotation(book, annotation);
        
        // The cast assumes the annotation is a Note; any other type throws ClassCastException.
        Note note = (Note)annotation;
        
        Object[] args = { new Integer(note.getNumber()) };
        setTitle(MessageFormat.format(labelFormat, args));
        
        linkPanel.setText(note.getText());
    }
    
    private class RefreshListener implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent ae)
        {
            annotationView.removeAnnotation(annotation);
            readerUi.getPageView().repaint();
        }
    }
    
    private class EditAction extends AbstractAction
    {
        public EditAction()
        {
            super(resources.getString("annotation.dialog.button.edit"));
            putValue("lab126TestID", "Edit_Action");
        }
        
        @Override
        public void actionPerformed(ActionEvent e)
        {
            // This dialog is closed first, through the close action with a null event, before the
            // editor dialog is created and posted.
            getCloseAction().actionPerformed(null);

            KDialog annotationDialog = (KDialog) 
                readerUi.createNoteEditor(annotation, 
                           annotation, 
                           annotation);

            if (annotationDialog != null) 
            {
                annotationDialog.postDialog();
            } 
            else 
            {
                // A null editor is only logged; this dialog stays closed.
                LOG.error("Failed getting NoteDialog for annotation: "+annotation);
            }
        }
    }
}
