package com.amazon.ebook.booklet.reader.sdk.content.annotation;

import java.util.HashMap;

/**
 * This HashMap is used for annotation Metadata.
 *
 */
public class AnnotationMetadata extends HashMap {

    /**
     * If the annotation is inside a table.
     */
    public static final String IS_INSIDE_TABLE = "isInsideTable";

    /**
     * If the annotation is inside a table element which has been scaled.
     */
    public static final String IS_INSIDE_SCALED_TABLE = "isInsideScaledTable";

    /**
     * The entry point for when actions are performed on current annotation.
     */
    public static final String ACTION_ENTRY_POINT = "actionEntryPoint";

    /**
     * The value to indicate the selection dialog is displayed and this
     * annotation was used as an action entry point.
     */
    public static final String SELECTION_DIALOG = "SelectionDialog";

    /**
     * The value to indicate the annotation dialog is displayed and this
     * annotation was used as an action entry point.
     */
    public static final String ANNOTATION_DIALOG = "AnnotationDialog";

    /**
     * The value to indicate the user action is share link and this
     * annotation was used as an action entry point.
     */
    public static final String SHARE = "Share";

    /**
     * The value to indicate this annotation was used as an action entry
     * point from an X-Ray notable clip.
     */
    public static final String XRAY_NOTABLE_CLIP = "XrayNotableClip";

    /** Key of the id the creator gives the annotation. */
    public static final String ID = "id";

    /**
     * The value to indicate that no action has been taken by the user on this
     * annotation.
     */
    public static final String NONE = "None";

    /**
     * The annotation was extended / combined during the add phase.
     */
    static final String WAS_MERGED_DURING_ADD = "wasMergedDuringAdd";

    /**
     * The default constructor to construct a metadata object. By default,
     * the annotation is not inside a table and not inside a scaled table.
     */
    public AnnotationMetadata() {
        // Both table flags exist after construction, so the getters can unbox them unless a caller
        // removes or nulls an entry.
        put(IS_INSIDE_TABLE, Boolean.FALSE);
        put(IS_INSIDE_SCALED_TABLE, Boolean.FALSE);
    }

    /**
     * This constructor is used to construct a metadata object. Whether the
     * annotation is inside a table or scaled table is specified in the
     * parameters.
     *
     * @param isInsideTable If the annotation is inside a table.
     * @param isInsideScaledTable If the annotation is inside a scaled table.
     */
    public AnnotationMetadata(boolean isInsideTable, boolean isInsideScaledTable) {
        // Autoboxed to Boolean, which the getters cast back.
        put(IS_INSIDE_TABLE, isInsideTable);
        put(IS_INSIDE_SCALED_TABLE, isInsideScaledTable);
    }

    /**
     * This method will set the flag on whether this annotation is inside a
     * table or not.
     *
     * @param isInsideTable If the annotation is inside a table.
     */
    public void setInsideTable(boolean isInsideTable) {
        put(IS_INSIDE_TABLE, isInsideTable);
    }

    /**
     * This method will set the flag on whether this annotation is inside a
     * scaled table or not.
     *
     * @param isInsideScaledTable If the annotation is inside a scaled table.
     */
    public void setInsideScaledTable(boolean isInsideScaledTable) {
        put(IS_INSIDE_SCALED_TABLE, isInsideScaledTable);
    }

    /**
     * This method will return whether this annotation is inside a
     * table or not.
     */
    public boolean isInsideTable() {
        // Throws ClassCastException if a non-Boolean is stored under this key, or
        // NullPointerException if the entry is missing.
        return ((Boolean) get(IS_INSIDE_TABLE)).booleanValue();
    }

    /**
     * This method will return whether this annotation is inside a
     * scaled table or not.
     */
    public boolean isInsideScaledTable() {
        return ((Boolean) get(IS_INSIDE_SCALED_TABLE)).booleanValue();
    }

    /**
     * This method will return the action entry point of an action being taken
     * to this annotation.
     */
    public String getActionEntryPoint() {
        // Null until setActionEntryPoint is called; the intended values are SELECTION_DIALOG,
        // ANNOTATION_DIALOG, SHARE, XRAY_NOTABLE_CLIP and NONE.
        return (String) get(ACTION_ENTRY_POINT);
    }

    /** Sets the id the creator gives the annotation (X-Ray's notable clips). */
    public void setId(String id) {
        put(ID, id);
    }

    public String getId() {
        return (String) get(ID);
    }

    /**
     * This method will set the action entry point of this annotation.
     *
     * @param actionEntryPoint This will be the constants defined in the
     * AnnotationMetadata class.
     */
    public void setActionEntryPoint(String actionEntryPoint) {
        put(ACTION_ENTRY_POINT, actionEntryPoint);
    }

    /**
     * Has this annotation been merged during the add phase?
     *
     * @return true if this annotation was merged during the add phase.
     */
    public boolean wasMergedDuringAdd() {
        // Unlike the table flags, this key is absent by default, so containsKey guards the
        // unboxing and a missing entry reads as false.
        return containsKey(WAS_MERGED_DURING_ADD) && (Boolean) get(WAS_MERGED_DURING_ADD);
    }

    /**
     * Set if this annotation was merged during the add phase.
     *
     * @param wasMergedDuringAdd new value for merged
     */
    public void setWasMergedDuringAdd(boolean wasMergedDuringAdd) {
        // Stored as a Boolean and read back by wasMergedDuringAdd.
        put(WAS_MERGED_DURING_ADD, wasMergedDuringAdd);
    }

    /** Where the annotation action came from (one of the entry points above). */
    public String getMetadataType() { return getActionEntryPoint(); }

    /** An add that merged into an existing annotation edits it. */
    public boolean isEdit() { return wasMergedDuringAdd(); }
    public boolean isInDataTable() { return isInsideTable(); }
    public boolean isScaledTable() { return isInsideScaledTable(); }
    public void setContainsTable(boolean containsTable) { setInsideTable(containsTable); }
    public void setContainsScaledTable(boolean containsScaledTable) { setInsideScaledTable(containsScaledTable); }
}
