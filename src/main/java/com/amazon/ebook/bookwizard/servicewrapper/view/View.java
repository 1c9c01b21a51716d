/*
 * Builds one wizard screen from a server JSON string. fromJson parses the text and requires a view
 * object with an id, a non-empty widgets array and a data object; when any of these is missing it
 * logs and returns null. Widgets and their data are sent by type to the text, item-selection and
 * image-container parsers, and entries of other types, or entries that fail to parse, are left
 * out. A widget is linked to its data only when its dataKey matches a key of the widget data map.
 * Optional running state, additional options and fixed widget ids are attached through private
 * setters after construction.
 */
package com.amazon.ebook.bookwizard.servicewrapper.view;

import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardHelper;
import com.amazon.ebook.bookwizard.servicewrapper.common.BookWizardKeys;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidget;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ImageContainerWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidget;
import com.amazon.ebook.bookwizard.servicewrapper.widget.ItemSelectionWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.TextWidget;
import com.amazon.ebook.bookwizard.servicewrapper.widget.TextWidgetData;
import com.amazon.ebook.bookwizard.servicewrapper.widget.Widget;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;
import com.amazon.ebook.util.text.LString;
import com.amazon.ebook.util.text.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * View is a pair of widgets and widgetData as well as a bunch of other properties. This
 * is typically fetched from the server. The response of the server is used to create this view object.
 */
public class View {

    private static final Log LOG = Log.uf("BookWizard:View");

    private static final LogMessage VIEW_RESPONSE_INFO = new LogMessage("View Response Info",
            new String[] { "viewJsonResponse" });

    /**
     * Has passed the StringUtil.pU check when built by fromJson, since a failing id makes it
     * return null.
     */
    private final String id;
    /**
     * Holds only widgets whose type was recognized and whose own parser succeeded, so it can be
     * empty even when the JSON array was not.
     */
    private final List/*Widget*/ widgets;
    /**
     * Keyed by the names in the view's data object; a widget finds its data with a get on its
     * dataKey, and that key may be absent if the entry's type was unknown or its parser returned
     * null.
     */
    private final Map/*<String, WidgetData>*/ widgetData;

    private Boolean showNextButton;
    private LString title;
    /**
     * Stays null when the JSON has no runningState object; the getter hides that by returning an
     * empty map.
     */
    private Map/*String, String*/ runningState;
    private List/*String*/ fixedWidgetIds;
    /**
     * Stays null when the JSON has no additionalOptions object.
     */
    private Map/*String, String*/ additionalOptions;

    /**
     * Constructor.
     *
     * @param id The id of the view
     * @param aList The list of all the widgets in this view
     * @param aMap The map of widget data corresponding to each widget. The mapping between
     * them is established through a dataKey field in widget and the keys of this map.
     *
     */
    public View(String id, List/*Widget*/ aList, Map/*<String, WidgetData>*/ aMap) {
        this.id = id;
        widgets = aList;
        widgetData = aMap;
    }

    public String getId() {
        return id;
    }

    public List getWidgets() {
        return widgets;
    }

    public Map getWidgetData() {
        return widgetData;
    }

    public Boolean getShowNextButton() {
        return showNextButton;
    }

    public LString getTitle() {
        return title;
    }

    /**
     * Will not return null
     */
    public Map/*<String, String>*/ getRunningState() {
        // Returns a read-only wrapper, so callers cannot change the view's state through it;
        // values keep whatever JSON types the server sent, because toMap copies shallowly.
        return runningState == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(runningState);
    }

    /**
     * Can return null if no widget Ids "fixed" (which can be updated partially).
     */
    public List/*<String>*/ getFixedWidgetIds() {
        // Null covers both a missing fixedWidgetIds array and an empty one.
        return fixedWidgetIds;
    }

    /**
     * Will not return null
     */
    public Map/*<String, String>*/ getAdditionalOptions() {
        return additionalOptions == null ? Collections.EMPTY_MAP : Collections.unmodifiableMap(additionalOptions);
    }

    /**
     * @return Will return null if no value is associated with key.
     */
    public String getAdditionalOption(final String key) {
        // Reads the stored map directly; a missing key and a missing options object both give
        // null.
        return additionalOptions == null ? null : (String) additionalOptions.get(key);
    }

    /**
     * Being private, these setters are reachable only from inside View; fromJson uses them to
     * attach optional parts after the constructor has set the required ones.
     */
    private void setRunningState(Map/*String, String*/ aRunningState) {
        runningState = aRunningState;
    }

    private void setFixedWidgetIds(List/*<String>*/ someFixedWidgetIds) {
        fixedWidgetIds = someFixedWidgetIds;
    }

    private void setAdditionalOptions(Map/*String, String*/ someAdditionalOptions) {
        additionalOptions = someAdditionalOptions;
    }

    public static View fromJson(String aJsonString) {
        // Input that fails this check is rejected before parsing, with a plain error log instead
        // of the structured response message.
        if (StringUtil.pU(aJsonString)) {
            LOG.error("view Json is empty");
            return null;
        }

        // JSONValue.parse returns null for text it cannot parse, and the next check turns that
        // into a logged null result.
        JSONObject jsonObject = (JSONObject) JSONValue.parse(aJsonString);
        if (jsonObject == null) {
            LOG.a(VIEW_RESPONSE_INFO, new String[] { aJsonString },
                    "Invalid json response, unable to create view.");

            return null;
        }

        // The payload is wrapped: the fields read below sit under the top-level view key, for
        // example {"view":{"id":...,"widgets":[...],"data":{...}}}.
        JSONObject viewJson = (JSONObject) jsonObject.get("view");
        if (viewJson == null) {
            LOG.a(VIEW_RESPONSE_INFO, new String[] { aJsonString },
                    "View object is missing, unable to create view.");

            return null;
        }
        String id = (String) viewJson.get("id");
        if (StringUtil.pU(id)) {
            LOG.a(VIEW_RESPONSE_INFO, new String[] { aJsonString },
                    "View id is missing, unable to create view.");

            return null;
        }

        // A missing or zero-length widgets array aborts the whole view, but an array whose widgets
        // all fail to parse does not.
        JSONArray widgetsJson = (JSONArray) viewJson.get("widgets");
        if (widgetsJson == null || widgetsJson.size() == 0) {
            LOG.a(VIEW_RESPONSE_INFO, new String[] { aJsonString },
                    "Widget list is missing, unable to create view.");

            return null;
        }

        // build the widgetList
        List/*<Widget>*/ widgetList = new ArrayList();
        // Dispatches on each widget's type string; any other type, or a parser that returns null,
        // drops only that widget and keeps the rest.
        for (int i = 0; i < widgetsJson.size(); i++) {
            Widget widget = null;
            JSONObject widgetJson = (JSONObject) widgetsJson.get(i);
            String type = (String) widgetJson.get("type");
            if ("text".equals(type)) {
                widget = TextWidget.fromJson(widgetJson);
            } else if ("itemSelection".equals(type)) {
                widget = ItemSelectionWidget.fromJson(widgetJson);
            } else if (ImageContainerWidget.WIDGET_TYPE.equals(type)) {
                widget = ImageContainerWidget.fromJson(widgetJson);
            }

            if (widget != null) {
                widgetList.add(widget);
            }
        }

        // build the widgetDataMap
        Map/*<String, WidgetData>*/ widgetDataMap = new HashMap();
        // The data object is checked only after the widgets are built, and if it is missing those
        // widgets are discarded and null is returned.
        JSONObject dataObject = (JSONObject) viewJson.get(BookWizardKeys.DATA);
        if (dataObject == null) {
            LOG.a(VIEW_RESPONSE_INFO, new String[] { aJsonString },
                    "Widget data is missing, unable to create view.");

            return null;
        }

        // Each entry's key becomes the dataKey and its type field picks the parser: a key d1 with
        // type ImageContainerWidgetData goes through ImageContainerWidgetData.fromJson and is
        // stored under d1 only if the result is non-null.
        Set<Map.Entry> jsonSet = dataObject.entrySet();
        for (Map.Entry entry: jsonSet) {
            String dataKey = (String) entry.getKey();
            JSONObject dataValue = (JSONObject) entry.getValue();
            String type = (String) dataValue.get(BookWizardKeys.TYPE);
            Object widgetData = null;
            if ("TextWidgetData".equals(type)) {
                widgetData = TextWidgetData.fromJson(dataValue);
                if (widgetData != null) {
                    widgetDataMap.put(dataKey, widgetData);
                }
            } else if ("ItemSelectionWidgetData".equals(type)) {
                widgetData = ItemSelectionWidgetData.fromJson(dataValue);
                if (widgetData != null) {
                    widgetDataMap.put(dataKey, widgetData);
                }
            } else if (ImageContainerWidgetData.WIDGET_DATA_TYPE.equals(type)) {
                widgetData = ImageContainerWidgetData.fromJson(dataValue);
                if (widgetData != null) {
                    widgetDataMap.put(dataKey, widgetData);
                }
            }
        }

        // The required parts are fixed at construction; the optional ones below are set only when
        // present, so their fields otherwise stay null.
        View view = new View(id, widgetList, widgetDataMap);

        JSONObject runningStateJson = (JSONObject) viewJson.get("runningState");
        if (runningStateJson != null) {
            view.setRunningState(BookWizardHelper.toMap(runningStateJson));
        }

        JSONObject additionalOptionJson = (JSONObject) viewJson.get(BookWizardKeys.ADDITIONAL_OPTIONS);
        if (additionalOptionJson != null) {
            view.setAdditionalOptions(BookWizardHelper.toMap(additionalOptionJson));
        }

        // Copied element by element into a new list; an empty array is treated like a missing one
        // and leaves the field null.
        JSONArray fixedWidgetIdArray = (JSONArray) viewJson.get(BookWizardKeys.FIXED_WIDGET_IDS);
        if (fixedWidgetIdArray != null && fixedWidgetIdArray.size() > 0) {
            List fixedWidgetIds = new ArrayList();
            for (int i = 0; i < fixedWidgetIdArray.size(); ++i) {
                fixedWidgetIds.add((String) fixedWidgetIdArray.get(i));
            }
            view.setFixedWidgetIds(fixedWidgetIds);
        }

        return view;
    }

}
