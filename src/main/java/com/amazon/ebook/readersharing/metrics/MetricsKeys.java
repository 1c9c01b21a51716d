/*
 * Holds the string constants for sharing usage metrics: the topic names, the event names, and the
 * keys and fixed values placed in each metrics map. ReadingStreamsUtil takes its topic, map keys
 * and layout values from here when it builds and sends a share's metadata.
 */
package com.amazon.ebook.readersharing.metrics;

/**
 * This class is a collection of constants used in application usage metrics.
 */
public class MetricsKeys 
{
	// Metrics Topic for Share with a Service
	public static final String socialSharing = "SocialSharing";
	
	// Metrics Topic for Recommend with Amazon
	public static final String recommendBook = "RecommendBook";
	
	// Metrics Events
	public static final String shareQuote = "ShareQuote";
	public static final String shareProgress = "ShareProgress";
	
	public static final String shareErrorNoConnection = 
						"ShareErrorSharingWhileNoConnection";
			
	// Metrics Keys
	
	// Pagination
	public static final String fixedLayout = "FixedLayout";
	/**
	 * These are values, not keys: getLayout stores one of these two under the Layout key.
	 */
	public static final String reflowable = "Reflowable";
	
	// App Information
	public static final String appVersion = "AppVer";
	public static final String osVersion = "OsVer";
	public static final String deviceVersion = "DeviceVer";
	/**
	 * Holds the share type's string form. A share without a type yields an empty base map.
	 */
	public static final String shareType = "ShareType";
	public static final String deviceType = "DeviceType";
	/**
	 * Holds the marketplace id. The key is left out of the map when that id is empty.
	 */
	public static final String marketPlace = "MarketPlace";
	public static final String bookLanguage = "BookLanguage";

	// SharedObject Information
	public static final String shareId = "ShareID";
	public static final String contentType = "ContentType";
	public static final String layout = "Layout";
	public static final String bookFormat = "BookFormat";
	public static final String bookContentClass = "BookContentClass";
	public static final String asin = "Asin";
	
	// Sharing Task Information
	public static final String shareApp = "ShareApp";
	/**
	 * Holds the entry point's enum name, or UNKNOWN when the share has no entry point.
	 */
	public static final String shareEntryPoint = "ShareEntryPoint";
	
	// Quote Information
	public static final String selectionStart = "SelectionStart";
	/**
	 * The two selection keys are added only for QUOTE shares.
	 */
	public static final String selectionEnd = "SelectionEnd";
	
	// Progress Sharing Information
	public static final String readingProgress = "ReadingProgress";
	
	/**
	 * A pattern with two string slots joined by a colon, so formatting "ShareType" and "QUOTE"
	 * yields "ShareType:QUOTE".
	 */
	public static final String keyValueFormat = "%s:%s";
	
	public static final String none = "NONE";
	
	public static final String serviceCreateShare = "ServiceCreateShare";
	public static final String serviceCreateEmailShare = "ServiceCreateEmailShare";
	
	public static final String serviceUpdateShare = "ServiceUpdateShare";
	public static final String servicePostShare = "ServicePostShare";
	
	public static final String settings = "Settings";
	public static final String settingsFailure = "SettingsFailure";
	public static final String accountLink = "AccountLink";
	public static final String qrCodeGeneration = "QRCodeGeneration";
}
