/*
 * Wraps an SDK navigation unit as a reader table-of-contents entry. Label, designation, level and
 * position come from the unit, and page index and page label come from the owning YJBook. The
 * parent, next, previous and child entries, and the position, are built on first request and kept
 * in fields, so later calls return the same objects. Equality compares label, designation and
 * position, while the hash mixes the book with the navigation unit.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.TableOfContentsEntry;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.ebook.yjsdk.YJSDKNavigationUnit;
import com.amazon.kindle.reader.commons.interfaces.IPosition;

import java.awt.Dimension;
import java.awt.Image;

public class YJTableOfContentsEntry implements TableOfContentsEntry {

    private static final Log LOG = Log.getLogger( "YJTableOfContentsEntry" );

    private YJSDKNavigationUnit navigationUnit;
    private YJBook book;

    // Cached position of this entry
    private YJPosition position;

    // Cache the related table of contents entries
    private YJTableOfContentsEntry nextEntry;
    private YJTableOfContentsEntry previousEntry;
    private YJTableOfContentsEntry parentEntry;
    private YJTableOfContentsEntry[] childEntries;

    YJTableOfContentsEntry( YJSDKNavigationUnit navUnit, YJBook book )
    {
        this.navigationUnit = navUnit;
        this.book = book;
    }

    @Override
    public String getLabel()
    {
        return navigationUnit.getLabel();
    }

    @Override
    public String getDescription()
    {
        // The description is the same text as the label.
        return navigationUnit.getLabel();
    }

    @Override
    public String[] getAuthors()
    {
        // Authors, images and dimensions have no source in the navigation unit, so these methods
        // return null.
        return null;
    }

    @Override
    public Image[] getImages()
    {
        return null;
    }

    @Override
    public Image[] getImages( Dimension size )
    {
        return null;
    }

    @Override
    public Dimension getDimension( int maxWidth, Dimension defaultSize )
    {
        return null;
    }

    @Override
    public String getDesignation()
    {
        // The value is lowercased only when it is non-empty. Null or an empty string is returned
        // as it came, and equals relies on this lowercased form.
        String s = navigationUnit.getDesignation();
        if( StringUtil.isNotEmpty( s ) ) {
            s = s.toLowerCase();
        }
        return s;
    }

    @Override
    public int getLevel()
    {
        int level = 0;
        try {
            // The level is the enumeration string read as a decimal int, so "2" gives 2. A
            // non-numeric or null enumeration throws NumberFormatException and leaves the level at
            // 0; that is logged only when debug logging is on.
            level = Integer.parseInt( navigationUnit.getEnumeration() );
        }
        catch( NumberFormatException nfe ) {
            if( Log.isDebugEnabled() ) {
                LOG.error( "Unable to parse " + navigationUnit.getEnumeration() + " as int" );
            }
        }
        return level;
    }

    @Override
    public Position getPosition()
    {
        // This assumes the unit returns a non-null position. When that position carries no SDK
        // position, it is rebuilt as a fresh YJPosition from its offset and sub-offset before it
        // is cached.
        if( position == null ) {
            position = navigationUnit.getPosition( book );
            if( position.getSdkPosition() == null ) {
                position = new YJPosition( book, position.getOffset(), position.getSubOffset() );
            }
        }
        return position;
    }

    @Override
    public int getPageIndex()
    {
        // The book maps the cached position to a page index.
        return book.getPageIndex( getPosition() );
    }

    @Override
    public String getPageLabel()
    {
        // Returns null for books without page numbers. Otherwise the position is cast to
        // YJPosition, which getPosition always yields here.
        if( ! book.getPageNumberManager().hasPageNumbers() ) {
            return null;
        }
        return book.getPageNumberManager().getPageLabel((YJPosition) getPosition() );
    }

    @Override
    public int getLength()
    {
        String label = navigationUnit.getLabel();
        // The length is the label's character count, or 0 when there is no label.
        return label == null ? 0 : label.length();
    }

    @Override
    public String[] getLines( String screenName )
    {
        // Every screen name gets a single empty line.
        return new String[]{""};
    }

    @Override
    public YJTableOfContentsEntry getParentEntry()
    {
        // A null parent is not cached, so a top-level entry asks its unit again on each call. A
        // non-null parent is wrapped once and then reused.
        if( parentEntry == null ) {
            YJSDKNavigationUnit parentUnit = navigationUnit.getParent();
            parentEntry = parentUnit != null ? new YJTableOfContentsEntry( parentUnit, book ) : null;
        }
        return parentEntry;
    }

    public YJTableOfContentsEntry getNextEntry()
    {
        if( nextEntry == null ) {
            YJSDKNavigationUnit nextUnit = navigationUnit.getNext();
            nextEntry = nextUnit != null ? new YJTableOfContentsEntry( nextUnit, book ) : null;
        }
        return nextEntry;
    }

    public YJTableOfContentsEntry getPreviousEntry()
    {
        if( previousEntry == null ) {
            YJSDKNavigationUnit prevUnit = navigationUnit.getPrevious();
            previousEntry = prevUnit != null ? new YJTableOfContentsEntry( prevUnit, book ) : null;
        }
        return previousEntry;
    }

    @Override
    public YJTableOfContentsEntry[] getChildEntries()
    {
        // The child array has the same length as the unit's children, and null slots stay null.
        // When the unit returns no array, null is returned and the lookup repeats on the next
        // call.
        if( childEntries == null ) {
            YJSDKNavigationUnit[] kids = navigationUnit.getChildren();
            if( kids != null ) {
                childEntries = new YJTableOfContentsEntry[ kids.length ];
                for( int i = 0; i < kids.length; i++ ) {
                    childEntries[i] = kids[i] != null
                                      ? new YJTableOfContentsEntry( kids[i], book )
                                      : null;
                }
            }
        }
        return childEntries;
    }

    @Override
    public int hashCode()
    {
        // The hash uses the book and the navigation unit, not the fields that equals compares.
        final int prime = 29;
        int result = 1;
        result = prime * result
                 + ( ( book == null ) ? 0 : book.hashCode() );
        result = prime * result + ( ( navigationUnit == null )
                                    ? 0 : navigationUnit.hashCode() );
        return result;
    }

    @Override
    public boolean equals( Object obj )
    {
        if( this == obj ) {
            return true;
        }
        if( obj == null ) {
            return false;
        }
        if( ! ( obj instanceof YJTableOfContentsEntry ) ) {
            return false;
        }
        YJTableOfContentsEntry that = (YJTableOfContentsEntry) obj;

        // Label, designation and position are each compared null-safely. Two nulls match; null
        // against a value does not. Comparing positions may compute and cache them on both
        // entries.
        String thisLabel = this.getLabel();
        String thatLabel = that.getLabel();

        if( thisLabel == null ) {
            if( thatLabel != null ) {
                return false;
            }
        }
        else {
            if( ! thisLabel.equals( thatLabel ) ) {
                return false;
            }
        }

        String thisDesignation = this.getDesignation();
        String thatDesignation = that.getDesignation();

        if( thisDesignation == null ) {
            if( thatDesignation != null ) {
                return false;
            }
        }
        else {
            if( ! thisDesignation.equals( thatDesignation ) ) {
                return false;
            }
        }

        Position thisPosition = this.getPosition();
        Position thatPosition = that.getPosition();

        if( thisPosition == null ) {
            if( thatPosition != null ) {
                return false;
            }
        }
        else {
            if( ! thisPosition.equals( thatPosition ) ) {
                return false;
            }
        }

        return true;
    }

    @Override
    public IPosition getIPosition() {
        // The same cached position, seen through the IPosition interface.
        return getPosition();
    }
}
