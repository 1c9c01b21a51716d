package com.amazon.ebook.pl.service;

/** 
 * Embodies a platform specific declaration of performance tweaks, keyed on
 * a name. 
 */
public interface PerfUtils {
	
	/** 
	 * Enables a preset user-defined level of performance
	 * ref counted on name
	 */
	public int enablePerfMode(String name);
	
	/** 
	 *  Disables named a user-defined level of performance, and if refcount 
	 *  is 0, will reset performance back to the default
	 *  ref counted on name
	 */
	public int disablePerfMode(String name);

	/**
	 * Gates the CPU frequency to the desired level.
     * ref counted on name.
	 */
	public int bumpCpuFrequency(String name, int level);

}
