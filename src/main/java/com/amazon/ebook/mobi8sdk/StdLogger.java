/*
 * Prints each message to standard output with a prefix for its level, dropping levels below the
 * threshold, which starts at 3.
 */
package com.amazon.ebook.mobi8sdk;

public class StdLogger implements ILogger {

	private int level = 3;

	public void setLevel(int level) {
		this.level = level;
	}

	public void logMessage(String message, int level) {
		// Example: threshold 2 drops level 1, prints 2 as [WARNING] and 5 as [DEFAULT].
		if (level < this.level) {
			// filter out low level logs based on this.level.
			return;
		}
		switch (level) {
		case 1:
			System.out.println("[INFO] " + message + "\n");
			break;
		case 2:
			System.out.println("[WARNING] " + message + "\n");
			break;
		case 3:
			System.out.println("[ERROR] " + message + "\n");
			break;
		case 0:
			boolean matchFoundUserLog = false;
			if (matchFoundUserLog) {
				System.out.println(message + "\n");
			} else {
				System.out.println("[DEBUG] " + message + "\n");
			}
			break;
		default:
			System.out.println("[DEFAULT] " + message + "\n");
		}
	}
}
