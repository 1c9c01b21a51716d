package com.amazon.ebook.booklet.reader.plugin.ea;

/**
 * Defines the KWIS feature ID, identifier, threshold, group and treatment for the End Actions available on a book's end.
 */
public class EndActionKWISConstants {
	/**
	 * EndActionsPluginController.isEndActionsEnabled passes all five values together to
	 * ReaderUtils.isFeatureOnInKWIS.
	 */
	public static final String KWIS_FEATURE_ID = "READFORFREE_END_ACTIONS_225211";
	public static final String KWIS_IDENTIFIER = "RFFEndActions";
	public static final String KWIS_GROUP = "C";
	public static final String KWIS_TREATMENT = "T1";
	public static final int KWIS_THRESHOLD = 5;
}
