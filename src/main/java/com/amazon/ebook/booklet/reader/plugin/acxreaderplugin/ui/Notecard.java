package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.ui;

import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.AcxPlugin;
import com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.model.WindowMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents an ACX object.
 */
public class Notecard
{
    /** !! <strong>Class Fields</strong> !! */
    private static final int DEFAULT_PRIORITY = 10000;

    /** !! <strong>Instance Fields</strong> !! */

    // name of the acx
    private final String acxName;

    // id of the acx
    private final String acxId;

    // view mode for the acx
    private final WindowMode viewMode;

    // priority of the acx
    private final int priority;
    
    /**
     * whether this acx may be shown as a More menu item.
     */
    private boolean showAsMoreMenuItem;

    // disable rules for this acx
    private final List disableRules;

    // remove rules for this acx
    private final List removeRules;

    /** !! <strong>Constructors</strong> !! */
    /**
     * Constructs a new Acx instance from the name and ID given by the plugin.
     *
     * @param plugin The plugin that provides the name, ID and rules of the acx.
     * @throws IllegalArgumentException Thrown if a name or id is not provided.
     */
    @SuppressWarnings("unchecked")
    public Notecard ( final AcxPlugin plugin ) throws IllegalArgumentException
    {
        // validate
        if( null == plugin.getAcxId() || null == plugin.getAcxName() )
        {
            // Both ID and name are required because equality, hashing and display depend on them.
            throw new IllegalArgumentException( "ID or name not provided: acxID=" + plugin.getAcxId() + ", name=" + plugin.getAcxName() );
        }

        // assign instance variables
        this.acxName = plugin.getAcxName();
        this.acxId = plugin.getAcxId();
        // The view mode is copied as given and may be null.
        this.viewMode = plugin.getViewMode();
        // Every new card starts as eligible for the More menu until told otherwise.
        this.showAsMoreMenuItem = true;
        // default priority when the acx has none
        this.priority = plugin.getPriority() != null ? plugin.getPriority().intValue() : DEFAULT_PRIORITY;
        // The disable rules list is kept as the plugin returned it, while the remove rules are
        // copied into a fresh list.
        this.disableRules =  plugin.getList( "kindle.reader.selection.targetTypes" );
        this.removeRules =  new ArrayList();
        // addAll throws if the plugin returns null for this key.
        this.removeRules.addAll( plugin.getList( "kindle.marketplace.obfuscatedId" ) );
    }

    /**
     * @return Returns the name of this Acx.
     */
    public String getAcxName()
    {
        return acxName;
    }

    /**
     * @return Returns the unique ID of this Acx.
     */
    public String getAcxId()
    {
        return acxId;
    }

    /**
     * @return The mode this acx is associated with.
     */
    public WindowMode getViewMode()
    {
        return viewMode;
    }

    /**
     * @return The priority of this Acx.
     */
    public int getPriority()
    {
        // 10000 when the plugin gave no priority.
        return priority;
    }

    /**
     * @return The rules used to disable this acx.
     */
    public List getDisableRules()
    {
        return disableRules;
    }

    /**
     * @return The rules used to remove this acx.
     */
    public List getRemoveRules()
    {
        return removeRules;
    }

    /** !! <strong>Overrides</strong> !! */
    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // Hashes only the ID so it agrees with equals, which compares only the ID.
        result = prime * result + acxId.hashCode();
        return result;
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals( Object obj )
    {
        if ( this == obj )
        {
            return true;
        }
        if ( obj == null || getClass() != obj.getClass() )
        {
            return false;
        }
        final Notecard other = ( Notecard ) obj;
        
        // Two cards with the same ID are equal even if name, mode, priority or rules differ.
        return this.acxId.equals( other.acxId );
    }
    
    public boolean canBeShownAsMoreMenuItem(){
        return showAsMoreMenuItem; 
    }
    

    public void setCanBeShownAsMoreMenuItem( boolean showAsMoreMenuItem ) {
        this.showAsMoreMenuItem = showAsMoreMenuItem;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append( "Notecard [m_acxName=" ).append( acxName ).append( ", m_acxID=" ).append( acxId )
                .append( ", m_viewMode=" ).append( viewMode ).append( ", m_priority=" ).append( priority )
                .append( ", canBeShownAsMoreMenuItem=" ).append( showAsMoreMenuItem )
                .append( ", m_disableRules=" ).append( disableRules ).append( ", m_removeRules=" )
                .append( removeRules ).append( "]" );
        return buf.toString();
    }    
  
    
}
