// Stand-in: TODO
package com.amazon.kindle.screenReader;

public class ScreenReaderService {
}
