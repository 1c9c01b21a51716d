/*
 * Collects what UI tests read about one widget: name, value, visibility, enabled state and bounds
 * in fields, free-form entries in customData, and accessibility entries in accessDataTable. Access
 * entries go through putAccessData, which drops null keys and values, so a later null never clears
 * an earlier entry; custom entries go straight into their map, nulls included. A new instance
 * starts with accessible set to FALSE until enableAccessibility or an accessibility setter changes
 * it. Each method after getAccessData forwards to a setter above, often under another name or with
 * a fixed key.
 */
package com.amazon.ebook.booklet.reader.sdk.ui.uitest;

import com.amazon.kindle.agui.util.AccessibleUtils;
import com.amazon.kindle.agui.util.AccessibleWidgetData;

import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Concrete data class to hold UI data about widgets.
 *
 */

public class ReaderUIWidgetData implements AccessibleWidgetData {

    protected String name ;
    /**
     * Both flags start as TRUE, unlike accessibility, which starts as FALSE; their setters accept
     * null.
     */
    protected Boolean widgetVisible = Boolean.TRUE ;
    protected Boolean widgetEnabled = Boolean.TRUE;
    protected Object value;
    /**
     * The bounds stay null until a setter runs; setWidgetBounds writes all four at once.
     */
    protected Integer widgetX;
    protected Integer widgetY;
    protected Integer widgetWidth;
    protected Integer widgetHeight;
    /**
     * widgetAttributes is initialized to this same map object, so both names see the same entries.
     */
    protected HashMap customData = new HashMap();
    /** The widget's attributes (its custom data). */
    protected final HashMap widgetAttributes = customData;
    /**
     * Keys written here include accessible, aria-role, aria-label, aria-flowto and actionMap,
     * along with any free keys passed to putAccessData.
     */
    protected HashMap accessDataTable = new HashMap();

    public ReaderUIWidgetData(String name) {
        this.name  = name;
        // Written directly rather than through putAccessData, so every new widget counts as not
        // accessible until this entry changes.
        accessDataTable.put("accessible",Boolean.FALSE);
    }

    public ReaderUIWidgetData(String name , Object value) {
        this(name);
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String newName) {
        this.name = newName;
    }

    public Boolean isWidgetVisible() {
        return this.widgetVisible;
    }

    public void setWidgetVisible(Boolean visible) {
        this.widgetVisible = visible;
    }

    public Boolean isWidgetEnabled() {
        return this.widgetEnabled;
    }

    public void setWidgetEnabled(Boolean enabled) {
        this.widgetEnabled = enabled;
    }

    public Object getValue(){
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public Integer getWidgetXPosition(){
        return this.widgetX;
    }

    public void setWidgetXPosition(Integer x) {
        this.widgetX = x;
    }

    public Integer getWidgetYPosition(){
        return this.widgetY;
    }

    public void setWidgetYPosition(Integer y){
        this.widgetY = y;
    }

    public Integer getWidgetWidth(){
        return this.widgetWidth;
    }

    public void setWidgetWidth(Integer width){
        this.widgetWidth = width;
    }

    public Integer getWidgetHeight(){
        return this.widgetHeight;
    }

    public void setWidgetHeight(Integer height) {
        this.widgetHeight = height;
    }

    //convenience methods
    public void setWidgetBounds(Rectangle rectangle) {
        // A null rectangle throws NullPointerException; Rectangle(10, 20, 30, 40) gives x 10, y
        // 20, width 30 and height 40.
        this.setWidgetXPosition(new Integer(rectangle.x));
        this.setWidgetYPosition(new Integer(rectangle.y));
        this.setWidgetWidth(new Integer(rectangle.width));
        this.setWidgetHeight(new Integer(rectangle.height));
    }

    //convenience methods
    public void setWidgetBounds(int x, int y, int width, int height) {
        this.setWidgetXPosition(new Integer(x));
        this.setWidgetYPosition(new Integer(y));
        this.setWidgetWidth(new Integer(width));
        this.setWidgetHeight(new Integer(height));
    }

    /**
     * Returns the live map rather than a copy, so a caller's changes appear in this object;
     * IndicatorWidgetData overrides this method.
     */
    public HashMap getCustomData(){
        return this.customData;
    }

    /**
     * Unlike putAccessData there is no null check, so null keys and values are stored.
     */
    public void putCustomData(Object key , Object data){
        customData.put(key,data);
    }

    public HashMap getAccessDataTable(){
        return accessDataTable;
    }

    /**
     * Overwrites the FALSE that the constructor stored.
     */
    public void enableAccessibility(){
        this.setAccessibleFlag(Boolean.TRUE);
    }

    public void disableAccessibility(){
        this.setAccessibleFlag(Boolean.FALSE);
    }

    /**
     * Writes to the table directly, bypassing putAccessData's null check; both callers pass a
     * non-null flag.
     */
    private void setAccessibleFlag(Boolean flag){
        accessDataTable.put("accessible", flag);
    }

    public void setAriaRole(String role){
        putAccessData("aria-role",role);
    }

    /** Gives the widget the dialog role (GotoDialogImpl). */
    public void setDialogRole() { setAriaRole("dialog"); }
    /** The role of a plain item of a list (a goto dialog option). */
    public void setDefaultRole() { setAriaRole("listitem"); }
    /** The reading view's navigation metadata (paging, continuous reading, landscape). */
    public void setNavigationState(boolean asrSupported, boolean continuousReadingSupported, boolean landscapeModeUnsupported) {
        configureViewMetadata(asrSupported, continuousReadingSupported, landscapeModeUnsupported);
    }
    /**
     * These setters write to customData through putCustomData, so a null argument is stored as a
     * null value rather than skipped.
     */
    public void setHighlighted(Boolean highlighted) { putCustomData("Is_Highlighted", highlighted); }
    public void setPositionText(String text) { putCustomData("Position_Text", text); }
    /** Marks the bounds as measured (set at paint time). */
    public void setBoundsKnown() { putCustomData("Bounds_Known", Boolean.TRUE); }
    public void setCleanStateReader(Boolean cleanStateReader) { putCustomData("Clean_State_Reader", cleanStateReader); }
    public void setUniqueId(Boolean uniqueId) { putCustomData("Unique_Id", uniqueId); }
    public void setPosition(Object position) { putCustomData("Position", position); }
    public void setSelectable(Boolean selectable) { putCustomData("Is_Selectable", selectable); }

    public void setAriaLabel(String label){
        putAccessData("aria-label",label);
    }

    /**
     * Silently ignores a null key or value, so an entry can never be removed or cleared through
     * this method.
     */
    public void putAccessData(Object key , Object value){
        if((key == null) || (value == null)){
            return;
        }

        accessDataTable.put(key, value);
    }

    /**
     * Null arguments leave the matching entries unchanged; for example putAccessibility(TRUE,
     * null, "Next", null) updates only accessible and aria-label.
     */
    public void putAccessibility(Boolean flag, String role , Object label , Map actionMap){
        putAccessData("accessible",flag);
        putAccessData("aria-role",role);
        putAccessData("aria-label",label);
        putAccessData("actionMap",actionMap);
    }

    /**
     * Because accessible is never null in AccessibilityData, it is always written, while a null
     * role, action map, label or flow target is skipped; the id is not copied.
     */
    public void putAccessData(AccessibilityData accessibilityData){

        if(accessibilityData == null){
            return;
        }

        putAccessData("accessible",accessibilityData.getAccessible());
        putAccessData("aria-role",accessibilityData.getRole());
        putAccessData("actionMap",accessibilityData.getActionMap());
        putAccessData("aria-label",accessibilityData.getLabel());
        putAccessData("aria-flowto",accessibilityData.getFlowTo());

        // Runs last, so for an unsupported widget the entries from getUnSupportedAccessDataMap
        // replace any entries of the same name written just above; isSupported is never null, so
        // the unboxing cannot throw.
        if(!accessibilityData.isSupported()){
            accessDataTable.putAll(AccessibleUtils.getUnSupportedAccessDataMap());
        }
    }

    /**
     * Turns this object into the reading view's metadata entry: accessibility on, all bounds zero,
     * role VIEW_METADATA, and both support flags stored as Booleans.
     */
    public void configureViewMetadata(boolean asrSupported, boolean continuousReadingSupported, boolean landscapeModeUnsupported) {
         enableAccessibility();
         setWidgetBounds(0, 0, 0, 0);
         setAriaRole(AccessibilityConstants.VIEW_METADATA);
         putAccessData("isASRSupported",Boolean.valueOf(asrSupported));
         putAccessData(AccessibilityConstants.IS_CONTINUOUS_READING_SUPPORTED, Boolean.valueOf(continuousReadingSupported));

         // Loads the localized message on each call; a missing bundle or key throws
         // MissingResourceException.
         if(landscapeModeUnsupported) {
           putAccessData(AccessibilityConstants.VIEW_DESCRIPTION,
               ResourceBundle.getBundle("com.amazon.ebook.booklet.reader.utils.resources.ReaderUtilsResources").getString("landscape.mode.not.supported.message.accessibility"));
         }
         else {
           // An empty string rather than null, because putAccessData ignores null; this replaces a
           // message left by an earlier call.
           putAccessData(AccessibilityConstants.VIEW_DESCRIPTION, "");
         }
     }

    /**
     * putAccessData never stores null, so a null result means the key was never set; the
     * accessible entry is always present from the constructor.
     */
    public Object getAccessData(Object key){
        return accessDataTable.get(key);
    }

    public void setBounds(int x, int y, int width, int height) { setWidgetBounds(x, y, width, height); }
    public void setBounds(Rectangle rectangle) { setWidgetBounds(rectangle); }
    public void setBoundsRectangle(Rectangle rectangle) { setWidgetBounds(rectangle); }
    public void setScreenX(Integer x) { setWidgetXPosition(x); }
    public void setScreenY(Integer y) { setWidgetYPosition(y); }
    public void setHeight(Integer height) { setWidgetHeight(height); }
    public void setWidth(Integer width) { setWidgetWidth(width); }
    public void setX(Integer x) { setWidgetXPosition(x); }
    public void setY(Integer y) { setWidgetYPosition(y); }
    public void setVisible(Boolean visible) { setWidgetVisible(visible); }
    /**
     * The boolean overloads box their argument and so always store a non-null value, while the
     * Boolean overloads may store null.
     */
    public void setVisible(boolean visible) { setWidgetVisible(Boolean.valueOf(visible)); }
    public void i(Boolean visible) { setWidgetVisible(visible); }
    public void i(Integer width) { setWidgetWidth(width); }
    public void setEnabled(Boolean enabled) { setWidgetEnabled(enabled); }
    public void setEnabled(boolean enabled) { setWidgetEnabled(Boolean.valueOf(enabled)); }
    public void setRole(String role) { setAriaRole(role); }
    public void markAccessible() { enableAccessibility(); }
    /**
     * These key-value aliases all go through putAccessData, so null values are ignored and the
     * entries go into accessDataTable, not customData.
     */
    public void setProperty(String key, Object value) { putAccessData(key, value); }
    public void putProperty(String key, String value) { putAccessData(key, value); }
    public void putProperty(String key, Object value) { putAccessData(key, value); }
    public void put(String key, Object value) { putAccessData(key, value); }
    /**
     * Stores aria-readonly as TRUE; nothing in this class sets it back.
     */
    public void markReadOnly() { putAccessData("aria-readonly", Boolean.TRUE); }
    public void setAttribute(String key, String value) { putAccessData(key, value); }
    public void addAttribute(String key, String value) { putAccessData(key, value); }
    /**
     * The setAccessibility-style aliases all call putAccessibility, with the same skipping of null
     * arguments.
     */
    public void setAccessibilityInfo(Boolean flag, String role, String label, Map actionMap) {
        putAccessibility(flag, role, label, actionMap);
    }
    public void setAccessibilityData(Boolean flag, String role, String label, Map actionMap) {
        putAccessibility(flag, role, label, actionMap);
    }
    public void setAccessibleInfo(Boolean flag, String role, String label, Map actionMap) {
        putAccessibility(flag, role, label, actionMap);
    }
    public void setAccessibility(Boolean flag, String role, String label, Map actionMap) {
        putAccessibility(flag, role, label, actionMap);
    }
    public void a(Boolean flag, String role, String label, Map actionMap) {
        putAccessibility(flag, role, label, actionMap);
    }
    public void setAccessibilityData(AccessibilityData accessibilityData) { putAccessData(accessibilityData); }
    /**
     * This overload takes the label as an Object; otherwise it behaves like the String overload
     * above it.
     */
    public void setAccessibilityData(Boolean flag, String role, Object label, Map actionMap) { putAccessibility(flag, role, label, actionMap); }
    public void a(String key, Object value) { putAccessData(key, value); }
    public void putAttribute(String key, Object value) { putAccessData(key, value); }
    public void addProperty(String key, String value) { putAccessData(key, value); }
    /**
     * Writes a clickable key into accessDataTable, unlike AccessibilityData.setClickable, which
     * sets the supported flag; a null argument is ignored.
     */
    public void setClickable(Boolean clickable) { putAccessData("clickable", clickable); }
    public void setScreenBounds(int x, int y, int width, int height) { setWidgetBounds(x, y, width, height); }
    public void setShowing(boolean showing) { setWidgetVisible(Boolean.valueOf(showing)); }
    /** The part of the widget that is visible (in its own coordinates). */
    public void setVisibleRect(Rectangle rect) { putCustomData("Visible_Rect", rect); }
    /** Marks the data as fully filled in. */
    public void finalizeData() { putCustomData("Is_Complete", Boolean.TRUE); }
    /**
     * complete and commit both store Is_Complete as TRUE, so calling any of the three more than
     * once has the same effect as calling one once.
     */
    public void complete() { finalizeData(); }
    public void commit() { finalizeData(); }
    /** A named text entry of the widget (e.g. its secondary text). */
    public void putData(String key, String value) { putCustomData(key, value); }
    /**
     * Only ever stores TRUE; apart from putCustomData, no method here sets Is_Selected to FALSE.
     */
    public void setSelected() { putCustomData("Is_Selected", Boolean.TRUE); }
}
