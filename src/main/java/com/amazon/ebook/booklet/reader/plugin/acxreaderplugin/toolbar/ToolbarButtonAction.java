/*
 * Toolbar action that forwards each activation to its ButtonFactory's onButtonAction and keeps an
 * int value through getValue and setValue.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.toolbar;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderAction;

import java.awt.event.ActionEvent;

public class ToolbarButtonAction extends ReaderAction {
    
    private final ButtonFactory buttonFactory;
    /**
     * Holds whatever setValue last stored, starting at 0; this class reads it only in getValue.
     */
    private int value;

    public ToolbarButtonAction(ButtonFactory buttonFactory, String actionName) {
        super(actionName);
        this.buttonFactory = buttonFactory;
    }

    /** No rank of its own among the menu actions (the base AbstractReaderAction's 0). */
    public int getPriority() {
        return 0;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        buttonFactory.onButtonAction();
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int getLimit() {
        return 2;
    }

}
