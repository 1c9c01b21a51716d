// Stand-in for the native e-book engine of the device (absent on this host): BookViewManager; plain, renders nothing.
package com.mobipocket.common.library.reader;

public class BookViewManager {

}
