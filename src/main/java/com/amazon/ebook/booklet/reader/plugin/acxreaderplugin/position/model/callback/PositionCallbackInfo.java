/*
 * A navigation callback tied to a book Position. It reports type 1 and returns the Position as its
 * payload. Ordering compares the Position first and then the ACX id. This is the order in which
 * PositionNavigationHandler's TreeSet yields callbacks, so callbacks at the same position come out
 * sorted by id.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback;

import com.amazon.ebook.booklet.reader.sdk.content.Position;

public class PositionCallbackInfo extends BaseCallbackInfo {
    /**
     * Final, so the position a callback is filed under cannot change while it sits in a sorted
     * store.
     */
    private final Position position;

    public PositionCallbackInfo(String acxId, boolean isAutoPopup, Position position) {
        super(acxId, isAutoPopup);
        this.position = position;
    }

    @Override
    public int getType() {
        return 1;
    }

    public Object getPayload() {
        return position;
    }
    
    /** {@inheritDoc} */
    public int compareTo(Object o) {
        // The cast makes comparison with a GotoCallbackInfo or another class throw
        // ClassCastException.
        PositionCallbackInfo other = (PositionCallbackInfo) o;

        int result = position.compareTo(other.position);
        
        if (result == 0) {
            // Breaks ties between callbacks at one position. Without this step, a TreeSet would
            // keep only one of them.
            result = acxId.compareTo(other.acxId);
        }
        
        return result;
    }
    
    /** {@inheritDoc} */
    public int hashCode() {
        // Computes 31*(31+hash(acxId))+hash(position), and a null field contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((acxId == null) ? 0 : acxId.hashCode());
        result = prime * result + ((position == null) ? 0 : position.hashCode());
        return result;
    }

    /** {@inheritDoc} */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so a GotoCallbackInfo never equals a
        // PositionCallbackInfo.
        if (getClass() != obj.getClass())
            return false;
        PositionCallbackInfo other = (PositionCallbackInfo) obj;
        if (position == null) {
            if (other.position != null) {
                return false;
            }
        }
        else {
            if (!position.equals(other.position)) {
                return false;
            }

            if (! acxId.equals(other.acxId)) {
                return false;
            }
        }
        
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public String toString() {
        return "PositionNavigationCallbackInfo [m_position=" + position
                + ", m_acxID=" + acxId + ", isAutoPopup()=" + isAutoPopup()
                + "]";
    }

    
}
