package com.amazon.ebook.readersharing.utils;

import com.amazon.ebook.util.text.StringUtil;

public class EmailAddressValidationUtil {

    public static final char AT_SIGN = '@';
    public static final char DOT = '.';

    public static boolean isValid(final String emailAddress) { return isValidEmailAddress(emailAddress); }

    /**
     * @param emailAddress email address
     * @return true if emailAddress is in the correct format
     */
    public static boolean isValidEmailAddress(final String emailAddress) {
        if (StringUtil.pU(emailAddress)) {
            return false;
        }
        String[] arr;
        arr = StringUtil.split(emailAddress.trim(), AT_SIGN);
        if (arr.length == 2 && StringUtil.vI(arr[0].trim())) {
            // check that the domain contains at least two parts
            String[] domainArr = StringUtil.split(arr[1].trim(), DOT);
            return domainArr.length >= 2 && StringUtil.vI(domainArr[0].trim())
                    && StringUtil.vI(domainArr[1].trim());
        }
        return false;
    }
}
