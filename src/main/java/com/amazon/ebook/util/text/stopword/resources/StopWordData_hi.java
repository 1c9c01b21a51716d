/*
 * Hindi stop-word resource bundle, found through the _hi suffix; ListResourceBundle reads these
 * pairs from getContents on the first lookup and then answers each request by key.
 */
package com.amazon.ebook.util.text.stopword.resources;

import java.util.ListResourceBundle;

public class StopWordData_hi extends ListResourceBundle
{
	/**
	 * Only the strength and the search list are given, so a request for the title prefix list
	 * depends on a parent bundle and otherwise raises MissingResourceException.
	 */
	private static final Object[][] contents = {
		{"stop.word.strength",new Integer(1)},
		  {"search.word.list", new String[] {
			"अथवा","अपना","अभी","आप","इत्यादि","इन","इनका","इन्हीं","इन्हें","इन्हों","इस","इसका","इसकी","इसके","इसमें","इसी","इसे","उन","उनका","उनकी","उनके","उनको","उन्हीं","उन्हें","उन्हों","उस","उसके","उसी","उसे","एवं","ऐसे","और","कर","करता","करते","करना","करने","करें","कहते","कहा","का","कि","कितना","किन्हें","किन्हों","किया","किस","किसी","किसे","कुछ","के","को","कोई","कौन","कौनसा","गया","जब","जहाँ","जा","जितना","जिधर","जिन","जिन्हें","जिन्हों","जिस","जिसे","जैसा","जैसे","जो","तक","तथा","तब","तरह","तिन","तिन्हें","तिन्हों","तिस","तिसे","तो","था","थी","थे","दिया","द्वारा","न","नहीं","ना","नीचे","ने","पर","पे","फिर","बनी","बाद","भी","मे","यदि","यह","यहाँ","यही","या","ये","रखें","रहा","रहे","लिए","लिये","लेकिन","व","वह","वहाँ","वहीं","वाले","वे","सकता","सकते","सबसे","सभी","साथ","से","सो","ही","हुआ","हुई","हुए","हैं","हो","होता","होती","होते","होना","होने"}},
	   };

    /**
     * Returns the shared static array itself, not a copy.
     */
    protected Object[][] getContents()
    {
      return contents;
    }
}
