// Stand-in: TODO
package com.amazon.kindle.krx;

public class IKindleReaderSDK {
}
