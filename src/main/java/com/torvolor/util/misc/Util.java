package com.torvolor.util.misc;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class Util
{
	private final static String CONSERVATIVE_DISABLE_PATH =
		"/sys/devices/system/cpu/cpu0/cpufreq/conservative/disable";
	
	static {
          System.loadLibrary("jnimiscutil");
	}

	/**
	 * Open syslog with specified ident. 
	 * 
	 * @param ident identification string to specify
	 */
	static native void sysInitSyslog(String ident);

	/**
	 * Write message using offered byte array.
	 * 
	 * @param inMessage byte array to write
	 * @param inSizeBuf length of array
	 */
	static native int sysSyslog(final byte[] inMessage, final int inSizeBuf);
	
	/**
	 * Write message using offered byte array at offset.
	 * 
	 * 
	 * @param inMessage byte array to write
	 * @param inSizeArray length of array
	 * @param inOffset position of array
	 */
	static native int sysSyslogEx(final byte[] inMessage, final int inSizeArray, final int inOffset);

	/**
	 * Does nothing; the syslog is not opened from here.
	 * 
	 * @param inIdent identification string to log against
	 */
	synchronized public static void initSyslog(final String inIdent) {
	}

	/**
	 * Log message in syslog.
	 * 
	 * @param inMessage byte array to log
	 * @param inSizeBuf length of array
	 */
	public static int writeSyslog(final byte[] inMessage, final int inSizeBuf) {
		return sysSyslog(inMessage, inSizeBuf);
	}
	
	/**
	 * Log message of length inSizeArray in syslog starting at inOffset.
	 * 
	 * 
	 * @param inMessage byte array to log
	 * @param inSizeArray length of array
	 * @param inOffset position of array
	 */
	public static int writeSyslogEx(final byte[] inMessage, final int inSizeArray, final int inOffset) {
		return sysSyslogEx(inMessage, inSizeArray, inOffset);
	}

	/**
	 * Makes the given path hidden.
	 * 
	 * @param fullPath full path of the file name
	 */
	native public static void makePathHidden(String fullPath);
	
	/**
	 * Sets the system time.
	 * 
	 * @param inSeconds time value in seconds
	 */
	native public static int setSystemTime(final int inSeconds);
	
	/**
	 * Enables (true) or disables (false) the conservative CPU frequency governor
	 * by writing its disable flag.
	 * 
	 * @param inConservativeMode if true, enable the conservative governor, otherwise disable it.
	 */
	public static void setConservativeEnabled(final boolean inConservativeMode) {
		FileWriter writer = null;
		try {
			// The sysfs file holds a disable flag, so enabling the governor writes 0 and disabling
			// it writes 1.
			int disable = inConservativeMode ? 0 : 1;
			writer = new FileWriter(CONSERVATIVE_DISABLE_PATH);
			writer.write(disable + "\n");
		}
		catch (IOException ex) {
			// Ignore
		} 
		finally {
			if (writer != null) {
				try {
					writer.close();
				}
				catch (Exception ex) {
					// Ignore
				}
			}
		}
	}
	
	/**
	 * Run the specified command using the SHELL.
	 * 
	 * @param command command string to run under a SHELL
	 * @return the combined output of the command, or the exception text on failure
	 */
	public static String runShellCommand(final String command) {
		Reader stdout = null;
		Reader stderr = null;
		String retval = null;
		
		try {
			String run[] = new String[3];
			run[0] = "/bin/sh";
			run[1] = "-c";
			run[2] = command;
			char[] buff = new char[2048];
			int amt;
			// Running through /bin/sh -c lets the command use pipes, redirection and globbing.
			Process p = Runtime.getRuntime().exec(run);
			stdout = new InputStreamReader(p.getInputStream());
			stderr = new InputStreamReader(p.getErrorStream());
			
			boolean gotData = true;
			StringBuffer output = new StringBuffer();
			
			// Stdout and stderr are polled every 250 ms, and their chunks are interleaved into one
			// buffer in the order they are read.
			while (true) {
				gotData = false;
				// With the sleep in place, even instant commands take at least 250 ms to return.
				Thread.sleep(250);
				if ((stderr != null) && (stderr.ready())) {
					amt = stderr.read(buff, 0, buff.length);
					if (0 < amt) {
						output.append(buff, 0, amt);
						gotData = true;
					}
					else if (0 > amt) {
						stderr.close();
						stderr = null;
						gotData = true;
					}
				}
				if ((stdout != null) && (stdout.ready())) {
					amt = stdout.read(buff, 0, buff.length);
					if (0 < amt) {
						output.append(buff, 0, amt);
						gotData = true;
					} 
					else if (0 > amt) {
						stdout.close();
						stdout = null;
						gotData = true;
					}
				}
			
				// nothing read in this pass: check whether the process has ended
				if (gotData == false) {
					try {
						// Throws while the process is still running. The loop exits only after a
						// pass that reads nothing from a process that has ended.
						p.exitValue();
					}
					catch (IllegalThreadStateException ex) {
						continue;
					}
					
					// if we are here, then the process has ended,
					// let's get out of this loop
					retval = output.toString();
					break;
				}
			
			}
		}
		catch (Exception ex) {
			// On failure the returned string holds the exception text, which callers cannot tell
			// apart from real command output.
			retval = ex.toString();
		}
		finally {
			if (stderr != null) {
				try {
					stderr.close();
				} 
				catch (Exception e) {
					// Ignore
				}
			}
			if (stdout != null) {
				try {
					stdout.close();
				}
				catch (Exception e) {
					// Ignore
				}
			}
		}
		return retval;
	}
	
	public static native void drawBarcode();
}
