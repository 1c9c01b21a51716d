/*
 * Serves DataSource reads from a RandomAccessFile by seeking to each range and reading it fully,
 * so ranges can be requested in any order. The file length is captured once, at construction.
 */
package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;
import java.io.RandomAccessFile;

public class RandomAccessSource extends DataSource
{

	private RandomAccessFile file;

	private long fileLength;

	public RandomAccessSource(RandomAccessFile file) throws IOException
	{
		super();
		this.file = file;
		this.fileLength = file.length();
	}

	byte[] readRange(int offset, int length) throws IOException
	{
		byte[] result = new byte[length];
		file.seek(offset);
		file.readFully(result);
		return result;
	}

	long length()
	{
		return fileLength;
	}
}
