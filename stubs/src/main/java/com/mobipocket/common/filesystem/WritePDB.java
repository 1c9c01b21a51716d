// Stand-in for the native e-book engine of the device (absent on this host): WritePDB; plain, renders nothing.
package com.mobipocket.common.filesystem;

public class WritePDB {

}
