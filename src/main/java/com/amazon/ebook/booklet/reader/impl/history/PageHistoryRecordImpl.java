package com.amazon.ebook.booklet.reader.impl.history;

import com.amazon.ebook.booklet.reader.impl.ReaderSDKImpl;
import com.amazon.ebook.booklet.reader.sdk.ReaderException;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.ebook.booklet.reader.sdk.history.PageHistoryRecord;
import com.amazon.ebook.booklet.reader.utils.Validate;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;

/**
 * Class records the history of a page/position and time stamped. <br/>
 * <br/>
 * <br/>
 * Default implementation of {@link PageHistoryRecord PageHistoryRecord}
 * interface, it is an POJO.
 * 
 */
public class PageHistoryRecordImpl extends DefaultDataStore implements PageHistoryRecord, Comparable
{

	private Position position;
	private Date timestamp;

	/**
	 * Record type identifier.
	 */
	public static final String RECORD_TYPE = "page.history.record";

	/**
	 * Constructor for a page history record.
	 * 
	 * After the history record was created, position and timestamp cannot be
	 * changed.
	 * 
	 * @param position
	 *            the position where the timestamp is ticked
	 * @param timestamp
	 *            the point in time the position was at
	 */
	public PageHistoryRecordImpl(Position position, Date timestamp)
	{
		Validate.notNull(position, "position cannot be null");
		Validate.notNull(timestamp, "timestamp cannot be null");
		this.position = position;
		this.timestamp = timestamp;
	}

	/**
	 * Package-private no-argument constructor used for de-serialization. It leaves position and
	 * timestamp null until read() fills them.
	 */
	PageHistoryRecordImpl()
	{// for de-serialize
	}

	/**
	 * Return the position of this history.
	 * 
	 */
	@Override
	public Position getPosition()
	{
		return position;
	}

	/**
	 * Return the timestamp when this history was created.
	 */
	@Override
	public Date getTimestamp()
	{
		return timestamp;
	}

	/*
	 * Sort the history records by time stamp, oldest first
	 */
	@Override
	public int compareTo(Object arg0)
	{
		// Orders records by timestamp ascending, so sorting puts the oldest first. The argument
		// must be a PageHistoryRecordImpl, or the cast throws ClassCastException.
		Validate.checkNotNull(arg0);
		PageHistoryRecordImpl another = (PageHistoryRecordImpl) arg0;
		return this.getTimestamp().compareTo(another.getTimestamp());
	}

	public String getRecordType() {
		return RECORD_TYPE;
	}

	/**
	 * Stored layout is the position's serialized string as UTF, then the timestamp in epoch
	 * milliseconds. read() consumes the fields in this same order.
	 */
	public void write(ReaderDataOutput output) throws IOException {
		output.writeUTF(position.serialize());
		output.writeLong(timestamp.getTime());
	}

	public void read(ReaderDataInput input, Object bookObj, HashMap sidecarMap)
			throws IOException {
        try
        {
        	Book book = (Book) bookObj;
            // The position is rebuilt from its serialized string through the position factory of
            // the given book, so bookObj must be the Book the record belongs to.
            position = ((ReaderSDK) ReaderSDKImpl.getReaderService(ReaderSDK.class)).getContentManager()
                    .getPositionFactory(book).createPosition(input.readUTF(), book);
            timestamp = new Date(input.readLong());
        }
        catch (ReaderException e)
        {
            // Only the message of the ReaderException is kept; it is rethrown as IOException to
            // fit read's signature.
            throw new IOException(e.getMessage());
        }
	}

	@Override
	public String toString() {
		return position + " @ " + timestamp;
	}

}
