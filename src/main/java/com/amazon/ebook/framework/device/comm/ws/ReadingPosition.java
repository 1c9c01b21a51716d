package com.amazon.ebook.framework.device.comm.ws;

import java.text.MessageFormat;

/**
 * Used for dealing with reading position returned by the server or set to
 * the server.
 */
public class ReadingPosition 
{
    
    /** Reading position, if available */
    private int position = -1;

    /** Timestamp of reading position */
    private long time = System.currentTimeMillis();
    
    /** Optional last time offset */
    private long lastTimeOffset = -1;
    
    /** Message string attached to the position */
    private String message;
    
    /** Country attached to position */
    private String country;
    
    /** Device name attached to position */
    private String deviceName;
    
    /**
     * Constructor
     */
    public ReadingPosition()
    {
    }
    
    /**
     * Sets the position value.
     * @param position position value
     */
    public synchronized void setPosition(int position)
    {
        // No range check is made; -1 is the value meaning "not set", so storing -1 here makes the
        // position read as unavailable again.
        this.position = position;
    }
    
    /**
     * Sets message value
     * @param message message value
     */
    public synchronized void setMessage(String message)
    {
        this.message = message;
    }
    
    /**
     * Returns the time offset of the last position
     * @return the time offset of the last position
     */
    public synchronized long getLastTimeOffset()
    {
        return this.lastTimeOffset;
    }
    
    /**
     * Sets the time offset of the last position.
     * @param lastTimeOffset the time offset of the last position
     */
    public synchronized void setLastTimeOffset(long lastTimeOffset)
    {
        // -1 is the unset value this field starts with; callers should treat it as no offset
        // rather than a real offset.
        this.lastTimeOffset = lastTimeOffset;
    }
    
    /**
     * Returns the country attached to the position
     * @return the country attached to the position
     */
    public synchronized String getCountry()
    {
        return this.country;
    }
    
    /**
     * Sets the country attached to the position.
     * @param country country attached to the position
     */
    public synchronized void setCountry(String country)
    {
        this.country = country;
    }
    
    /**
     * Returns the device name attached to the position.
     * @return Returns the device name attached to the position.
     */
    public synchronized String getDeviceName()
    {
        return this.deviceName;
    }
    
    /**
     * Sets the device name attached to the position.
     * @param deviceName device name attached to the position.
     */
    public synchronized void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }
    
    
    /**
     * Returns the reading position value.
     * @return the reading position value, or -1 if not set
     */
    public synchronized int getPosition()
    {
        return this.position;
    }

    /**
     * Returns the message attached to this position.
     * @return the message attached to this reading position, if available
     */
    public synchronized String getMessage()
    {
        return this.message;
    }
    
    /**
     * Returns the time of the reading position.
     * @return the time of the reading position.
     */
    public synchronized long getTime()
    {
        return this.time;
    }
    
    /** 
     * Sets the time of the reading position
     * @param time time of reading position
     */
    public synchronized void setTime(long time)
    {
        // The time starts as the creation time of this object, so a server-supplied timestamp must
        // be set here to replace it.
        this.time = time;
    }
    
    /**
     * Returns a debugging string representation of this object
     */
    @Override
	public String toString()
    {
        // Numbers go through String.valueOf so MessageFormat does not apply locale grouping; a
        // position of 12345 prints as 12345, not 12,345.
        return MessageFormat.format ("msg={0}, pos={1}, time={2}, lto={3}, country={4}, device_name={5}", message, String.valueOf(position), String.valueOf(time), String.valueOf(lastTimeOffset), country, deviceName); //$NON-NLS-1$
    }    
    
}
