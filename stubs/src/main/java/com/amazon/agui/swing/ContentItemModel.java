// Stand-in for the device toolkit's model of one content item as the detail views show it.
package com.amazon.agui.swing;

import com.amazon.i18n.text.BidiUtil;

import java.util.List;

import javax.swing.Icon;

/**
 * The model of one content item (a book, a document) as the detail views show it.
 */
public interface ContentItemModel {

    /**
     * @param field the field to show (title, author, ...)
     * @param highlightMatchIndex the index of the search match to highlight, -1 for none
     */
    String getDisplayText(int field, int highlightMatchIndex);

    /**
     * @param layoutWidth the width the text is to fit
     */
    String getDisplayText(int field, int highlightMatchIndex, int layoutWidth);

    BidiUtil.Direction getDisplayDirection(int field);

    List getLocalizedTags();

    /**
     * @return the part read, 0 to 1
     */
    float getProgress();

    int getRelativeLength();

    Icon getImage();

    StateModel getStateModel();

    void setStateModel(StateModel state);

    String getDescription();

    void setContent(Object content);
}
