/*
 * Forwards every write to the wrapped stream while copying the first bytes written: a HEADER_SIZE
 * header, then the record list whose size comes from the header's entry count. This lets record
 * offsets and lengths in the output be looked up afterwards. Capture resumes across writes of any
 * size and stops once both parts are full. Only written keeps counting after that, and it supplies
 * the end of the last record.
 */
package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;
import java.io.OutputStream;

public class IndexCapturingOutputStream
{

	private OutputStream out;

	private int filled = 0;

	private int written = 0;

	private byte[] headerBuf = new byte[PdbReader.HEADER_SIZE];

	private byte[] tableBuf = null;

	private int tableCount;

	private boolean done = false;

	public IndexCapturingOutputStream(OutputStream out)
	{
		this.out = out;
	}

	public OutputStream getOutputStream()
	{
		return this.out;
	}

	public void write(byte[] b, int offset, int length) throws IOException
	{
		this.out.write(b, offset, length);
		this.written += length;
		if (!this.done)
		{
			this.captureTable(b, offset, length);
		}
	}

	public void write(byte[] b) throws IOException
	{
		this.write(b, 0, b.length);
	}

	public int getOffset(int index)
	{
		int offset = index * PdbReader.RECORD_ENTRY_SIZE;
		// Requires the header to have been written, since tableBuf stays null until then. An index
		// past the list gives -1.
		if (offset >= this.tableBuf.length)
		{
			return -1;
		}
		else
		{
			return PdbReader.readInt(this.tableBuf, offset);
		}
	}

	public int getLength(int index)
	{
		int nextOffset = getOffset(index + 1);
		if (nextOffset < 0)
		{
			// The last record runs to the total bytes written. For example, a last offset of 1000
			// with 1500 bytes written gives 500.
			return this.written - getOffset(index);
		}
		else
		{
			return nextOffset - getOffset(index);
		}
	}

	// copies the header and the record list out of the bytes written so far
	private void captureTable(byte[] b, int offset, int length)
	{
		int end = offset + length;
		// filled persists between calls, so a write of 50 bytes stores 50 header bytes and the
		// next write continues at header byte 50.
		while (this.filled < this.headerBuf.length)
		{
			if (offset >= end)
			{ return; }
			this.headerBuf[this.filled++] = b[offset++];
		}

		// Sizing is done once, when the header first becomes complete. The count is the big-endian
		// short in the header's last two bytes.
		if (this.tableBuf == null)
		{
			this.tableCount = PdbReader.readShort(this.headerBuf, PdbReader.COUNT_OFFSET);
			this.tableBuf = new byte[this.tableCount * PdbReader.RECORD_ENTRY_SIZE];
		}

		while (this.filled < this.headerBuf.length + this.tableBuf.length)
		{
			if (offset >= end)
			{ return; }
			this.tableBuf[this.filled++ - this.headerBuf.length] = b[offset++];
		}

		this.done = true;
	}
}
