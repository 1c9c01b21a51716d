// Stand-in for the device's Bluetooth service: told of Bluetooth changes.
package com.amazon.kindle.device;

/**
 * Receives media-key commands from a Bluetooth audio device and Bluetooth state changes. The
 * service calls the short forms; each passes on to the readable one.
 */
public interface BluetoothListener {

    /** A media-key command from the connected audio device. */
    enum AvrcpCommand {
        PLAY, PAUSE, STOP, NEXT, PREVIOUS
    }

    /** The state of the Bluetooth connection. */
    enum BluetoothState {
        OFF, ON, CONNECTED, DISCONNECTED
    }

    default void a(AvrcpCommand command) {
        onAvrcpCommand(command);
    }

    default void onAvrcpCommand(AvrcpCommand command) {
    }

    default void a(BluetoothState state) {
        onStateChange(state);
    }

    default void onStateChange(BluetoothState state) {
    }
}
