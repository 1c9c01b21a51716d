package com.amazon.i18n.resources;

import java.util.ListResourceBundle;

/**
 * This class provides a list of resources needed to format and sort author names.
 *
 * The following resources are provided:
 *   "conjunctions" -- localized terms that join names ("and", etc.)
 *   "qualifiers"   -- terms that follow names and denote credentials ("MD", etc.) and not their last name.
 *   "prefixes"     -- terms that precede the last name and should be included in the last name, such as "van"
 *   "personal.name.stop.words" -- words showing that a name is not a personal name (such as "publishing")
 */
public class AuthorNameFormatResources extends ListResourceBundle {

    // Localized data for author names.
    private static final Object[][] CONTENTS = {
        { "conjunctions",
          new String[] { "and",
                         "&",
                         "or",
                         "with"
                       }
        },
        { "qualifiers",
          new String[] { "jr.",
                         "jr",
                         "sr",
                         "sr.",
                         "ii",
                         "iii",
                         "iv",
                         "2nd",
                         "2d",
                         "3rd",
                         "3d",
                         "md",
                         "m.d.",
                         "m. d.",
                         "phd",
                         "ph.d.",
                         "ph.d",
                         "phd.",
                         "ph. d.",
                         "editor",
                         "editors",
                         "ed.",
                         "eds." }
        },
        { "personal.name.stop.words",
          new String[] { "the",
                         "inc.",
                         "corp.",
                         "publishing",
                         "world"
                       }
        },
        { "prefixes",
          new String[] { "da",
                         "de",
                         "del",
                         "den",
                         "der",
                         "di",
                         "dos",
                         "du",
                         "la",
                         "le",
                         "lo",
                         "saint",
                         "st.",
                         "ten",
                         "ter",
                         "van",
                         "von"
                       }
        }
    };

    /**
     * Returns contents of this resource bundle.
     * 
     * @return contents of locale resources in this resource bundle.
     */
    @Override
    protected Object[][] getContents() {
        // The bundle is looked up under fixed keys by AuthorNameFormat; renaming a key breaks that
        // lookup at construction.
        return CONTENTS;
    }
}
