package com.amazon.ebook.booklet.reader.utils.html;

import java.util.List;

/**
 * The structure of data returned from Engine render.
 */

public class SimpleHTMLWebreaderRenderResult
{
    /**
     * This is filled by SimpleHTMLWebreaderResponseParser. width and fontSize arrive as decimal
     * strings, while height, memory and spentTime arrive as JSON numbers narrowed to int.
     */
    private String topic;
    private String htmlHash;
    private int width;
    private int height;
    /**
     * The index is kept as the string the engine sent. It is not parsed.
     */
    private String index;
    private int memory;
    private int spentTime;
    private int fontSize;
    /**
     * Each element is an HTMLActionItem. The list is empty, not null, when the engine sent no
     * actions.
     */
    private List actions;

    /**
     * @param topic the topic to set
     */
    public void setTopic(String topic)
    {
        this.topic = topic;
    }

    /**
     * @return topic
     */
    public String getTopic()
    {
        return topic;
    }

    /**
     * @param htmlHash the htmlHash to set
     */
    public void setHtmlHash(String htmlHash)
    {
        this.htmlHash = htmlHash;
    }

    /**
     * @param width the width to set
     */
    public void setWidth(int width)
    {
        this.width = width;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height)
    {
        this.height = height;
    }

    /**
     * @return the htmlHash
     */
    public String getHtmlHash()
    {
        return htmlHash;
    }

    /**
     * @return the width
     */
    public int getWidth()
    {
        return width;
    }

    /**
     * @return the height
     */
    public int getHeight()
    {
        return height;
    }

    /**
     * @param index the index to set
     */
    public void setIndex(String index)
    {
        this.index = index;
    }

    /**
     * @return the index
     */
    public String getIndex()
    {
        return index;
    }

    /**
     * @return the memory
     */
    public int getMemory()
    {
        return memory;
    }

    /**
     * @param memory the memory to set
     */
    public void setMemory(int memory)
    {
        this.memory = memory;
    }

    /**
     * @return the spent_time
     */
    public int getSpentTime()
    {
        return spentTime;
    }

    /**
     * @param spentTime the spent_time to set
     */
    public void setSpentTime(int spentTime)
    {
        this.spentTime = spentTime;
    }

    /**
     * @return the fontSize
     */
    public int getFontSize()
    {
        return fontSize;
    }

    /**
     * @param fontSize the fontSize to set
     */
    public void setFontSize(int fontSize)
    {
        this.fontSize = fontSize;
    }

    /**
     * @return the actions
     */
    public final List getActions()
    {
        return actions;
    }

    /**
     * @param actions the actions to set
     */
    public final void setActions(List actions)
    {
        // The list is stored as given and returned as the same reference by getActions.
        this.actions = actions;
    }

}
