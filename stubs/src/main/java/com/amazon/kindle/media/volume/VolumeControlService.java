// Stand-in for the device's volume control: keeps the volume level in memory.
package com.amazon.kindle.media.volume;

public class VolumeControlService {
    private static final int MIN = 1;
    private static final int MAX = 10;
    private int volume = 5;

    /** @return the current volume */
    public synchronized int csY() { return volume; }
    /** @return the highest volume */
    public int csZ() { return MAX; }
    /** @return the lowest volume */
    public int cta() { return MIN; }

    /** Sets the volume. @throws VolumeControlException if it is out of range */
    public synchronized void qk(int level) {
        if (level < MIN || level > MAX) {
            throw new VolumeControlException("Volume out of range: " + level);
        }
        volume = level;
    }
}
