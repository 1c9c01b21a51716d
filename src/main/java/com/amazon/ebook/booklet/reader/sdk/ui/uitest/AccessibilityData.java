/*
 * Holds one widget's accessibility settings (the accessible and supported flags, role, label, flow
 * target, action map and id) so they can be copied into ReaderUIWidgetData.putAccessData. Both
 * flags pass through normalize in every constructor and setter, so they are never null and an
 * unset flag counts as TRUE. The static factories build common presets, and several of them only
 * return another preset under a different name.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.uitest;

import java.util.Map;

/**
 * 
 * Provides Data class for storing accessibility data.
 *
 */
public class AccessibilityData {

    /**
     * Never null, because normalize turns null into TRUE; only an explicit FALSE makes the widget
     * not accessible.
     */
    private Boolean accessible;
    private Boolean supported;
    private String role;
    private String label;
    /**
     * No constructor sets this, so it stays null until setFlowTo or addInteractiveElement runs,
     * and putAccessData skips it while it is null.
     */
    private String flowTo;
    private Map actionMap;

    public AccessibilityData(){
        // Accessible and supported, with the role, label and action map all null.
        this(Boolean.TRUE,null,null,null,Boolean.TRUE);
    }
    
    public AccessibilityData(String role, String label) {
        this(Boolean.TRUE, role, label,null,Boolean.TRUE);         
    }

    /**
     * Either flag may be null, which becomes TRUE; accessibleOnly and supportedOnly are built on
     * this constructor.
     */
    public AccessibilityData(Boolean accessible, Boolean supported) {
        this(accessible,null,null,null,supported);
    }

    /**
     * Every other constructor ends here, so flag normalization happens in one place.
     */
    public AccessibilityData(Boolean accessible, String role, String label, Map actionMap, Boolean supported) {
        this.accessible = normalize(accessible);
        this.role = role;
        this.label  = label;
        this.actionMap = actionMap;
        this.supported = normalize(supported);
    }

    private Boolean normalize(Boolean booleanObject){
        if(booleanObject == null){
            return Boolean.TRUE;
        }

        return booleanObject;
    }

    /**
     * Because accessible is never null, this is true unless the flag was set to FALSE.
     */
    public boolean isAccessible() {
        return Boolean.TRUE.equals(getAccessible());
    }

    public Boolean getAccessible() {
        return this.accessible;
    }

    public String getRole() {
        return this.role;
    }

    public String getLabel() {
        return this.label;
    }

    public String getFlowTo() {
        return this.flowTo;
    }

    public Map getActionMap(){
        return this.actionMap;
    }

    /** Whether the widget is supported; unset counts as supported. */
    public boolean aAb() { return !Boolean.FALSE.equals(isSupported()); }

    /**
     * Never returns null, so callers may unbox it directly, as ReaderUIWidgetData.putAccessData
     * does.
     */
    public Boolean isSupported(){
        return this.supported;
    }

    public void setAccessible(Boolean accessible){
        this.accessible = normalize(accessible);
    }

    public void setSupported(Boolean flag){
        this.supported = normalize(flag);
    }

    public void setLabel(String newLabel){
        this.label = newLabel;
    }

    public void setRole(String newRole){
        this.role = newRole;
    }

    public void setFlowTo(String flowTo){
        this.flowTo  = flowTo;
    }

    public void setActionMap(Map actionMap){
        this.actionMap = actionMap;
    }

    /** Builder-style setters: focusable = accessible, clickable = supported, name = label,
     *  an interactive element = where the focus flows to. */
    public void setFocusable(boolean focusable) { setAccessible(Boolean.valueOf(focusable)); }

    // The widget id the data describes (a cell's name with its depth).
    private String id;

    /**
     * The id is not copied by ReaderUIWidgetData.putAccessData; it can only be read back through
     * getId.
     */
    public void setId(String id) { this.id = id; }

    public String getId() { return id; }

    public void setClickable(boolean clickable) { setSupported(Boolean.valueOf(clickable)); }

    /**
     * setAccessibleName and setDescription both overwrite label, so whichever is called last wins.
     */
    public void setAccessibleName(String name) { setLabel(name); }
    public void setDescription(String description) { setLabel(description); }

    /**
     * Replaces any earlier flow target rather than adding to a list.
     */
    public void addInteractiveElement(String widgetName) { setFlowTo(widgetName); }

    /**
     * Accessible TRUE and supported FALSE, so copying it into widget data also merges the
     * unsupported access map.
     */
    public static AccessibilityData accessibleOnly(){
        return new AccessibilityData(Boolean.TRUE,Boolean.FALSE);
    }

    public static AccessibilityData supportedOnly(){
        return new AccessibilityData(Boolean.FALSE,Boolean.TRUE);
    }

    /** Accessible and supported, with no role or label. */
    public static AccessibilityData getDefault() {
        return new AccessibilityData();
    }

    /** An accessible, supported button. */
    public static AccessibilityData forButton() {
        // Role "button" with a null label; forBuyButton, getBuyButtonData and forRotationLock all
        // return a new copy of this preset.
        return new AccessibilityData("button", null);
    }

    /**
     * Each alias builds a new object, so a caller may change the result without affecting other
     * callers.
     */
    public static AccessibilityData createDefault() { return getDefault(); }
    public static AccessibilityData getDefaultData() { return getDefault(); }
    public static AccessibilityData forLanguageLearning() { return getDefault(); }
    public static AccessibilityData forBuyButton() { return forButton(); }
    public static AccessibilityData getBuyButtonData() { return forButton(); }
    public static AccessibilityData forRotationLock() { return forButton(); }
    /** The accessibility role of the orientation toggle (a button). */
    public static String getOrientationAccessData() { return forButton().getRole(); }
}
