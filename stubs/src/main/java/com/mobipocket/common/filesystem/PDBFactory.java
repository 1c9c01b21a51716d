// Stand-in for the native e-book engine of the device (absent on this host): the PDBFactory callback interface.
package com.mobipocket.common.filesystem;

public interface PDBFactory {

}
