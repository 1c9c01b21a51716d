// Stand-in for the native e-book engine of the device (absent on this host): DefaultHyphenationEngine; plain, renders nothing.
package com.mobipocket.common.library.reader.hyphenation;

public class DefaultHyphenationEngine extends HyphenationEngine {

}
