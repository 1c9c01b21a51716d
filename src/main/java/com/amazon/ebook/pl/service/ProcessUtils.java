package com.amazon.ebook.pl.service;

/** 
 * An interface to process level utilities provided by the VM.
 * 
 */
public interface ProcessUtils {
	
	/**
	 * Neither call takes arguments or reports a result to the caller.
	 */
	public void releaseFreedMemory();
	public void dumpHeapStats();
}
