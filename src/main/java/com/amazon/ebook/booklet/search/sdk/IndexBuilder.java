/*
 * Builds on-disk search indexes from stemmed words. recordWordCounts groups metadata keys by
 * stemmed word, registers each word's key count and offset in the master index, and stores the
 * concatenated key list as an index property. buildIndex streams word entries through the stemmer
 * into sorted, deflated bucket files, which act as an external sort, and records one position per
 * entry in an IntSequenceFile. It then writes the range properties and merges the buckets in
 * word-then-position order into a PositionIndex. That index is written to a temporary file and
 * renamed into place only after every step succeeds. Buckets must be used in the order add2,
 * flush, openForReading, next until false, then purge.
 */
package com.amazon.ebook.booklet.search.sdk;

import com.amazon.ebook.booklet.search.sdk.stemming.Stemmer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

public class IndexBuilder
{
    final static String revision =
        "$LastChangedRevision: 41639 $";

    private String directory;

    public IndexBuilder(String directory)
    {
        this.directory = directory;
    }

    /**
     * Returns the path of the specified temporary file in the index
     * directory.
     */
    private String tempPath(String filename)
    {
        // Example: directory "/idx" and filename "index" give "/idx" + separator + "z.index", so
        // every temporary file shares the "z." prefix inside the index directory.
        return directory + File.separator + "z." + filename;
    }

    /**
     * Builds word count information for metadata search.
     *
     * <p>Given a map from keys to metadata, this puts the resulting word
     * count information into the specified index.
     */
    public void recordWordCounts(
        MasterIndex masterIndex, Map metadata, String language)
        throws
        Exception
    {
        Stemmer stemmer = Stemmer.createStemmer(language, true);

        // Maps each stemmed word to the set of metadata keys containing it, so a key that repeats
        // a word is counted once for that word.
        Map discoveredWords = new HashMap();

        // First, we compute which words were found to show up in which
        // items.
        for(Iterator m = metadata.entrySet().iterator(); m.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)m.next();
            String key = (String)entry.getKey();
            String data = (String)entry.getValue();

            String[] words = stemmer.stem(data);
            for(int i = 0; i < words.length; i++)
            {
                // Empty stems are dropped, so they never become index words.
                if (words[i].length() > 0)
                {
                    if(!discoveredWords.containsKey(words[i]))
                    {
                        discoveredWords.put(words[i], new HashSet());
                    }

                    Set ids = (Set)discoveredWords.get(words[i]);
                    ids.add(key);
                }
            }
        }

        // Second, we write out the word counts into the index.
        List count = new ArrayList();
        // Each word's offset is the list size before its keys are appended, so words get
        // consecutive slices. Example: "a" with 2 keys gets offset 0, then "b" with 3 keys gets
        // offset 2. The order follows HashMap iteration, not alphabetical order.
        for(
            Iterator w = discoveredWords.entrySet().iterator();
            w.hasNext(); )
        {
            Map.Entry entry = (Map.Entry)w.next();
            String word = (String)entry.getKey();
            Set ids = (Set)entry.getValue();
            masterIndex.addPosition(word, ids.size(), count.size());
            count.addAll(ids);
        }

        // Finally, we record the totals in the index properties.
        Map newProperties = new HashMap();
        newProperties.put(
            "Number of Words Indexed", new Integer(count.size()));
        newProperties.put("Min Position", new Integer(0));
        newProperties.put(
            "Max Position", new Integer(count.size() - 1));
        // The stored list holds the keys themselves, and the offsets passed to addPosition index
        // into it.
        newProperties.put("Metadata Positions", count);
        masterIndex.flushIndexProperties(newProperties);
    }

    /**
     * Given a sequence of words and word-positions in a book, this creates
     * a PositionIndex to be used for searching. The words are first sorted
     * through temporary bucket files, then written out to the final index
     * file.
     */
    public void buildIndex(
        MasterIndex masterIndex, String indexFilename,
        Iterator words, BookContext context)
        throws
        Exception,
        SearchIndexer.AbortIndexing
    {
        SearchIndexer.logEvent(SearchIndexer.Messages.INDEXING_STARTED);

        Stemmer stemmer = Stemmer.createStemmerFor(context, true);

        // The extremes start at opposite limits, so the first recorded position sets both of them.
        int minPosition = Integer.MAX_VALUE;
        int maxPosition = Integer.MIN_VALUE;

        // Counts stemmed forms written to the buckets, so one input entry that stems to three
        // forms adds three.
        int count = 0;

        String indexPath =
            this.directory + File.separator + indexFilename;

        // We remove any leftover index file.
        new File(indexPath).delete();

        // First, collect all words into a set of buckets -- this is
        // a kind of external sorting/merge pass.
        String wordsBaseFilename = tempPath("words");
        Buckets buckets = new Buckets(wordsBaseFilename);
        try
        {
            // Second, we accumulate the positions in a temporary
            // IntSequenceFile.
            IntSequenceFile positions =
                new IntSequenceFile(wordsBaseFilename + "Positions");
            try
            {
                while(words.hasNext())
                {
                    SearchIndexer.WordEntry current =
                        (SearchIndexer.WordEntry)words.next();

                    // An entry whose word stems to nothing is skipped entirely, with no position
                    // recorded for it.
                    String[] stemmedWords = stemmer.stem(current.word);
                    if (stemmedWords.length > 0)
                    {
                        // We record the position...but just one of them.
                        int position = current.position;
                        // Only one position is added per input entry, however many stems it
                        // produced.
                        positions.add(position);

                        // We record each stemmed form in the buckets.
                        for(int i = 0; i < stemmedWords.length; i++)
                        {
                            // The first stem overwrites the word of the caller's entry object and
                            // buffers that object. Any further stems become new entries that share
                            // the same position.
                            if (i == 0)
                            {
                                current.word = stemmedWords[i];
                                buckets.add2(current);
                            }
                            else
                            {
                                buckets.add2(
                                    new SearchIndexer.WordEntry(
                                        position, stemmedWords[i]));
                            }

                            if (minPosition > position)
                            {
                                minPosition = position;
                            }

                            if (maxPosition < position)
                            {
                                maxPosition = position;
                            }

                            ++count;

                            // Yields to the responsiveness helper after every 100 stems buffered.
                            if ((count % 100) == 0)
                            {
				SearchIndexer.getResponsivenessHelper().checkpoint();
                            }
                        }
                    }
                }

                // The abort check runs only after the input is exhausted and before any property
                // is written. The finally blocks still purge the temporary files.
                if (context.isAborted())
                {
                    throw new MasterIndex.TryAgainLaterException();
                }

                // The position sequence is switched to reading here, before writeAll consumes it
                // below.
                positions.openForRead();

                // Now flush out any leftovers.
                buckets.flush();

                // Prune the boundary positions that fall outside the range
                // of positions seen.
                IntList boundaryPositions = context.getBoundaryPositions();

                // Drop leading boundaries at or below minPosition...
                while((boundaryPositions.size() > 0) &&
                    (boundaryPositions.get(0) <= minPosition))
                {
                    // Example: with minPosition 10, boundaries [5, 10, 20] become [20], because a
                    // boundary equal to the minimum is dropped too.
                    boundaryPositions.remove(0);
                }

                // ...and trailing boundaries above maxPosition.
                while ((boundaryPositions.size() > 0) &&
                    (boundaryPositions.get(boundaryPositions.size() - 1) >
                    maxPosition))
                {
                    boundaryPositions.remove(boundaryPositions.size() - 1);
                }

                // Save the result to the index properties.
                int bytesPerPosition = 1;
                // Grows the width until the position range fits. Only a negative minimum widens
                // the range. Example: max 300 and min 0 give 300 > 256, so 2 bytes; 300 > 65536 is
                // false, so the loop stops at 2. A max of 200 stays at 1 byte.
                while((maxPosition - Math.min(0, minPosition)) >
                    Math.pow(2, 8 * bytesPerPosition))
                {
                    bytesPerPosition++;
                }
                // More than 4 bytes cannot be represented, since positions are ints.
                if (bytesPerPosition > 4)
                {
                    throw new RuntimeException(
                        "Too many bytes per position: " +
                        String.valueOf(bytesPerPosition));
                }

                // The properties are flushed before the index file is written, so they exist even
                // if writing the index later fails.
                Map newProperties = new HashMap();
                newProperties.put(
                    "Bytes per Position", new Integer(bytesPerPosition));
                newProperties.put(
                    "Number of Words Indexed", new Integer(count));
                newProperties.put("Min Position", new Integer(minPosition));
                newProperties.put("Max Position", new Integer(maxPosition));
                newProperties.put("Index Filename", indexFilename);
                masterIndex.flushIndexProperties(newProperties);

                SearchIndexer.logEvent(SearchIndexer.Messages.WRITING_INDEX);

                // Now we write the final index out to a temporary file.
                PositionIndex index =
                    context.openPositionsWriter(
                        tempPath("index"), minPosition);
                // The index goes to the "z.index" temporary path. The rename into indexPath at the
                // end is reached only if nothing below throws.
                try
                {
                    // The header data is written first: the byte width, the pruned boundaries and
                    // the positions collected above.
                    index.writeAll(
                        bytesPerPosition, boundaryPositions.toArray(),
                        positions);

                    // Now we go through the buckets, a word at a time...
                    int wordPosition = 0;

                    // A null start word makes the first entry open a new word without recording
                    // anything before it.
                    String thisWord = null;
                    int wordCount = 0;
                    int batch = 0;

                    // One reusable entry that buckets.next overwrites on each call.
                    SearchIndexer.WordEntry current =
                        new SearchIndexer.WordEntry(0, null);

                    // Reading can start only after the final flush above, so that every buffered
                    // entry is already in a bucket file.
                    buckets.openForReading();
                    int wordsAdded = 0;
                    // Must precede the writePosition calls in the loop.
                    index.beginPositions();
                    // Entries arrive sorted by word and then by position, so each word's positions
                    // are contiguous in the stream. wordPosition is the offset of a word's first
                    // position. Example: (a,3), (a,7), (b,1) record "a" with count 2 at offset 0,
                    // then "b" with count 1 at offset 2.
                    while(buckets.next(current))
                    {
                        // Save the new position.
                        index.writePosition(current.position);

                        // Switch to a new word?
                        if (!current.word.equals(thisWord))
                        {
                            // Yes, new word -- record the previous one.
                            if ((thisWord != null) &&
                                (masterIndex != null))
                            {
                                // The finished word is recorded only when the next word appears,
                                // since its count is known only then.
                                masterIndex.addPosition(
                                    thisWord, wordCount, wordPosition);
                                ++wordsAdded;
                            }

                            // Set up the new word.
                            thisWord = current.word;
                            // Advances by the previous word's count before the count is reset,
                            // which keeps the offsets cumulative.
                            wordPosition += wordCount;
                            wordCount = 0;

                            // Yields after every 50 distinct words.
                            if (++batch == 50)
                            {
				SearchIndexer.getResponsivenessHelper().checkpoint();
                                batch = 0;
                            }
                        }

                        ++wordCount;
                    }

                    // Store the last word collected, if any.
                    if (thisWord != null)
                    {
                        // The loop records a word only when the next one begins, so the last word
                        // is stored here.
                        masterIndex.addPosition(thisWord, wordCount, wordPosition);
                        ++wordsAdded;
                    }
                }
                finally
                {
                    // Closed even when writing fails.
                    index.close();
                }
            }
            finally
            {
                // Runs before the buckets are purged, because the try blocks nest: index, then
                // positions, then buckets.
                positions.purge();
            }
        }
        finally
        {
            buckets.purge();
        }

        // Move the finished index into place.
        new File(tempPath("index")).renameTo(new File(indexPath));
    }

    /**
     * Buffers word entries in memory and writes each batch, sorted by word, to a deflated file
     * named prefix.N. On reading, it opens one loader per file and repeatedly returns the smallest
     * current entry across all the loaders.
     */
    private static class Buckets
    {
        String prefix;

        List entries = new ArrayList();
        /**
         * Sum of the buffered words' lengths in chars, not a count of entries or bytes.
         */
        int bufferedSize = 0;
        /**
         * Number of bucket files written so far, which is also the index of the next file.
         */
        int bucketCount = 0;

        private final long memoryThreshold = 3 * 1024 * 1024;

        Buckets(String prefix)
        {
            this.prefix = prefix + ".";
        }

        void add2(SearchIndexer.WordEntry next)
            throws
            IOException,
            SearchIndexer.AbortIndexing
        {
	    // Make sure to handle memory conservatively, using smaller buckets
	    // if we're running low on memory.
	    long threshold;

            // Free memory is checked on every add. At or below 3 MiB free, a bucket is flushed
            // after 50000 buffered chars instead of 200000.
            if (Runtime.getRuntime().freeMemory() <= 3 * 1024 * 1024)
	    {
		threshold = 50000;
	    }
	    else
	    {
		threshold = 200000;
	    }

            entries.add(next);
            bufferedSize = bufferedSize + next.word.length();
            if (bufferedSize >= threshold)
            {
                flush();
            }
        }

        String bucketPath(int count)
        {
            // Example: prefix "/idx/z.words" and count 0 give "/idx/z.words.0".
            return prefix + String.valueOf(count);
        }

        void flush()
            throws
            IOException,
            SearchIndexer.AbortIndexing
        {
            // An empty buffer writes nothing, so no bucket file is ever empty.
            if (entries.size() > 0)
            {
                // Sorts by word only. Collections.sort is stable, so entries for the same word
                // keep the order in which they were added.
                Collections.sort(entries, IndexBuilder.wordComparator);

                String path = bucketPath(bucketCount);
                OutputStream output;

                // Stream chain: file, 4096-byte buffer, deflater, DataOutputStream. Closing the
                // data stream closes the whole chain.
                output = SearchIndexer.getFileFactory().openOutput(path);
                try
                {
                    output = new BufferedOutputStream(output, 4096);
                    output =
                        new DeflaterOutputStream(output);

                    DataOutputStream data = new DataOutputStream(output);
                    try
                    {
                        int batch = 0;
                        for (Iterator b = entries.iterator(); b.hasNext(); )
                        {
                            SearchIndexer.WordEntry next =
                                (SearchIndexer.WordEntry)b.next();

                            // Record layout is a UTF word followed by an int position.
                            // BucketLoader.read reads the fields in the same order.
                            data.writeUTF(next.word);
                            data.writeInt(next.position);

                            // The post-increment yields on the first record and then on every
                            // 100th one.
                            if ((batch++ % 100) == 0)
                            {
				SearchIndexer.getResponsivenessHelper().checkpoint();
                            }
                        }
                    }
                    finally
                    {
                        data.close();
                    }
                }
                finally
                {
                    output.close();
                }

                // Now start accumulating a new bucket.
                entries.clear();
                // The next flush writes to a new file, so earlier buckets are never overwritten.
                ++bucketCount;
                bufferedSize = 0;
            }
        }

        BucketLoader []loaders;

        void openForReading()
            throws
            IOException,
            SearchIndexer.AbortIndexing
        {
            int count = 0;

            loaders = new BucketLoader[bucketCount];
            for (int i = 0; i < bucketCount; i++)
            {
                // count always equals i here, so loader i reads bucket file i.
                loaders[i] = new BucketLoader(bucketPath(count), bucketCount);
                // Primes the loader with its first record so the merge can compare current
                // entries.
                loaders[i].read();

                if (((count++) % 10) == 0)
                {
		    SearchIndexer.getResponsivenessHelper().checkpoint();
                }
            }
        }

        /**
         * Re-sorts every loader by its current entry on each call and takes the first loader that
         * is not exhausted. With zero buckets the array is empty and this returns false.
         */
        boolean next(SearchIndexer.WordEntry destination)
        {
            Arrays.sort(loaders, IndexBuilder.Buckets.positionComparator);
            for(int i = 0; i < loaders.length; i++)
            {
                if (!loaders[i].exhausted)
                {
                    // The fields are copied rather than sharing the object, because read() then
                    // overwrites the loader's current entry.
                    destination.word = loaders[i].current.word;
                    destination.position = loaders[i].current.position;
                    loaders[i].read();
                    return true;
                }
            }

            return false;
        }

        /**
         * Works even if openForReading never ran (loaders is null). Close errors are ignored so
         * that every bucket file still gets deleted.
         */
        void purge()
        {
            int count = 0;

            for (int i = 0; i < bucketCount; i++)
            {
                if ((loaders != null) && (loaders[i] != null))
                {
                    try
                    {
                        loaders[i].close();
                    }
                    catch(IOException ex)
                    {
                    }
                }

                new File(bucketPath(count)).delete();
                ++count;
            }
        }

        /**
         * Orders by word, then ascending position. Two loaders holding the same word and position
         * make it throw a RuntimeException.
         */
        static Comparator positionComparator =
            new Comparator()
        {
            public int compare(Object a, Object b)
            {
                // Sort by word, then by ascending position.
                int result =
                    ((BucketLoader)a).current.word.compareTo(
                    ((BucketLoader)b).current.word);
                if (result != 0)
                {
                    return result;
                }
                else if (((BucketLoader)a).current.position <
                    ((BucketLoader)b).current.position)
                {
                    return -1;
                }
                else if (((BucketLoader)a).current.position >
                    ((BucketLoader)b).current.position)
                {
                    return 1;
                }
                else
                {
                    throw new RuntimeException(
                        "Positions should never be equal.");
                }
            }
        };

        static class BucketLoader
        {
            BucketLoader(String filename, int count)
                throws
                IOException
            {
                InputStream input;

                input = SearchIndexer.getFileFactory().openInput(filename);

                // Up to 25 buckets each get a 4096-byte buffer. Beyond that, the 102400 bytes are
                // shared. Example: 50 buckets give 25 * 4096 / 50 = 2048 bytes each.
                int avgSize = 4096;
                if (count > 25)
                {
                    avgSize = (25 * avgSize) / count;
                }

                input = new BufferedInputStream(input, avgSize);
                input = new InflaterInputStream(input);

                this.input = new DataInputStream(input);
            }

            void close()
                throws
                IOException
            {
                this.input.close();
            }

            /**
             * Any IOException, including end of file, closes the stream and marks the loader
             * exhausted. current then keeps the last record it read.
             */
            void read()
            {
                if (!exhausted)
                {
                    try
                    {
                        current.word = input.readUTF();
                        current.position = input.readInt();
                        exhausted = false;
                    }
                    catch(IOException ex)
                    {
                        try
                        {
                            close();
                        }
                        catch(IOException e)
                        {
                        }

                        exhausted = true;
                    }
                }
            }

            SearchIndexer.WordEntry current =
                new SearchIndexer.WordEntry(0, null);
            DataInputStream input;
            boolean exhausted = false;
        }
    }

    /**
     * Compares words only, by String.compareTo, which orders by UTF-16 code unit.
     */
    private static Comparator wordComparator =
        new Comparator()
    {
        public int compare(Object a, Object b)
        {
            return ((SearchIndexer.WordEntry)a).word.compareTo(
                ((SearchIndexer.WordEntry)b).word);
        }
    };
}
