/*
 * Contract for an editable text component, covering caret and anchor positions, selection,
 * insertion by character or string, text search, and getting or setting the whole text, plus
 * scrolling and the edit and overwrite modes. insertChar, typeChar and setText report a boolean
 * result, while insertText returns nothing.
 */
package com.amazon.ebook.framework.gui.foundation;

import java.awt.event.KeyEvent;

/**
 * A kindle specific text input interface.
 */
public interface TextInput {
    public void setCaret(int position);
    
    public int getCaret() ;
    
    public String getContents();
    
    public String getSelectedText();
    
    public void insertText(String message);
    
    public void processKeyEvent(KeyEvent event);
    
    public boolean insertChar(char o);
    
    public boolean typeChar(char c, boolean forward);
    
    public int indexOfText(String text);
    
    public int searchText(String text, int increment, boolean forward);
    
    public void selectAll();
    
    public boolean setText(String s);
    
    public String getText();
    
    public void deleteSelection();
    
    public void repaint();
    
    public abstract String textAt(int index);
    
    public abstract int length();
    
    public String getTrailingText();
    
    public void seek(int index);
    
    public int getAnchor();
    
    public int getCaretPosition();
    
    public void setScrollOffset(int offset);
    
    public void setEditable(boolean editable);
    
    public void setOverwriteMode(boolean mode);
}
