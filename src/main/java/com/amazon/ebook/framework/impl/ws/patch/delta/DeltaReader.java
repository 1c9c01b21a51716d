/*
 * Decodes a binary delta stream command by command and replays each command as calls on a
 * DeltaListener. applyDelta reads a one-byte command, then its base-128 operands, and loops until
 * the input ends. Plain commands copy from the source, insert literal bytes or insert zeros. A
 * text-patch command carries a flag word and per-patch metadata, followed by its own nested
 * commands. Long operations are cut into pieces of at most BUFFER_SIZE bytes, and position counts
 * every input byte consumed so far.
 */
package com.amazon.ebook.framework.impl.ws.patch.delta;

import java.io.IOException;
import java.io.InputStream;

public class DeltaReader
{
	/**
	 * Upper bound on the length passed in any single listener call, and the size of the shared
	 * literal buffer.
	 */
	private static final int BUFFER_SIZE = 512;

	private InputStream input;

	private int position = 0;

	/**
	 * Reused for every literal insert, so a listener must copy any bytes it wants to keep before
	 * returning, because the next read overwrites them.
	 */
	private byte[] buffer = new byte[BUFFER_SIZE];

	private static final byte[] ZERO_BYTES = {0};

	public DeltaReader(InputStream in)
	{
		input = in;
	}

	public int getPosition()
	{
		return position;
	}

	/**
	 * A null array gives null and an empty array gives a shared one-byte zero array. A single
	 * segment is shared by every index, and only with two or more is index used to pick a segment.
	 */
	public static byte[] selectSegment(int index, byte[][] segments)
	{
		if (segments == null) { return null; }
		if (segments.length == 0)
		{
			return ZERO_BYTES;
		}
		else if (segments.length == 1)
		{
			return segments[0];
		}
		else
		{
			return segments[index];
		}
	}

	public void applyDelta(DeltaListener dst) throws IOException
	{
		int b;
		boolean first;
		boolean textPatchSeen; // only allow one text patch

		int fillSize;
		textPatchSeen = false;
		first = true;
		b = readByte();
		while (b != -1)
		{
			if (b == 90) // zero fill
			{
				int srcLen;
				// A length of 1200 becomes calls of 512, 512 and 176. A length of exactly 512
				// takes the loop zero times and goes out as one call.
				for (srcLen = readVarInt(); srcLen > BUFFER_SIZE; srcLen -= BUFFER_SIZE)
				{
					dst.insertZeros(BUFFER_SIZE);
				}
				dst.insertZeros(srcLen);
			}
			else if (b == 66) // insert literal bytes
			{
				int insertLen;
				for (insertLen = readVarInt(); insertLen > BUFFER_SIZE; insertLen -= BUFFER_SIZE)
				{
					readFully(buffer, 0, BUFFER_SIZE);
					dst.insertBytes(BUFFER_SIZE, buffer);
				}
				readFully(buffer, 0, insertLen);
				dst.insertBytes(insertLen, buffer);
			}
			else if (b == 65) // copy from source
			{
				int srcPos = readVarInt();

				int srcLen;
				// srcPos moves with each piece, so the chunks tile the source range without gaps.
				for (srcLen = readVarInt(); srcLen > BUFFER_SIZE; srcLen -= BUFFER_SIZE)
				{
					dst.copyFromSource(srcPos, BUFFER_SIZE);
					srcPos += BUFFER_SIZE;
				}
				dst.copyFromSource(srcPos, srcLen);
			}
			else if (b == 84
					|| b == 85)
			{
				// Because a text patch ends with continue and skips the first = false step, only a
				// preceding plain command can clear this check.
				if (first)
				{
					throw new IOException(
							"bad delta file, text patch command is first");
				}
				else if (textPatchSeen)
				{
					throw new IOException(
							"bad delta file, more than one text patch command");
				}

				textPatchSeen = true;
				int patchFlags = readVarInt(), patchCount = readVarInt();
				int[] segmentIndexes = null;
				if (DeltaFlags.hasSegmentIndexes(patchFlags))
				{
					// run-length encoded: (count, value) pairs
					segmentIndexes = new int[patchCount];
					int indexPos = 0;
					while (indexPos < patchCount)
					{
						int count = readVarInt();
						int value = readVarInt();
						// Example: patchCount 5 with pairs (3,7) and (2,9) fills the array as
						// 7,7,7,9,9.
						for (int index = 0; index < count; index++)
						{
							segmentIndexes[indexPos] = value;
							indexPos++;
						}
					}
				}
				byte[][] trailers;
				// When more than one trailer bit is set, null wins over explicit and explicit wins
				// over run-length.
				if (DeltaFlags.hasNullTrailers(patchFlags))
				{
					trailers = null;
				}
				else if (DeltaFlags.hasExplicitTrailers(patchFlags))
				{
					trailers = new byte[patchCount][];
					for (int index = 0; index < patchCount; index++)
					{
						int trailerLength = readVarInt();
						trailers[index] = new byte[trailerLength];
						for (int byteIndex = 0; byteIndex < trailerLength; byteIndex++)
						{
							trailers[index][byteIndex] = (byte) readByte();
						}
					}
				}
				else if (DeltaFlags.hasRunLengthTrailers(patchFlags))
				{
					trailers = new byte[patchCount][];
					// Each (count, byte) pair yields count one-byte trailers. For example, (2, x)
					// gives two trailers that each hold only x.
					for (int patchPos = 0; patchPos < patchCount;)
					{
						int count = readVarInt();
						byte value = (byte) readByte();
						for (int i = 0; i < count; i++)
						{
							trailers[patchPos] = new byte[1];
							trailers[patchPos][0] = value;
							patchPos++;
						}
					}
				}
				else
				{
					// With no trailer bit set the listener gets an empty array rather than null,
					// and selectSegment maps that to a single zero byte.
					trailers = new byte[0][];
				}
				dst.beginTextPatch(DeltaFlags.hasFirstListenerFlag(patchFlags),
						DeltaFlags.hasSecondListenerFlag(patchFlags), patchCount,
						segmentIndexes, trailers);
				// Nested commands use their own codes. The first byte that is not one of them ends
				// the patch and is left in b for the outer loop, which then ends on -1 or
				// dispatches the byte as a plain command.
				b = readByte();
				while (b != -1)
				{
					if (b == 122) // zero fill inside the text patch
					{
						for (fillSize = readVarInt(); fillSize > BUFFER_SIZE; fillSize -= BUFFER_SIZE)
						{
							dst.insertPatchZeros(BUFFER_SIZE);
						}
						dst.insertPatchZeros(fillSize);

					}
					else if (b == 98) // insert literal bytes inside the text patch
					{
						for (fillSize = readVarInt(); fillSize > BUFFER_SIZE; fillSize -= BUFFER_SIZE)
						{
							readFully(buffer, 0, BUFFER_SIZE);
							dst.insertPatchBytes(BUFFER_SIZE, buffer);
						}
						readFully(buffer, 0, fillSize);
						dst.insertPatchBytes(fillSize, buffer);
					}
					else if (b == 97) // copy inside the text patch
					{
						int copyPos = readVarInt();
						for (fillSize = readVarInt(); fillSize > BUFFER_SIZE; fillSize -= BUFFER_SIZE)
						{
							dst.copyFromPatch(copyPos, BUFFER_SIZE);
							copyPos += BUFFER_SIZE;
						}
						dst.copyFromPatch(copyPos, fillSize);
					}
					else
					{
						break;
					}
					b = readByte();
				}

				dst.endTextPatch();
				// the command that ended the text patch is handled by the outer loop
				continue;
			}
			else
			{
				throw new IOException(
						"bad delta file, unknown patch command: " + b);
			}
			first = false;
			b = readByte();
		}
	}

	/**
	 * Advances position only for a real byte, so hitting end of stream does not change the count.
	 */
	private int readByte() throws IOException
	{
		int result = this.input.read();
		if (result >= 0)
		{
			this.position++;
		}
		return result;
	}

	// big-endian base-128 integer, high bit set on every byte but the last
	private int readVarInt() throws IOException
	{
		int b, value = 0;
		do
		{
			b = readByte();
			if (b < 0) { throw new java.io.EOFException(); }
			// Seven bits are taken per byte, most significant first. Bytes 0x81 0x05 give (1 << 7)
			// | 5 = 133.
			value <<= 7;
			value |= (b & 0x7F);
		}
		while ((b & 0x80) != 0);
		return value;
	}

	/**
	 * Loops because InputStream.read may return fewer bytes than requested. It throws EOFException
	 * if the stream ends early and adds every byte read to position.
	 */
	private void readFully(byte[] b, int offset, int size) throws IOException
	{
		int readSoFar = 0;
		while (size > readSoFar)
		{
			int readThisTime = this.input.read(b, offset + readSoFar, size
					- readSoFar);
			if (readThisTime < 0) { throw new java.io.EOFException(); }
			readSoFar += readThisTime;
			this.position += readThisTime;
		}
	}
}
