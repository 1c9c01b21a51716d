/*
 * Reads a record-structured database file through a DataSource and serves either raw records or
 * the concatenated text of its text records. The constructor loads the header, then the offset
 * list, then record 0, whose fields describe compression, text length, text record count,
 * encryption and trailing-entry flags. openStream builds a TextStream in which a record reader
 * strips each record's trailing entries and can feed an optional decompressor. Per-record trailing
 * bytes and decompressed sizes are gathered into the outer extras and sizes arrays as bytes are
 * read. Each stream opened replaces those arrays.
 */
package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;

public class PdbReader
{

	/**
	 * The header is fixed at 78 bytes. The record list starts right after it, with 8-byte entries
	 * whose first 4 bytes are the big-endian record offset.
	 */
	static final int HEADER_SIZE = 78;

	static final int COUNT_OFFSET = HEADER_SIZE - 2;

	static final int RECORD_ENTRY_SIZE = 8;

	static final int SINGLE_VERSION = 1;

	private static final byte[] EMPTY_BYTES = new byte[0];

	private static final byte[] ZERO_BYTE = new byte[]
	{0};

	private DataSource source;

	private final int version;

	private Header header;

	private RecList records;

	private DocRec docRecord;

	private int[] sizes;

	private byte[][] extras;

	/**
	 * The order matters because RecList reads the record count from header and DocRec reads record
	 * 0 through records. The reads go forward in the file, which a StreamSource needs.
	 */
	public PdbReader(DataSource source, int version) throws IOException
	{
		this.source = source;
		this.version = version;
		this.header = new Header();
		this.records = new RecList();
		this.docRecord = new DocRec();
	}

	public int getRecordCount()
	{
		return this.header.getRecordCount();
	}

	// -2 selects the header, -1 the record list
	public int getRecordOffset(int record)
	{
		if (record == -2)
		{
			return 0;
		}
		else if (record == -1)
		{
			return HEADER_SIZE;
		}
		else
		{
			// An index past the last entry resolves to the source length, so the final record
			// extends to the end of the file.
			return this.records.getOffset(record);
		}
	}

	public int getRecordSize(int record)
	{
		if (record == -2)
		{
			return HEADER_SIZE;
		}
		else if (record == -1)
		{
			return this.records.getBytes().length;
		}
		else
		{
			return this.records.getLength(record);
		}
	}

	public byte[] getRecordBytes(int record) throws IOException
	{
		if (record == -2)
		{
			return this.header.getBytes();
		}
		else if (record == -1)
		{
			return this.records.getBytes();
		}
		else if (record == 0)
		{
			return this.docRecord.getBytes();
		}
		else
		{
			// Records other than the header, list and record 0 are read from the source again on
			// each call.
			return (new DataRec(record)).getBytes();
		}
	}

	/**
	 * This form always tracks extras and, for compressed text, per-record sizes.
	 */
	public ByteSource openStream(boolean buffer) throws IOException
	{
		TextStream stream = new TextStream(buffer, true);
		return stream.getInputStream();
	}

	public ByteSource openStream(boolean buffer, boolean trackExtras)
			throws IOException
	{
		TextStream stream = new TextStream(buffer, trackExtras);
		return stream.getInputStream();
	}

	/**
	 * Get the compression scheme from the 'doc' record.
	 * 
	 * @return 1 - no compression, 2 - compressed text; other values cannot
	 *         be read as text
	 */
	public int getCompression()
	{
		return this.docRecord.getCompression();
	}

	public boolean isEncrypted()
	{
		return this.docRecord.isEncrypted();
	}

	public int getTextRecordCount()
	{
		return this.docRecord.getTextRecordCount();
	}

	public int[] getSizes()
	{
		// Filled only when the last opened stream tracked them and the text is compressed. It
		// holds the decompressed byte count of each text record, counted as bytes are read.
		return this.sizes;
	}

	public byte[][] getExtras()
	{
		return this.extras;
	}

	// reads a base-128 size stored backwards, ending just before pos
	private static int readBackwardVarInt(byte[] buf, int pos)
	{
		boolean done = false;
		int result = 0;
		int shift = 0;
		do
		{
			// Reading backwards from pos - 1, the low seven bits come first and a set high bit
			// marks the last byte. For example, bytes ... 0x81 0x05 give 5 then 1 << 7, which is
			// 133. At most four bytes are read.
			done = ((buf[pos - 1] & 0x80) != 0);
			result |= ((buf[pos - 1] & 0x7F) << shift);
			shift += 7;
			pos--;
		}
		while (!done && shift < 4 * 7 && pos > 0);
		return result;
	}

	// sums the sizes of the trailing entries selected by the flag bits above bit 0
	private static int sumBitSizes(byte[] buf, int flags)
	{
		int result = 0;
		int pos = buf.length;
		// Bit 0 is left out. Each set bit above it, from bit 1 upward, consumes one trailing
		// entry, whose size counts its own length bytes. With flags 0b110, two entries are peeled
		// off the end and their sizes summed.
		int mask = flags & ~1;
		while (mask != 0)
		{
			if ((mask & 1) > 0)
			{
				int len = readBackwardVarInt(buf, pos);
				result += len;
				pos -= len;
			}
			mask >>= 1;
		}
		return result;
	}

	static int unsignedByte(byte b)
	{
		return b & 0xFF;
	}

	static int readShort(byte[] b, int pos)
	{
		// Big-endian and unsigned per byte, so bytes 0x01 0xF4 read as 500.
		return (unsignedByte(b[pos]) << 8) + unsignedByte(b[pos + 1]);
	}

	static int readInt(byte[] b, int pos)
	{
		return (unsignedByte(b[pos]) << 24)
				+ (unsignedByte(b[pos + 1]) << 16)
				+ (unsignedByte(b[pos + 2]) << 8) + unsignedByte(b[pos + 3]);
	}

	private class TextStream
	{
		private ByteSource input;

		private TextReader reader;

		private boolean trackRecords;

		private boolean hasExtras;

		private int flags;

		private abstract class TextReader
		{
			private TextReader()
			{
				super();
			}

			abstract int read() throws IOException;
		}

		private class TextInputStream extends ByteSource
		{
			private int pos = 0;

			private TextInputStream()
			{
				super();
			}

			@Override
			public int read() throws IOException
			{
				pos++;
				return reader.read();
			}

			@Override
			public void seek(long offset) throws IOException
			{
				// Only forward seeks work, by skipping the gap. Seeking back throws because the
				// underlying reader cannot rewind.
				if (offset == pos)
				{
					return;
				}
				else if (offset > pos)
				{
					skip(offset - pos);
					return;
				}
				throw new IOException("text seek negative");
			}
		}

		private class BufferedTextInputStream extends ByteSource
		{
			private byte[] data;

			BufferedTextInputStream(int length) throws IOException
			{
				super();
				// Reads the whole declared text length up front, so any extras and sizes are
				// complete once the constructor returns. It throws if the text runs out first.
				this.data = new byte[length];
				for (int i = 0; i < length; i++)
				{
					int b = reader.read();
					if (b >= 0)
					{
						this.data[i] = (byte) b;
					}
					else
					{
						throw new IOException("unexpected eof");
					}
				}
			}

			@Override
			public int read() throws IOException
			{
				if (pos >= data.length)
				{
					return -1;
				}
				return data[pos++] & 0xFF;
			}

			@Override
			public void seek(long offset) throws IOException
			{
				pos = (int) offset;
			}

			private int pos = 0;
		}

		private class TextRecReader extends TextReader
		{

			TextRecReader()
			{
				super();
				this.recordCount = docRecord.getTextRecordCount();
				this.record = null;
				this.position = 0;
			}

			private boolean loadNextRecord() throws IOException
			{
				// Text record numbering is shifted by one because list entry 0 is the doc record.
				if (index >= recordCount)
				{
					return false;
				}
				else
				{
					record = records.readRecord(index + 1);
					position = 0;
					length = sumBitSizes(record, flags);
					if ((flags & 1) != 0)
					{
						// With bit 0 set, one more entry sits before the summed ones. Its size is
						// the low two bits of the byte just before them plus one, so a byte 0x02
						// adds 3.
						length += (record[record.length - length - 1] & 0x3) + 1;
					}
					if (extras != null)
					{
						// An empty trailer and a single zero byte reuse shared arrays; any other
						// trailer is copied out of the record.
						if (length == 0)
						{
							extras[index] = EMPTY_BYTES;
						}
						else if (length == 1
								&& record[record.length - length] == 0)
						{
							extras[index] = ZERO_BYTE;
						}
						else
						{
							byte[] extra = new byte[length];
							for (int i = 0; i < length; i++)
							{
								extra[i] = record[record.length - length
										+ i];
							}
							extras[index] = extra;
						}
					}
					index++;
					return true;
				}
			}

			int read() throws IOException
			{
				// Parsed as (record == null || at end of text) ? !loadNextRecord() : false. It
				// loads the next record when none is loaded or the current text part is used up,
				// and returns -1 once no text records remain.
				if (record == null
						|| (position + length == record.length) ? !loadNextRecord()
						: false)
				{
					return -1;
				}
				else
				{
					return unsignedByte(record[position++]);
				}
			}

			int currentIndex()
			{
				return index - 1;
			}

			private int index = 0;

			private byte[] record;

			private int recordCount;

			private int position;

			private int length;
		}

		private class TextDecompressor extends TextReader
		{
			TextDecompressor(TextReader source)
			{
				super();
				// Sliding window holding the last 2048 output bytes, which back references copy
				// from.
				this.window = new byte[0x800];
				this.reader = source;
			}

			int read() throws IOException
			{
				if (eof)
				{
					return -1;
				}

				int value;
				// Unfinished work is served before a new command is read: first a literal run,
				// then a pending byte, then a back copy.
				if (runLength > 0)
				{
					value = readRun();
				}
				else if (pendingByte != 0)
				{
					value = pendingValue();
				}
				else if (backLength > 0)
				{
					value = copyBack();
				}
				else
				{
					value = readCommand();
				}
				if (value < 0)
				{
					eof = true;
					return -1;
				}
				else
				{
					// Every output byte enters the window, including bytes produced by copyBack,
					// so a copy may overlap bytes it just produced.
					if (windowPos >= window.length)
					{
						windowPos = 0;
					}
					window[windowPos++] = (byte) value;
					if (trackRecords && sizes != null)
					{
						if (reader instanceof TextRecReader)
						{
							TextRecReader recReader = (TextRecReader) reader;
							// Output bytes are counted against the record the underlying reader
							// last loaded.
							sizes[recReader.currentIndex()]++;
						}
					}
					return value;
				}
			}

			private int readCommand() throws IOException
			{
				int c = reader.read();
				// Codes 1 to 8 introduce that many literal bytes. The first is returned now and
				// runLength holds the rest, so 0x03 passes the next three bytes through.
				if (c >= 0x1 && c <= 0x8)
				{
					runLength = c - 1;
					c = reader.read();
				}
				else if (c >= 0x80 && c <= 0xbf)
				{
					// Two bytes give 14 bits: the top 11 are the distance and the low 3 plus 3 are
					// the length. For 0x80 0x4A the value is 74, so the length is 5 and the
					// distance 9.
					c = c << 8 | reader.read();
					c &= 0x3fff;
					backLength = (c & 0x7) + 3;
					backDistance = c >> 3;
					c = copyBack();
				}
				else if (c >= 0xc0 && c <= 0xff)
				{
					// Codes from 0xC0 up expand to a space followed by the code with its top bit
					// cleared. All other codes are returned as they stand.
					pendingByte = (byte) (0x7f & c);
					c = 0x20;
				}
				return c;
			}

			private int readRun() throws IOException
			{
				runLength--;
				return reader.read();
			}

			private int copyBack()
			{
				// The distance counts back from the next write slot and wraps around the circular
				// window.
				int pos = windowPos - backDistance;
				if (pos < 0)
				{
					pos += window.length;
				}
				backLength--;
				return unsignedByte(window[pos]);
			}

			private int pendingValue()
			{
				int result = pendingByte;
				pendingByte = 0;
				return result;
			}

			private boolean eof = false;

			private TextReader reader;

			private int runLength = 0;

			private byte[] window;

			private int windowPos = 0;

			private int backLength = 0;

			private int backDistance = 0;

			private int pendingByte = 0;
		}

		TextStream(boolean buffer, boolean trackExtras) throws IOException
		{
			super();
			if (docRecord.isEncrypted())
			{
				throw new IOException("Encryption not supported");
			}
			this.trackRecords = trackExtras;
			int numRecords = docRecord.getTextRecordCount();
			this.flags = docRecord.getTextFlags();
			// Files declared as SINGLE_VERSION are accepted only when the flags are exactly the
			// bit-0 value.
			if (version == SINGLE_VERSION
					&& flags != 1)
			{
				throw new IOException("Unsupported trailing flags");
			}
			this.hasExtras = flags != 0;
			this.reader = new TextRecReader();
			// extras gets one slot per text record, filled as each record is loaded.
			if (trackExtras && hasExtras)
			{
				extras = new byte[numRecords][];
			}
			switch (docRecord.getCompression())
			{
			case 1: // no compression
				break;

			case 2: // compressed text
				// sizes is only allocated for compressed text, since that is where decompressed
				// record sizes differ from the stored ones.
				if (trackExtras)
				{
					sizes = new int[numRecords];
				}
				reader = new TextDecompressor(reader);
				break;

			default:
				throw new IOException("unsupported compression");
			}

			if (buffer)
			{
				input = new BufferedTextInputStream(docRecord
						.getTextLength());
			}
			else
			{
				input = new TextInputStream();
			}
		}

		ByteSource getInputStream()
		{
			return input;
		}

		int length()
		{
			return docRecord.getTextLength();
		}
	}

	private class Header
	{
		private byte[] bytes;

		Header() throws IOException
		{
			super();
			// Header and record list are read from the source once and cached for the reader's
			// life.
			this.bytes = source.readRange(0, HEADER_SIZE);
		}

		byte[] getBytes()
		{
			return this.bytes;
		}

		int getRecordCount()
		{
			return readShort(this.bytes, COUNT_OFFSET);
		}
	}

	private class RecList
	{
		private byte[] bytes;

		RecList() throws IOException
		{
			super();
			this.bytes = source.readRange(HEADER_SIZE,
					header.getRecordCount() * RECORD_ENTRY_SIZE);
		}

		byte[] getBytes()
		{
			return bytes;
		}

		int getOffset(int record)
		{
			int offset = record * RECORD_ENTRY_SIZE;
			if (offset >= bytes.length)
			{
				// Entries past the list map to the end of the source, which is how the last record
				// gets its length.
				return (int) source.length();
			}
			else
			{
				return readInt(bytes, offset);
			}
		}

		int getLength(int record)
		{
			return getOffset(record + 1) - getOffset(record);
		}

		byte[] readRecord(int record) throws IOException
		{
			return source.readRange(getOffset(record),
					getLength(record));
		}
	}

	private class DocRec
	{

		private byte[] bytes;

		DocRec() throws IOException
		{
			super();
			this.bytes = records.readRecord(0);
		}

		byte[] getBytes()
		{
			return bytes;
		}

		int getCompression()
		{
			// Record 0 layout, as big-endian fields: compression short at 0, text length int at 4,
			// text record count short at 8, size hint short at 10, encryption short at 12.
			return readShort(bytes, 0);
		}

		int getTextLength()
		{
			return readInt(bytes, 4);
		}

		int getTextRecordCount()
		{
			return readShort(bytes, 8);
		}

		int getRecordSizeHint()
		{
			return readShort(bytes, 10);
		}

		boolean isEncrypted()
		{
			return readShort(bytes, 12) != 0;
		}

		int getExtendedLength()
		{
			// Short records count their whole length. Otherwise the int at 20 plus 16, capped at
			// the record size, bounds the later optional fields.
			if (bytes.length < 20 + 4)
			{
				return bytes.length;
			}
			else
			{
				return Math
						.min(readInt(bytes, 20)
								+ 16, bytes.length);
			}
		}

		int getVersion()
		{
			if (getExtendedLength() < 36 + 4)
			{
				// Without room for the int at 36, the version defaults to 1.
				return 1;
			}
			else
			{
				return readInt(bytes, 36);
			}
		}

		boolean isUtf8()
		{
			if (getExtendedLength() < 28 + 4)
			{
				return false;
			}
			else
			{
				return readInt(bytes, 28) == 65001;
			}
		}

		// trailing entry flags: bit 0 for UTF-8 text, plus the stored flags from version 6 on
		int getTextFlags()
		{
			int flags = 0;
			if (docRecord.isUtf8())
			{
				flags |= 1;
			}
			// The stored flags at offset 240 are read only when the version is at least 6 and the
			// extended length covers them.
			if (getVersion() >= 6 && getExtendedLength() >= 244)
			{
				flags |= readInt(bytes, 240);
			}
			return flags;
		}
	}

	private class DataRec
	{
		private byte[] bytes;

		DataRec(int record) throws IOException
		{
			super();
			this.bytes = records.readRecord(record);
		}

		byte[] getBytes()
		{
			return bytes;
		}
	}
}
