/*
 * Holds at most one title-set callback behind synchronized accessors, so one thread can install or
 * clear it while another reads it; the default setTitle just forwards to onTitleSet.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model;

public class TitleSetHolder
{
    
    private TitleSetHandler titleSetHandler = null;
    
    public interface TitleSetHandler
    {
        void onTitleSet(String title);

        default void setTitle(String title) { onTitleSet(title); }
    }
    
    public synchronized void setTitleSetHandler(TitleSetHandler handler)
    {
        this.titleSetHandler = handler;
    }
    
    public synchronized void clearTitleSetHandler()
    {
        this.titleSetHandler = null;
    }
    
    public synchronized TitleSetHandler getTitleSetHandler()
    {
        return this.titleSetHandler;
    }

}
