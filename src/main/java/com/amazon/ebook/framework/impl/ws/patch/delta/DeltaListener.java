/*
 * Receives, in stream order, the operations DeltaReader decodes. Plain output operations copy from
 * the source or insert bytes or zeros. At most one text patch is bracketed by beginTextPatch and
 * endTextPatch, with patch-relative operations in between. As DeltaReader calls it, no length
 * passed here exceeds 512.
 */
package com.amazon.ebook.framework.impl.ws.patch.delta;

import java.io.IOException;

public interface DeltaListener {
	void beginTextPatch(boolean firstFlag, boolean secondFlag,
			int count, int[] segmentIndexes, byte[][] trailers)
			throws IOException;

	void endTextPatch() throws IOException;

	void copyFromSource(int position, int length) throws IOException;

	void insertBytes(int length, byte[] data) throws IOException;

	void insertZeros(int length) throws IOException;

	void copyFromPatch(int position, int length) throws IOException;

	void insertPatchBytes(int length, byte[] data)
			throws IOException;

	void insertPatchZeros(int length) throws IOException;
}
