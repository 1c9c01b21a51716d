// Stand-in: TODO
package com.amazon.kindle.screenReader;

public interface ScreenReaderStatusListener {
}
