/*
 * Supplies the EndActions-specific parts of sidecar parsing. It finds the book's EndActions
 * sidecar file, reads two extra bookInfo fields, maps data "class" names to typed data objects,
 * and maps one layout type and six widget type names to definition objects. List types such as
 * recommendationList recurse through the base class's parseDataList, so their elements come back
 * through parseTypedData by their own "class". Any name not matched here yields null, which the
 * base class logs and skips.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.sidecar.parsing;

import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.CommonData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.Sidecar;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.CustomerProfileData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.GoodReadsReviewData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PersonalizationRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.PublicSharedRatingData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.data.RecommendationListData;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.LayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.layouts.VerticalListLayoutDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.AuthorSubscriptionsDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookGridWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BookListWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.BuyBookWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.GoodreadsRatingWidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.sidecar.def.widgets.WidgetDef;
import com.amazon.ebook.booklet.reader.plugin.ea.util.FileUtil;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorSubscriptionInfoData;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.AuthorSubscriptionInfoListData;
import com.amazon.ebook.booklet.reader.plugin.sa.sidecar.def.data.FeaturedRecommendationData;
import com.amazon.ebook.booklet.reader.sdk.content.Book;

import java.io.File;
import java.util.Map;
import java.util.Set;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * To parse EA action sidecar file content into EA sidecar objects.
 * 
 */
public class EASidecarParser extends AnyActionsSidecarParser
{

	// top-level json keys (common to all sidecar types)

	private static final String EMBEDDED_ID_KEY = "embeddedID";
	private static final String ERL_KEY = "erl";

	
	// data types

	private static final String CUSTOMER_PROFILE_KEY = "customerProfile";
	/**
	 * Values of a data object's "class" key, compared in parseTypedData.
	 */
	private static final String GOOD_READS_REVIEW_KEY = "goodReadsReview";
	private static final String PERSONALIZATION_RATING_KEY = "personalizationRating";
	private static final String PUBLIC_SHARED_RATING_KEY = "publicSharedRating";
	private static final String RECOMMENDATION_LIST_KEY = "recommendationList";
	private static final String RECOMMENDATION_KEY = "recommendation"; // in recommendationList
	private static final String FEATURED_RECOMMENDATION_KEY = "featuredRecommendation";
	
	private static final String AUTHOR_SUBSCRIPTION_INFO_LIST_KEY = 
			"authorSubscriptionInfoList";
	private static final String AUTHOR_SUBSCRIPTION_INFO_KEY = 
			"authorSubscriptionInfo";
	private static final String GOOD_READS_SHELF_INFO_KEY = 
			"goodReadsShelfInfo";
		
	// keys for the data types
		
	private static final String ASIN_KEY = "asin";	
	private static final String AUTHORS_KEY = "authors";
	private static final String PEN_NAME_KEY = "penName";
	private static final String VALUE_KEY = "value";
	private static final String RECOMMENDATIONS_KEY = "recommendations";
	private static final String FEATURED_RECOMMENDATION_LIST_KEY = "featuredRecommendationList";
	private static final String TIMESTAMP_KEY = "timestamp";
	private static final String TITLE_KEY = "title";
	private static final String RATING_KEY = "rating";
	private static final String FOLLOW_HINT_SINGLE_KEY = "followHintSingle";
	private static final String FOLLOW_HINT_MULTIPLE_KEY = "followHintMultiple";

	/**
	 * Protected, so subclasses can use the same subscription field names. SUBSCRIPTION_ASIN_KEY
	 * holds the same string as ASIN_KEY.
	 */
	protected static final String SUBSCRIPTIONS_KEY = "subscriptions";
	protected static final String SUBSCRIPTION_ASIN_KEY = "asin";
	protected static final String NAME_KEY = "name";
	protected static final String SUBSCRIBED_KEY = "subscribed";
	protected static final String IMAGE_URL_KEY = "imageUrl";

	// widget types
	
	private static final String LIST_WIDGET_TYPE = "list";
	private static final String BOOK_GRID_WIDGET_TYPE = "bookGrid";
	private static final String SINGLE_REC_WIDGET_TYPE = "singleRec";
	/**
	 * Declared as Object, but the value is a String, so the equals call in createWidget still
	 * compares string contents.
	 */
	private static final Object FEATURED_REC_WIDGET_TYPE = "featuredRec";
	private static final String GROK_RATE_WIDGET_TYPE = "grokRate";
	private static final String FOLLOW_THE_AUTHOR_WIDGET_TYPE = 
			"followTheAuthor";


	// widget keys
	
	private static final String WIDGET_TITLE_KEY = "title";
	private static final String REF_TAG_PARTIAL_KEY = "refTagPartial";
	/**
	 * Also declared as Object. Map.get accepts an Object, so it still works as a translation key.
	 */
	private static final Object CUSTOM_BUY_BUTTON_TEXT_KEY = "customBuyButtonText";
	private static final String DATA_IS_CURRENT_BOOK_KEY = "dataIsCurrentBook";

	
	// widget options keys
	
	private static final String DATA_KEY = "dataKey";
	/**
	 * Names the options key whose value AuthorSubscriptionsDef receives as its data key, in place
	 * of the "dataKey" option the other widgets read.
	 */
	private static final String FOLLOW_INFO_DATA_KEY = "followInfoDataKey";
	
	
	// layout types
	
	private static final String VERTICAL_LIST_LAYOUT_TYPE = "verticalList";
	
	
	/**
	 * Key inside a layout's widgetPlacements whose array becomes the vertical list's body.
	 */
	private static final String BODY_KEY = "body";


	public EASidecarParser()
	{
		super();
	}
	
	
	/**
	 * Lets a subclass or code in this package supply its own LocalizationHelper.
	 */
	protected EASidecarParser( LocalizationHelper localizationHelper )
	{
		super( localizationHelper );
	}

	
	/** Same as {@link #loadSidecarForBook}. */
	public Sidecar parse( Book book )
	{
		// Alias that delegates with no extra work.
		return loadSidecarForBook( book );
	}

	// load a sidecar from the sdk's sidecar location for this book
	@Override
	public Sidecar loadSidecarForBook( Book book )
	{
		// A fresh FileUtil resolves the book's sidecar by the names "EndActions" and "data". A
		// null result returns null before any parsing.
		File sidecarFile = new FileUtil().getSidecarFile( book, "EndActions", "data" );
		
		if ( sidecarFile == null )
		{
			return null;
		}

		return parseSidecar( book, sidecarFile );
	}


	@Override
	protected CommonData createCommonData( JSONObject json, String asin,
			String contentType, String refTagSuffix, Long timestamp, String imageUrl )
	{
		// The erl value goes through getLong, so only an integral JSON number yields a value.
		// EmbeddedID must be a string, otherwise it becomes null.
		return new CommonData( asin, contentType, refTagSuffix,
				JsonUtil.getLong( json, ERL_KEY ),
				JsonUtil.getString( json, EMBEDDED_ID_KEY ),
				timestamp,
				imageUrl );
	}

	
	/**
	 * Compares the class name against each constant in turn. A null class matches none, because
	 * constant.equals(null) is false, and falls through to null.
	 */
	@Override
	protected Object parseTypedData( JSONObject typedDataObject, String dataClass )
	{
		Object data;

		if ( CUSTOMER_PROFILE_KEY.equals( dataClass ) )
		{
			data = new CustomerProfileData(
					JsonUtil.getString( typedDataObject, PEN_NAME_KEY ) );
		}
		else if ( GOOD_READS_REVIEW_KEY.equals( dataClass ) )
		{
			data = new GoodReadsReviewData(
					JsonUtil.getInteger( typedDataObject, RATING_KEY ) );
		}
		else if ( PERSONALIZATION_RATING_KEY.equals( dataClass ) )
		{
			data = new PersonalizationRatingData(
					JsonUtil.getInteger( typedDataObject, VALUE_KEY ) );
		}
		else if ( PUBLIC_SHARED_RATING_KEY.equals( dataClass ) )
		{
			data = new PublicSharedRatingData(
					JsonUtil.getInteger( typedDataObject, VALUE_KEY ),
					JsonUtil.getLong( typedDataObject, TIMESTAMP_KEY ) );
		}
		else if ( RECOMMENDATION_LIST_KEY.equals( dataClass ) )
		{
			// Each element of "recommendations" goes back through parseDataList, and so through
			// this method, by its own "class". Elements with an unknown class are dropped from the
			// list.
			data = new RecommendationListData( parseDataList(
					JsonUtil.getJsonArray( typedDataObject, RECOMMENDATIONS_KEY ) ) );
		}
		else if ( FEATURED_RECOMMENDATION_LIST_KEY.equals( dataClass ) )
		{
			// Unlike recommendationList, these elements are not dispatched by class. Every element
			// is cast to JSONObject and wrapped directly, and the result is a plain array. A
			// missing array or a non-object element throws, and the caller's catch then drops this
			// whole entry.
			JSONArray recommendations = (JSONArray) typedDataObject
					.get( RECOMMENDATIONS_KEY );
			FeaturedRecommendationData[] frd = new FeaturedRecommendationData[recommendations
					.size()];
			for ( int i = 0; i < recommendations.size(); i++ )
			{
				frd[i] = new FeaturedRecommendationData(
						(JSONObject) recommendations.get( i ) );
			}
			data = frd;
		}
		else if ( RECOMMENDATION_KEY.equals( dataClass ) )
		{
			// The whole JSON object is passed to the constructor in place of extracted fields.
			data = new RecommendationData( typedDataObject );
		}
		else if ( FEATURED_RECOMMENDATION_KEY.equals( dataClass ) )
		{
			data = new FeaturedRecommendationData( typedDataObject );
		}
		else if ( AUTHOR_SUBSCRIPTION_INFO_LIST_KEY.equals( dataClass ) )
		{
			// Works like recommendationList, but over the "subscriptions" array.
			data = new AuthorSubscriptionInfoListData( parseDataList(
					JsonUtil.getJsonArray( typedDataObject, SUBSCRIPTIONS_KEY ) ) );
		}
		else if ( AUTHOR_SUBSCRIPTION_INFO_KEY.equals( dataClass ) )
		{
			// Subscribed falls back to false only when the value is absent or is neither Boolean
			// nor String. A string goes through Boolean.valueOf, so "TRUE" gives true and "yes"
			// gives false.
			data = new AuthorSubscriptionInfoData(
					JsonUtil.getString( typedDataObject, SUBSCRIPTION_ASIN_KEY ),
					JsonUtil.getString( typedDataObject, NAME_KEY ),
					JsonUtil.getBooleanOrDefault( typedDataObject, SUBSCRIBED_KEY, false ),
					JsonUtil.getString( typedDataObject, IMAGE_URL_KEY )
					);
		}
		else if (GOOD_READS_SHELF_INFO_KEY.equals(dataClass))
		{
			// there is no data object for this type; the raw JSON is returned
			data = typedDataObject;
		}
		else
		{
			data = null;
		}

		return data;
	}


	@Override
	protected LayoutDef createLayout( JSONObject layout,
			String layoutType, String metricsTag,
			Set<String> requiredWidgets, JSONObject widgetPlacements,
			JSONObject options, Map<String, String> translations )
	{
		// Only "verticalList" is recognized. Options and translations are accepted but not used by
		// this layout.
		LayoutDef layoutDef = null;
		
		if ( VERTICAL_LIST_LAYOUT_TYPE.equals( layoutType ) )
		{
			// The base class does not default widgetPlacements. When a layout lacks it,
			// getJsonArray dereferences null and parseLayoutList's catch skips the layout. A
			// missing "body" array is passed on as null.
			layoutDef = new VerticalListLayoutDef(
					metricsTag, requiredWidgets,
					JsonUtil.getJsonArray( widgetPlacements, BODY_KEY ) );
		}
		
		return layoutDef;
	}

	
	@Override
	protected WidgetDef createWidget( JSONObject widget,
			String widgetType, String id, String metricsTag,
			JSONObject options, Map<String, String> translations )
	{
		// Options is never null here, so lookups on it yield null only for absent or wrongly typed
		// keys. translations.get returns null for any string without a translation.
		WidgetDef widgetDef = null;

		if ( LIST_WIDGET_TYPE.equals( widgetType ) )
		{
			widgetDef = new BookListWidgetDef( id, metricsTag,
					translations.get( TITLE_KEY ),
					JsonUtil.getString( options, REF_TAG_PARTIAL_KEY ),
					JsonUtil.getString( options, DATA_KEY ) );
		}
		else if ( SINGLE_REC_WIDGET_TYPE.equals( widgetType ) || FEATURED_REC_WIDGET_TYPE.equals( widgetType ) )
		{
			// Both singleRec and featuredRec become a BuyBookWidgetDef. DataIsCurrentBook is read
			// with getBoolean, so an absent flag is null, not false.
			widgetDef = new BuyBookWidgetDef( id, metricsTag,
					translations.get( TITLE_KEY ),
					JsonUtil.getString( options, REF_TAG_PARTIAL_KEY ),
					translations.get( CUSTOM_BUY_BUTTON_TEXT_KEY ),
					JsonUtil.getBoolean( options, DATA_IS_CURRENT_BOOK_KEY ),
					JsonUtil.getString( options, DATA_KEY ) );
		}
		else if ( GROK_RATE_WIDGET_TYPE.equals( widgetType ) )
		{
			// A grokRate widget carries only its options data key, with no title or ref tag.
			final String ratingDataKey = JsonUtil.getString( options, DATA_KEY );
			widgetDef = new GoodreadsRatingWidgetDef( id, metricsTag, ratingDataKey );
		}
		else if ( FOLLOW_THE_AUTHOR_WIDGET_TYPE.equals( widgetType ) )
		{
			// The data key comes from followInfoDataKey, and the two hint strings are localized
			// like the title.
			widgetDef = new AuthorSubscriptionsDef( id, metricsTag,
					translations.get( TITLE_KEY ),
					JsonUtil.getString( options, REF_TAG_PARTIAL_KEY ),
					JsonUtil.getString( options, FOLLOW_INFO_DATA_KEY ),
												translations.get( FOLLOW_HINT_SINGLE_KEY ),
												translations.get( FOLLOW_HINT_MULTIPLE_KEY)
					);
		}
		else if ( BOOK_GRID_WIDGET_TYPE.equals ( widgetType ) )
		{
			// The title is looked up under WIDGET_TITLE_KEY, which is the same "title" string the
			// list widget uses.
			widgetDef = new BookGridWidgetDef( id, metricsTag,
					translations.get( WIDGET_TITLE_KEY ),
					JsonUtil.getString( options, REF_TAG_PARTIAL_KEY ),
					JsonUtil.getString( options, DATA_KEY )
			);
		}
		
		// Null for an unknown type, so the base class skips the widget.
		return widgetDef;
	}

	
}
