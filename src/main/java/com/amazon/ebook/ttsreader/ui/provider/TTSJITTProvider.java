/*
 * Supplies the just-in-time tutorial framework with one tutorial object per provider. Its show
 * method builds a tool-tip configuration under the fixed tutorial id, takes the text from the
 * resource bundle by key and opens the tool-tip dialog.
 */
package com.amazon.ebook.ttsreader.ui.provider;

import com.amazon.ebook.ttsreader.ui.dialog.TTSTutorialToolTipDialog;
import com.amazon.ebook.util.tutorialconfig.ToolTipTutorialConfig;
import com.amazon.kindle.reader.commons.jitt.JITTProvider;
import com.amazon.kindle.reader.commons.jitt.JITTutorial;

import java.util.ResourceBundle;

/**
 * Offers the reader the just-in-time tutorial of the text-to-speech reader: a tool tip that
 * tells the user books can be listened to.
 */
public class TTSJITTProvider implements JITTProvider {

    private static final String RESOURCES = "com.amazon.ebook.ttsreader.ui.resources.TTSReaderUIResources";

    private static final String TUTORIAL_ID = "TTSReaderJITT";

    /**
     * Created with the provider and returned by every getTutorial call, so the shown flag belongs
     * to this provider.
     */
    private final JITTutorial tutorial = new TTSTutorial();

    public JITTutorial getTutorial() {
        return tutorial;
    }

    /** Shows the tool tip once. */
    private static class TTSTutorial implements JITTutorial {
        private boolean shown;

        public void show() {
            ToolTipTutorialConfig config = new ToolTipTutorialConfig(TUTORIAL_ID, "ttsreader");
            config.setToolTipText(ResourceBundle.getBundle(RESOURCES).getString("jit.tutorial.description"));
            new TTSTutorialToolTipDialog(config).setVisible(true);
            // Set last: if the bundle lookup or the dialog throws, the tutorial still reports not
            // shown.
            shown = true;
        }

        public String getTutorialId() {
            return TUTORIAL_ID;
        }

        public boolean hasBeenShown() {
            return shown;
        }

        /**
         * Always valid; only hasBeenShown changes.
         */
        public boolean isValid() {
            return true;
        }
    }
}
