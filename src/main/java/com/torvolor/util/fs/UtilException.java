/*
 * Checked exception with a message, thrown when the mount table cannot be read.
 */
package com.torvolor.util.fs;

public class UtilException extends Exception
{
	private static final long serialVersionUID = 1L;

	public UtilException(String msg)
	{
	    super(msg);
	 }

	public UtilException()
	{

	}
}
