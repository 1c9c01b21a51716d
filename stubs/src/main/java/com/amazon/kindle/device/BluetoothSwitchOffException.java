// Stand-in for the device's audio/Bluetooth library: Bluetooth is off.
package com.amazon.kindle.device;

public class BluetoothSwitchOffException extends RuntimeException {
    private static final long serialVersionUID = 1L;
    
    public BluetoothSwitchOffException(String message) {
        super(message);
    }
}
