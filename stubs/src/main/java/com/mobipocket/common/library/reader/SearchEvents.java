// Stand-in for the native e-book engine of the device (absent on this host): the SearchEvents callback interface.
package com.mobipocket.common.library.reader;

public interface SearchEvents {

}
