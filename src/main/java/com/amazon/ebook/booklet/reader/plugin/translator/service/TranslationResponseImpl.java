/*
 * Builds an immutable translation reply by parsing a JSON object string once in the constructor,
 * keeping each known field plus the raw text. TranslatorServiceAdapter.parseResponse constructs it
 * only after confirming that the parse gives an object with a status key.
 */
package com.amazon.ebook.booklet.reader.plugin.translator.service;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

public class TranslationResponseImpl implements TranslationResponse
{
	public static final String STATUS_KEY = "status";
	public static final String TRANSLATION_KEY = "translation";
	public static final String PROVIDER_MESSAGE_KEY = "providerMessage";
	public static final String WARNING_MESSAGE_KEY = "warningMessage";
	public static final String ERROR_MESSAGE_KEY = "errorMessage";
	public static final String SOURCE_LANGUAGE_KEY = "sourceLanguage";

	private final int status;
	private final String errorMessage;
	private final String providerMessage;
	private final String translation;
	private final String sourceLanguage;
	private final String warningMessage;
	private final String rawJson;

	public TranslationResponseImpl(final String rawJson)
	{
		// JSONValue.parse returns null for unparsable text, and a non-object value fails the cast;
		// the constructor relies on parseResponse having checked this.
		final JSONObject response = (JSONObject) JSONValue.parse(rawJson);
		// The status must be a JSON number; a value such as 200.0 is truncated by intValue to 200,
		// and a missing key throws a NullPointerException.
		status = ((Number) response.get(STATUS_KEY)).intValue();
		// Absent string keys leave their fields null, while non-string values fail the cast.
		translation = (String)response.get(TRANSLATION_KEY);
		providerMessage = (String)response.get(PROVIDER_MESSAGE_KEY);
		sourceLanguage = (String)response.get(SOURCE_LANGUAGE_KEY);
		warningMessage = (String)response.get(WARNING_MESSAGE_KEY);
		errorMessage = (String)response.get(ERROR_MESSAGE_KEY);
		this.rawJson = rawJson;
	}

	public int getStatus() { return status; }
	public String getErrorMessage() { return errorMessage; }
	public String getProviderMessage() { return providerMessage; }
	public String getTranslation() { return translation; }
	public String getSourceLanguage() { return sourceLanguage; }
	public String getWarningMessage() { return warningMessage; }
	public String getRawJson() { return rawJson; }
}
