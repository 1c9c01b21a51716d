package com.amazon.ebook.booklet.reader.sdk.ui;

import java.util.ArrayList;

/**
 * Implemented by clients who want to configure the goto dialog.
 */
public interface GotoDialog {
    
    
    
    /**
     * Adds an option to the goto dialog user interface
     * 
     * @param option the option to be added
     */
    public abstract void addOption(final GotoOption option);
    
    
    /**
     * Inserts an option at the given index
     * 
     * @param newOption
     * @param index
     */
    public abstract void insertOption(final GotoOption newOption, final int index);
    
    /**
     * Returns the options that will be presented to the user.
     * 
     * @return The list of all options that have been added to the dialog.
     */
    public abstract ArrayList getOptions();
    
    /**
     * Removes an option from the goto dialog user interface
     * 
     * @param option the option to remove
     */
    public void removeOption(final GotoOption option);
    
}
