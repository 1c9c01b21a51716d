/*
 * Supplies British English texts and values for error dialogs by filling an inherited table of
 * key-value pairs when the bundle is built. Message templates carry numbered placeholders such as
 * {0} and {1} for the caller's text.
 */
package com.amazon.ebook.booklet.reader.plugin.ea.ui.resources;

import com.amazon.ebook.util.KindleResourceBundle;

/**
 * Lookups depend on the keys matching those that callers ask for, so renaming a key here leaves
 * that entry unused.
 */
public class ErrorDialogResources_en_GB extends KindleResourceBundle {
	public ErrorDialogResources_en_GB() {
		// Each row pairs a key with one value of mixed type (Integer, String or String array). The
		// index entries hold 0 or 1, which are the positions of the two labels in each label
		// array.
		this.CONTENTS_DEFAULT = (new Object[][] { {
				"cancel.index",
				new Integer(0) }, {
				"purchase.index",
				new Integer(1) }, {
				"error.message.template",
				"\"{0}\"\n\n{1}" }, {
				"fail.licenseexceeds.labels",
				new String[] { "CANCEL",
						"PURCHASE" } }, {
				"defer.insufficientspace.title",
				"Insufficient Space" }, {
				"defer.insufficientspace.message.template",
				"There is not enough storage space available to download \"{0}\". You can manage storage in Settings." }, {
				"defer.insufficientspace.cancel.labels",
				new String[] { "CANCEL",
						"SETTINGS" } }, {
				"defer.insufficientspace.storage.index",
				new Integer(1) }, {
				"home.content.unavailable.title",
				"Book unavailable" }, {
				"home.content.unavailable.message",
				"The book is currently unavailable. Please try again at a later time. If the problem persists, please contact Kindle Customer Service at www.amazon.com/devicesupport." }, {
				"detailDialog.generic.error.Message",
				"Please try again at a later time. If the problem persists, please contact Kindle Customer Service at www.amazon.com/devicesupport." }, {
				"detailDialog.generic.error.Message.title",
				"An error occurred" } });
	}
}
