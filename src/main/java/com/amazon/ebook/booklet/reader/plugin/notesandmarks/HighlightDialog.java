/*
 * Annotation dialog for a highlight, offering delete, an optional share button and go-to. initUI
 * builds the command bar and then measures the panel height. setAnnotation is called for each
 * annotation shown; it enables the share button only when the sharing service permits sharing for
 * the book and the highlighted text is not blank. Pressing share packs the trimmed highlight text,
 * plus any note found at the same range, into a map. It then closes the dialog and passes the map
 * to the sharing service.
 */
package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.impl.annotation.personal.Note;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;
import com.amazon.ebook.booklet.reader.utils.annotation.AnnotationUtils;
import com.amazon.ebook.readersharing.service.ReaderSharingService;
import com.amazon.ebook.readersharing.service.ShareEntryPointEnum;
import com.amazon.ebook.readersharing.service.SharedNote;
import com.amazon.ebook.readersharing.service.SharedText;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.Profiler;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.flavor.UXFlavorService;
import com.amazon.kindle.util.UXFlavorUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;

public class HighlightDialog extends AnnotationDialog
{
    private static final Log LOG = Log.getLogger("HighlightDialog");
    
    private static final String KEY_WINDOWID = "HighlightDialog";
    /**
     * Null when the NO_SHARING UX flavor is active, because initUI then creates no share button;
     * setAnnotation checks for that before using it.
     */
    private ShareAction shareAction = null;
    
    public HighlightDialog(ReaderSDK readerSdk, ReaderUI readerUi, AnnotationView annotationView)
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
        
        CommandBar commandBar = getCommandBar();
        commandBar.add(new DeleteAction());

        if (!UXFlavorUtils.isUXFlavor(UXFlavorService.UXFlavor.NO_SHARING)) 
        {
            shareAction = new ShareAction();
            commandBar.add(shareAction);
        }
        
        commandBar.add(new GotoAction(resources.getString("annotation.dialog.button.goto")));
        
        // Measured after every button is added, so the preferred height includes the full command
        // bar.
        panelHeight = this.getPreferredSize().height;
    }
    
    @Override
    public void setAnnotation(Book book, Annotation annotation)
    {
        super.setAnnotation(book, annotation);
        
        if (Objects.nonNull(shareAction)) {
            ReaderSharingService sharingService = shareAction.getSharingService();

            boolean sharedEnabled = false;

            // All four checks must pass. The text check trims the highlighted range first, so a
            // highlight of only whitespace leaves sharing disabled.
            if (sharingService.isSharingEnabled() &&
                sharingService.isShareable(book) &&
                sharingService.isSharingAllowed(book) &&
                StringUtil.isNotEmpty(this.readerSdk.getBook()
                    .getText(annotation.getStart(), annotation.getEnd()).trim())) {

                sharedEnabled = true;
            }

            // Set on every call, so a button enabled for a previous annotation is turned off again
            // when the new one fails the checks.
            this.shareAction.setEnabled(sharedEnabled);
        }
    }

    class ShareAction extends AbstractAction {
        protected ReaderSharingService getSharingService() {
            return (ReaderSharingService) readerSdk.getService(ReaderSharingService.class);
        }

        public ShareAction() {
            super(ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.resources.ReaderResources")
                    .getString("sharing.dialog.button.text"));
            putValue("lab126TestID", "Share_Action");
        }

        @Override
        public void actionPerformed(final ActionEvent actionEvent) {
            Profiler p = new Profiler("perfScenario ShareHighlightAction", LOG);

            // Entries are keyed by each shared item's own getKey(), so the service receives the
            // highlight and at most one note in a single map.
            Map textMap = new HashMap();
            SharedText sharedHighlight = new SharedText(
                readerSdk.getBook().getText(annotation.getStart(), annotation.getEnd()).trim(),
                annotation.getStart(), annotation.getEnd());
            textMap.put(sharedHighlight.getKey(), sharedHighlight);

            // add the note attached to the highlight, if one exists
            Annotation note = AnnotationUtils.findAnnotation(readerSdk, readerSdk.getAnnotationManager(),
                sharedHighlight.getStart(),
                sharedHighlight.getEnd()); 

            if (note != null) {
                // The annotation found at the highlight's range is cast to Note; its text and end
                // offset form the shared note.
                SharedNote sharedNote = new SharedNote(((Note)note).getText(), note.getEnd());
                textMap.put(sharedNote.getKey(), sharedNote);
            }

            closeDialog();

            ReaderSharingService sharingService = (ReaderSharingService) readerSdk.getService(ReaderSharingService.class);
            sharingService.share(readerSdk.getBook(), textMap, ShareEntryPointEnum.HIGHLIGHT);
            // Dumped after share() returns, so the timing covers building the map, closing the
            // dialog and the share call.
            p.dump();
        }
    }
}
