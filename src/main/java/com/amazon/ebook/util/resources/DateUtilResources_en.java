/*
 * English bundle that replaces only long.duration.patterns.medium; every other key comes from the
 * parent DateUtilResources through the ResourceBundle parent chain.
 */
package com.amazon.ebook.util.resources;

import java.util.ListResourceBundle;

public class DateUtilResources_en extends ListResourceBundle {
	// Choice formats pick singular or plural units; zero minutes reads "0 mins".
	private static final Object[][] entries = {
		{"long.duration.patterns.medium",     new String[] {
        		"0 mins",
                "{5} {5,choice,0#mins|1#min|1<mins}",
                "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
                "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
                "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}",
                "{4} {4,choice,0#hrs|1#hr|1<hrs} {5} {5,choice,0#mins|1#min|1<mins}"
        }},

	};
	
    public DateUtilResources_en() {}

	/* (non-Javadoc)
	 * @see java.util.ListResourceBundle#getContents()
	 */
	@Override
	protected Object[][] getContents() {
		// With hours 1 and minutes 5, indexes 2 to 5 read "1 hr 5 mins", since 1 matches 1#hr and
		// 5 matches 1<mins.
		return entries;
	}
}
