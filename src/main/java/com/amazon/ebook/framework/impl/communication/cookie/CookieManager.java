/*
 * Keeps the device's HTTP cookies in a name-keyed map held by one shared instance and mirrors each
 * cookie to a file in the cookie directory. storeCookies parses the Set-Cookie headers of a
 * response and drops cookies whose domain does not cover the responding host. It then puts each
 * remaining cookie in the map and writes its file. addCookiesToRequest later picks the unexpired
 * cookies whose domain and path fit a URL and sets them as the Cookie request header. The map is
 * filled from the files at construction, and reload replaces it whole.
 */
package com.amazon.ebook.framework.impl.communication.cookie;

import com.amazon.ebook.framework.impl.Framework;
import com.amazon.ebook.framework.impl.DeviceConfig;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;
import com.amazon.ebook.util.net.CommandUrls;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

public class CookieManager {

	/**
	 * Keyed by cookie name alone, so a later cookie with the same name replaces the earlier one
	 * whatever its domain or path.
	 */
	private Map cookies = new HashMap();

	private String cookieDir = Framework.getInstance().getWritablePrefsDir() + File.separator
			+ DeviceConfig.getCookiesDirectory();

	private static final CookieManager instance = new CookieManager();

	private static final String[] DATE_FORMATS = {
		"EEE, dd-MMM-yyyy HH:mm:ss z",
		"EEE MMM dd HH:mm:ss yyyy z"
	};

	private static final Logger LOG = Logger.getInstance("Cookies");
	private static final LogEvent WARNING = new LogEvent("CookiesWarning", null);

	private CookieManager() {
		// The map is empty if the cookie directory cannot be created.
		this.cookies = loadCookies();
	}

	public static CookieManager getInstance() {
		return instance;
	}

	public synchronized void reload() {
		this.cookies = this.loadCookies();
	}


	/*
	 * This method parses the Set-Cookie: http response header, adds the
	 * name/value pair to the cookies table and writes it to a cookie file.
	 */
	public void storeCookies(URLConnection connection) {

		// Every Set-Cookie header value is parsed in turn.
		for (int n = 0; connection.getHeaderField(n) != null; n++) {
			// Header fields are walked by index until getHeaderField returns null. Entries whose
			// key is not Set-Cookie, including a null key, are skipped, and each matching value is
			// handled separately.
			if ("Set-Cookie".equalsIgnoreCase(connection.getHeaderFieldKey(n))) {
				storeCookie(connection.getHeaderField(n), connection.getURL().getHost());
			}
		}
	}

	private void storeCookie(String header, String host) {

		if (header == null || header.trim().length() < 1) {
			return;
		}
		
		// Tokens are split on semicolons. For sid=abc; Path=/docs; Domain=example.com the first
		// token gives name sid and value abc, and the rest are attributes matched without regard
		// to case.
		StringTokenizer tokens = new StringTokenizer(header, ";");

		// Per http spec, the first field is the cookie string.
		// so it is converted here to key/value pair
		String name = "";
		String value = "";
		String domain = null;
		String path = null;
		long expires = -1;
		String key;
		String val;
		SimpleDateFormat format;
		Date date;
		int tokenCount = 0;

		while (tokens.hasMoreTokens() == true) {

			String token = tokens.nextToken();

			if (token != null) {

				token = token.trim();
				int marker = token.indexOf("=");

				// attributes are not necessarily name/value pairs
				if (marker >= 0) {

					key = token.substring(0, marker);
					val = "";

					if (marker+1 < token.length()) {
						val = token.substring(marker+1);
					}

					// Only the first token supplies the name and value. tokenCount grows for every
					// token, so if the first token has no = the name and value stay empty.
					if (tokenCount == 0) {

						name = key;
						value = val;
					}
					else if ("expires".equalsIgnoreCase(key)) {

						// try all possible date formats to get the expiration time
						for (int i=0; i < DATE_FORMATS.length; i++) {

							// If no format parses the text, expires stays -1 and the cookie is
							// kept as a session cookie.
							format = new SimpleDateFormat(DATE_FORMATS[i], Locale.US);

							try {

								if ((date = format.parse(val)) != null) {
									expires = date.getTime();
									break;
								}
							}
							catch(Exception ignored) {}
						}
					}
					else if ("domain".equalsIgnoreCase(key)) {
						domain = val;
					}
					else if ("path".equalsIgnoreCase(key)) {
						path = val;
					}
				}
			}

			tokenCount++;
		}


		// the x-fsn cookie is not kept
		if (name != null && name.equalsIgnoreCase("x-fsn")) {
			return;
		}

		// A domain must be the responding host or a domain it lies in (for a "$$" domain, a service
		// group the host belongs to); a cookie for any other domain is ignored.
		if (domain != null && domain.length() > 0) {
			String hostSuffix = "." + host.toLowerCase();
			boolean hostInDomain = domain.startsWith(Cookie.AMAZON_DOMAIN_PREFIX)
					? CommandUrls.matchesHost(Framework.getInstance().getServiceConfig().getAmazonServices(),
							domain.substring(Cookie.AMAZON_DOMAIN_PREFIX.length()), hostSuffix)
					: hostSuffix.endsWith((domain.startsWith(".") ? "" : ".") + domain.toLowerCase());
			if (hostInDomain == false) {
				return;
			}
		}


		Cookie cookie = null;

		try {
			cookie = new Cookie(name, value, domain, path, expires);
		}
		catch (IllegalArgumentException iae) {

			LOG.logWarning(WARNING, null, "failed to get cookie name or value from HTTP header");
			return;
		}

		synchronized (this.cookies) {
			this.cookies.put(name, cookie);
		}

		// write the cookie to filesystem too
		StringBuffer fileName = new StringBuffer(this.cookieDir);
		// The file is named Cookie__<name>.cookie, or Cookie__<name>_WITH_DOMAIN__<domain>.cookie
		// when a domain was given, so the same name under different domains gets separate files.
		fileName.append(File.separator);
		fileName.append("Cookie__");
		fileName.append(name);

		if (domain != null) {
			fileName.append("_WITH_DOMAIN__");
			fileName.append(domain);
		}

		fileName.append(".cookie");

		// literal value as name/value pair
		StringBuffer content = new StringBuffer();
		// Content is one key=value line per field, which loadCookieFile reads back. A session
		// expiry of -1 is not written, so the reloaded cookie is again a session cookie.
		content.append(name);
		content.append("=");
		content.append(value);

		if (domain != null && domain.length() >0) {

			content.append("\ndomain=");
			content.append(domain);
		}

		if (path != null && path.length() > 0) {

			content.append("\npath=");
			content.append(path);
		}

		if (expires >= 0) {

			content.append("\nexpires=");
			content.append(expires);
		}

		File cookieFile = new File(fileName.toString());

		// Name and domain come from the header, so the file is written only if its canonical path
		// stays under the cookie directory.
		if (isInsideCookieDir(cookieFile) == false) {
			LOG.logWarning(WARNING, null, "cookie file name resolves outside the cookie directory");
			return;
		}

		try {

			BufferedWriter writer = new BufferedWriter(new FileWriter(cookieFile));
			writer.write(content.toString());
			writer.close();
		}
		catch(Exception e) {
			LOG.log("Couldn't write cookie file. Error is: " + e.getMessage());
		}
	}
	
	

	//
	// adds the stored cookies that match the URL's host and path to the request
	//
	public void addCookiesToRequest(URLConnection connection, String urlString) {

		String cookieName;
		String concatHostName;
		String cookieDomain;
		String requestPath;
		String cookiePath;
		String concatCookiePath;
		Cookie cookie;
		URL url = null;
		StringBuffer cookieBuffer = new StringBuffer();
		StringBuffer cookieNames = new StringBuffer();

		try {
			url = new URL(urlString);
		}
		catch(MalformedURLException mue) {
	    String s = Logger.isDebugEnabled()? "malformed url="+urlString:"malformed url";
	    LOG.logWarning(WARNING, null, s);
			return;
		}

		concatHostName = "." + url.getHost();

		requestPath = url.getPath();

		// Both paths end in a slash before the prefix test. Cookie path /a matches request /a/b
		// (as /a/ and /a/b/), but cookie path /ab does not.
		if (!requestPath.endsWith("/")) {
			requestPath = requestPath + "/";
		}

		synchronized (this.cookies) {

			Iterator i = this.cookies.keySet().iterator();
	
			while (i.hasNext() == true) {

				cookieName = (String)i.next();

				cookie = (Cookie)this.cookies.get(cookieName);

				if (cookie == null) {
					continue;
				}

				// Expired cookies are skipped but stay in the map and on disk.
				if (cookie.isExpired() == true) {
					continue;
				}

				cookieDomain = cookie.getDomain();
	
				// A cookie with no domain, or an empty one, is sent to every host, and one with no
				// path is sent for every path.
				if (cookieDomain != null && cookieDomain.length() != 0) {

					if (cookieDomain.startsWith(Cookie.AMAZON_DOMAIN_PREFIX)) {

						String foo = cookieDomain.substring(Cookie.AMAZON_DOMAIN_PREFIX.length());

						if (CommandUrls.matchesHost(Framework.getInstance().getServiceConfig().getAmazonServices(), foo, concatHostName) == false) {
							continue;
						}
					}
					else {
						if (concatHostName.endsWith((cookieDomain.startsWith(".") ? "" : ".") + cookieDomain) == false) {
							continue;
						}
					}
				}

				cookiePath = cookie.getPath();

				if (cookiePath != null) {

					concatCookiePath = cookiePath;

					if (!concatCookiePath.endsWith("/")) {
						concatCookiePath = concatCookiePath + "/";
					}

					if (!requestPath.startsWith(concatCookiePath)) {
						continue;
					}
				}

				if (cookieBuffer.length() > 0) {
					cookieBuffer.append("; ");
				}

				cookieBuffer.append(cookie.getName());
				cookieBuffer.append('=');
				cookieBuffer.append(cookie.getValue());

				// only the names are logged, the values stay out of the log
				if (cookieNames.length() > 0) {
					cookieNames.append(", ");
				}

				cookieNames.append(cookie.getName());
			} // while
		}

		if (cookieBuffer.length() > 0) {
		  
      // This replaces any Cookie header already set on the connection, so pairs added earlier with
      // addCookie are lost if this runs afterwards.
      connection.setRequestProperty("Cookie", cookieBuffer.toString());
      
      if(Logger.isDebugEnabled())
        LOG.log("Cookies: " + cookieNames.toString());
		}
	}
	
	
	public void addCookie(URLConnection connection, String name, String value) {
		
		// An existing non-blank Cookie header is extended with "; name=value", so a header a=1
		// plus name b and value 2 becomes a=1; b=2.
		String previousCookies = connection.getRequestProperty("Cookie");
		String cookie = null;
		
		if (previousCookies != null && previousCookies.trim().length() >= 1) {

			StringBuffer newCookie = new StringBuffer(previousCookies);
			newCookie.append("; ").append(name).append("=").append(value);
			cookie = newCookie.toString();
		}
		else {
			
			cookie = name + "=" + value;
		}
		
		connection.setRequestProperty("Cookie", cookie);
	}
	
	
	private boolean isInsideCookieDir(File file) {

		try {
			// Canonical paths resolve .. and links. The base is given a trailing separator so that
			// a sibling such as cookies2 is not taken as inside cookies.
			String base = new File(this.cookieDir).getCanonicalPath();
			String target = file.getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		}
		catch (IOException e) {
			return false;
		}
	}


	private Map loadCookies() {

		Map cookies = new HashMap();
		File cookieDirectory = new File(this.cookieDir);
		File cookieFile;

		if (cookieDirectory.isDirectory() == false) {

			// An empty map is returned, so the manager keeps cookies only in memory.
			if (cookieDirectory.mkdirs() == false) {
				return cookies;
			}
			else {
				cookieDirectory = new File(this.cookieDir);
			}
		}

		String[] cookieFileNames = cookieDirectory.list();

		for (int i=0; i < cookieFileNames.length; i++) {

			String fileName = this.cookieDir + File.separator + cookieFileNames[i];

			cookieFile = new File(fileName);

			// Subdirectories are skipped, and files that fail to load add nothing. If two files
			// hold the same cookie name, whichever is listed last wins.
			if (cookieFile.isFile() == false) {
				continue;
			}

			Cookie cookie = loadCookieFile(cookieFile);

			if (cookie != null) {
				cookies.put(cookie.getName(), cookie);
			}
		}

		return cookies;
	}
	
	
	private Cookie loadCookieFile(File file) {

		BufferedReader reader = null;
		Cookie cookie = null;
		String line= null;
		String key;
		String val;
		int marker;

		String name = "";
		String value = "";
		long expires = -1;
		String domain = null;
		String path = null;

		try {

			// Keys domain, expires and path are matched exactly. Any other key=value line sets the
			// name and value, so the last such line wins.
			reader = new BufferedReader (new FileReader(file));

			while ((line = reader.readLine()) != null) {

				marker = (line = line.trim()).indexOf("=");

				// cookie contents are not necessarily name/value pairs; there can be title attributes
				if (marker < 0) {
					continue;
				}

				key = line.substring(0, marker).trim();
				val = (marker + 1 == line.length()) ? "" : line.substring(marker+1).trim();

				if ("domain".equals(key)) {
					domain = val.toLowerCase();
				}
				else if ("expires".equals(key)) {
					// A non-numeric expiry throws, and the catch below turns the whole file into
					// no cookie.
					expires = Long.parseLong(val);
				}
				else if ("path".equals(key)) {
					path = val;
				}
				else {
					name = key;
					value = val;
				}
			}
		}
		catch(Exception e) {
			return null;
		}
		finally {
			if (reader != null) {

				try {
					reader.close();
				}
				catch(Exception e) {}
			}
		}
		
		try {
			cookie = new Cookie(name, value, domain, path, expires);
		}
		catch (IllegalArgumentException iae) {
			LOG.logWarning(WARNING, null, "cannot load cookie name or value from file");			
		}

		return cookie;
	}

}
