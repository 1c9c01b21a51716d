package com.amazon.ebook.booklet.search;

import com.amazon.ebook.booklet.htmlreader.impl.HTMLBookView;
import com.amazon.ebook.booklet.reader.sdk.ReaderSDK;
import com.amazon.ebook.booklet.reader.metadata.MetadataReader;
import com.amazon.ebook.booklet.reader.metadata.annotation.Annotation;
import com.amazon.ebook.booklet.reader.sdk.Location;
import com.amazon.ebook.booklet.reader.sdk.content.Position;
import com.amazon.ebook.booklet.search.sdk.LocationResult;
import com.amazon.ebook.booklet.search.sdk.Logger;
import com.amazon.ebook.booklet.search.sdk.SearchQuery;
import com.amazon.ebook.booklet.search.sdk.SearchResult;
import com.amazon.ebook.booklet.search.sdk.SearchUtil;
import com.amazon.ebook.booklet.search.sdk.Searcher;
import com.amazon.ebook.booklet.search.sdk.SectionResult;
import com.amazon.ebook.booklet.search.sdk.stemming.Stemmer;
import com.amazon.ebook.framework.kos.content.ContentItem;
import com.amazon.ebook.framework.kos.content.ContentProperty;
import com.amazon.ebook.util.text.LocaleUtil;
import com.amazon.ebook.util.text.TextUtil;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;

/**
 * Search implementation suitable for e-book files.
 */
public abstract class TitleSearch
{
   private Set searchWords = new HashSet(); // Set<String>
   protected boolean searching = true;
   protected String path;
   protected ContentItem content;

   protected Searcher wordSearch;
   protected Map metadataKeys; // Map<String, String>
   protected TreeMap positions;

   private static final String KEY_TYPE = "t";
   private static final String KEY_SECTION = "s";
   private static final String KEY_POSITION = "p";
   private static final String TYPE_NUMBER = "n";
   private static final String TYPE_SECTION = "s";
   private static final int MAX_INDEXABLE_SIZE =  100 * 1024 * 1024;

   private static Map extensionTypes; // Map<String, Class<? extends TitleSearch>>

   /**
    * The array initializer runs before the Class fields below are assigned, so each slot loads its
    * class here and caches it; a missing class throws NoClassDefFoundError and fails static
    * initialization of TitleSearch.
    */
   private static Class[]   searchTypes =
      {
         TitleSearch.audioSearchClass   == null ? (TitleSearch.audioSearchClass   = loadClass("com.amazon.ebook.booklet.search.AudioSearchProvider"))      : TitleSearch.audioSearchClass,
         TitleSearch.ocClass            == null ? (TitleSearch.ocClass            = loadClass("com.amazon.ebook.booklet.search.oc"))           : TitleSearch.ocClass,
         TitleSearch.pdfSearchClass     == null ? (TitleSearch.pdfSearchClass     = loadClass("com.amazon.ebook.booklet.search.pdf.PdfSearch2"))      : TitleSearch.pdfSearchClass,
         TitleSearch.topazSearchClass   == null ? (TitleSearch.topazSearchClass   = loadClass("com.amazon.ebook.booklet.search.g"))       : TitleSearch.topazSearchClass,
         TitleSearch.udlSearchClass     == null ? (TitleSearch.udlSearchClass     = loadClass("com.amazon.ebook.booklet.search.i"))          : TitleSearch.udlSearchClass,
         TitleSearch.htmlTitleSearchClass == null ? (TitleSearch.htmlTitleSearchClass = loadClass("com.amazon.ebook.booklet.search.HtmlTitleSearchProvider"))  : TitleSearch.htmlTitleSearchClass,
         TitleSearch.defaultSearchClass == null ? (TitleSearch.defaultSearchClass = loadClass("com.amazon.ebook.booklet.search.DefaultSearchProvider")) : TitleSearch.defaultSearchClass
      };
   static Class audioSearchClass;
   static Class ocClass;
   static Class pdfSearchClass;
   static Class topazSearchClass;
   static Class udlSearchClass;
   static Class defaultSearchClass;
   static Class htmlTitleSearchClass;

   private static Map getTypeMap()
   {
      // Built once and cached. A type whose FILE_EXTENSIONS field cannot be read is logged and
      // skipped, so the map may hold only some types.
      if(extensionTypes == null)
      {
         Map map = new HashMap();

         for(int i = 0; i < searchTypes.length; i++)
         {
            try
            {

               // FILE_EXTENSIONS holds all file extensions that this search type supports
               String[] fileExtensions = (String[])searchTypes[i].getField("FILE_EXTENSIONS").get(null);
               for(int j = 0; j < fileExtensions.length; j++)
               {
                  // Keys are lower-cased with Locale.US so lookups match the lower-cased extension
                  // in createSearch regardless of the device locale.
                  map.put(fileExtensions[j].toLowerCase(Locale.US), searchTypes[i]);
               }
            }
            catch(Throwable e)
            {
               Logger.error("Error building Search title type map:", e);
            }
         }
         
         extensionTypes = map;
      }

      return extensionTypes;
   }

   /**
    * Helper method for creating a correct search implementation
    * according to the title type.
    *
    * @param content details to determine the correct implementation
    * @return the title search of correct type
    */
    public static TitleSearch createSearch(ContentItem content)
    {
       // Returns null when there is no file path, and also for a non-archived file of length zero,
       // so callers must handle null.
       if(content.getFilePath() == null)
          return null;
       // Don't create search for empty files
       if(!content.isArchived())
       {
          if(new File(content.getFilePath()).length() == 0)
             return null;
       }
       
       String path = content.getFilePath();
       int i = path.lastIndexOf('.');
       String extension = "";

       // A trailing dot yields no extension. An unknown extension falls back to "", which the type
       // map resolves only if some type lists "" in FILE_EXTENSIONS.
       if(i != -1 && (i + 1 < path.length()))
       {
          extension = path.substring(i + 1).toLowerCase(Locale.US);

          if(!getTypeMap().containsKey(extension))
          {
             extension = "";
          }
       }

       TitleSearch search = null;
       try
       {
          // An oc result is swapped for the bc type when the open reader shows the title in an
          // HTMLBookView.
          if( (search = (TitleSearch)((Class)getTypeMap().get(extension)).newInstance()) != null && search instanceof oc)
          {
             //check html...

             ReaderSDK mgr = com.amazon.kindle.restricted.runtime.Framework.getService(ReaderSDK.class);
             if(mgr != null && mgr.getCurrentBook() != null && path.equals(mgr.getCurrentBook().getPath())
                && mgr.getCurrentBookController().getBookView() instanceof HTMLBookView)
                search = (TitleSearch)(htmlTitleSearchClass == null ? (htmlTitleSearchClass = loadClass("com.amazon.ebook.booklet.search.HtmlTitleSearchProvider")) : htmlTitleSearchClass).newInstance();
          }

          // Any failure, including a null map entry, is swallowed, so the result may be null or
          // may lack content; getFilePath then throws on a null content.
          search.content = content;
       }
       catch(Throwable t)
       {
          // Unknown or unloadable type: return whatever was created so far
       }

       return search;
    }

   public ContentItem getContent()
   {
      return content;
   }

   public Searcher getWordSearch()
   {
      // Created lazily; subclasses override this to supply their own Searcher.
      if(wordSearch == null)
      {
         wordSearch = new Searcher(getFilePath());
      }

      return wordSearch;
   }

   /**
    * Returns the last modified date for this title.
    *
    * @return the last modified date
    */
   public long getLastModified()
   {
      return SearchUtil.roundedLastModified(new File(getFilePath()));
   }

   /**
    * Converts a given word index into a position which can be
    * passed to a position listener.
    *
    * @param loc The location the word index is relative to
    * @param wordIndex The index of the word relative to the start of the position
    */
   public Position positionAt(Location loc, int wordIndex)
   {
      // Base types have no position mapping and always return null.
      return null;
   }

   public Map getMetadata()
   {
      // Built once and cached. Later changes to positions or annotations are not reflected until
      // metadataKeys is cleared.
      if(null == metadataKeys)
      {
         metadataKeys = new HashMap();

         // Add numeric location positions
         for(Iterator iter = getPositions().entrySet().iterator(); iter.hasNext();)
         {
            Map.Entry sec = (Map.Entry)iter.next();
            Integer pos = (Integer)sec.getKey();
            String progress = (String)sec.getValue();
            // Blank labels are skipped. Each key is a JSON object such as {"t":"n","p":1200}
            // mapped to its label.
            if(progress != null && progress.trim().length() > 0)
            {
               JSONObject k = new JSONObject();
               k.put(KEY_TYPE, TYPE_NUMBER);
               k.put(KEY_POSITION, pos);
               metadataKeys.put(k.toJSONString(), progress);
            }
         }
         // Add Notes
         List mdNotes = MetadataReader.getAnnotations(getFilePath());
         for(int i = 0, count = mdNotes.size(); i < count; i++)
         {
            Annotation md = (Annotation)mdNotes.get(i);
            String heading = md.text;
            // Annotation keys carry the section too, e.g. {"t":"s","s":..., "p":...}, so two notes
            // at the same position but in different sections stay distinct.
            if(heading != null && heading.trim().length() > 0)
            {
               JSONObject k = new JSONObject();
               k.put(KEY_TYPE, TYPE_SECTION);
               k.put(KEY_SECTION, md.section);
               k.put(KEY_POSITION, new Integer(md.position));
               metadataKeys.put(k.toJSONString(), heading);
            }
         }
      }

      return metadataKeys;
   }

   public TreeMap getPositions()
   {
      if(null == positions)
         positions = new TreeMap();
      return positions;
   }

   public String joinPositions()
   {
      String ret = SearchUtil.join(getPositions());
      // An empty join result becomes "" so callers never receive null.
      if(ret == null)
         ret = "";
      return ret;
   }

   public String joinAnnotations()
   {
      List mds = MetadataReader.getAnnotations(getFilePath());
      String ret = SearchUtil.join(new ArrayList(mds));
      if(ret == null)
         ret = "";
      return ret;
   }

   /**
    * Should read all the supported characters between <code>wordStartIndex</code>
    * and <code>wordEndIndex</code>. Any whitespace should be replaced with
    * a normal white space character. Guaranteed to read at least
    * <code>maxWordsToRead</code>, not neccessagily all between
    * <code>wordStartIndex</code> and <code>wordEndIndex</code>.
    */
   protected abstract String readWords(Location loc, int wordStartIndex, int wordEndIndex, int maxWordsToRead);

   public SearchResult parseKey(String mdKey)
   {
      SearchResult result = null;
      try
      {

         // Reverses the key format built by getMetadata. A malformed key, missing position or
         // non-numeric position is logged and yields null. The label is null when the key is not
         // in the metadata map.
         JSONObject k = (JSONObject)JSONValue.parseWithException(mdKey);
         int pos = ((Number)k.get(KEY_POSITION)).intValue();
         String type = (String)k.get(KEY_TYPE);
         String label = (String)getMetadata().get(mdKey);
         if(TYPE_NUMBER.equals(type))
         {
            result = new LocationResult(pos, label);
         }
         else if(TYPE_SECTION.equals(type))
         {
            String title = (String)k.get("s");
            result = new SectionResult(pos, label, title);
         }
         else
         {
            result = new SearchResult(pos, label);
         }
      }
      catch(Exception s)
      {
         Logger.error("Metadata key is not an expected JSONObject", s);
      }
      return result;
   }

   /**
    * Builds the result for a hit: the words leading up to the hit and
    * the text at the hit, cropped to a word boundary.
    */
   public SearchResult buildSnippet(Location loc, SearchQuery hit, int hitDelta, int context)
   {
      // Clears searching while the snippet is read and always restores it in the finally block,
      // even on exceptions.
      searching = false;
      try
      {

         int wordStart = -1;
         int wordEnd = -1;

         int[] words = hit.getWordIndices(hitDelta);
         // With no word indices, wordStart and wordEnd stay -1 and equal, so no leading context is
         // read.
         if(words.length > 0)
         {
            wordStart = words[0];
            wordEnd = words[words.length - 1];
         }

         // Read this much text to see if we need to crop it.
         int cropReadAhead = 500;

         int charsAfter = context;
         int charsAfterLimit = context + 10;

         // initialize the word strings
         String startingSnippetText = "";
         // Text from the hit to the last query word is read when the hit comes before it;
         // otherwise up to 500 word indices ahead, capped at 125 words.
         if(hitDelta < wordEnd)
         {
            startingSnippetText = readWords(loc, hitDelta, wordEnd, 100);
         }
         else
         {
            startingSnippetText = readWords(loc, hitDelta, hitDelta + cropReadAhead, cropReadAhead / 4);
         }

         String[] snippetWords = new String[0];
         if(wordStart != wordEnd)
         {
            String fullContextText = readWords(loc, wordStart, wordEnd, 300);
            int end_index = fullContextText.indexOf(startingSnippetText);
            // An exact-match failure falls back to a fuzzy search. A result of 0 or less means no
            // leading text is taken.
            if(end_index < 0)
               end_index = SearchUtil.fuzzyIndexOf(fullContextText, startingSnippetText);

            if(end_index > 0)
            {
               if(end_index > fullContextText.length())
                  end_index = fullContextText.length();
               String delta_words = fullContextText.substring(0, end_index);

               String lang = getWordSearch().getLanguage(hit);
               String[] wordAsArray = TextUtil.splitWords(delta_words, lang, true);
               int total_len = 0;
               int wordWalker = 0;

               // walk back from the hit until enough leading characters are collected
               while(total_len < charsAfter && wordWalker + 1 <= wordAsArray.length)
               {
                  wordWalker++;
                  total_len += (1 + wordAsArray[wordAsArray.length - wordWalker].length());
               }

               // drop words again while the leading text is too long
               while(total_len > charsAfterLimit)
               {
                  total_len -= (1 + wordAsArray[wordAsArray.length - wordWalker].length());
                  wordWalker--;
               }

               // A negative start takes the last wordWalker words of the prefix.
               snippetWords = (String[])SearchUtil.subArray(wordAsArray, -wordWalker);
            }
         }

         SearchResult hitDetail = hit.createResult(snippetWords, hitDelta, startingSnippetText);

         // Cap it
         if(hitDetail.getText().length() > cropReadAhead)
            hitDetail.setText(hitDetail.getText().substring(0, cropReadAhead));

         // truncate to word boundary
         // use BreakIterator

         String interveningText = hitDetail.getText();
         String lang = getWordSearch().getLanguage(hit);
         BreakIterator breakIter = BreakIterator.getWordInstance(LocaleUtil.toLocale(lang));
         breakIter.setText(interveningText);
         breakIter.last();
         int offset = breakIter.previous();
         // It is cut at the last word break only if that break lies past 250 characters, so short
         // snippets are never trimmed to near-empty.
         if(offset != BreakIterator.DONE && offset > cropReadAhead / 2)
         {
            hitDetail.setText(interveningText.substring(0, offset));
         }

         hitDetail.setHighlightWords(searchWords);
         return hitDetail;
      }
      finally
      {
         searching = true;
      }
   }

   public void open(SearchQuery query, Map options)
   {
      // Sets the indexer flag for the duration of the query; close always clears it, even if
      // release throws.
      SearchIndexer.active = true;
      query.prepare(getWordSearch(), options);
      searchWords.clear();

      Stemmer stemmer = Stemmer.create(query, getWordSearch(), false);
      String[] languages = SearchUtil.split(BookletApp.getInstance().getLanguages());

      for(int i = 0; i < languages.length; i++)
      {
         // Highlight words are the union of stems across every configured language, replacing any
         // from the previous query.
         searchWords.addAll(Arrays.asList(stemmer.getStems(languages[i])));
      }
   }

   public void close(SearchQuery query)
   {
      try
      {
         query.release();
      }
      finally
      {
         SearchIndexer.active = false;
      }
   }

   /**
    * Returns the file path of this title.
    *
    * @return the title's file path
    */
   public String getFilePath()
   {
      return content.getFilePath();
   }

   /**
    * Returns the title of this title.
    *
    * @return the title's title
    */
   public String getTitle()
   {
      return (String)getContent().getProperty(ContentProperty.TITLE);
   }

   /**
    * Used to determine if this title has positions.
    * @return True if the title's next method will return positions, or False if not.
    */
   public boolean hasPositions()
   {
      return false;
   }

   /**
    * Used to determine if this title can be used to display text.
    * @return True if the title is a non-text title type, or False if it's a text title type.
    */
   public boolean isNonText()
   {
      return false;
   }

   /**
    * Used to determine if this title can be indexed.
    * @param indexedVersion The version at which this title was indexed.
    * @return True if the title can be indexed, otherwise False.
    */
   public boolean isIndexable(int indexedVersion)
   {
      try
      {
         // Fixed-layout titles and files over 100 MiB (104857600 bytes) are excluded. An error
         // while checking counts as not indexable.
         return !isFixedLayout() && new File(getFilePath()).length() <= MAX_INDEXABLE_SIZE;
      }
      catch(Exception e)
      {
         Logger.error("Error determining if title is eligible for indexing.", e);
      }

      return false;
   }

   /**
    * Used to determine if this title is of a known type by Booklet.
    * @return True if Booklet supports this title's format, otherwise False.
    */
   public boolean isSupported()
   {
      return false;
   }

   /**
    * Used to determine if this title is fixed layout.
    * @return True if the title is fixed layout, otherwise False.
    */
   public boolean isFixedLayout()
   {
      return false;
   }


   /**
    * Iterates through this title, returning words.
    * Classes implementing this method should ensure thread-safety, so that only one
    * iterator should ever be active at a time.  It is recommended that this be done by
    * a) making the Iterator class static and b) synchronizing on a generic object.
    * @return An Iterator of words.
    */
   public abstract Iterator wordIterator(int position);


   public Iterator iterator()
   {
      return wordIterator(0);
   }

   static Class loadClass(String className)
   {
      try
      {
         return Class.forName(className);
      }
      catch(ClassNotFoundException e)
      {
         // Converts the checked exception into an Error that keeps the cause, so it can be thrown
         // from the static array initializer.
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }
}
