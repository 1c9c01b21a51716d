package com.amazon.ebook.readersharing.limits;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.util.log.Log;

import java.io.IOException;
import java.util.HashMap;

/**
 * A data store for sharing limits.
 */
public class SharingLimits extends DefaultDataStore
{
	private static final Log LOG = Log.getLogger("SharingLimits");
	/**
	 * Running total of characters shared from this book. commit adds to it, and deserialize clamps
	 * it to zero or more.
	 */
	int accumulated;
    
	public SharingLimits(int accumulated)
	{
		this.accumulated = accumulated;
	}
	
    /**
     * The String that describes the storage key for this data store.
     * 
     * @return the key of the data store
     */
    public String getStoreKey()
    {
	    return SharingLimitsDataFactory.storeKey;
    }
	
    public void serialize(ReaderDataOutput rdo) throws IOException
    {
    	// This single field must stay in step with the readInt in deserialize, or stored state
    	// will be read back wrongly.
    	rdo.writeInt(accumulated);
        if (Log.isDebugEnabled())
        	LOG.debug("Serialized 'accumulated': " + accumulated);
    }
    
    /**
	 * Deserializes the accumulated share size from the given 
	 * <code>ReaderDataInput</code>
	 * 
	 * @throws IOException
	 *             A problem occurred while reading the <code>ReaderDataInput</code>
	 */
	public void deserialize(ReaderDataInput di, Object aux1, HashMap aux2) 
		throws IOException
	{
		LOG.debug("Deserializing 'accumulated'; original: " + accumulated);
		accumulated = di.readInt();
        if (Log.isDebugEnabled())
        	LOG.debug("Deserialized 'accumulated': " + accumulated);
        
        // A negative stored total is reset to 0, so a bad stored value cannot raise the available
        // quota above the full allowance.
        if (accumulated < 0)
        	accumulated = 0;
	}
}
