/*
 * Wraps an SDK navigation unit and fetches its designation, enumeration, label, icon, start
 * position and linked units only when first asked, caching each result in a field. When a fetch
 * fails, the getter returns null (or -1 for the icon) and leaves the field unset, so the next call
 * tries again. Parent, next, previous and child units come back as new wrappers, each with its own
 * cache. equals and hashCode look only at the cached values, so their results depend on which
 * getters have already run. Finalization releases the underlying SDK unit.
 */
package com.amazon.ebook.yjsdk;

import com.amazon.ebook.booklet.yjreader.impl.YJBook;
import com.amazon.ebook.booklet.yjreader.impl.YJPosition;
import com.amazon.ebook.util.log.Log;
import com.amazon.yjreadersdk.PropertyName;
import com.amazon.yjreadersdk.YJReaderSDKException;
import com.amazon.yjreadersdk.interfaces.INavigationUnit;
import com.amazon.yjreadersdk.interfaces.IPropertyValue;

public class YJSDKNavigationUnit {

    private static final String TAG = "YJSDKNavigationUnit";

    private static final Log LOG = Log.vd(TAG);

    /**
     * These cached values start as null or 0 and are filled in by their getters, and they are the
     * only state that equals and hashCode compare.
     */
    private String designation;
    private String enumeration;
    private int icon;
    private String label;

    private YJPosition startPosition;

    private INavigationUnit unit;

    /**
     * These are cached on first use, but each one is a new wrapper, so a.getNext().getPrevious()
     * is a different object from a, with an empty cache of its own.
     */
    private YJSDKNavigationUnit parentUnit;
    private YJSDKNavigationUnit nextUnit;
    private YJSDKNavigationUnit previousUnit;
    private YJSDKNavigationUnit [] childUnits;

    public YJSDKNavigationUnit ( INavigationUnit unit ) {
        this.unit = unit;
    }

    public String getDesignation ( ) {
        // A null here means either not fetched yet or a previous fetch that failed; both cases
        // query the SDK again.
        if ( null == this.designation ) {
            try {
                this.designation = unit.getDesignation();
            } catch ( YJReaderSDKException rse ) {
                // leave the cached value unset
            }
        }
        return this.designation;
    }

    public String getEnumeration ( ) {
        if ( null == this.enumeration ) {
            try {
                this.enumeration = unit.getEnumeration();
            } catch ( YJReaderSDKException rse ) {
                // leave the cached value unset
            }
        }
        return this.enumeration;
    }

    public String getLabel ( ) {
        if ( null == this.label ) {
            try {
                this.label = unit.getLabel();
            } catch ( YJReaderSDKException rse ) {
                // leave the cached value unset
            }
        }
        return this.label;
    }

    public int getIcon ( ) {
        try {
            // The value 0 means not fetched, so a unit whose real icon is 0 queries the SDK on
            // every call. A failure returns -1 and leaves the field at 0.
            if ( 0 == this.icon ) {
                this.icon = unit.getIcon();
            }
            return this.icon;
        } catch ( YJReaderSDKException e ) {
            LOG.warning("Failed to get icon");
            return -1;
        }
    }

    public YJPosition getStartPosition ( YJBook yjBook ) {
        if ( null != this.startPosition ) {
            return this.startPosition;
        }
        try {
            // The SDK position ID is a long and is narrowed to int for YJPosition.
            int id = (int)unit.getStartPositionID();
            // The position is built against the book passed on the first successful call, and
            // later calls return it even when a different book is passed.
            this.startPosition = new YJPosition(yjBook, id);
        } catch ( YJReaderSDKException e ) {
            LOG.error("Failed to create start position for navigation unit", e);
            return null;
        }
        return this.startPosition;
    }

    public YJSDKNavigationUnit getParent ( ) {

        if ( null == this.parentUnit ) {
            INavigationUnit u = null;

            try {
                u = unit.getParentNavigationUnit();
                // The parent is cached only after a successful fetch; on failure null is returned
                // and nothing is stored, so a later call retries.
                this.parentUnit = new YJSDKNavigationUnit(u);
            } catch ( YJReaderSDKException e ) {
                return null;
            }
        }
        return this.parentUnit;
    }

    public YJSDKNavigationUnit getNext ( ) {

        if ( null == this.nextUnit ) {
            INavigationUnit u = null;

            try {
                u = unit.getNextNavigationUnit();
                this.nextUnit = new YJSDKNavigationUnit(u);
            } catch ( YJReaderSDKException e ) {
                return null;
            }
        }
        return this.nextUnit;
    }

    public YJSDKNavigationUnit getPrevious ( ) {

        if ( null == this.previousUnit ) {
            INavigationUnit u = null;

            try {
                u = unit.getPreviousNavigationUnit();
                this.previousUnit = new YJSDKNavigationUnit(u);
            } catch ( YJReaderSDKException e ) {
                return null;
            }
        }
        return this.previousUnit;
    }

    public YJSDKNavigationUnit[] getChildren() {

        if ( null == this.childUnits ) {
            INavigationUnit[] units = null;

            try {
                units = unit.getChildNavigationUnits();
                // The array length follows the SDK's child count, so a unit with no children
                // caches a zero-length array rather than null.
                this.childUnits = new YJSDKNavigationUnit[units.length];
                for (int i = 0; i < units.length; i++) {
                    this.childUnits[i] = new YJSDKNavigationUnit(units[i]);
                }
            } catch ( YJReaderSDKException e ) {
                return null;
            }
        }
        return this.childUnits;
    }

    public String getPropertyString ( PropertyName property ) {
        IPropertyValue iPropertyValue = null;

        try {
            iPropertyValue = this.unit.getProperty(property);
            // The return expression is evaluated before the finally block runs, so the string is
            // built while the property value is still live and only then disposed.
            return iPropertyValue.asString(YJSDKMetadataProvider.getStringTable());
        } catch (YJReaderSDKException e) {
            return null;
        } finally {
            if (iPropertyValue != null) {
                iPropertyValue.dispose();
                iPropertyValue = null;
            }
        }
    }



    /**
     * This is private and called only from finalize; setting unit to null keeps a second call from
     * disposing the SDK object twice.
     */
    private void dispose ( ) {

        if (null != unit) {
            unit.dispose();
            unit = null;
        }
    }

    @Override
    public int hashCode ( ) {
        // Combines the five cached fields with the usual multiply-by-31 scheme; the SDK unit and
        // the linked wrappers play no part.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((designation == null) ? 0 : designation.hashCode());
        result = prime * result + ((enumeration == null) ? 0 : enumeration.hashCode());
        result = prime * result + icon;
        result = prime * result + ((label == null) ? 0 : label.hashCode());
        result = prime * result + ((startPosition == null) ? 0 : startPosition.hashCode());

        return result;
    }

    @Override
    public boolean equals (Object obj ) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        YJSDKNavigationUnit other = (YJSDKNavigationUnit) obj;

        // The fields are compared in the same set and order that hashCode uses, with two nulls
        // counting as equal.
        if (designation == null) {
            if (other.designation != null) {
                return false;
            }
        } else if (!designation.equals(other.designation)) {
            return false;
        }

        if (enumeration == null) {
            if (other.enumeration != null) {
                return false;
            }
        } else if (!enumeration.equals(other.enumeration)) {
            return false;
        }

        if (icon != other.icon) {
            return false;
        }

        if (label == null) {
            if (other.label != null) {
                return false;
            }
        } else if (!label.equals(other.label)) {
            return false;
        }

        if (startPosition == null) {
            if (other.startPosition != null) {
                return false;
            }
        } else if (!startPosition.equals(other.startPosition)) {
            return false;
        }

        return true;
    }

    @Override
    public void finalize ( ) {
        this.dispose();
    }

    /**
     * Same result as getStartPosition, including its caching and its null on failure.
     */
    public YJPosition getPosition ( YJBook yjBook ) {
        return getStartPosition( yjBook );
    }
}
