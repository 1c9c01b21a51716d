/*
 * Declares a disposable timestamp split into precision, time-zone offset, date and time fields,
 * and a char-array fraction, convertible to java.util.Date.
 */
package com.amazon.yjreadersdk.interfaces;

import java.util.Date;

public interface ITimeStamp extends Disposable {
   int getPrecision();

   int getTzOffset();

   int getYear();

   int getMonth();

   int getDay();

   int getHours();

   int getMinutes();

   int getSeconds();

   char[] getFraction();

   Date toDate();
}
