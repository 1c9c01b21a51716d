/*
 * Holds page label sidecar data and persists it through a data store. Write emits the fields in a
 * fixed order, and read consumes them in that same order. Read then rebuilds the label index from
 * the stored page map JSON and page count. The summary and first label are not stored; they are
 * derived again on each read. If the page map fails to parse, they are cleared and the data is
 * marked invalid.
 */
package com.amazon.ebook.booklet.reader.plugin.pagenumbers;

import com.amazon.ebook.booklet.reader.sdk.content.util.DefaultDataStore;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataInput;
import com.amazon.ebook.booklet.reader.sdk.content.util.ReaderDataOutput;
import com.amazon.kedu.pagelabels.PageLabelIndex;
import com.amazon.kedu.pagelabels.PageLabelIndexParseException;

import java.io.IOException;
import java.util.HashMap;

/**
 * object that holds data about the page label sidecar
 */

class SidecarData extends DefaultDataStore {

    String fileRevisionId = null;
    String cdeType = null;
    boolean valid = false;
    int[] pagePositions = null;
    int firstSeqStart = -1;
    int lastSeqEnd = -1;
    String pageMapJson = null;
    int pageMapLength = -1;
    String indexSummary = null;
    String firstLabel = null;
    PageLabelIndex labelIndex = null;

    public String getKey() {
        return SidecarPageNumberProvider.SIDECAR_KEY;
    }

    public void write(ReaderDataOutput out) throws IOException {
        out.writeUTF(fileRevisionId);
        out.writeUTF(cdeType);
        out.writeBoolean(valid);
        // A null array is written as count 0, and read maps 0 back to null, so an empty array also
        // returns as null.
        out.writeInt((pagePositions == null) ? 0 : pagePositions.length);
        if (pagePositions != null) {
            for (int i = 0; i < pagePositions.length; ++i) {
                out.writeInt(pagePositions[ i ]);
            }
        }
        out.writeInt(firstSeqStart);
        out.writeInt(lastSeqEnd);
        out.writeInt(pageMapLength);
        // This field order must match read exactly; adding a field means changing both methods.
        out.writeUTF(pageMapJson);
    }

    public void read(ReaderDataInput in, Object options, HashMap svc) throws IOException {
        fileRevisionId = in.readUTF();
        cdeType = in.readUTF();
        valid = in.readBoolean();

        int nPos = in.readInt();
        if (nPos == 0) {
            pagePositions = null;
        } else {
            pagePositions = new int[ nPos ];
            for (int i = 0; i < pagePositions.length; ++i) {
                pagePositions[ i ] = in.readInt();
            }
        }

        firstSeqStart = in.readInt();
        lastSeqEnd = in.readInt();
        pageMapLength = in.readInt();
        pageMapJson = in.readUTF();

        try {
            // The index itself is never written, so it is rebuilt here from the JSON and the page
            // count.
            labelIndex = new PageLabelIndex(pageMapJson, pageMapLength);
        } catch (PageLabelIndexParseException e) {
            SidecarPageNumberProvider.LOG.error("PageMap couldn't be understood from page number sidecar file", e);
            labelIndex = null;
            indexSummary = null;
            firstLabel = null;
            valid = false;
            return;
        }

        indexSummary = labelIndex.getSummary();
        // firstSeqStart is the first sequence's starting ordinal, restored above from the stream.
        firstLabel = labelIndex.getLabel(firstSeqStart);
    }
}
