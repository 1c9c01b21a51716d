/*
 * Installs a zip package into a directory in stages. The archive is first extracted into a sibling
 * directory with a .new suffix, and each entry must resolve inside it and match its recorded
 * CRC-32. After extraction, the existing destination is renamed to the .old sibling, the .new
 * directory is renamed into its place, and .old is deleted. Every directory and file created
 * during extraction is added to the caller's list, and failures are raised as the package
 * exceptions.
 */
package com.amazon.ebook.framework.impl.ad;

import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageIOException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageInvalidCRCException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageMissingException;
import com.amazon.ebook.framework.ad.exceptions.pkg.AdPackageUnzipException;
import com.amazon.ebook.framework.ad.exceptions.pkg.InvalidAdPackageException;
import com.amazon.ebook.util.log.Logger;
import com.amazon.ebook.util.log.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AdZipUtils
{
    private static final Logger logger = LoggerFactory.getLogger("AdZipUtility");

    private static final String NEW_SUFFIX = ".new";
    private static final String OLD_SUFFIX = ".old";

    public static void unzipPackage(String path, String newDir, List createdPaths)
            throws AdPackageMissingException, AdPackageUnzipException, InvalidAdPackageException
    {
        // Fails before touching any directory if the archive path is not a regular file.
        File archive = new File(path);
        if (!archive.isFile())
        {
            throw new AdPackageMissingException(logger, path);
        }

        int filesUnpacked = 0;

        // Trailing separators are removed so the suffixes attach to the directory name itself;
        // "dest/" would otherwise give "dest/.new", a child rather than a sibling.
        newDir = stripTrailingSeparators(newDir);

        if (Logger.isDebugEnabled())
        {
            logger.debug("Clean dest dir: " + newDir);
        }
        File dest = new File(newDir);
        File newDestDir = new File(newDir + NEW_SUFFIX);
        File oldDestDir = new File(newDir + OLD_SUFFIX);

        // Delete existing directories.
        if (DirUtils.wipeDir(oldDestDir) && DirUtils.wipeDir(newDestDir))
        {
            if (!DirUtils.createDir(newDestDir))
            {
                String msg =
                    "Cannot create destination directory: "
                    + newDestDir.getAbsolutePath();
                throw new AdPackageUnzipException(logger, msg);
            }
        }
        else
            throw new AdPackageUnzipException(logger,
                    "Cannot wipe temporary directories");

        ZipFile zipFile = null;
        try
        {
            String entryName = null;
            zipFile = new ZipFile(archive);
            for (Enumeration entries = zipFile.entries(); entries.hasMoreElements();)
            {
                ZipEntry entry = (ZipEntry)entries.nextElement();
                entryName = entry.getName();

                if (Logger.isDebugEnabled())
                {
                    logger.debug("processing : " + entryName);
                }
                // Canonical paths resolve ".." segments, so an entry such as "../x" that lands
                // outside .new is rejected before anything is written for it.
                if (!isInsideDir(newDestDir, new File(newDestDir, entryName)))
                {
                    String msg =
                        "Entry is outside of destination directory: "
                        + entryName;
                    throw new AdPackageUnzipException(logger, msg);
                }
                File dir = new File(newDestDir, entryName);
                // For a file entry, the parent is the directory that must exist, because an
                // archive may list a file without a separate entry for its directory.
                if (!entry.isDirectory())
                {
                    dir = dir.getParentFile();
                }

                if (!dir.isDirectory())
                {
                    if (!DirUtils.createDir(dir))
                    {
                        String msg =
                            "Cannot create directory to unzip: "
                            + dir.getAbsolutePath();
                        throw new AdPackageUnzipException(logger, msg);
                    }
                    createdPaths.add(dir);
                }

                if (entry.isDirectory())
                {
                    continue;
                }
                filesUnpacked++;
                BufferedInputStream in = null;
                BufferedOutputStream out = null;
                try
                {
                    CheckedInputStream csumIs =
                            new CheckedInputStream(zipFile.getInputStream(entry),
                                    new CRC32());
                    in = new BufferedInputStream(csumIs);

                    File entryFile = new File(newDestDir, entryName);
                    // Added before the file is opened, so even a partly written file is in the
                    // caller's list.
                    createdPaths.add(entryFile);
                    out = new BufferedOutputStream(new FileOutputStream(entryFile));

                    int bytesRead;
                    byte[] buf = new byte[1024];

                    // read returns -1 only at end of stream, and a zero-byte read writes nothing
                    // and the loop continues.
                    while ((bytesRead = in.read(buf, 0, buf.length)) >= 0)
                    {
                        if (bytesRead > 0)
                        {
                            out.write(buf, 0, bytesRead);
                        }
                    }

                    // The checksum covers only the bytes read through csumIs, so the whole entry
                    // must be read before the values are compared.
                    long expectedCRC = entry.getCrc();
                    if (csumIs.getChecksum().getValue() != expectedCRC)
                    {
                        throw new AdPackageInvalidCRCException(logger, entry.getName(),
                                csumIs.getChecksum().getValue(), expectedCRC);
                    }
                }
                finally
                {
                    IoUtils.closeInputStream(in);
                    IoUtils.closeOutputStream(out);
                }
            }
        }
        catch (IOException e)
        {
            logger.error(Logger.EXCEPTION_EVENT, null, null, e);
            // Clean up the partial output in .new and .old for the next attempt
            DirUtils.deleteDir(newDestDir);
            DirUtils.deleteDir(oldDestDir);
            throw new AdPackageIOException(logger, path);
        }
        finally
        {
            IoUtils.closeZipFile(zipFile);
        }

        if (Logger.isDebugEnabled())
        {
            logger.debug("unzip unpack filecount " + filesUnpacked);
        }
        // If no destination exists yet, this rename is skipped and the new directory simply moves
        // into place.
        if (dest.exists() && !dest.renameTo(oldDestDir))
        {
            String msg =
                "Cannot rename existing directory to old directory: "
                + dest.getAbsolutePath();
            throw new AdPackageUnzipException(logger, msg);
        }
        // Between the two renames the destination path briefly does not exist.
        if (!newDestDir.renameTo(dest))
        {
            String msg =
                "Cannot rename temp directory to: "
                + dest.getAbsolutePath();
            throw new AdPackageUnzipException(logger, msg);
        }
        if (!DirUtils.deleteDir(oldDestDir))
        {
            String msg = "Cannot cleanup old directory: " + oldDestDir;
            throw new AdPackageUnzipException(logger, msg);
        }
    }

    private static boolean isInsideDir(File baseDir, File file) throws IOException
    {
        String base = baseDir.getCanonicalPath();
        String target = file.getCanonicalPath();
        // Appending the separator stops prefix matches on sibling names: with base /d/x.new,
        // /d/x.newer/f is rejected while /d/x.new/f is accepted.
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    private static String stripTrailingSeparators(String separatedStr)
    {
        if (separatedStr == null)
        {
            return null;
        }
        String str = separatedStr;
        int length = separatedStr.length();
        // For example, "/d/ads//" becomes "/d/ads", and a lone separator becomes an empty string
        // because the loop stops at length 0.
        while (length != 0
                && str.charAt(str.length() - 1) == File.separatorChar)
        {
            str = str.substring(0, str.length() - 1);
            length = str.length();
        }
        return str;
    }

}
