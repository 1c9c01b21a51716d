package com.torvolor.sound.player;

/**
 * The content's rights management refused playback.
 */
public class PlayerDRMException extends PlayerException {

    /**
     * A PlayerException, so catch this first to tell rights refusals apart.
     */
    public PlayerDRMException(String message) {
        super(message);
    }
}
