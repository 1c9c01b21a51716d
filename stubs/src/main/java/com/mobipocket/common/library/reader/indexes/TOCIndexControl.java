// Stand-in for the native e-book engine of the device (absent on this host): TOCIndexControl; plain, renders nothing.
package com.mobipocket.common.library.reader.indexes;

public class TOCIndexControl extends com.mobipocket.common.library.reader.TOC {

}
