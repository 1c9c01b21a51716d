package com.amazon.ebook.booklet.reader.plugin.notesandmarks;

import com.amazon.agui.swing.CommandBar;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

/**
 * User-presented view to manage the details of a bookmark.
 * 
 */
public class BookmarkDialog extends AnnotationDialog {
    
    /**
     * The current window identifier.
     */
    private static final String KEY_WINDOWID = "BookmarkDialog";
    
    /**
     * Construct a default BookmarkDialog.
     * 
     * @param sdk a ReaderSDK instance
     * @param readerUI a ReaderUI instance
     * @param view an AnnotationView instance
     */
    public BookmarkDialog(ReaderSDK sdk, ReaderUI readerUI, AnnotationView view) {
        super(sdk, readerUI, view);
    }
    
    @Override
    public String getWindowId() {
        return KEY_WINDOWID;
    }

    /* (non-Javadoc)
     * @see com.amazon.ebook.booklet.reader.plugin.notesandmarks.AnnotationDialog#initUI()
     */
    @Override
    protected void initUI() {
        // The base UI is built first so the command bar exists before the buttons are added.
        super.initUI();
        CommandBar commandBar = getCommandBar();

        // add bookmark buttons
        commandBar.add(new DeleteAction());
        // Goto button with bookmark-specific text
        String gotoText = resources.getString("annotation.dialog.button.goto");
        commandBar.add(new GotoAction(gotoText));
        
        // The height is measured after the buttons are added, so it includes the command bar.
        panelHeight = getPreferredSize().height;
    }

}
