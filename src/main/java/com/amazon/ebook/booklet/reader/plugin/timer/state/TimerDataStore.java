/*
 * Persists the reading timer's on/off switch, its ReadingTimerModel of timing entries and a
 * version number under a fixed store key. The record is written as a boolean, then the nested
 * model store, then a long, and fromBuffer reads them back in that same order. setOn and addEntry
 * raise the inherited dirty flag only when they change something; the model and version setters
 * just assign.
 */
package com.amazon.ebook.booklet.reader.plugin.timer.state;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerModel;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * Class to store and persist Book data for a book
 * 
 */
public class TimerDataStore extends DefaultDataStore
{
    private static final Log LOG = Log.getLogger("TimerDataStore");
    
    /**
     * Store Key to use for a book
     */   
    public static final String STORE_KEY = "timer.data.store";    
    
    /**
     * The timer counts as on until stored data or a caller says otherwise.
     */
    private boolean on = true;
    /**
     * Default model built with a null argument; resetModel creates its replacement the same way.
     */
    private ReadingTimerModel model = new ReadingTimerModel(null);

    /**
     * Left at zero by the no-argument constructor; the other constructors set it from their first
     * argument.
     */
    private long version;

    public TimerDataStore()
    {
        super();
    }

    public TimerDataStore(long ver)
    {
        this();
        version = ver;
    }

    public TimerDataStore(long ver, boolean paOn, ReadingTimerModel modal)
    {
        this();
        on = paOn;
        model = modal;
        version = ver;
    }

    @Override
    public void fromBuffer(final ReaderDataInput ddbi, final Object storeSDK,
            @SuppressWarnings("rawtypes") HashMap context) throws IOException
    {
        if (Log.isDebugEnabled())
        {
            LOG.debug("Deserialize Current value of ON :" + on);
        }
        // Reads must follow the order used by toBuffer: the on flag, then the nested model, then
        // the version.
        on = ddbi.readBoolean();

        if (Log.isDebugEnabled())
        {
            LOG.debug("Deserialize New value of ON :" + on);
        }

        // The nested store returned by readDataStore is cast to ReadingTimerModel, so the data at
        // this position must be a model record or a ClassCastException follows.
        model = (ReadingTimerModel) ddbi.readDataStore(storeSDK, context);
        
        if (Log.isDebugEnabled())
        {
            LOG.debug("Value of current version before de-serializing :" + version);
        }
        
        version = ddbi.readLong();

        if (Log.isDebugEnabled())
        {
            LOG.debug("Value of current version read is :" + version);
        }

    }

    public boolean isOn()
    {
        return on;
    }

    public void setOn(boolean paOn)
    {
        // Setting the current value again returns early and leaves the dirty flag as it was.
        if (this.on == paOn)
            return;

        this.on = paOn;
        dirty = true;
    }

    public void addEntry(final int pa, final long tms, final int wpm)
    {
        // An entry matching the model's last one is dropped without marking the store dirty, so
        // repeated identical reports add nothing. hasLastEntry is checked first because a model
        // with no entries has nothing to compare against.
        if (model.hasLastEntry() && model.matchesLastEntry(wpm, pa, tms))
            return;
        
        // The model's last time and page are updated before the entry is appended.
        model.setLastTime(tms);
        model.setLastPage(pa);
        model.addEntry(pa, tms);
        dirty = true;
    }

    public void resetModel()
    {
        this.model = new ReadingTimerModel(null);
    }

    @Override
    public void toBuffer(ReaderDataOutput ddbo) throws IOException
    {

        if (Log.isDebugEnabled())
        {
            LOG.debug("Serialize Current value of ON :" + on);
        }
        ddbo.writeBoolean(on);

        // The model is written as its own nested data store, between the on flag and the version.
        ddbo.writeDataStore(model);

        if (Log.isDebugEnabled())
        {
            LOG.debug("Serializing curent version :" + version);
        }
        
        ddbo.writeLong(version);
    }

    /*
     * Returns the key to use to store under.
     */
    @Override
    public String getStoreKey()
    {
        return STORE_KEY;
    }

    /** The global model the store keeps. */
    public ReadingTimerModel getGlobalModel()
    {
        // Returns the same object as getModel.
        return getModel();
    }

    public ReadingTimerModel getModel()
    {
        return model;
    }

    public void setModel(ReadingTimerModel model)
    {
        this.model = model;
    }

    public long getVersion()
    {
        return version;
    }

    public void setVersion(long ver)
    {
        this.version = ver;
    }

}
