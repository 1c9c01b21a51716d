// Stand-in for the device's reader commons API.
package com.amazon.kindle.reader.commons.context;

public interface IReaderSessionContext {
}
