/*
 * Shows the export-notes hint as a tool tip anchored on the reader's Go To button. The inherited
 * show builds a ToolTipTutorialConfig through createTutorialConfig, and this class's applyConfig
 * then finds the button through ReaderUIImpl's ChromeBarController. It passes the config and the
 * button to showToolTipTutorial, unless the button is missing or export notes are disabled.
 * shouldShow requires JITTPermanentState's isExportNotesTutorialShown to be true in addition to
 * isEligible.
 */
package com.amazon.ebook.booklet.reader.plugin.jit.tutorials;

import com.amazon.ebook.booklet.reader.impl.ChromeBarController;
import com.amazon.ebook.booklet.reader.impl.ReaderUIImpl;
import com.amazon.ebook.booklet.reader.plugin.jit.JITTPermanentState;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.BookMetadata;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.tutorialconfig.ToolTipTutorialConfig;
import com.amazon.ebook.util.tutorialconfig.TutorialConfig;
import com.amazon.kindle.apps.util.ReaderUtils;
import com.amazon.kindle.tutorial.TutorialService;

import java.util.ResourceBundle;

import javax.swing.AbstractButton;

public class ExportNotesTutorial extends AbstractTutorial {

    /**
     * Logger instance
     */
    private static final Log LOG = Log.getLogger("JITT:ExportNotesTutorial");

    private static final String EXPORT_NOTES_TUTORIAL_ID = "reader.exportNotes.tutorial";

    /**
     * Replaces the inherited default display order of 1, so getDisplayOrder returns 3 for this
     * tutorial.
     */
    private static final int EXPORT_NOTES_DISPLAY_ORDER = 3;
    
    public ExportNotesTutorial(final ReaderSDK readerSDK) {
      super(readerSDK, EXPORT_NOTES_TUTORIAL_ID, EXPORT_NOTES_DISPLAY_ORDER);
    }

    /**
     * Returns the goto button of the reader ui
     * @return AbstractButton
     */
    private AbstractButton getGotoButton() {
      // Each link in the chain is checked before it is used, so a missing UI yields null instead
      // of an exception. applyConfig treats null as "do not show".
      if(readerSDK == null || readerSDK.getReaderUI() == null) {
          LOG.warning("readerSDK or readerUI is null");
          return null;
      }

      // Requires the ReaderUI implementation to be ReaderUIImpl; any other type makes this cast
      // throw ClassCastException.
      ReaderUIImpl readerUIImpl = (ReaderUIImpl) readerSDK.getReaderUI();
      ChromeBarController chromeBarController = readerUIImpl.getChromeBarController();

      if(chromeBarController == null || chromeBarController.getGoToButton() == null) {
          LOG.warning("chromeBarController or goTo Button is null");
          return null;
      }
      return chromeBarController.getGoToButton();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void applyConfig(final TutorialService tutorialService, final TutorialConfig tutorialConfig){

        // get the goto button the tooltip points at
        AbstractButton goTo = getGotoButton();
        // This override replaces the base applyConfig entirely, so displayTutorial is never
        // reached for this tutorial. Without a button to anchor on, nothing is shown.
        if(goTo == null) {
            LOG.warning("Goto button is null, Export Notes Tutorial is not showing");
            return;
        }
        // show the tooltip tutorial on the goto button
        if (ReaderUtils.isExportNotesEnabled()) {
            // Export-notes enablement is checked again when show runs, in addition to the check in
            // isEligible, so the tip is suppressed if the setting is off at that moment.
            tutorialService.showToolTipTutorial(tutorialConfig, goTo);
        }
    }

    /**
     * @param appId id of the application
     * @return tutorial config
     */
    @Override
    protected TutorialConfig createTutorialConfig(final String appId) {
      if (appId == null) {
        LOG.warning("appId is null");
        return null;
      }

      ToolTipTutorialConfig tutorialConfig = new ToolTipTutorialConfig(tutorialId, appId);

      // Only the base bundle name is requested here. The text is read by its full prefixed key,
      // and a missing key throws MissingResourceException.
      ResourceBundle exportNotesTutorialResourceBundle = ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.plugin.jit.resources.ExportNotesTutorialResources");
      tutorialConfig.setToolTipText(exportNotesTutorialResourceBundle.getString("jitt.tutorial.export.notes.goto.text"));
      return tutorialConfig;
      
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean shouldShow() {
        // && short-circuits, so isEligible and its book lookups run only when the permanent-state
        // flag is true.
        return JITTPermanentState.getInstance().isExportNotesTutorialShown() && isEligible();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEligible() {
        // Requires a current book with metadata, because readerSDK.getBook() and getMetadata() are
        // dereferenced without null checks.
        BookMetadata bookMetaData = readerSDK.getBook().getMetadata();
        // content types 2, 1 and 3 are excluded
        return(bookMetaData.getContentType() != 2 &&
               bookMetaData.getContentType() != 1 &&
               bookMetaData.getContentType() != 3 &&
               bookMetaData.isExportNotesSupported() && ReaderUtils.isExportNotesEnabled());
    }
}
