package com.amazon.ebook.booklet.yjreader.impl;

/**
 * Factory for creating specific sub-types of elements.
 */
public class YJElementFactory
{
    /**
     * Only "text" elements keep their text; all others get null. A null type throws
     * NullPointerException from type.equals.
     */
    static YJElement createElement(YJElement.YJElementPOJO pojo, String type, String text)
    {
        YJElement element;
        if (type.equals("decorator"))
        {
            // Create a table viewer icon element for "tvicon" decorators
            if ("tvicon".equals(pojo.subType))
                element = new TableViewerIconElement(pojo);
            else
                element = new YJElement(pojo);
        }
        else if ("table".equals(type))
        {
            element = new YJTableElement(pojo);
        }
        else
            element = new YJElement(pojo);

        if ("text".equals(type))
            element.setText(text);
        else
            element.setText(null);

        return element;
    }
}
