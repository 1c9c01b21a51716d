/*
 * Rebuilds positions from stored strings and from indexed binary entries. A string without ':'
 * becomes a plain MobiPosition. A string with ':' is split into resource, offset, text offset and
 * Base64 position info, and becomes a MobiSerializedPosition. read reverses
 * MobiPosition.writeEntry by adding the relative start to the stored value.
 */
package com.amazon.ebook.booklet.mobireader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.Base64;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.StringTokenizer;

public class MobiPositionFactory implements PositionFactory {

    private static final int VERSION = 1;
    private static final Log LOG = Log.getLogger("MobiPositionFactory");
    
    public Position fromString(String s, Book book) throws IOException, InvalidObjectException {
        StringTokenizer strtok = new StringTokenizer(s,":");
        
        // if a position used to be linear then do as you always did.
        if(strtok.countTokens() == 1){
            int position;
            try {
                // The whole string is parsed as an integer. Example: "4521" gives offset 4521. A
                // non-number is rethrown as an IOException.
                position = Integer.parseInt(s);     
            } catch(NumberFormatException e){
                throw new IOException("Parsing int failed: " + e.getMessage());
            }
            return MobiPosition.create(position, book);
        }else{  //if a mobi position is encoded as resource:offset then parse and create serialized mobi position.
            // Each field defaults to -1, and the info to null, when its token is absent. Example:
            // "7:120:3" gives resource 7, offset 120, text offset 3 and no info.
            int resource = -1;
            int offset = -1;
            int textOffset = -1;
            byte mobiPositionInfo[] = null;
            try {
                if(strtok.hasMoreTokens()) {
                    resource = Integer.parseInt(strtok.nextToken());
                }
                if(strtok.hasMoreTokens()){
                    offset = Integer.parseInt(strtok.nextToken());
                }
                if(strtok.hasMoreTokens()){
                    textOffset = Integer.parseInt(strtok.nextToken());
                }
                if(strtok.hasMoreTokens()){
                    mobiPositionInfo = Base64.decode(strtok.nextToken());
                }
            } catch (NumberFormatException e) {
                // a partial deserialization failure is only logged
                LOG.warning("Partial deserialization failure when creating MobiPosition");
            }
            // After a parse failure, the fields read so far are kept and the rest stay at their
            // defaults. In this call, offset is passed first and resource third.
            return MobiSerializedPosition.create(offset, mobiPositionInfo, resource, textOffset, book);
        }
    }

    /**
     * @param dis
     * @param entrySize
     * @param relativeStart
     * @return a MobiPosition
     */
    public Position read(DataInputStream dis, int entrySize,
            int relativeStart, Book book) throws IOException {
        // Example: a stored value of 250 with relativeStart 1000 gives offset 1250.
        return MobiPosition.create(
                Position.readValue(dis, entrySize) + relativeStart,book);
    }

    public int getVersion() {
        return VERSION;
    }

}
