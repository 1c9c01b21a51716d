/*
 * Holds four optional settings for opening a view: a window mode override, a default title, a
 * preload window style and a user-trigger flag, starting as null, null, null and false. Setters
 * replace each field in place, and equals and hashCode compare all four by value.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.view;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.WindowMode;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload.WindowStyle;

/**
 * Contains information about the state of a view.
 */
public class ViewState 
{
    private WindowMode viewOverride = null;
    private String defaultTitle = null;
    private WindowStyle preload = null;
    private boolean userTrigger = false;
    
    public WindowMode getViewOverride() 
    {
        return viewOverride;
    }
    
    public void setViewOverride( WindowMode viewOverride ) 
    {
        this.viewOverride = viewOverride;
    }
    
    public String getDefaultTitle() 
    {
        return defaultTitle;
    }

    public void setDefaultTitle( String title ) 
    {
        defaultTitle = title;
    }
    
    public WindowStyle getPreload() 
    {
        return preload;
    }
    
    /**
     * This is an alias of setPreload; both write the one field that getPreload returns.
     */
    public void setWindowStyle( WindowStyle style )
    {
        setPreload( style );
    }

    public void setPreload( WindowStyle preload ) 
    {
        this.preload = preload;
    }
    
    public boolean isUserTrigger() 
    {
        return userTrigger;
    }
    
    public void setUserTrigger( boolean userTrigger ) 
    {
        this.userTrigger = userTrigger;
    }
    
    @Override
    public int hashCode() 
    {
        // Combines the fields in the order title, trigger, override, preload, multiplying by 31 at
        // each step. With every field at its default, the value goes 31, then 31*31+1237=2198,
        // then 68138, then 2112278. Because the fields are mutable, changing one after the object
        // is stored as a hash key changes its hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( defaultTitle == null ) ? 0 : defaultTitle.hashCode() );
        // True and false map to 1231 and 1237, the same constants Boolean.hashCode uses.
        result = prime * result + ( userTrigger ? 1231 : 1237 );
        result = prime * result + ( ( viewOverride == null ) ? 0 : viewOverride.hashCode() );
        return prime * result + ( ( preload == null ) ? 0 : preload.hashCode() );
    }
    
    @Override
    public boolean equals( Object oth )
    {
        if( this == oth )
        {
            return true;
        }
        
        if( oth == null )
        {
            return false;
        }
        // Uses class equality rather than instanceof, so an instance of a subclass never equals a
        // plain ViewState.
        if( getClass() != oth.getClass() )
        {
            return false;
        }
        
        final ViewState ref = (ViewState) oth;
        
        // A null field compares equal only to null; otherwise the String, WindowMode and
        // WindowStyle equals methods decide.
        if( defaultTitle == null )
        {
            if( ref.defaultTitle != null )
            {
                return false;
            }
        }
        else if( !defaultTitle.equals( ref.defaultTitle ) )
        {
            return false;
        }
        if( userTrigger != ref.userTrigger )
        {
            return false;
        }
        
        if( viewOverride == null )
        {
            if( ref.viewOverride != null )
            {
                return false;
            }
        }
        else if( !viewOverride.equals( ref.viewOverride ) )
        {
            return false;
        }
        
        if( preload == null )
        {
            if( ref.preload != null )
            {
                return false;
            }
        }
        else if( !preload.equals( ref.preload ) )
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * Prints three fields; preload is left out, so states that differ only in preload print alike.
     */
    @Override
    public String toString()
    {
        final StringBuffer vs = new StringBuffer();
        vs.append( "ViewState [" );
        vs.append( "m_viewOverride=" ).append( viewOverride );
        vs.append( ", m_defaultTitle=" ).append( defaultTitle );
        vs.append( ", m_userTrigger=" ).append( userTrigger );
        vs.append( "]" );
        return vs.toString();
    }
}
