package com.amazon.ebook.booklet.reader.plugin.ea.metrics;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.simple.JSONObject;

/**
 * Read Now Metric Emitter For Kindle Unlimited
 *
 */
public class ReadNowMetricsEmitter
{
	private final static Log LOG = Log.getLogger( "ReadNowMetricsEmitter" );

	/**
	 * Every published config is sent under this name, with priority 0.
	 */
	private String metricName = "ereader_read_now_read_for_free_metrics_v2";
	//priority
	private int metricPriority = 0;
	//button_type
	private String buttonTypeKey = "button_type";
	//viewedAsin
	private String viewedAsinKey = "viewed_asin";
	//plantype
	private String planTypeKey = "plan_type";
	//context
	private String contextKey = "context";
	//error
	private String errorIdKey = "error_id";
	//None
	public static final String NONE_VALUE = "None";
	//asin for this config
	private String asin;

	/**
	 * Read Now Detail Config
	 *
	 */
	public class ReadNowFMSchemaConfig
	{
		private HashMap<String,String> values;
		/**
		 * Private and non-static, so configs come only from createConfig() and carry the emitter's
		 * asin. Every other field starts as "None", so a published map always has all five keys.
		 */
		private ReadNowFMSchemaConfig(String asin)
		{
			values = new HashMap<String, String>();
			values.put(viewedAsinKey, asin);
			values.put(buttonTypeKey, NONE_VALUE);
			values.put(planTypeKey,NONE_VALUE);
			values.put(contextKey, NONE_VALUE);
			values.put(errorIdKey, NONE_VALUE);
		}
		/**
		 * Set field value for button_type
		 * @param id: could be heart, OK, ReadNow
		 */
		public void setButtonType(String id)
		{
			// Null is rejected, so no setter ever stores null; pass NONE_VALUE to reset a field.
			if (id != null) {
				values.put(buttonTypeKey, id);
			}
			else {
				throw new IllegalArgumentException("id cannot be null");
			}
		}

		/**
		 * Set field value for plan_type
		 * @param plan could be prime,ku,none
		 */
		public void setPlanType (String plan) {
			if (plan != null) {
				values.put(planTypeKey, plan);
			}
			else{
				throw new IllegalArgumentException("plan cannot be null");
			}
		}

		/**
		 * Set field value for context
		 * @param action could be ErrorScreenDetailPage
		 * Reference: No_Button, None; ReadNow, DetailPage, ;ReadForFree, GuidedDialog, DownloadBook;
		 *            Buy,metro UI buy button
		 *             see in store(book detail dialog and guided dialog with book cover and layer)
		 *             recommend(detail view page)
		 */
		public void setContext(String action) {
			if (action != null) {
				values.put(contextKey, action);
			}
			else{
				throw new IllegalArgumentException("action cannot be null");
			}
		}
		/**
		 * Set field value for error
		 * @param error could be WiFiRequired,  NoFreeTime , SubscriptionNotFound, ExceedLimit , BookUnavailable, GenericError
		 */
		public void setError (String error) {
			if (error != null) {
				values.put(errorIdKey, error);
			}
			else{
				throw new IllegalArgumentException("error cannot be null");
			}
		}

		public void setButtonName(String id) { setButtonType(id); }
		public void setActionName(String id) { setButtonType(id); }
		public void setEventName(String action) { setContext(action); }
		public void setReason(String error) { setError(error); }
		public void setSupplementSource(String plan) { setPlanType(plan); }
		/** The ingress's source (its plan: KindleUnlimited, PrimeReading, None). */
		public void setSourceName(String plan) { setPlanType(plan); }
		public void setEventDetail(String error) { setError(error); }

		/**
		 * Get field values
		 * @return an unmodifiable view of the field values
		 */
		public Map<String, Object> getValues() {
			// A read-only view, not a copy, so later setter calls show through in a map already
			// returned.
			return Collections.unmodifiableMap(values);
		}
		public String toString() {
			// json-simple's JSONObject is a HashMap, so the key order in this text is not fixed.
			JSONObject json = new JSONObject();
			json.putAll(values);
			return json.toString();
		}
	}

	/**
	 * Constructor
	 * @param asin: Viewed ASIN represents the book being viewed in  buy modal or in detail page
	 */
	public ReadNowMetricsEmitter(String asin)
	{
		this.asin = asin;
	}

	/**
	 * create ReadNowFMSchemaConfig for each book
	 * @return a new config for this emitter's asin
	 */
	public ReadNowFMSchemaConfig createConfig() {
		return new ReadNowFMSchemaConfig(asin);
	}
	public ReadNowFMSchemaConfig newSchemaConfig() {
		return createConfig();
	}

	public ReadNowFMSchemaConfig createSchemaConfig() {
		return createConfig();
	}

	public void emit(ReadNowFMSchemaConfig values) {
		publish(values);
	}

	/**
	 * Publishes the config's values
	 * @param values: config whose viewed asin must match this emitter's asin
	 */
	public void publish(ReadNowFMSchemaConfig values) {
		// Rejects a null config, and one whose viewed_asin differs from this emitter's asin, such
		// as a config made by another emitter. String.valueOf turns a null asin value into the
		// text "null" before the comparison.
		if (values != null && values.getValues() != null && StringUtil.isEqual(String.valueOf(values.getValues().get(this.viewedAsinKey)), this.asin)) {
			MetricsPublisherUtils.publishMetric(this.metricName, this.metricPriority, values.getValues());
		}
		else{
			throw new IllegalArgumentException(("one of the parameter requirements is not matched"));
		}
	}
}
