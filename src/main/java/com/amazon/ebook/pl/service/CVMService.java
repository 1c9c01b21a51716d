package com.amazon.ebook.pl.service;

/**
 * A larger depth refers to a frame further up the call stack.
 */
public interface CVMService {
	
    /**
	 * Get the class that started the current call.
	 * @param depth the depth in the call stack
	 * @return the caller class
	 */
	public Class getCallerClass(int depth);
}
