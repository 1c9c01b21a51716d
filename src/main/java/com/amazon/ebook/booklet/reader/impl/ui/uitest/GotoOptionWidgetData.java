/*
 * Widget data for an entry in the go-to dialog, exposing expanded, expandable and TOC label as
 * custom data and marking the entry as a link for accessibility. The aria-label is the entry's
 * value, followed by a localized pause and the location text when both are non-empty. An empty
 * value leaves aria-label unset.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;
import com.amazon.ebook.booklet.reader.utils.ReaderAccessibilityUtils;
import com.amazon.ebook.util.text.StringUtil;

import java.util.HashMap;
import java.util.ResourceBundle;

public class GotoOptionWidgetData extends ReaderUIWidgetData {
    private static final String GOTO_RESOURCES_BUNDLE = "com.amazon.ebook.booklet.reader.impl.gotodialog.ui.resources.GotoDialogResources";
    protected final Boolean expanded;
    protected final String tocLabel;
    protected final Boolean expandable;

    public GotoOptionWidgetData( final String widgetName, final String widgetValue ) {
        // Defaults: not expanded, not expandable, empty TOC label and no location.
        this( widgetName, widgetValue, Boolean.FALSE, "", Boolean.FALSE, "" );
    }

    public GotoOptionWidgetData( final String widgetName, final String widgetValue, final Boolean expanded ) {
        this( widgetName, widgetValue, expanded, "", Boolean.FALSE, "" );
    }

    public GotoOptionWidgetData( final String widgetName, final String widgetValue, final Boolean expanded, final String tocLabel, final Boolean expandable, final String locationValue ) {
        super( widgetName, widgetValue );
        this.expanded = expanded;
        this.tocLabel = tocLabel;
        this.expandable = expandable;
        // A fresh table replaces any inherited one before the link data and the aria entries are
        // set.
        this.accessDataTable = new HashMap();
        setAccessibilityData( Boolean.TRUE, "link", this.value, ReaderAccessibilityUtils.DEFAULT_ACTIONS );
        this.accessDataTable.put( "aria-expanded", this.expanded );
        StringBuffer buff = new StringBuffer();
        if ( StringUtil.isNotEmpty( widgetValue )) {
            buff.append( widgetValue );
            if ( StringUtil.isNotEmpty( locationValue )) {
                // For example, value "Chapter 3" with location "120" gives "Chapter 3", then the
                // pause text, then "120".
                buff.append( ResourceBundle.getBundle( GOTO_RESOURCES_BUNDLE ).getString( "goto.dialog.chapter_location.pause" ))
                    .append( locationValue );
            }
            this.accessDataTable.put( "aria-label", buff.toString() );
        }
        
    }

    public HashMap getCustomData() {
        final HashMap dataMap = new HashMap();
        dataMap.put( "Expanded", this.expanded );
        dataMap.put( "Expandable", this.expandable );
        dataMap.put( "TOC_Label", this.tocLabel );
        return dataMap;
    }

    /**
     * Returns the live table, so changes made by a caller affect this object.
     */
    public HashMap getAccessDataTable() {
        return this.accessDataTable;
    }
}
