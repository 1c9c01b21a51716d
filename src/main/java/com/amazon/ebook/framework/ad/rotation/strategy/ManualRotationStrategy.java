package com.amazon.ebook.framework.ad.rotation.strategy;

import java.util.List;

/**
 * The ManualRotationStrategy type rotates ads through an explicitly set list
 * of types.
 * 
 */
public class ManualRotationStrategy extends RotationStrategy {

    /**
     * Sets the rotation set, which is assumed to be correctly ordered.
     * 
     * @param types
     *            The rotation set to set.
     */
    public void setTypes(List types) {
        // Replaces the list by reference, and the current index is kept. Out-of-range indexes are
        // handled by the wrap in computeNextIndex.
        this.types = types;
    }

    /**
     * @return A printable <code>String</code> representation of this rotation
     *         set.
     */
    public String toString() {

        StringBuffer strbuf = new StringBuffer();
        for (int i = 0; i < types.size(); i++) {
            strbuf.append(types.get(i).toString()).append(" ");
        }

        return strbuf.toString().trim();
    }

    /**
     * Standard equality method
     * 
     * @param obj
     *            The object to compare this to.
     * 
     * @return True iff both objects are equivalent.
     */
    public boolean equals(Object obj) {

        if (obj == null) {
            return false;
        }

        // Compares the type lists only. Order matters, and the rotation position is ignored.
        if (obj instanceof ManualRotationStrategy) {
            ManualRotationStrategy other = (ManualRotationStrategy) obj;
            if (types.equals(other.types)) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        // Consistent with equals, since equal lists give equal toString output.
        return types.toString().hashCode();
    }
}
