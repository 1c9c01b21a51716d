/*
 * Supplies one AuthorNameFormat under the key "formatter". It turns "Last, First" names into
 * "First Last". splitName reorders a name with format before splitting it, and parse returns its
 * input unchanged.
 */
package com.amazon.ebook.util.resources;

import com.amazon.ebook.util.text.AuthorNameFormat;

import java.util.ArrayList;
import java.util.ListResourceBundle;
import java.util.StringTokenizer;

public class AuthorNameFormatResources extends ListResourceBundle {
 	protected Object[][] getContents() {return contents;}
 	
	private static final Object[][] contents = new Object[][] {
		{"formatter", new AuthorNameFormat()
			{
				@Override
				public String	format(String	name)
				{
					if (name == null || name.length() == 0)
					{
						return ("");
					}
					if (name.indexOf(',') < 0)
					{
						return (name);
					}
					StringTokenizer	tokens = new StringTokenizer(name, ",", false);
					// Three or more comma-separated pieces, as in "A, B, C", come back exactly as
					// given.
					if (tokens.countTokens() > 2)
					{
						return (name);
					}
					StringBuffer	formattedName = new StringBuffer();
					while (tokens.hasMoreTokens())
					{
						// Putting each token, then a space, at the front reverses the order:
						// "Smith, John" builds "  John Smith", and trim gives "John Smith".
						formattedName.insert(0, tokens.nextToken());
						formattedName.insert(0, ' ');
					}
					return (formattedName.toString().trim());
				}
				@Override
				public String	parse(String	name)
				{
					return (name);
				}
				@Override
				public String[]	splitName(String	name)
				{
					if (name == null || name.length() == 0)
					{
						return (null);
					}
					ArrayList	names = new ArrayList();
					if (name.indexOf(',') >= 0)
					{
						// A name with a comma is reordered first, so "Smith, John" splits to
						// ["John", "Smith"]; null or empty input gives null, not an empty array.
						name = format(name);
					}
					StringTokenizer	tokens = new StringTokenizer(name, " ", false);
					while (tokens.hasMoreTokens())
					{
						names.add(tokens.nextToken());
					}
					return ((String[]) names.toArray(new String[names.size()]));
				}
			}
		},
	};
}
