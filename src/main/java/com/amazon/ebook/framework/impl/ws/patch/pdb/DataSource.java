/*
 * Source of byte ranges from which PdbReader reads its header, record list and records.
 */
package com.amazon.ebook.framework.impl.ws.patch.pdb;

import java.io.IOException;

public abstract class DataSource
{

	abstract byte[] readRange(int offset, int length) throws IOException;

	abstract long length();
}
