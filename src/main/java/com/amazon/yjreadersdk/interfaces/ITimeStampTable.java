/*
 * Declares a disposable table storing timestamps under the long IDs returned by registerTimeStamp,
 * which getTimeStamp takes.
 */
package com.amazon.yjreadersdk.interfaces;

public interface ITimeStampTable extends Disposable {
   long registerTimeStamp(ITimeStamp timeStamp);

   ITimeStamp getTimeStamp(long id);
}
