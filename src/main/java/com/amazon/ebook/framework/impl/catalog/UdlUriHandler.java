/*
 * Serves "udl" URIs by mapping each one to a stored UDLItem and reading that item's string
 * properties. The constructor registers the handler with the booklet's services. getPropertyValue
 * and createWidget both build a map whose keys are ContentRequests with null values, and
 * fillProperties replaces each value with the matching item property. createWidget uses the filled
 * title, author, date and type to set up a UdlWidget. Date strings go through one shared static
 * ISO formatter, which is set to UTC before each parse, and fetchContent is passed on to the
 * booklet's web services.
 */
package com.amazon.ebook.framework.impl.catalog;

import com.amazon.ebook.framework.gui.widgets.UdlWidget;
import com.amazon.ebook.framework.gui.widgets.Widget;
import com.amazon.ebook.framework.impl.booklet.BookletEnvironment;
import com.amazon.ebook.framework.kos.content.BookletContentType;
import com.amazon.ebook.framework.kos.content.ContentHandler;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentKeys;
import com.amazon.ebook.framework.kos.content.ContentRequest;
import com.amazon.ebook.framework.kos.content.ContentResult;
import com.amazon.ebook.framework.kos.content.ContentSource;
import com.amazon.ebook.framework.kos.content.ContentType;
import com.amazon.ebook.framework.kos.content.ContentTypeUtil;
import com.amazon.ebook.framework.kos.util.TextFitter;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LogEvent;

import java.awt.Color;
import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;

class UdlUriHandler 
	implements ContentSource, ContentHandler
{
	
	/**
	 * Takes two parameters, the input string and the parse error index, which normalizeDate
	 * supplies.
	 */
	private static final LogEvent unparseableDateLog = 
		new LogEvent ("UnparseableAsDate", new String[] {"string", "error position"});

	private static final Logger logger = Logger.getInstance ("UDLUriHandler");

	private static final String types = "udl";
	private BookletContentType udlScheme = new BookletContentType (types);
	/**
	 * udlScheme is the only element, so getContentTypes reports just the "udl" scheme.
	 */
	private BookletContentType[] supportedSchemes = new BookletContentType[] { udlScheme };
	
	/**
	 * One instance is shared by both static date helpers; the Z in the pattern expects a numeric
	 * offset such as +0000.
	 */
	static private final DateFormat isoDateFormat = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
	static private final TimeZone utcZone = TimeZone.getTimeZone ("UTC");
	private BookletEnvironment booklet;
	UdlUriHandler( final BookletEnvironment $booklet)
	{
		booklet = $booklet;
		// The handler registers itself before the constructor returns, and a null booklet throws
		// here.
		booklet.getBookletServices().registerContentHandler(this);
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.framework.kos.content.ContentSource#getMetadata(java.lang.String)
	 */
	public Map getMetadata (String param)
	{
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.amazon.ebook.framework.kos.content.ContentSource#getPropertyValue(java.net.URI, com.amazon.ebook.framework.kos.content.ContentRequest)
	 */
	public Object getPropertyValue (URI uri, ContentRequest request)
	{
		Object returnValue = null;
		if(uri == null || request == null)
		{
			return returnValue;
		}
		
		// A one-key map lets the general fillProperties path be reused; the value stays null if
		// the item or property is missing.
		Map propHolder = new HashMap(); 
		propHolder.put(request, null);
		
		this.fillProperties(uri, propHolder);
		
		returnValue = propHolder.get(request);
		
		return returnValue;
	}
	
	/**
	 * Normalize date.
	 * 
	 * @param resultDate
	 *            the result date
	 * 
	 * @return the string
	 */
	public static String normalizeDate (final String $resultDate)
	{
		// Null or empty input gives "" rather than null.
		if (null == $resultDate || 0 == $resultDate.length())
		{
			return "";
		}

		isoDateFormat.setTimeZone (utcZone);

		// The ParsePosition form of parse does not throw; a failure is shown by an error index of
		// zero or more.
		java.text.ParsePosition pos = new java.text.ParsePosition (0);

		final Date parsedDate = isoDateFormat.parse ($resultDate, pos);

		// For example, "2010-05-01" matches up to the literal T, so the error index is 10 and the
		// method logs and returns "".
		if (pos.getErrorIndex () < 0)
		{
			return TextFitter.formatDate (parsedDate);
		}
		else
		{
			logger.log ( unparseableDateLog, new String[] { $resultDate, Integer.toString (pos.getErrorIndex ()) }, "");
			return "";
		}
	}
	
	/**
	 * Parse date.
	 * 
	 * @param resultDate
	 *            the result date
	 * 
	 * @return the date
	 */
	public static Date parseDate (final String $resultDate)
	{
		if (null == $resultDate || 0 == $resultDate.length ())
		{
			return null;
		}
	
		isoDateFormat.setTimeZone (utcZone);
	
		final java.text.ParsePosition pos = new java.text.ParsePosition (0);
	
		// On failure this returns null with no log entry, unlike normalizeDate.
		return isoDateFormat.parse ($resultDate, pos);
	}

	/* (non-Javadoc)
	 * @see com.amazon.ebook.framework.kos.content.ContentSource#createWidget(com.amazon.ebook.framework.kos.content.ContentItem)
	 */
	public Widget createWidget (ContentItem contentItem)
	{
		Widget widget = null;
		if(contentItem == null)
			return widget;
		
		URI uri = contentItem.getUri();
		
		// The widget exists before any lookup, so any non-null contentItem yields a widget, even
		// when its item is not found.
		widget = new UdlWidget();
		
		ResourceBundle resources = ResourceBundle.getBundle("com.amazon.ebook.framework.impl.resources.UDLUriHandlerResources");
		
		Map propHolder = new HashMap(); 
		propHolder.put(ContentKeys.PUBLICATION_DATE, null);
		propHolder.put(ContentKeys.CONTENT_TYPE, null);
		propHolder.put(ContentKeys.TITLE, null);
		propHolder.put(ContentKeys.AUTHOR_DISPLAY, null);
		
		this.fillProperties(uri, propHolder);
		String title = (String)propHolder.get(ContentKeys.TITLE);
		if(title == null)
		{
			title = uri.toString();
			if(title == null)
			{
				title = resources.getString("unknown.title");
			}
		}
		
		String subtitle = (String)propHolder.get(ContentKeys.AUTHOR_DISPLAY);
		if(subtitle == null)
		{
			subtitle = resources.getString("unknown.author");
		}
		
		String publicationDate = (String)propHolder.get(ContentKeys.PUBLICATION_DATE);

		ContentType contentType = (ContentType)propHolder.get(ContentKeys.CONTENT_TYPE);
		
		// periodicals show their publication date instead of the author
		if(ContentTypeUtil.isPeriodical(contentType))
		{
			// For periodicals the subtitle may be "" if the date could not be parsed, or null if
			// the item has no date.
			subtitle = publicationDate;
		}

		widget.setTextColor(Color.black);		
		widget.setTitle(title);
		widget.setAuthor(subtitle);
				
		return widget;
	}

	public ContentResult fetchContent (URI uri, Map params, String metadata,
			String data, String resources, int timeout)
	{
		return booklet.getContext().getWebServices().requestContent(uri, params, metadata, data, resources, timeout);
	}

	public BookletContentType[] getContentTypes ()
	{
		return this.supportedSchemes;
	}

	/** Library entries are opened through their downloads; opening one here is not supported. */
	public void open (URI uri)
	{
		// This only reaches onContentSearch, which logs a warning with a stack trace when debug
		// logging is on.
		onContentSearch (uri);
	}

	public void onContentSearch (URI param)
	{
		if(Logger.isDebugEnabled())
		{
			logger.warn("onContentSearch this operation is not supported!", new RuntimeException ());
		}
	}

	public BookletContentType[] getContentTypesForSearch ()
	{
		return null;
	}

	public void fillProperties (final URI uri, final Map propHolder)
	{
		if(uri == null)
		{
			return;
		}
		
		if(propHolder == null)
		{
			return;
		}
		
		final String uriStr = uri.getPath ();
		if(uriStr == null)
		{
			if(Logger.isDebugEnabled())
			{
				logger.debug( new StringBuffer ().append ("this item is null which is not possible!").append (uri).toString ());
			}
			return;
		}
		// strip the leading slash and the four-character extension
		final String uid = uriStr.substring (1, uriStr.length () - 4);

		// The cast assumes the storage holds a UDLItem under this uid.
		final UDLItem item = (UDLItem)booklet.getStorage().getItem (uid);
		
		if(item == null)
		{
			if(Logger.isDebugEnabled())
			{
				logger.debug( new StringBuffer ().append ("this is not possible...cannot retrieve item: ").append (uid).toString ());
			}
			return;
		}
		// Values are replaced only under keys already present, so calling put during this keySet
		// iteration does not change the map's structure.
		final Iterator keyIter = propHolder.keySet().iterator();
		while(keyIter.hasNext())
		{
			final ContentRequest key = (ContentRequest)keyIter.next ();
			
			// By default the request's label is used as the property name; the known keys below
			// are mapped to the item's own names, and LOCALIZED_TITLE uses the translated "title".
			String odKey = key.getLabel(); 
			                  
			if(ContentKeys.CONTENT_TYPE.equals (key))
			{
				odKey = "content_type";
			}
			else if(ContentKeys.PUBLICATION_DATE.equals (key))
			{
				odKey = "publication_date";
			}
			else if(ContentKeys.AUTHORS.equals (key) || ContentKeys.AUTHOR_DISPLAY.equals (key))
			{
				odKey = "authors";
			}
			else if(ContentKeys.ASIN.equals (key))
			{
				odKey = "ASIN";
			}
			else if(ContentKeys.CDE_KEY.equals (key))
			{
				odKey = "cde_key";
			}
			else if(ContentKeys.CDE_TYPE.equals (key))
			{
				odKey = "cde_type";
			}
			else if(ContentKeys.TITLE.equals (key))
			{
				odKey = "title";
			}
			else if(ContentKeys.LOCALIZED_TITLE.equals(key))
			{
				odKey = TextFitter.translate ("title");
			}
			// A missing property yields null.
			Object propValue = item.getStringProperty(odKey, null);
			if(odKey  == "publication_date")
			{
				// The date is rewritten to display form, or "" if it cannot be parsed.
				if(propValue!=null)
				propValue = normalizeDate((String)propValue);
				
			}			
			else if(ContentKeys.AUTHOR_DISPLAY.equals (key))
			{
				if(propValue!=null)
				{
					// The stored author list goes through TextFitter.convertSeparators with ", "
					// and ";".
					propValue = TextFitter.convertSeparators(", ", ";", (String)propValue);
				}
			
			}else if(ContentKeys.CONTENT_TYPE.equals (key))
			{
				if(propValue!=null)
				{
					// This becomes a ContentType, which createWidget casts the value to.
					propValue = ContentTypeUtil.fromString ((String)propValue);
				}
			
			}		
			else if(odKey == "cde_key")
			{
				// When there is no cde_key, the item's ASIN property is used instead.
				if(propValue==null)
					propValue = item.getStringProperty("ASIN",null);
			}
			// Every requested key is overwritten, with null when the item has no value.
			propHolder.put (key, propValue);
		}
		
	}

	public boolean isSupported (URI param)
	{
		// Every input, null or not, returns false.
		if(param == null)
		{
			return false;
		}
		return false;
	}

}
