/*
 * Selection card that shows a personal note for the current selection. The constructor looks up
 * annotations over the range of the selection's last element and keeps the last Note among them.
 * It fills the card title with that note's number and the panel with its extra text. The priority
 * flag sets the card's priority and also gates isOnNotePage, which checks that both selection ends
 * start at the same place. The view action clears the selection, then either refreshes the current
 * context in the periodicals detail view or opens the annotation context.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.ebook.booklet.reader.impl.ContentPanel;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.readingstreams.ReadingStreamsIdentifiers;
import com.amazon.ebook.booklet.reader.sdk.BookNavigator;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.LinkPanel;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUIContext;
import com.amazon.ebook.booklet.reader.sdk.ui.SelectionDialogCard;
import com.amazon.ebook.booklet.reader.sdk.ui.element.Element;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.JComponent;

public class NotesCard extends SelectionDialogCard
{
    private ReaderSDK sdk;
    
    private LinkPanel panel;
    private String labelFormat;
    private String title;
    
    private Note note;
    
    /**
     * Chosen by the caller; true gives priority 10 instead of 30 and is required for isOnNotePage
     * to return true.
     */
    private boolean highPriority = false;

    private static final String TAB_NAME_ANNOTATIONS = "Annotations";
    private static final String KEY_PERIODICALS_DETAIL_VIEW = "periodicals.detail.view";
    
    private ResourceBundle resources = 
        ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.systemcards.resources.NotesCardResources"); 
    
    public NotesCard(ReaderSDK sdk, boolean highPriority)
    {
        super();
        
        this.sdk = sdk;

        labelFormat = resources.getString("notescard.label");
        
        panel = new LinkPanel(null);
        
        setLayout(new BorderLayout());
        add(panel, BorderLayout.CENTER);
        
        this.highPriority = highPriority;

        // The card belongs to a selection: its last element. Requires a non-null one; a null one
        // throws here.
        Element element = sdk.getNavigator().getSelectionEnd();

        List l = sdk.getAnnotationManager().getAnnotations(sdk.getBook(), element.getStartPosition(), element.getEndPosition());

        // The loop does not stop at the first match, so with several notes over the element the
        // last one in list order is kept.
        note = null;
        for (int i = 0; i < l.size(); i++)
        {
            Annotation ann = (Annotation)l.get(i);
            
            if (ann instanceof Note)
            {
                note = (Note)ann;
            }
        }
        
        // With no note, the title stays null and the panel text is never set.
        if (note != null)
        {
            Object[] args = { new Integer(note.getNumber()) };
            title = MessageFormat.format(labelFormat, args);
            
            panel.setText((String)note.getExtra());
        }
    }
    
    public String getCardTitle()
    {
        return title;
    }

    @Override
    public String getTitle()
    {
        return getCardTitle();
    }

    /** Like the dictionary card, the notes card has no close button. */
    @Override
    public boolean isCloseable()
    {
        return false;
    }
    
    public boolean isOnNotePage() 
    {
        BookNavigator navigator = sdk.getNavigator();
        Element begin = navigator.getSelectionStart();
        Element end = navigator.getSelectionEnd();
        
        if (begin == null || end == null)
        {
            return false;
        }
        
        // Both ends must begin at equal start values; otherwise false is returned before the note
        // is checked.
        if (begin.getStart().equals(end.getStart()) == false)
        {
            return false;
        }

        return (note != null && highPriority);
    }
    
    @Override
    public int getPriority() 
    {
        return (highPriority) ? 10 : 30;
    }
    
    @Override
    public String getCardId()
    {
        return "NOTE_CARD";
    }

    public Note getNote() {
        return note;
    }
    
    public String getReadingStreamsId() 
    {
    	return ReadingStreamsIdentifiers.NOTE_CARD_ID;
    }

    private class ViewAction extends AbstractAction
    {
        public ViewAction(String name)
        {
            super(name);
            putValue("lab126TestID", "View_Action");
        }

        @Override
        public void actionPerformed(ActionEvent e)
        {
            // The selection is cleared first on both paths.
            sdk.getBookNavigator().clearSelection();

            // In the periodicals detail view, an open table dialog on a ContentPanel is closed and
            // the current context is refreshed and shown again, instead of switching to the
            // annotation context.
            if (KEY_PERIODICALS_DETAIL_VIEW.equals(sdk.getUI().getCurrentView().getName())) {

                ReaderUI ui = sdk.getUI();
                JComponent contentPane = sdk.getUI().getContentPanel();
                if (contentPane instanceof ContentPanel) {
                   ContentPanel contentPanel = (ContentPanel)contentPane;
                   if (contentPanel.getTableDialog() != null) {
                       contentPanel.getTableDialog().close(true);
                   }
                }
                ReaderUIContext uiContext = ui.getCurrentContext();
                uiContext.refresh();
                ui.showContext(uiContext);
                return;
            }

            // Opens the annotations view (the "Annotations" tab of older readers).
            ReaderUI ui = sdk.getUI();
            ui.showContext(ui.getAnnotationContext());
        } 
    }
}
