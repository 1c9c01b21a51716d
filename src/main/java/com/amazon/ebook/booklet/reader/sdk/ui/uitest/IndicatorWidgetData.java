/*
 * Widget data built from a ReaderUI.IndicatorBound: the constructor takes the widget bounds from
 * indicatorBound.aAs(), and getCustomData reports values from aAr(), aAt() and aAu(), read each
 * time it is called.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.uitest;

import com.amazon.ebook.booklet.reader.sdk.ui.ReaderUI;

import java.util.HashMap;

/**
 * Provides widget data specifically for indicator widgets.
 *
 */
public class IndicatorWidgetData extends ReaderUIWidgetData {

    private final ReaderUI.IndicatorBound indicatorBound;

    public IndicatorWidgetData(String name, Object value , ReaderUI.IndicatorBound indicatorBound){
        super(name,value);
        this.indicatorBound = indicatorBound;
        // A null indicatorBound throws NullPointerException here.
        setWidgetBounds(indicatorBound.aAs());
    }

    /**
     * Builds a fresh map on every call, so entries added through putCustomData are not included;
     * coordinates are cast to int and truncated, so 12.7 becomes 12.
     */
    public HashMap getCustomData(){
        return new HashMap(){{
            put("outer_top", new Integer((int)indicatorBound.aAr().getY()));
            put("outer_left", new Integer((int)indicatorBound.aAr().getX()));
            put("outer_width", new Integer((int)indicatorBound.aAr().getWidth()));
            put("outer_height", new Integer((int)indicatorBound.aAr().getHeight()));
            put("start",new Float(indicatorBound.aAt()));
            put("end", new Float(indicatorBound.aAu()));
        }};
    }
}
