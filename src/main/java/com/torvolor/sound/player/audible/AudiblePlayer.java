package com.torvolor.sound.player.audible;

import com.torvolor.sound.player.DeviceIDMismatchException;
import com.torvolor.sound.player.ErrorListener;
import com.torvolor.sound.player.PlayerDRMException;
import com.torvolor.sound.player.PlayerException;

/**
 * Primary class used for interaction with the Audible player.
 * 
 * This class is implemented as a singleton.  Access is via a call
 * to {@link #getInstance()}.
 */
public class AudiblePlayer 
{
	private AudiblePlayer()
	{}

	// **********************************************************************
	// Data Members
	// **********************************************************************

	// Singleton instance.
	private static AudiblePlayer sInstance = null;

	private String deviceId = null;

	private void startDrmPlayback(AudiblePlayer player, ErrorListener listener,
	                              String deviceId,
	                              String voucherId, String drmScheme, int licenseNeeded)
	    throws PlayerException, PlayerDRMException
    {}



	private AudibleContentInfo loadContentInfo(String deviceId, String voucherId)
		throws PlayerException
	{
		return null;
	}



	// **********************************************************************
	// Public Accessors
	// **********************************************************************

	/**
	 * Gives access to the singleton instance.  Creation
	 * of object is done on the fly if necessary.
	 * 
	 * @return singleton instance of class.
	 */
	public static AudiblePlayer getInstance()
	{
	    // Passes the stored device id, so any device id set by an earlier call is kept.
	    AudiblePlayer instance = getInstance(sInstance != null ? sInstance.deviceId : null);
		return instance;
	}


    /**
     * Gives access to the singleton instance.  Creation
     * of object is done on the fly if necessary.
     *
     * @return singleton instance of class.
     */
    public static AudiblePlayer getInstance(String deviceId)
    {
        // Lazy creation with no synchronization, so two threads calling this together could each
        // build an instance.
        if (sInstance == null)
        {
		    sInstance = new AudiblePlayer();
        }
        // Every call replaces the stored device id, including with null; getInstance() with no
        // argument keeps it.
        sInstance.deviceId = deviceId;
        return sInstance;
    }


	/**
	 * Starts playback of the given voucher.
	 * 
	 * @param voucherId Voucher of the content
	 * @param drmScheme DRM scheme of the content
	 * @param listener Listener to report errors to
	 * @param licenseNeeded License flag passed to playback
	 * @throws PlayerException
	 * @throws PlayerDRMException
	 */
	public void play(	    
	    String voucherId,
	    String drmScheme, ErrorListener listener,
	     int licenseNeeded
	    
	) throws PlayerException, PlayerDRMException, DeviceIDMismatchException
	{
	    // Uses the device id from the most recent getInstance call.
	    startDrmPlayback(this, listener,
	            deviceId, voucherId, drmScheme, licenseNeeded);
	}


	/**
	 * @return Returns true if the player is ready.
	 * @throws PlayerException 
	 */
	public boolean isReady()
		throws PlayerException
	{
		return true;
	}


	/**
	 * @return Returns true if the player is prepared to play.
	 * @throws PlayerException 
	 */
	public boolean isPrepared()
		throws PlayerException
	{
		return true;
	}


	/**
	 * @param position position to seek to
	 * @return Returns true if the player can seek to this position.
	 * @throws PlayerException 
	 */
	public boolean canSeekTo(int position)
		throws PlayerException
	{
		return true;
	}


	/**
	 * @return Returns the maximum volume to be used when controlling the
	 *  player volume.
	 * @throws PlayerException 
	 */
	public int getMaxVolume()
		throws PlayerException
	{
		// Fixed scale of 10 volume steps.
		return 10;
	}


	/**
	 * @return Returns the maximum progress to be used when controlling the
	 *  player using a progress bar.
	 * @throws PlayerException 
	 */
	public int getMaxProgress()
		throws PlayerException
	{
		// Fixed scale of 100 progress steps.
		return 100;
	}
	
	
	
	/**
	 * Returns the volume for a progress value.
	 * 
	 * @param progress Incoming progress to adjust volume.
	 * @return Volume for the progress.
	 * @throws PlayerException 
	 */
	public int getVolumeForLevel(int progress)
		throws PlayerException
	{
		int vol = 0;
		
		return vol;
	}


	public void stop()
	{
		return;
	}


	/**
	 * @return Returns true if the player is playing/not paused.
	 */
	public boolean isPlaying()
	{
		return false;
	}


	/**
	 * Get info about the content.
	 * 
	 * @param voucherId Voucher of the content
	 * @return AudibleContentInfo object giving the metadata for the
	 * 		content.
	 * @throws PlayerException
	 */
	public AudibleContentInfo getContentInformation(
	        String voucherId)
		throws PlayerException
	{
	    // The content info is looked up for the device id currently stored on the singleton.
	    AudibleContentInfo info = loadContentInfo(deviceId, voucherId);
		return info;
	}


	/**
	 * Reports an error to the listener.
	 * 
	 * @param listener Listener to call when error occurs.
	 * @param errorMsg Message that describes error.
	 */
	void reportError(ErrorListener listener, String errorMsg)
	{
		// A null listener means errors are dropped without notice.
		if (listener != null)
		{
			// Whitespace-only messages trim down to empty and are not reported; a null message
			// throws NullPointerException here.
			errorMsg = errorMsg.trim();

			if (errorMsg.length() > 0)
			{
				listener.onError(errorMsg);
			}
		}
	}

}
