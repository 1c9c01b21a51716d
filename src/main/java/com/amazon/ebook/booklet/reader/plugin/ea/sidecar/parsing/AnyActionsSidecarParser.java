/*
 * Reads a sidecar JSON file for a book, checks its "bookInfo" section against the book's content
 * type and ASIN, and then turns the "data", "widgets" and "layouts" sections into one Sidecar. The
 * base class drives the walk. Each type-specific decision goes to a subclass hook:
 * createCommonData, parseTypedData, createWidget or createLayout, and any of these may return null
 * to mean unknown. Inside a section, an entry that throws or maps to null is logged and dropped
 * while the other entries still load. An unreadable file, missing common data or a book mismatch
 * makes the whole parse return null. Widget and layout strings are localized for the JVM default
 * locale at parse time.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.LayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.utils.Validate;
import com.amazon.ebook.util.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Abstract parser to parse sidecar files into a Sidecar object.
 * 
 */
public abstract class AnyActionsSidecarParser
{

	private static final Log LOG = Log.getLogger( AnyActionsSidecarParser.class.getSimpleName() );

	// top-level json keys
	private static final String ASIN_KEY = "asin";
	private static final String CONTENT_TYPE_KEY = "contentType";
	private static final String BOOK_INFO_KEY = "bookInfo";
	private static final String DATA_KEY = "data";
	private static final String ID_KEY = "id";
	private static final String LAYOUTS_KEY = "layouts";
	private static final String METRICS_TAG_KEY = "metricsTag";
	private static final String OPTIONS_KEY = "options";
	private static final String REF_TAG_SUFFIX_KEY = "refTagSuffix";
	private static final String REQUIRED_WIDGETS_KEY = "requiredWidgets";
	private static final String STRINGS_KEY = "strings";
	private static final String TIMESTAMP_KEY = "timestamp";
	private static final String IMAGE_URL_KEY = "imageUrl";
	private static final String WIDGETS_KEY = "widgets";
	private static final String WIDGET_PLACEMENTS_KEY = "widgetPlacements";

	// used to parse strings with various localization tags
	protected final LocalizationHelper localizationHelper;

	/**
	 * One FileUtil is shared by every parser instance and subclass, and is used here to read the
	 * sidecar JSON.
	 */
	protected static final FileUtil fileUtil = new FileUtil();


	public AnyActionsSidecarParser()
	{
		// The no-argument LocalizationHelper has no locale tags, so its getTranslation always
		// returns null. This class only calls getTranslationMap, which takes the locale
		// explicitly, so parsing still gets translations.
		this.localizationHelper = new LocalizationHelper();
	}

	
	/**
	 * Lets a subclass supply its own helper in place of the default one.
	 */
	protected AnyActionsSidecarParser( LocalizationHelper localizationHelper )
	{
		this.localizationHelper = localizationHelper;
	}

	
	/**
	 * The implementation shown returns null when the book has no sidecar file and otherwise calls
	 * parseSidecar.
	 */
	protected abstract Sidecar loadSidecarForBook( Book k );


	/*
	 * To parse client specific data objects.
	 * Returns the parsed data object. e.g. rating.
	 * Returns null if it can't parse the passed-in data.
	 */
	protected abstract Object parseTypedData( JSONObject typedData, String dataClass );


	/**
	 * Called once per layout entry. Options and requiredWidgets are never null here, and
	 * translations is never null but may lack keys. WidgetPlacements is null when the layout has
	 * none. Returning null drops the layout.
	 */
	protected abstract LayoutDef createLayout( JSONObject layout, String layoutType,
			String metricsTag, Set<String> requiredWidgets, JSONObject widgetPlacements,
			JSONObject options, Map<String, String> translations );


	/**
	 * Called once per widget entry with non-null options and translations. The id and metricsTag
	 * are null when absent or not strings. Returning null drops the widget.
	 */
	protected abstract WidgetDef createWidget( JSONObject widget, String widertType,
			String id, String metricsTag, JSONObject options, Map<String, String> translations );


	// Parse a sidecar passed in a file to produce an Sidecar object.
	public Sidecar parseSidecar( Book book, File file )
	{
		// These checks run outside the try block, so anything they throw reaches the caller
		// instead of being logged.
		Validate.notNull( book );
		Validate.notNull( book.getMetadata() );
		Validate.notNull( file );

		Sidecar sidecar = null;

		try
		{
			// A null result means the file could not be read as a JSON object. Any exception from
			// here on is caught below, and the method then returns null.
			JSONObject json = fileUtil.readJsonObject( file );

			if ( json == null )
			{
				LOG.warning( "Failed to read sidecar" );
				return null;
			}

			// If "bookInfo" is absent or is not an object, null is passed to
			// parseCommonDataObject's Validate check.
			CommonData commonData = parseCommonDataObject( JsonUtil.getJsonObject( json, BOOK_INFO_KEY ) );

			if ( commonData == null )
			{
				LOG.warning( "Failed to parse common data; common data is required." );
				return null;
			}

			// The ASIN and content-type check runs before any data, widget or layout is parsed, so
			// a sidecar for another book costs no further work.
			if ( !matchesBook( book, commonData ) )
			{
				LOG.warning( "Sidecar and book do not match." );
				return null;
			}

			// An exception escaping any of these three calls aborts the whole sidecar through the
			// catch below. A single bad entry inside a section is skipped by that section's own
			// loop instead.
			Map dataMap = parseDataMap( JsonUtil.getJsonObject( json, DATA_KEY ) );
			Map<String, WidgetDef> widgetMap = parseWidgetMap( JsonUtil.getJsonArray( json, WIDGETS_KEY ) );
			List<LayoutDef> layouts = parseLayoutList( JsonUtil.getJsonArray( json, LAYOUTS_KEY ) );

			sidecar = new Sidecar( commonData, dataMap, layouts, widgetMap );
		}
		catch ( Exception e )
		{
			LOG.warning( "Exception while processing sidecar", e );
		}

		// Stays null when an exception was caught.
		return sidecar;
	}


	/*
	 * Parse common Sidecar data from a given sidecar file. 
	 * Returns the CommonData if it can be parsed and matches the book. Returns null otherwise.
	 */
	public CommonData parseCommonData( Book book, File file )
	{
		Validate.notNull( book );
		Validate.notNull( book.getMetadata() );
		Validate.notNull( file );

		CommonData commonData = null;

		try
		{
			// Reads the whole file but parses only "bookInfo"; the data, widgets and layouts are
			// not touched.
			JSONObject json = fileUtil.readJsonObject( file );

			if ( json == null )
			{
				LOG.warning( "Failed to read sidecar" );
				return null;
			}

			commonData = parseCommonDataObject( JsonUtil.getJsonObject( json, BOOK_INFO_KEY ) );

			if ( matchesBook( book, commonData ) )
			{
				return commonData;
			}

			return null;
		}
		catch ( Exception e )
		{
			LOG.warning( "Exception while processing sidecar common data", e );
		}

		return commonData;
	}


	/*
	 * Parse the common Sidecar data.
	 * This data is needed for each sidecar; it is used to validate that
	 * the sidecar content matches the book.
	 */
	protected CommonData parseCommonDataObject( JSONObject commonDataObject )
	{
		Validate.notNull( commonDataObject );

		// Absent or wrongly typed fields arrive as null instead of failing. The timestamp is read
		// with getLong, so an integral number becomes a Long and anything else, such as the string
		// "123", becomes null.
		CommonData commonData =
				createCommonData( commonDataObject,
						JsonUtil.getString( commonDataObject, ASIN_KEY ),
						JsonUtil.getString( commonDataObject, CONTENT_TYPE_KEY ),
						JsonUtil.getString( commonDataObject, REF_TAG_SUFFIX_KEY ),
						JsonUtil.getLong( commonDataObject, TIMESTAMP_KEY ),
						JsonUtil.getString( commonDataObject, IMAGE_URL_KEY ) );

		if ( commonData == null && Log.isDebugEnabled() )
		{
			LOG.debug( "Failed to parse common data." );
		}

		return commonData;
	}


	protected abstract CommonData createCommonData( JSONObject json, String asin, String contentType, 
			String refTagSuffix, Long timestamp, String imageUrl );


	/**
	 * Both the content type and the ASIN must equal the book metadata under case-sensitive
	 * String.equals, with the type checked first. The values are taken from the sidecar side, so
	 * they must be non-null.
	 */
	protected boolean matchesBook( Book book, CommonData sidecar )
	{
		if ( !sidecar.getCdeType().equals( book.getMetadata().getCdeType() ) )
		{
			LOG.warning( "Book content type does not match sidecar" );
			return false;
		}

		if ( !sidecar.getAsin().equals( book.getMetadata().getASIN() ) )
		{
			LOG.warning( "Book asin does not match sidecar" );
			return false;
		}

		return true;
	}
	

	/**
	 * Maps each key of the "data" object to its parsed value. The map is raw because the value
	 * type depends on each entry's "class". An entry that is not an object, throws, or has an
	 * unknown class is left out, so readers of the map must handle missing keys.
	 */
	protected Map parseDataMap( JSONObject dataMapObject )
	{
		Validate.notNull( dataMapObject );

		Map dataMap = new HashMap( dataMapObject.size() );
		// Json-simple stores object keys as Strings, which this unchecked view relies on.
		Set<String> dataKeys = dataMapObject.keySet();

		for ( String dataKey : dataKeys )
		{
			try
			{
				JSONObject typedDataObject = JsonUtil.getJsonObject( dataMapObject, dataKey );
				final Object parsedDataObject = parseDataObject( typedDataObject );

				if ( parsedDataObject != null )
				{
					dataMap.put( dataKey, parsedDataObject );
				}
			}
			catch ( Exception e )
			{
				LOG.warning( "Failed to parse data object in map, ignoring", e );
			}
		}

		return dataMap;
	}


	/**
	 * Order is kept but skipped elements close up. For three entries where the middle one has an
	 * unknown class, the result has two elements, at indices 0 and 1.
	 */
	protected List parseDataList( JSONArray dataList )
	{
		Validate.notNull( dataList );

		List result = new ArrayList( dataList.size() );

		for ( int ii = 0; ii < dataList.size(); ii++ )
		{
			try
			{
				JSONObject typedDataObject = JsonUtil.getJsonObjectAt( dataList, ii );
				final Object parsedDataObject = parseDataObject( typedDataObject );

				if ( parsedDataObject != null )
				{
					result.add( parsedDataObject );
				}
			}
			catch ( Exception e )
			{
				LOG.warning( "Failed to parse data object in list, ignoring", e );
			}
		}

		return result;
	}


	/**
	 * The "class" string selects the type. A missing or non-string class arrives as null, which
	 * EASidecarParser treats as unknown, so the entry is dropped.
	 */
	protected Object parseDataObject( JSONObject typedDataObject )
	{
		Validate.notNull( typedDataObject );

		String dataClass = JsonUtil.getString( typedDataObject, "class" );
		Object result;

		if ( Log.isDebugEnabled() )
		{
			LOG.debug( "Parsing data object: " + dataClass );
		}

		result = parseTypedData( typedDataObject, dataClass );

		if ( result == null && Log.isDebugEnabled() )
		{
			LOG.debug( "Ignoring unknown data object type: " + dataClass );
		}

		return result;
	}


	/**
	 * Uses the same per-entry skipping as parseDataList and keeps document order. The list is
	 * built as List<LayoutDef> but returned as a raw List.
	 */
	protected List parseLayoutList( JSONArray layoutsList )
	{
		Validate.notNull( layoutsList );

		List<LayoutDef> result = new ArrayList<LayoutDef>( layoutsList.size() );

		for ( int ii = 0; ii < layoutsList.size(); ii++ )
		{
			try
			{
				JSONObject layoutObject = JsonUtil.getJsonObjectAt( layoutsList, ii );
				LayoutDef layout = parseLayoutObject( layoutObject );

				if ( layout != null )
				{
					result.add( layout );
				}
			}
			catch ( Exception e )
			{
				LOG.warning( "Failed to parse layout object, ignoring", e );
			}
		}

		return result;
	}


	protected LayoutDef parseLayoutObject( JSONObject layout )
	{
		Validate.notNull( layout );

		// Layouts and widgets pick their type from the "class" key, just like data objects.
		String layoutType = JsonUtil.getString( layout, "class" );
		String metricsTag = JsonUtil.getString( layout, METRICS_TAG_KEY );
		JSONObject widgetPlacements = JsonUtil.getJsonObject( layout, WIDGET_PLACEMENTS_KEY );
		JSONObject options = JsonUtil.getJsonObject( layout, OPTIONS_KEY );

		if ( options == null)
		{
			// insert an empty object if none found.  This saves us many null checks elsewhere.
			options = new JSONObject();
		}

		JSONArray requiredWidgetsArray =  JsonUtil.getJsonArray( layout, REQUIRED_WIDGETS_KEY );
		Set<String> requiredWidgets = null;

		// An absent requiredWidgets array gives an empty set, so createLayout never sees null.
		// Elements are copied without type checks, and duplicate ids collapse into one entry.
		if ( requiredWidgetsArray != null )
		{
			// Converts directly from JSONArray to HashSet<String>, without going through a List<String>.
			requiredWidgets = new HashSet<String>( requiredWidgetsArray );
		}
		else
		{
			requiredWidgets = new HashSet<String>();
		}

		JSONObject stringsMap = JsonUtil.getJsonObject( layout, STRINGS_KEY );
		// Locale.getDefault() is read for every layout, so a locale change between parses affects
		// the next parse. A string with no translation under the locale's tags or the "en"
		// fallback is left out of the map, so translations.get returns null for it.
		Map<String, String> translations = localizationHelper.getTranslationMap( stringsMap, Locale.getDefault() );

		if ( Log.isDebugEnabled() )
		{
			LOG.debug( "Parsing layout: " + layoutType );
		}

		LayoutDef layoutDef =
				createLayout( layout, layoutType,
						metricsTag, requiredWidgets, widgetPlacements, options, translations );

		if ( layoutDef == null && Log.isDebugEnabled() )
		{
			LOG.debug( "Ignoring unknown layout type: " + layoutType );
		}

		return layoutDef;
	}


	/**
	 * Keyed by the id each WidgetDef reports. A later widget with the same id replaces the earlier
	 * one.
	 */
	protected Map<String, WidgetDef> parseWidgetMap( JSONArray widgetList )
	{
		Validate.notNull( widgetList );

		Map<String, WidgetDef> widgetMap = new HashMap( widgetList.size() );

		for ( int ii = 0; ii < widgetList.size(); ii++ )
		{
			try
			{
				JSONObject widgetObject = JsonUtil.getJsonObjectAt( widgetList, ii );
				WidgetDef widget = parseWidgetObject( widgetObject );

				if ( widget != null )
				{
					widgetMap.put( widget.getId(), widget );
				}
			}
			catch ( Exception e )
			{
				LOG.warning( "Failed to parse widget object, ignoring", e );
			}
		}

		return widgetMap;
	}


	/**
	 * Reads the class, metricsTag and options the same way as parseLayoutObject, with options
	 * defaulted to an empty object. Translations come from the widget's own "strings" object.
	 */
	protected WidgetDef parseWidgetObject( JSONObject widget )
	{
		Validate.notNull( widget );

		String id = JsonUtil.getString( widget, ID_KEY );
		String widgetType = JsonUtil.getString( widget, "class" );
		String metricsTag = JsonUtil.getString( widget, METRICS_TAG_KEY );
		JSONObject options = JsonUtil.getJsonObject( widget, OPTIONS_KEY );

		if ( options == null)
		{
			// insert an empty object if none found.  This saves us many null checks elsewhere.
			options = new JSONObject();
		}

		if ( Log.isDebugEnabled() )
		{
			LOG.debug( "Parsing widget: " + widgetType + ", id: " + id );
		}

		JSONObject stringsMap = JsonUtil.getJsonObject( widget, STRINGS_KEY );
		Map<String, String> translations = localizationHelper.getTranslationMap( stringsMap, Locale.getDefault() );

		final WidgetDef widgetDef = createWidget( widget, widgetType, id, metricsTag, options, translations );

		if ( widgetDef == null && Log.isDebugEnabled() )
		{	
			LOG.debug( "Skipping unknown widget type: " + widgetType );
		}

		return widgetDef;

	}
	
}
