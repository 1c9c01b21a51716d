package com.amazon.ebook.booklet.reader.plugin.timer.state;

import com.amazon.ebook.booklet.reader.plugin.timer.ReadingTimerModel;
import com.amazon.ebook.booklet.reader.plugin.timer.ui.TimerDisplayStyleConstants;
import com.amazon.ebook.booklet.reader.profile.ProfileManager;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * Timer data store that also persists the last selected display option.
 * 
 */
public class TimerDataStoreV2 extends TimerDataStore
{
    private static final Log LOG = Log.getLogger("TimerDataStoreV2");
    
    /**
     * Store Key to use for a book
     */   
    public static final String STORE_KEY = "timer.data.store.v2"; 
  
    /**
     * Last selected option
     */
    private int selectedOption;

    public TimerDataStoreV2()
    {
        super();
        // The default option depends on the active profile and is replaced by the stored value
        // when the store is read.
        initSelectedOption();
    }

    public TimerDataStoreV2(long ver, boolean paOn, ReadingTimerModel modal)
    {
        super(ver, paOn, modal);
        initSelectedOption();
    }
    
    private void initSelectedOption() 
    {
        /* child profiles default to a different display option. */
        if (ProfileManager.getInstance().isChildProfile()) {
            this.selectedOption = TimerDisplayStyleConstants.STYLE_PERCENTAGE;
        } else {
            this.selectedOption = TimerDisplayStyleConstants.STYLE_PAGE_NUMBER;
        }
    }

    @Override
    public void fromBuffer(ReaderDataInput ddbi, Object storeSDK, HashMap context) throws IOException
    {
        // The base fields come first in the stream; the selected option is the trailing int.
        super.fromBuffer(ddbi, storeSDK, context);
        if (Log.isDebugEnabled())
        {
            LOG.debug("Deserialize Current value of last selected option :" + selectedOption);
        }
        
        selectedOption = ddbi.readInt();

        if (Log.isDebugEnabled())
        {
            LOG.debug("Deserialize New value of last selected option :" + selectedOption);
        }
        
        
    }

    @Override
    public void toBuffer(ReaderDataOutput ddbo) throws IOException
    {
        // Written after the base fields so that fromBuffer reads them back in the same order.
        super.toBuffer(ddbo);
        
        if (Log.isDebugEnabled())
        {
            LOG.debug("Serialize Current value of last selected option :" + selectedOption);
        }        
        ddbo.writeInt(selectedOption);
    }
    
    /*
     * Returns the key to use to store under.
     */
    @Override
    public String getStoreKey()
    {
        return STORE_KEY;
    }

    public int getSelectedOption()
    {
        return selectedOption;
    }

    /** The progress display type the user chose. */
    public int getProgressType()
    {
        return getSelectedOption();
    }

    public void setProgressType(int type)
    {
        setSelectedOption(type);
    }

    /** An empty global model. */
    public void clear()
    {
        resetModel();
    }

    /** One counted interval (words, milliseconds) for the global model; the event goes along as the third value. */
    public void recordPageTime(int words, long time, int event)
    {
        addEntry(words, time, event);
    }

    public void setSelectedOption(int metadata)
    {
        // No equality check here, so setting the same option still marks the store dirty.
        this.selectedOption = metadata;
        dirty = true;
    }
}
