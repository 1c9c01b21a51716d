/*
 * Builds a fallback one-slot vertical list layout for the current book, with its single widget
 * chosen by the book's CDE type. An "EBOK" book gets a Goodreads rating widget, an "EBSP" book
 * gets a buy-book widget, and any other type raises IllegalStateException. Each path builds a
 * widget definition and asks the widget class to create the widget. The widget goes into the map
 * under its id only when creation returns non-null. The map then goes to
 * VerticalListLayout.createVerticalList with a one-slot definition that requires no widgets.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.layouts;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.VerticalListLayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BuyBookWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.GoodreadsRatingWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.Context;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.BuyBookWidget;
import com.amazon.ebook.booklet.reader.plugin.ea.ui.widgets.RatingWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class EADefaultLayoutFactory
{
    private static final String grokRatingWidgetId = "grokRatingWidget";

    private static final String grokRatingWidgetType = "gr";

    private static final String buyBookWidgetType = "bn";

    private static final String buyBookWidgetSlotType = "bn";

    private static final String buyThisBookWidgetId = "buyThisBookWidget";

    private static final String verticalListLayoutId = "vl";

    public EADefaultLayoutFactory()
    {
    }

    /**
     * Because the definition requires no widgets, a failed widget creation still yields a layout.
     * resolveSlots finds no widget for the slot, containsRequiredWidgets passes on the empty set,
     * and the result is a layout whose widget list is empty.
     */
    public Layout createLayout(Context context, String layoutName)
    {
        String cde = context.getBook().getMetadata().getCdeType();
        // Comparing from the literal side means a null CDE type falls through to the exception
        // instead of throwing NullPointerException here.
        if ("EBOK".equals(cde))
        {
            return createEbokLayout(context, layoutName);
        } else if ("EBSP".equals(cde))
        {
            return createEbspLayout(context, layoutName);
        } else
        {
            throw new IllegalStateException("No default layout for current context");
        }
    }

    private Layout createEbokLayout(Context context, String layoutName)
    {
        Map widgets = new HashMap();
        GoodreadsRatingWidgetDef grwDef = new GoodreadsRatingWidgetDef("grokRatingWidget", "gr", null);
        RatingWidget ratingWidget = RatingWidget.create(context, null, new HashMap(), grwDef);
        if (ratingWidget != null)
        {
            // The map key must equal the id listed in the slot, because resolveSlots looks widgets
            // up by that exact string.
            widgets.put("grokRatingWidget", ratingWidget);
        }
        List slots = new ArrayList();
        slots.add(singleItemList("grokRatingWidget"));
        // The empty required set is what lets the layout be accepted even when the widget map is
        // empty.
        VerticalListLayoutDef vlDef = new VerticalListLayoutDef("vl", new HashSet(), slots);
        return VerticalListLayout.createVerticalList(context, vlDef, widgets, layoutName);
    }

    private Layout createEbspLayout(Context context, String layoutName)
    {
        Map widgets = new HashMap();
        BuyBookWidgetDef bbwDef = new BuyBookWidgetDef("buyThisBookWidget", "bn", "", "bn", "", Boolean.TRUE, "");
        BuyBookWidget bbWrapper = BuyBookWidget.create(context, null, new HashMap(), bbwDef);
        if (bbWrapper != null)
        {
            widgets.put("buyThisBookWidget", bbWrapper);
        }
        List slots = new ArrayList();
        slots.add(singleItemList("buyThisBookWidget"));
        VerticalListLayoutDef vlDef = new VerticalListLayoutDef("vl", new HashSet(), slots);
        return VerticalListLayout.createVerticalList(context, vlDef, widgets, layoutName);
    }

    /**
     * Returns a mutable one-element list: a slot with a single candidate id, in the
     * list-of-candidates shape that resolveSlots expects for each slot.
     */
    private List singleItemList(String id)
    {
        List list = new ArrayList();
        list.add(id);
        return list;
    }

    private List toFixedList(String args[])
    {
        return Arrays.asList(args);
    }
}
