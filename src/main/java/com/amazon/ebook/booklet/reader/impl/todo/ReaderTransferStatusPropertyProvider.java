package com.amazon.ebook.booklet.reader.impl.todo;

import com.amazon.ebook.booklet.reader.impl.contentdownloadmanager.ContentDownloadManagerTransferStatus;
import com.amazon.ebook.util.log.Log;
import com.amazon.kindle.util.lipc.LipcException;
import com.amazon.kindle.util.lipc.LipcPropertyProviderNew;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves one transfer's status over LIPC as a serialized Java object. The object comes from
 * whichever constructor was used.
 */
public class ReaderTransferStatusPropertyProvider implements LipcPropertyProviderNew
{

	private static final Log LOG = Log.getLog("ReaderTrasferStatusPropertyProvider");
	
	/**
	 * Key of the serialized status object
	 */
	private static final String STATUS_OBJECT_KEY = "statusObject";
	
	private TransferStatusSnapshot statusHolder;
	
	private ContentDownloadManagerTransferStatus transferStatus;
	
	public ReaderTransferStatusPropertyProvider(final TransferStatusSnapshot statusHolder)
	{
		this.statusHolder = statusHolder;
	}

	public ReaderTransferStatusPropertyProvider(final ContentDownloadManagerTransferStatus transferStatus)
	{
		this.transferStatus = transferStatus;
	}
	
	
	/**
	 * Create and populate array-of-hash properties.
	 * 
	 * @param p_name The name of the property to access.
	 * @param p_value The array passed in by the caller.
	 * @param p_options Additional options.
	 * @return a list holding one map with the serialized status object.
	 */
	public List accessHashArrayProperty(final String p_name, final List p_value, final Map p_options) throws LipcException
	{
		// The list always holds one map. After a serialization error that map lacks the
		// statusObject key, so the caller gets an empty map.
		final List list = new ArrayList();
				
		final Map map = new HashMap();
		try {
			map.put(STATUS_OBJECT_KEY, serializeStatus());
		}
		catch (final IOException e) {
			LOG.error("An exception occured while transferring status" + e.toString());
		}
		
		list.add(map);

		return list;

	}

	/**
	 * Access a specific integer property.
	 * 
	 * @param p_propertyName the property name.
	 * @param p_options additional options, can be null.
	 * @return always -1, as this provider has no integer properties.
	 */
	public int getIntProperty(String p_propertyName, Map p_options) throws LipcException
	{
		return -1;
	}
	
	/**
	 * Access a specific String property.
	 * 
	 * @param p_propertyName the property name.
	 * @param p_options additional options, can be null.
	 * @return always null, as this provider has no String properties.
	 */
	public String getStringProperty(final String p_propertyName, final Map p_options) throws LipcException
	{
		return null;
	}

	/**
	 * Sets a String property of a particular name. Not supported by this provider.
	 * 
	 * @param p_name Name of the property.
	 * @param p_value Value to set to.
	 * @throws UnsupportedOperationException always.
	 */
	public void setProperty(final String p_name, final String p_value, final Map p_options) throws LipcException
	{
			throw new UnsupportedOperationException("Operation not supported in this provider");
	}

	/**
	 * Sets an integer property of a particular name. Not supported by this provider.
	 * 
	 * @param p_name Name of the property.
	 * @param p_value Value to set to.
	 * @throws UnsupportedOperationException always.
	 */
	public void setProperty(final String p_name, final int p_value, final Map options) throws LipcException
	{
		throw new UnsupportedOperationException("Operation not supported in this provider");
	}
	
	private byte[] serializeStatus() throws IOException
	{
		ObjectOutputStream objStream = null;
		final ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
				objStream = new ObjectOutputStream(stream);
				// statusHolder is used when it is set; otherwise transferStatus is written, and a
				// null there is written as a null reference. The object must be serializable, or
				// the IOException leaves the key out.
				if (statusHolder != null) {
					objStream.writeObject(statusHolder);
				}
				else {
					objStream.writeObject(transferStatus);
				}
				// Flushed before the bytes are read, because ObjectOutputStream buffers its
				// output.
				objStream.flush();
				return stream.toByteArray();
		}
		finally {
			
			// Closing a ByteArrayOutputStream has no effect, so the returned array is already
			// complete.
			if (stream != null)
			{
				stream.close();
			}
			if (objStream != null)
			{
				objStream.close();
			}
		}
		}
}
