/*
 * Hashes a string with MD5 and returns the digest as hex text, or null if MD5 was unavailable at
 * class load. One MessageDigest and one StringBuffer are shared, so each call works under the
 * buffer's lock.
 */
package com.amazon.ebook.util.hash;

import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.MessageId;
import com.amazon.ebook.util.text.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Hash
{

	static private MessageDigest md;
	static private StringBuffer buff = new StringBuffer();
	private static final Logger logger = Logger.getInstance("MD5Hash");

	private static final MessageId digestError = new MessageId(
		"MD5 algorithm is not available.");

	static {
		md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		}
		catch ( NoSuchAlgorithmException ex ) {
			logger.logCritical(digestError, null, "MD5 implementation is not available in this environment", ex);
		}
	}

	public static String md5Hex(String s) {

		if (md == null) {
			return null;
		}

		synchronized(buff) {
			md.reset();
			byte[] hash = null;

			// getBytes uses the platform default charset, so non-ASCII text hashes according to
			// that default.
			hash = md.digest(s.getBytes());

			buff.setLength(0);
			StringUtil.appendHex(buff, hash);
			return buff.toString();
		}
	}
}
