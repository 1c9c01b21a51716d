package com.amazon.ebook.vocabbuilder.booklet.view;

import com.amazon.agui.swing.ReaderConfirmationDialog;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.control.DCBooklet;

import java.io.File;
import java.io.IOException;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

/**
 * The About dialog is displayed for first time user or when the user requests the dialog.
 * A control file on the device indicates whether user has been shown about dialog.
 */
public class AboutVocabBuilderDialogProvider {

    private static final Log LOG = Log.vd("AboutVocabBuilderDialogProvider");
    private static final String BUNDLE_NAME = "com.amazon.ebook.vocabbuilder.booklet.resources.VocabularyDialogResources";
    
    // this control file is used to remember if dialog has already been shown
    private static final String FILENAME = "/mnt/us/system/vocabulary/booklet_control";
    

    public static void a(final DCBooklet booklet, final boolean showAtFirstLaunch) { show(booklet, showAtFirstLaunch); }

    /**
     * Shows About VocabBuilder dialog
     *  
     * @param booklet booklet whose context name is used for the dialog
     * @param showAtFirstLaunch if true, the dialog is only shown when the control file does not exist yet
     */
    public static void show(final DCBooklet booklet, final boolean showAtFirstLaunch) {
        
        
        // With showAtFirstLaunch, an existing control file means nothing is shown at all.
        if (showAtFirstLaunch) {
            if (!fileExists(FILENAME)) {
                // The dialog and the file creation both run later on the event thread, so the file
                // is written only after showAboutDialog returns. If creation fails, the error is
                // logged and the dialog appears again at the next first-launch check.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        showAboutDialog(booklet);
                        try {
                            createControlFile(FILENAME);
                        }
                        catch (IOException e) {
                            LOG.error("Unable to create the vocabulary builder control file", e);
                        }
                    }
                });
            } 
        }
        else {
            // Explicit requests run on the calling thread and never create or read the control
            // file.
            showAboutDialog(booklet);
        }
        
        
    }

    
    private static void showAboutDialog(DCBooklet booklet) {
        final ResourceBundle res = ResourceBundle.getBundle(AboutVocabBuilderDialogProvider.BUNDLE_NAME);
        
        ReaderConfirmationDialog.showDialog(booklet.getBookletContext().getName(),
                res.getString("about.dialog.message"), res.getString("about.dialog.title"),
                0, "Show about vocabulary builder dialog");

    }


    private static boolean fileExists(String fileName) {
        File file = new File(fileName);
        return file.exists();
    }
    
    private static void createControlFile(String fileName) throws IOException {
        File file = new File(fileName);
        // Missing parent directories are created first; createNewFile leaves an existing file as
        // it is.
        file.getParentFile().mkdirs();
        file.createNewFile();
    }
}
