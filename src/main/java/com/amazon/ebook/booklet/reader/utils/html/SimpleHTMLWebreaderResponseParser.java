/*
 * Turns the JSON object decoded from native render output into a SimpleHTMLWebreaderRenderResult.
 * toRenderResult copies the top-level scalar fields, each read as one fixed type, then hands the
 * "actions" array to parseActions. parseActions builds one HTMLActionItem per entry, with its
 * href, title, onclick flag and a list of Rectangle bounds. No state is kept between calls apart
 * from the logger.
 */
package com.amazon.ebook.booklet.reader.utils.html;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The class which creates the RenderResult through the JSONObject returned from native code. This one should not involve in rendering logic.
 */

public class SimpleHTMLWebreaderResponseParser
{
    private static final Log LOG = Log.uf("ShortHTMLWebreaderResponseParser");

    public static final String htmlHashKey = "html_hash";
    public static final String heightKey = "height";
    public static final String fontSizeKey = "font_size";
    public static final String indexKey = "index";
    public static final String WIDTH = "width";
    public static final String memoryKey = "memory";
    public static final String spentTimeKey = "spent_time";
    public static final String actionsKey = "actions";

    public static final String hrefKey = "href";
    public static final String boundKey = "bound";
    public static final String xorKey = "xor";
    public static final String titleKey = "title";
    public static final String onclickKey = "onclick";

    private static final char separator = ' ';

    public SimpleHTMLWebreaderRenderResult toRenderResult(JSONObject obj)
    {
        SimpleHTMLWebreaderRenderResult result = new SimpleHTMLWebreaderRenderResult();
        result.setHtmlHash((String)obj.get(htmlHashKey));
        // height, memory and spent_time must arrive as JSON numbers (Long), while width and
        // font_size must arrive as strings and are parsed. A missing or differently typed value
        // throws NullPointerException, ClassCastException or NumberFormatException.
        result.setHeight(((Long)obj.get(heightKey)).intValue());
        result.setWidth(Integer.parseInt((String)obj.get(WIDTH)));
        result.setIndex((String)obj.get(indexKey));
        result.setMemory(((Long)obj.get(memoryKey)).intValue());
        result.setSpentTime(((Long)obj.get(spentTimeKey)).intValue());
        result.setFontSize(Integer.parseInt((String)obj.get(fontSizeKey)));
        JSONArray array = (JSONArray)obj.get(actionsKey);
        List action = parseActions(array);
        result.setActions(action);
        return result;
    }

    private List parseActions(JSONArray actionsJSONArray)
    {
        List allJumpActions = new ArrayList();
        // A null actions array gives an empty list, so the result's actions list is never null.
        if (actionsJSONArray == null)
        {
            return allJumpActions;
        }
        for (Iterator iter = actionsJSONArray.iterator(); iter.hasNext();)
        {
            JSONObject actionJSON = (JSONObject)iter.next();

            HTMLActionItem action = new HTMLActionItem();
            
            // parse the href; href is link and title is the display string of the action item.
            action.setHref((String)actionJSON.get(hrefKey));
            // parse the title 
            action.setTitle((String)actionJSON.get(titleKey));
            
            // mark as onclick when the onclick key is present
            if (actionJSON.containsKey(onclickKey))
            {
                action.setOnclick(true);
            }

            // get jump bounds list
            JSONArray boundsJSON = (JSONArray)actionJSON.get(boundKey);
            // Each action must carry a bound array; if it is missing, iterator() is called on null
            // and the whole parse throws NullPointerException.
            Iterator boundsIterator = boundsJSON.iterator();
            List bounds = new ArrayList();
            while (boundsIterator.hasNext())
            {
                // parse four space-separated values into a rectangle
                String[] bound = StringUtil.split((String)boundsIterator.next(), separator);
                // Each bound string is "x y width height". For example, "10 20 100 30" becomes
                // Rectangle(10, 20, 100, 30), covering x 10–110 and y 20–50. A string with any
                // other token count is logged and skipped.
                if (bound.length != 4)
                {
                    LOG.error("Cannot parse Action bounds!");
                }
                else
                {
                    try
                    {
                        bounds.add(new Rectangle(Integer.parseInt(bound[0]), Integer.parseInt(bound[1]), Integer.parseInt(bound[2]), Integer.parseInt(bound[3])));
                    }
                    catch (NumberFormatException e)
                    {
                        // A non-numeric token drops only that rectangle. The action is still
                        // added, perhaps with an empty bounds list, and then
                        // HTMLActionItem.containsPoint never matches it.
                        LOG.error("Cannot add bound because of NumberFormatException ", e);
                    }
                }
            }
            action.setBounds(bounds);
            allJumpActions.add(action);
        }

        return allJumpActions;
    }
}
