package com.amazon.ebook.booklet.reader.sdk.content.fixedlayout;

import com.amazon.ebook.booklet.reader.sdk.content.util.DataStoreObject;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;

import java.io.IOException;
import java.util.HashMap;

/**
 * Settings for a fixed layout book.
 * This data version only has 3 settings available.
 */
public class FixedLayoutDataObject implements DataStoreObject {
    
    /** Indicates if animation is enabled. */
    private boolean animate;
    
    /**
     * Copied into the V3 object during migration, along with animate and option3.
     */
    private boolean option2;
    
    private boolean option3;

    /** Indicates if contents have been modified or not. */
    private boolean dirty;

    /**
     * Listed as the legacy key in CommonFixedLayoutDataV3Factory, so changing it stops existing
     * data from migrating.
     */
    public static final String KEY = "fixed.layout.data";
    
    /**
     * Creates a new instance of the FixedLayoutDataObject class.
     */
    public FixedLayoutDataObject() {
        super();
        // All three flags default to true here. The V3 common object uses false for animate, so
        // the default changes once data migrates.
        this.animate = true;
        this.option2 = true;
        this.option3 = true;
    }

    /**
     * Return the unique key value for this extension data object.
     *
     * @return key value for this extension data object.
     */
    public String getType() {
        return KEY;
    }

    /** The store key is the data object's type. */
    @Override
    public String getKey() {
        return getType();
    }

    
    /**
     * Has the object been changed that needs to be persisted?
     */  
    @Override
    public boolean isDirty()
    {
        return dirty;
    }    
    
    /**
     * Set the state to the object has been changed that needs to be persisted?
     */ 
    @Override
    public void setDirty(boolean v)
    {
        dirty = v;
    }    
    
    /**
     * The object is written to storage.
     * Store contents to the output object.
     *
     * @param out storage output handler.
     */
    @Override
    public void write(ReaderDataOutput out) throws IOException {
        // The fixed format is three booleans with no count or keys. The order must match read()
        // exactly, or stored settings load into the wrong fields.
        out.writeBoolean(animate);
        out.writeBoolean(option2);
        out.writeBoolean(option3);
    }

    /**
     * The object is read from storage.
     * Read the contents from the input object.
     *
     * @param in storage input handler.
     */
    @Override
    public void read(ReaderDataInput in, Object parent, HashMap fromClassMap) throws IOException {
        // Reads in the same order write() used. Does not touch dirty.
        animate = in.readBoolean();
        option2 = in.readBoolean();
        option3 = in.readBoolean();
    }
    
    /**
     * Get the Animate setting.
     *
     * @return boolean animate setting.
     */
    public boolean getAnimate() {
        return animate;
    }
    
    /**
     * Set the Animate setting.
     */
    public void setAnimate(boolean v) {
        animate = v;
        // Marks the object dirty on every call, even when the value is unchanged.
        dirty = true;
        
    }
    
    /**
     * Get the option2 setting.
     *
     * @return boolean option setting.
     */
    public boolean getOption2() {
        return option2;
    }
    
      /**
     * Set the Option2 setting.
     */
    public void setOption2(boolean v) {
        option2 = v;
        dirty = true;
        
    }
    
    /**
     * Get the option3 setting.
     *
     * @return boolean option setting.
     */
    public boolean getOption3() {
        return option3;
    }
    
      /**
     * Set the Option3 setting.
     */
    public void setOption3(boolean v) {
        option3 = v;
        dirty = true;
        
    }
    
}
