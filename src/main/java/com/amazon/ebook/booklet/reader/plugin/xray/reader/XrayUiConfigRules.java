package com.amazon.ebook.booklet.reader.plugin.xray.reader;

import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseAdapter;
import com.amazon.ebook.booklet.reader.plugin.xray.db.SidecarDatabaseManager;
import com.amazon.ebook.booklet.reader.plugin.xray.util.FileUtil;
import com.amazon.ebook.booklet.reader.plugin.xray.util.MetricUtil;
import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.LanguageTag;
import com.amazon.ebook.util.text.LookupMatcher;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.metrics.MetricsIdentifiers;
import com.amazon.kindle.util.MetricsPublisherUtils;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Encapsulate rules and logic of what x-ray services are provided
 */
public class XrayUiConfigRules {
	
    private static final Log LOG = Log.getLogger("XrayUiConfigRules");
    
    /**
     * The xray.supported.languages.dnt entry of this bundle is read once, when the class loads. A
     * missing bundle or key makes class initialization fail.
     */
    private static final String RESOURCE_BUNDLE_NAME = "com.amazon.ebook.booklet.reader.plugin.xray.ui.resources.XrayDialogResources";
	
	/* used to decide if language is supported */
	private static final LookupMatcher SUPPORTED_LANGUAGES_MATCHER = new LookupMatcher(
			(String) ResourceBundle.getBundle(RESOURCE_BUNDLE_NAME).getObject("xray.supported.languages.dnt"));
	
	/* the possible states in which the chrome button can be */
    public static final int STATE_HIDDEN = 0;
    public static final int STATE_DISABLED = 1;
    public static final int STATE_ENABLED = 2;
	
	/**
	 * Computes the chrome button state for the book and optionally records availability metrics.
	 */
	public int getVisibilityState(Book book, boolean checkDatabase, boolean recordMetrics) {
		// The state is computed first, and when recording, exactly one counter and one
		// availability record follow.
		int state = computeVisibility(book, checkDatabase);
		if (recordMetrics) {
			// record the result metric
			if (state == STATE_ENABLED) {
				MetricUtil.getInstance().incrementCounter("XrayVisibleAndEnabled", "Count");
				// The three outcomes differ only in the first two flags: (true, true) enabled,
				// (true, false) disabled, (false, false) hidden.
				MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.AUX_CONTENT_PROGRAM, MetricsIdentifiers.AUX_CONTENT_SOURCE, "Xray", true, true, true, false);
			} else if (state == STATE_DISABLED) {
				MetricUtil.getInstance().incrementCounter("XrayVisibleButDisabled", "Count");
				MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.AUX_CONTENT_PROGRAM, MetricsIdentifiers.AUX_CONTENT_SOURCE, "Xray", true, false, true, false);
			} else {
				MetricUtil.getInstance().incrementCounter("XrayHidden", "Count");
				MetricsPublisherUtils.recordAuxContentAvailability(MetricsIdentifiers.AUX_CONTENT_PROGRAM, MetricsIdentifiers.AUX_CONTENT_SOURCE, "Xray", false, false, true, false);
			}
		}
		return state;
	}
	
	/**
	 * Computes the button state given the book supplied
	 */
	protected int computeVisibility(Book book, boolean checkDatabase) {
		// check if we have the books
		if (book == null || book.getMetadata() == null) {
			// A missing book or missing metadata always hides the button.
			return STATE_HIDDEN;
		}
		// check if type of book is supported
		int type = book.getType();
		if ( type == 3 || type == 2) {
			// Book types 2 and 3 are hidden before any sidecar or language check.
			return STATE_HIDDEN;
		}
		// check type of book
		String cdeType = book.getMetadata().getCdeType();
		// Only EBOK and EBSP content can show the button. Any other cde type, including null,
		// falls through to hidden.
		if ("EBOK".equals(cdeType) || "EBSP".equals(cdeType)) {
			boolean xrayitemExists = false;
			// check if it exists on the file system or cached database
			if (checkDatabase) {
				// The adapter is acquired only to test that it exists, and is released at once
				// with whatever acquire returned, even null.
				SidecarDatabaseAdapter db = SidecarDatabaseManager.getInstance().acquireAdapter(book);
				xrayitemExists = (db != null);
				SidecarDatabaseManager.getInstance().releaseAdapter(db);
			} else {
				xrayitemExists = this.hasLocalSidecar(book);
			}
			// we have it, so enable
			if (xrayitemExists) {
				// An existing sidecar enables the button regardless of language. Language only
				// decides between disabled and hidden.
				return STATE_ENABLED;
			} else if (StringUtil.isNotEmpty(
					SUPPORTED_LANGUAGES_MATCHER.findMatch(
							this.getContentLanguage(book)))) {
				// the content language is supported
				return STATE_DISABLED;
			}
		}
		// didn't satisfy any other test, so hide
		return STATE_HIDDEN;
	}
	
	protected boolean hasLocalSidecar(Book book) {
		// A null book reports no local sidecar instead of asking FileUtil.
		if (book == null) {
			return false;
		}
		FileUtil f = FileUtil.getInstance();
		return f.getSidecarFile(book).exists();
	}
	
	private String getContentLanguage(Book book) {
		String language = book.getMetadata().getLanguage(true);
		if (StringUtil.isEmpty(language)) {
			// default to US
			LOG.warning("Cannot find content language, so defaulting it to US");
			// Falls back to "en" both here and when normalization returns null, so the matcher
			// always gets a non-null tag.
			return Locale.US.getLanguage().toLowerCase(Locale.US);
		}
		// normalize the language tag
		language = LanguageTag.normalize(1, language);
		if (language == null) {
			return Locale.US.getLanguage().toLowerCase(Locale.US);
		}
		return language;
	}
}
