/*
 * Writes a sparse sample of an int sequence to a file and then reads it back once. add writes the
 * values at counts 0, 100, 200 and so on, and keeps the latest unwritten value in pending, where
 * -1 means none. openForRead appends a non-negative pending value, closes the output and reopens
 * the file for input. readNext decrements written, so getWrittenCount reports how many values are
 * left; PositionIndex.writeIntSequence stops when it reaches zero.
 */
package com.amazon.ebook.booklet.search.sdk;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A simple int sequence built during indexing.
 */
class IntSequenceFile {
   
   String path;
   DataOutputStream dataOut;
   DataInputStream dataIn;
   int count = 0;
   int written = 0, pending = -1;
   
   public IntSequenceFile(String path) throws IOException {
       
       this.path = path;
       
       OutputStream out = SearchIndexer.getFileFactory().openOutput(path);
       out = new BufferedOutputStream(out, 4096);
       dataOut = new DataOutputStream(out);

   }
   
   /** Adds a new int; only every 100th value (and the last one) is written.  */
   void add(int value) throws IOException {
       
       // For example, 251 adds write the values at counts 0, 100 and 200 and leave the value at
       // count 250 pending; openForRead then writes it as the fourth value.
       if (count % 100 == 0) {
           write(value);
       } else {
           pending = value;
       }
       count++;
       
   }

   private void write(int value) throws IOException {
       dataOut.writeInt(value);
       written++;
       pending = -1;
   }

   void openForRead() throws IOException {
       
       // append pending
       if (pending >= 0) {
           write(pending);
       }

       closeOutput();

       InputStream in = SearchIndexer.getFileFactory().openInput(path);
       in = new BufferedInputStream(in, 4096);
       dataIn = new DataInputStream(in);
       
   }
   
   int getWrittenCount() {
       return written;
   }

   int readNext() throws IOException {
       // The count drops before the read, so a failed read still uses one up.
       written--;
       return dataIn.readInt();
   }

   private void closeOutput() {
       try {
           if (dataOut != null) {
               dataOut.close();
               dataOut = null;
           }
        } catch (IOException e) {}
   }
   
   void purge() {
       closeOutput();
      try {
          if (dataIn != null) {
              dataIn.close();
              dataIn = null;
          }
       } catch (IOException e) {}
       // Closes both streams before deleting the file.
       new File(path).delete();       
   }
   
}
