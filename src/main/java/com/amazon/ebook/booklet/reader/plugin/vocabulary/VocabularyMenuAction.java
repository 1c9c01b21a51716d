/*
 * Menu action that, when chosen, switches the reader to the vocabulary app package named in
 * VocabularyPlugin, using a SwitchAppAction titled from the plugin's resource bundle.
 */
package com.amazon.ebook.booklet.reader.plugin.vocabulary;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.AccessibilityData;
import com.amazon.kindle.swing.actions.SwitchAppAction;

import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

public class VocabularyMenuAction extends ReaderAction
{
    /**
     * The constructor.
     * 
     * @param name the name of the action.
     *            
     */
    public VocabularyMenuAction(String name)
    {
        super(name);

        // These two properties carry a fixed test id and default accessibility data; they do not
        // change what actionPerformed does.
        putValue("lab126TestID", "Vocabulary_Action");
        putValue("accessibility_property", AccessibilityData.getDefaultData());
    }

    /**
     * The action performed callback method.
     * 
     * @param e The ActionEvent triggering the action.
     */
    public void actionPerformed(ActionEvent e)
    {
        // The bundle is loaded on every invocation. Its button label titles a fresh
        // SwitchAppAction, which is handed the same event.
        ResourceBundle bundle = ResourceBundle.getBundle(VocabularyPlugin.RESOURCE_BUNDLE_NAME);
        String title = bundle.getString("vocabulary.dialog.button.label");
        
        SwitchAppAction vocabAction = new SwitchAppAction(title, VocabularyPlugin.VOCAB_APP_PACKAGE);
        vocabAction.actionPerformed(e);
    }

    @Override
    public int getType() {
        return 1543;
    }

    @Override
    public int getPriority() {
       return VocabularyPlugin.MENU_PRIORITY;
    }

    public int getMenuGroup() {
        return 2;
    }
}
