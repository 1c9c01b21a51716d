package com.amazon.ebook.booklet.reader.plugin.acxreaderplugin.preload;

/**
 * Interface for classes that can preload an Acx.
 * Used by AcxPreloaderController.
 * See also AbstractAcxPreloader.
 *
 * @see AcxPreloaderController
 * @see AbstractAcxPreloader
 *
 */
public interface AcxPreloader {
	/**
	 * Preload an Acx.
	 * Called by clients.
	 *
	 */
	public abstract void preload();

	/**
	 * Get Acx ID.
	 * Called by callback method in AcxPreloaderController.
	 */
	public abstract String getAcxId();

	/**
	 * Request that this Acx unload itself if it is preloaded.
	 * If it is not currently preloaded this method does nothing.
	 */
	public abstract void unload();
}
