/*
 * Rebuilds YJPosition objects from stored strings and binary streams. createPosition accepts three
 * forms: "positionString:id", a bare number taken as a position id, or any other bare string taken
 * as an SDK position string whose id is resolved later. readPosition reverses YJPosition.writeTo
 * by adding back the offset that writeTo subtracted.
 */
package com.amazon.ebook.booklet.yjreader.impl;

import com.amazon.ebook.booklet.reader.sdk.content.Book;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.reader.sdk.content.PositionFactory;
import com.amazon.ebook.booklet.reader.utils.NumberParser;
import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InvalidObjectException;

public class YJPositionFactory implements PositionFactory {

    private static final Log LOG = Log.getLog("YJPositionFactory");

    @Override
    public Position createPosition(String positionString, Book book)
                                throws IOException, InvalidObjectException {
        try {
            YJPosition result = null;

            // Surrounding whitespace is removed before checking for emptiness, so a string of
            // spaces counts as empty and yields null.
            positionString = positionString.trim();

            if (StringUtil.isEmpty(positionString)) {
                LOG.warning("Cannot create position instance as the given position string is empty.");
                return result;
            }

            if (Log.isDebugEnabled())
                LOG.debug("Position = " + positionString);

            // indexOf finds the first separator, so for "a:b:7" the string part is "a" and "b:7"
            // fails to parse as the id.
            int lastIndex = positionString.indexOf(YJPosition.SEPARATOR);

            // The index must be above zero, so a string that starts with the separator goes to the
            // bare-string branch.
            if (lastIndex > 0) {
                String pos = positionString.substring(0, lastIndex);
                int positionID = 0;
                try {
                    // For "abc:12", pos is "abc" and the id is 12. An unparsable id is logged and
                    // left at 0, and the position is still created.
                    positionID = Integer.parseInt(positionString.substring(lastIndex + 1));
                } catch (NumberFormatException nfe) {
                    LOG.warning("Unable to parse positionID from given position string " + positionString);
                }

                if (Log.isDebugEnabled())
                   LOG.debug("Parsed Position = " + pos + YJPosition.SEPARATOR + positionID);

                result = new YJPosition(book, pos, positionID);
            } else {
                // For "42", the result is a position with id 42 and no string; YJPosition derives
                // the string from the SDK when it is asked for.
                Integer pID = NumberParser.parseInteger(positionString);
                if (pID != null) {
                    int positionId = 0;
                    try {
                        positionId = Integer.parseInt(positionString);
                        if (Log.isDebugEnabled())
                            LOG.debug("Position ID = " + positionString);

                        result = new YJPosition(book, positionId);
                    } catch (NumberFormatException nfe) {
                        LOG.warning("Position " + positionString + " has no separator and is not a number!");
                    }
                } else {
                    // A non-numeric string is kept as the SDK position string, and
                    // YJPosition.getId resolves its id on first use.
                    result = new YJPosition(book, positionString);
                }
            }

            return result;
        } catch(NumberFormatException nfe) {
            LOG.error("Unable to create position for " + positionString, nfe);
            throw new InvalidObjectException(nfe.getMessage());
        }
	}

	public Position readPosition(DataInputStream in, int docVersion,
							int offset, Book book) throws IOException {
		// Stored values are relative to the offset; a stored value of 5 read with offset 100 gives
		// position id 105.
		int positionOffset = Position.readValue(in, docVersion) + offset;
		return new YJPosition(book, positionOffset);
	}

	public int getVersion() {
		// The format version of this factory is always 1.
		return 1;
	}
}
