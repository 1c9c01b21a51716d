package com.amazon.ebook.booklet.search.sdk;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import jdbm.helper.Serializer;

/**
 * Values of 32 bytes or fewer are stored as is; longer ones get a one-byte header, zero for raw
 * data, otherwise the expansion ratio used to size the inflate buffer.
 */
public class DeflatingByteArraySerializer implements Serializer {
	static final String revision = "$LastChangedRevision: 20144 $";
	static final long serialVersionUID = 1L;
	/**
	 * The coder, inflater and buffer are static and shared by every caller, so serialize and
	 * deserialize must not run at the same time on different threads.
	 */
	static Deflater def = new Deflater(Deflater.BEST_COMPRESSION);
	static Inflater inf = new Inflater();
	static byte[] buf = new byte[1];
	
	public static final DeflatingByteArraySerializer INSTANCE = new DeflatingByteArraySerializer();

	public byte[] serialize(Object value) throws IOException {
		byte[] data = (byte[]) value;
		if(data.length <= 32)
			return data; //we don't care for small entries
		// One spare byte up front holds the header, so compressed output is capped at the input
		// length and anything larger is stored raw.
		if(buf.length < data.length+1)
			buf = new byte[data.length+1];
		byte[] ok = buf;
		def.reset();
		def.setInput(data);
		def.finish();
		int sz = def.deflate(ok,1,ok.length-1);
		if (sz == 0) {
			sz = def.deflate(ok, 1, ok.length - 1);
		};
		// Compressed output is kept only if it is smaller than the input, at least 32 bytes and its
		// ratio fits a positive byte, so deserialize never mistakes it for a small raw entry; for
		// 1000 bytes compressed to 300, the header is ceil(1000/300) = 4.
		double ratio = Math.ceil(1.0*data.length / sz);
		if(sz < data.length && sz >= 32 && ratio <= Byte.MAX_VALUE) {
			// first byte holds the expansion ratio, used to size the buffer when inflating
			ok[0] = (byte) ratio;
			return (byte[]) SdkUtils.sliceRange(ok, 0, 1+sz);
		} else {
			// a leading zero marks uncompressed data
			ok = new byte[data.length + 1];
			System.arraycopy(data, 0, ok, 1, data.length);
			return ok;
		}
	}

	public Object deserialize(byte[] serialized) throws IOException {
		// This mirrors serialize: anything of 32 bytes or fewer was stored without a header.
		if(serialized.length <= 32)
			return serialized;
		if(serialized[0] == 0)
			return (byte[]) SdkUtils.sliceFrom(serialized,1);
		inf.reset();
		int multiplier = serialized[0];
		// The header ratio times the payload length bounds the original size; 4 * 300 = 1200 bytes
		// is enough for the 1000 input bytes.
		int outputLength = multiplier * (serialized.length-1);
		if(buf.length < outputLength)
			buf = new byte[outputLength];
		inf.setInput(serialized,1,serialized.length-1);
		try {
			// Only one inflate call is made, so the buffer must already hold the whole output.
			int outputSize =  inf.inflate(buf);
			return (byte[]) SdkUtils.sliceRange(buf,0, outputSize);
		} catch (DataFormatException e) {
			throw new IOException();
		}
	}
}
