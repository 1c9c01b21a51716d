/*
 * A navigation callback tied to a goto event string rather than a book position. It reports type 2
 * and returns the event string as its payload. Ordering compares the event first and then the ACX
 * id, and the hash code mixes both fields.
 */
package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.position.model.callback;

public class GotoCallbackInfo extends BaseCallbackInfo {
    private String gotoEvent;

    public GotoCallbackInfo(String acxId, boolean isAutoPopup, String gotoEvent) {
        super(acxId, isAutoPopup);
        this.gotoEvent = gotoEvent;
    }

    @Override
    public int getType() {
        // Type code that sets this class apart from PositionCallbackInfo, which returns 1.
        return 2;
    }

    public Object getPayload() {
        return gotoEvent;
    }
    
    /** {@inheritDoc} */
    public int compareTo(Object o) {
        // The cast makes comparison with any other callback class throw ClassCastException.
        // Example: event "a" with id "x" sorts before event "b" with id "a", because ids are
        // compared only when the events are equal.
        GotoCallbackInfo other = (GotoCallbackInfo) o;

        int result = gotoEvent.compareTo(other.gotoEvent);
        
        if (result == 0) {
            result = acxId.compareTo(other.acxId);
        }
        
        return result;
    }
    
    /** {@inheritDoc} */
    public int hashCode() {
        // Computes 31*(31+hash(acxId))+hash(gotoEvent), and a null field contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((acxId == null) ? 0 : acxId.hashCode());
        result = prime * result + ((gotoEvent == null) ? 0 : gotoEvent.hashCode());
        return result;
    }

    /** {@inheritDoc} */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact same class, so an instance of a subclass is never equal to this one.
        if (getClass() != obj.getClass())
            return false;
        GotoCallbackInfo other = (GotoCallbackInfo) obj;
        if (gotoEvent == null) {
            if (other.gotoEvent != null) {
                return false;
            }
        }
        else {
            if (!gotoEvent.equals(other.gotoEvent)) {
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
        return "GotoNavigationCallbackInfo [m_gotoEvent=" + gotoEvent
                + ", m_acxID=" + acxId + ", isAutoPopup()=" + isAutoPopup()
                + "]";
    }

    
}
