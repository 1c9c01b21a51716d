package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.log.LogMessage;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The base abstract class for the v3 fixedlayout data
 * Provides the generic read/write setFlag utilities
 */
public abstract class FixedLayoutDataObjectV3 implements DataStoreObject  {

    private static final Log LOG = Log.getLogger("FixedLayoutDataObjectV3");

    /** The data object's type; it is also its store key. */
    public abstract String getType();

    @Override
    public String getKey() {
        return getType();
    }
    /** Logging */
    private static final LogMessage settingModifiedMessage = new LogMessage("SettingModified", new String[] { "Name", "Value"} );
    
    /* 
    / The available keys for the fixed layout data
    */
    
    protected static final Integer KEY_ANIMATE = new Integer(1);
    protected static final Integer KEY_OPTION2 = new Integer(2);
    protected static final Integer KEY_OPTION3 = new Integer(3);
    protected static final Integer KEY_OPTION4 = new Integer(4);
    protected static final Integer KEY_PAGE_REFRESH = new Integer(5);
    protected static final Integer KEY_FIT_TO_SCREEN = new Integer(6);
    protected static final Integer KEY_VIRTUAL_PANEL = new Integer(7);
    protected static final Integer KEY_OPTION8 = new Integer(8);
    protected static final Integer KEY_OPTION9 = new Integer(9);
    protected static final Integer KEY_DUAL_PAGE_SPREAD = new Integer(10);
    protected static final Integer KEY_AUTO_CROP = new Integer(11);
    
    // current inner map of values for this object
    private Map<Integer,Boolean> currentValues;
    
    // the default values
    private Map<Integer,Boolean> defaultValues;
    
    // the keys and values for the flags for this object
    private Integer[] keys;
    private Boolean[] values;
    
    /** Indicates if contents have been modified or not. */
    private boolean dirty;
    
    /**
     * keysInOuterMap and values are paired by index. Every key given here becomes settable, and it
     * is also the set, in this order, that write() persists.
     */
    public FixedLayoutDataObjectV3(Integer[] keysInOuterMap, Boolean[] values) {
        currentValues = new HashMap<Integer,Boolean>();
        defaultValues = new HashMap<Integer,Boolean>();
        
        if (keysInOuterMap.length != values.length) {
            throw new RuntimeException(" Different sizes of keys and values array");
        }
        
        this.keys = keysInOuterMap;
        this.values = values;
        
        // initiate the current values with the provided values, in order of the keys
        for(int i=0;i < this.keys.length;i++) {
            // Only keys placed here can be changed through setFlagIfChanged. Any other key falls
            // back to defaultValues on read and ignores writes.
            currentValues.put(this.keys[i], this.values[i]);
        }
        
        // The fallback table is shared by all subclasses and is independent of the per-subclass
        // initial values above.
        this.initDefaults();
    }
    
    /**
     * The object is read from storage.
     * Read the contents from the input object.
     *
     * @param in storage input handler.
     */
    @Override
    public void read(ReaderDataInput in, Object parent, HashMap fromClassMap) throws IOException {
        // get keys number and read every stored key/value pair
        int length = in.readInt();
        
        // The stream format is an int count followed by (int key, boolean value) pairs. A key
        // absent from the stream keeps its constructor value. A stored key that is not in this
        // subclass's list is still loaded into the map but is never written back.
        for(int i=0; i<length; i++) {
            int keyRead = in.readInt();
            boolean valueRead = in.readBoolean();
            currentValues.put(new Integer(keyRead), valueRead);
        }
    }
    
    /**
      * Store contents to the output object.
      *
      * @param out storage output handler.
      */
    @Override
    public void write(ReaderDataOutput out) throws IOException {
         //write the number of keys
        out.writeInt(keys.length);
        
        // Writes exactly keys.length pairs in array order, which is the layout read() expects. The
        // count is taken from the key list, not from the map size.
        for(int i=0; i < keys.length; i++) {
            // write the current key then the assoc value
            out.writeInt(keys[i]); 
            out.writeBoolean(currentValues.get(keys[i]));
        }
    }
    
    /**
     * Set the default values of the keys in the inner map.
     */
    private void initDefaults() {
         // Used only by getFlag for keys the subclass did not list. For example, a YJGeneric
         // object returns false from getAnimate(), and true from getFitToScreen() because that
         // flag is inverted.
         defaultValues.put(KEY_ANIMATE, false);
         defaultValues.put(KEY_OPTION2, false);
         defaultValues.put(KEY_OPTION3, false);
         defaultValues.put(KEY_OPTION4, false);
         defaultValues.put(KEY_PAGE_REFRESH, false);
         defaultValues.put(KEY_FIT_TO_SCREEN, true);
         defaultValues.put(KEY_VIRTUAL_PANEL, false);
         defaultValues.put(KEY_OPTION8, false);
         defaultValues.put(KEY_OPTION9, true);
         defaultValues.put(KEY_DUAL_PAGE_SPREAD, false);
         defaultValues.put(KEY_AUTO_CROP, false);
         
     }
     
     /**
      * Lookup order is the current values, then the defaults. A key found in neither map throws a
      * RuntimeException rather than returning false.
      */
     boolean getFlag(Integer key) {
         if(currentValues.containsKey(key)) {
             // first check the current values
             return currentValues.get(key);
         } else if (defaultValues.containsKey(key)) {
             // then check if this was a default value
             return defaultValues.get(key);
         } else {
             throw new RuntimeException("Invalid key for data store object");
         }
     }
     
     /**
      * Stores a value and sets dirty only when the key is already present and the value differs.
      * Returns true only in that case; otherwise nothing changes.
      */
     boolean setFlagIfChanged(Integer key, Boolean value) {
         if ((currentValues.containsKey(key)) && (currentValues.get(key) != value)) {
            currentValues.put(key, value);
            setDirty(true);
            return true;
         }
         return false;
     }
     
     
     /**
     * Has the object been changed that needs to be persisted?
     */  
     @Override
     public boolean isDirty() {
         return dirty;
     }
     
    /**
     * Set the state to the object has been changed that needs to be persisted?
     */ 
   
   @Override
   public void setDirty(boolean v) {
         dirty = v;
   } 
   
  
   
   public boolean getAnimate() {
         return getFlag(KEY_ANIMATE);
   }
   
   public void setAnimate(boolean v) {
         setFlagIfChanged(KEY_ANIMATE, v);
         // Logs on every call, including calls that changed nothing.
         LOG.log(settingModifiedMessage, new String[] { "Animate", Boolean.toString(v)}, null);
   }
   
   public boolean getOption2() {
         return getFlag(KEY_OPTION2);
   }
   
   public void setOption2(boolean v) {
        setFlagIfChanged(KEY_OPTION2, v);
   }
   
   public boolean getOption3() {
        return getFlag(KEY_OPTION3);
   }
   
   public void setOption3(boolean v) {
        setFlagIfChanged(KEY_OPTION3, v);
   }
   
   public boolean getOption4() {
        return getFlag(KEY_OPTION4);
   }
   
   public void setOption4(boolean v) {
        setFlagIfChanged(KEY_OPTION4, v);
   }
   
   public boolean getPageRefresh() {
        return getFlag(KEY_PAGE_REFRESH);
   }
   
   public void setPageRefresh(boolean v) {
        setFlagIfChanged(KEY_PAGE_REFRESH, v);
        LOG.log(settingModifiedMessage, new String[] { "PageRefresh", Boolean.toString(v)}, null);
   }
   
   public boolean getVirtualPanel() {
        return getFlag(KEY_VIRTUAL_PANEL);
   }
   
   public void setVirtualPanel(boolean v) {
        setFlagIfChanged(KEY_VIRTUAL_PANEL, v);
        LOG.log(settingModifiedMessage, new String[] { "VirtualPanel", Boolean.toString(v)}, null);
   }
   
   public boolean getFitToScreen() {
        // The stored flag is the inverse of the public setting. The common default of stored true
        // means getFitToScreen() returns false.
        return (!getFlag(KEY_FIT_TO_SCREEN));
   }
   
   public void setFitToScreen(boolean v) {
        // Stores the inverse, keeping the same convention as getFitToScreen().
        setFlagIfChanged(KEY_FIT_TO_SCREEN, !v);
        LOG.log(settingModifiedMessage, new String[] { "FitToScreen", Boolean.toString(v)}, null);   
   }
   
   public boolean getOption8() {
        return getFlag(KEY_OPTION8);
   }
   
   public void setOption8(boolean v) {
        setFlagIfChanged(KEY_OPTION8, v);
   }
   
   public boolean getOption9() {
        return getFlag(KEY_OPTION9);
   }
   
   public void setOption9(boolean v) {
        setFlagIfChanged(KEY_OPTION9, v);
   }
   
   public boolean getDualPageSpread() {
        return getFlag(KEY_DUAL_PAGE_SPREAD);
   }
   
   public void setDualPageSpread(boolean v) {
        setFlagIfChanged(KEY_DUAL_PAGE_SPREAD, v);
        LOG.log(settingModifiedMessage, new String[] { "DualPageSpread", Boolean.toString(v)}, null);    
   }
   
   public boolean getAutoCrop() {
        return getFlag(KEY_AUTO_CROP);
   }
   
   public void setAutoCrop(boolean v) {
        setFlagIfChanged(KEY_AUTO_CROP, v);
        LOG.log(settingModifiedMessage, new String[] { "AutoCrop", Boolean.toString(v)}, null);
   }
   

   public boolean isAnimate() { return getAnimate(); }
   public boolean disablesAnimation() { return !getAnimate(); }
   public boolean hasVirtualPanels() { return getVirtualPanel(); }
   /** Pages show whole (not in virtual panels). */
   public boolean hasPages() { return !getVirtualPanel(); }
   /** A page may be stretched past its size to fit the screen. */
   public boolean isStretchAllowed() { return getFitToScreen(); }
   public void setCropMarginEnabled(boolean v) { setAutoCrop(v); }
   public boolean isAnimationEnabled() { return getAnimate(); }
   public void setAnimationEnabled(boolean v) { setAnimate(v); }
   public boolean isPageAnimationEnabled() { return getAnimate(); }
   public void setPageAnimationEnabled(boolean v) { setAnimate(v); }
   public boolean isMarginCropEnabled() { return getAutoCrop(); }
   public boolean isPageRefresh() { return getPageRefresh(); }
   public boolean isPageRefreshEnabled() { return getPageRefresh(); }
   public boolean isRefreshEnabled() { return getPageRefresh(); }
   public void setPageRefreshEnabled(boolean v) { setPageRefresh(v); }
   public boolean isVirtualPanelEnabled() { return getVirtualPanel(); }
   public void setVirtualPanelEnabled(boolean v) { setVirtualPanel(v); }
   public boolean isFitToScreen() { return getFitToScreen(); }
   public boolean isFitToScreenEnabled() { return getFitToScreen(); }
   public void setFitToScreenEnabled(boolean v) { setFitToScreen(v); }
   public boolean isDualPageSpreadEnabled() { return getDualPageSpread(); }
   public void setDualPageSpreadEnabled(boolean v) { setDualPageSpread(v); }
   public boolean isAutoCropEnabled() { return getAutoCrop(); }
   public boolean isCropMarginsEnabled() { return getAutoCrop(); }
   public void setCropMargin(boolean v) { setAutoCrop(v); }
   public void setRefresh(boolean v) { setPageRefresh(v); }
   // The first-open tips' flags, kept in the numbered options (the options the common object
   // lists as true are the pending tips, option9, listed false, is the negative-FPF "shown" flag;
   // option2/option3 are the oldest, carried over from the v2 object, so they are the children's and
   // panel tips, and option8, the later one, the comic tip).
   public boolean isChildrenTipPending() { return getOption2(); }
   public void setChildrenTipPending(boolean v) { setOption2(v); }
   public boolean isPanelTipPending() { return getOption3(); }
   public void setPanelTipPending(boolean v) { setOption3(v); }
   public boolean isComicTipPending() { return getOption8(); }
   public void setComicTipPending(boolean v) { setOption8(v); }
   public boolean isNegativeFpfTipShown() { return getOption9(); }
   public void setNegativeFpfTipShown(boolean v) { setOption9(v); }
   public void setDualPagePresentation(boolean v) { setDualPageSpread(v); }
   public void setAnimation(boolean v) { setAnimate(v); }
   /** Flashing (a full refresh on each page turn) is the page refresh setting. */
   public boolean isFlashingEnabled() { return getPageRefresh(); }
   /** The settings keep no paging state; the view pages again after the rotation. */
   public void resetPaging() { }
   /** The page is shown at its fitted scale (the settings keep no zoom). */
   public double getPageScale() { return 1.0; }
}
