/*
 * Static helpers copy a Swing component's bounds, enabled and visible state, and on-screen
 * position into ReaderUIWidgetData for UI tests. Other helpers build widget-type error messages
 * and join strings. Screen coordinates are set only for showing components, since AWT's
 * getLocationOnScreen throws for a component that is not showing. The short-named and
 * alternative-named methods at the end forward to these helpers.
 */
package com.amazon.ebook.booklet.reader.impl.ui.uitest;

import com.amazon.ebook.booklet.reader.impl.ui.KindleCell;
import com.amazon.ebook.booklet.reader.sdk.ui.uitest.ReaderUIWidgetData;

import com.amazon.ebook.util.log.Log;

import java.awt.Component;
import java.util.List;

import javax.swing.BoundedRangeModel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * utility calls for reader test ui package
 * 
 */
public class WidgetUtils { 

    public static final String OR_SEPARATOR = " or ";

    public static ReaderUIWidgetData scrollBarData(JScrollBar scrollBar) {

        BoundedRangeModel model = scrollBar.getModel();

        int extent = model.getExtent();
        
        // The value and extent are added before the '/' is concatenated, because the expression
        // evaluates left to right. For example, value 40, extent 20 and maximum 100 give "60/100".
        String barValue = scrollBar.getValue() + extent
            + Character.toString('/') + scrollBar.getMaximum();
        
        ReaderUIWidgetData wd = new ReaderUIWidgetData("ScrollBar",barValue);
        
        wd.setWidgetBounds(scrollBar.getX(), scrollBar.getY(), scrollBar.getWidth(), scrollBar.getHeight());
        
        if(scrollBar.isShowing()){
            wd.setScreenX(new Integer(scrollBar.getLocationOnScreen().x));
            wd.setScreenY(new Integer(scrollBar.getLocationOnScreen().y));
        }
        wd.setWidgetEnabled(Boolean.valueOf(scrollBar.isEnabled()));
        
        return wd;
    }

    public static ReaderUIWidgetData createWidgetData(String name, Object value, Component c) {
        
        ReaderUIWidgetData data = new ReaderUIWidgetData(name, value);
        
        // With no component, only the name and value are set.
        if(c == null)
            return data;
        
        data.setWidgetEnabled(Boolean.valueOf(c.isEnabled()));
        // Visibility here comes from isVisible, while populateWidgetData uses isShowing, which
        // also requires the component's ancestors to be showing.
        data.setWidgetVisible(c.isVisible());
        data.setWidgetBounds(c.getX(), c.getY(), c.getWidth(), c.getHeight());
        
        if(c.isShowing()){
            data.setScreenX(new Integer(c.getLocationOnScreen().x));
            data.setScreenY(new Integer(c.getLocationOnScreen().y));
        }
        return data;
    }
    
    /**
     * Fills an existing data object. c must be non-null, and visibility is taken from isShowing.
     */
    public static void populateWidgetData(ReaderUIWidgetData data, Component c){
                
        data.setWidgetBounds(c.getX(), c.getY(), c.getWidth(), c.getHeight());
        
        if(c.isShowing()){
            data.setScreenX(new Integer(c.getLocationOnScreen().x));
            data.setScreenY(new Integer(c.getLocationOnScreen().y));
        }
        
        data.setWidgetEnabled(Boolean.valueOf(c.isEnabled()));
        data.setWidgetVisible(c.isShowing());
    }
    
    public static KindleCell getKindleCell(JPanel panel, int index){
        Component[] components = panel.getComponents();
        // Throws if index is out of range or if the child at that index is not of the cell type
        // cast to.
        return (KindleCell)components[index];
    }

    public static String incorrectTypeMessage(String expected, String got) {
        StringBuffer sb = new StringBuffer();
        sb.append("Incorrect widget type. Expected: ");
        sb.append(expected).append(" but got: ").append(got);
        return sb.toString();
    }
    
    // Joins the list's items, putting the separator between them.
    public static String join(List stringList, String separator) {

        StringBuffer result = new StringBuffer();
        // The separator is empty before the first item and the given separator afterwards, so no
        // separator leads. For example, ["a", "b"] with OR_SEPARATOR gives "a or b", and an empty
        // list gives an empty string.
        String separatorToUse = "";
        
        for (int i = 0; i < stringList.size(); i++) {
            result.append(separatorToUse).append(stringList.get(i));
            separatorToUse = separator;
        }
        
        return result.toString();
    }

    private static final Log LOG = Log.getLogger("WidgetUtils");

    /** Logs that a widget name was not one of the expected ones. */
    public static void logUnknownWidget(String expected, String got) {
        // Logs through this class's own logger at error level.
        LOG.error(incorrectTypeMessage(expected, got));
    }

    /**
     * From here on, each method forwards to a helper above. The three a overloads and
     * createWidgetData(JScrollBar) are told apart by parameter types.
     */
    public static ReaderUIWidgetData a(String name, Object value, Component c) { return createWidgetData(name, value, c); }
    public static ReaderUIWidgetData buildWidgetData(String name, Object value, Component c) { return createWidgetData(name, value, c); }
    public static ReaderUIWidgetData createTextWidget(String name, Object value, Component c) { return createWidgetData(name, value, c); }
    public static void a(ReaderUIWidgetData data, Component c) { populateWidgetData(data, c); }
    public static void fillWidgetData(ReaderUIWidgetData data, Component c) { populateWidgetData(data, c); }
    public static void fillComponentData(ReaderUIWidgetData data, Component c) { populateWidgetData(data, c); }
    public static void addComponentInfo(ReaderUIWidgetData data, Component c) { populateWidgetData(data, c); }
    public static ReaderUIWidgetData createScrollBarWidgetData(JScrollBar scrollBar) { return scrollBarData(scrollBar); }
    public static ReaderUIWidgetData createScrollBarWidget(JScrollBar scrollBar) { return scrollBarData(scrollBar); }
    public static ReaderUIWidgetData createWidgetData(JScrollBar scrollBar) { return scrollBarData(scrollBar); }
    public static KindleCell a(JPanel panel, int index) { return getKindleCell(panel, index); }
    public static String getUnknownWidgetMessage(String expected, String got) { return incorrectTypeMessage(expected, got); }
    public static String unexpectedWidgetMessage(String expected, String got) { return incorrectTypeMessage(expected, got); }
    public static String formatUnknownWidgetMessage(String expected, String got) { return incorrectTypeMessage(expected, got); }
    /** Logs the unknown widget and returns the message (callers also log it with their own logger). */
    public static String bw(String expected, String got) {
        // Logs first, then returns a newly built copy of the same message text.
        logUnknownWidget(expected, got);
        return incorrectTypeMessage(expected, got);
    }
}
