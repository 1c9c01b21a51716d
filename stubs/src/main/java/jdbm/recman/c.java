// Stand-in for the device build's file-access hook of the jdbm record manager (absent from jdbm 1.0).
package jdbm.recman;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Opens the files of a record manager.
 */
public interface c {
    FileInputStream fo(String name) throws IOException;

    RandomAccessFile SM(String name, String mode) throws IOException;

    FileOutputStream hO(String name) throws IOException;
}
