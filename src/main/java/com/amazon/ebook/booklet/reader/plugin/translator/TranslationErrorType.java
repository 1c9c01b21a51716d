/*
 * Translation failure kinds; the reading streams publisher records a value's name under errorMsg.
 */
package com.amazon.ebook.booklet.reader.plugin.translator;

public enum TranslationErrorType
{
	NO_NETWORK,
	INVALID_SELECTION,
	REQUEST_TIMEOUT,
	RESPONSE_ERROR,
	UNSUPPORT_LANGUAGE,
	GENERIC_ERROR
}
