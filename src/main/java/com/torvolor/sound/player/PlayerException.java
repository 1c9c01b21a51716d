package com.torvolor.sound.player;

/**
 * A sound player could not do what it was asked (start, seek, change the volume).
 */
public class PlayerException extends Exception {

    /**
     * A checked exception: callers of any method declaring it must handle the failure.
     */
    public PlayerException(String message) {
        super(message);
    }
}
