/*
 * Returns the stored string recased according to an integer mode, using US locale rules so the
 * result does not depend on the default locale.
 */
package com.amazon.ebook.util.text;

import java.util.Locale;

public class CaseConverter {
    int caseMode;
    String value;

    public CaseConverter(int caseMode, String value) {
        this.caseMode = caseMode;
        this.value = value;
    }

    public String applyCase() {

        String newValue = value;

        // 4: upper case; 1, 2, 5, 6, 7: lower case; 3: first letter capitalized
        switch (caseMode) {

        case 4:
            newValue = newValue.toUpperCase(Locale.US);
            break;

        case 1:
        case 2:
        case 5:
        case 6:
        case 7:
            newValue = newValue.toLowerCase(Locale.US);
            break;

        case 3:
            // Example: "hELLO" becomes "Hello"; an empty value makes substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            newValue = new StringBuffer().append(newValue.substring(0, 1).toUpperCase(Locale.US)).append(newValue.substring(1).toLowerCase(Locale.US))
                    .toString();
            break;

        // Any other mode, such as 0, returns the value unchanged.
        default:
            break;
        }

        return newValue;
    }
}
