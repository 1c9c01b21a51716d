// Stand-in for the device's screenReader host API (screenReader): a plain stand-in that answers empty.
package com.amazon.kindle.screenReader;

public interface ScreenReaderStatusListener {
}
