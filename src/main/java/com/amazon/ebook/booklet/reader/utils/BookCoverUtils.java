/*
 * Stores book cover images on disk. saveCoverImage checks the target, compares the first four
 * bytes of the raw data with COVER_SIGNATURE through hasImageSignature, and writes the bytes
 * unchanged. writeCoverImage instead redraws an AWT Image into an RGB buffer and hands it to
 * ImageIO for encoding.
 */
package com.amazon.ebook.booklet.reader.utils;

import com.amazon.ebook.util.log.Log;
import com.amazon.ebook.util.text.StringUtil;
import com.amazon.kindle.util.FileUtils;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class BookCoverUtils
{

    private static final Log LOG = Log.getLogger( "BookCoverUtils" );

    private static final int COVER_SIGNATURE = 0xFFD8FFE0;


    private static Boolean hasImageSignature( final byte[] coverImage)
    throws IOException{

        DataInputStream ds = new DataInputStream( new ByteArrayInputStream( coverImage));

        try{

            // readInt reads the first four bytes as one big-endian int, so data shorter than four
            // bytes raises an EOFException instead of returning false.
            final int signature = ds.readInt();

            LOG.debug("File Signature code - " + String.format("0x%08x", signature));

            if ( signature == COVER_SIGNATURE ){
                return true;
            }
        }finally{
            ds.close();
        }

        return false;
    }

    public static boolean saveCoverImage( final byte[] coverImage, final String path,
                                          final String coverFileName ) throws IOException{

        // The checks run left to right, so ensureDirectoryExists is only called once path and
        // coverFileName are both non-empty.
        if ( StringUtil.isEmpty( path ) || StringUtil.isEmpty( coverFileName ) || !FileUtils.ensureDirectoryExists( path )){
            LOG.error("Invalid file path or filename");
            return false;
        }

        try{
            /* check whether the image is a JPEG image */
            if( !hasImageSignature(coverImage)){
                LOG.info("Cover Image - Unsupported mime type");
                return false;
            }
        }catch( IOException ex){
            LOG.info( "Exception while checking the mime type of an image" );
        }

        // Plain concatenation with no separator added, so path must already end with one, e.g.
        // "/covers/" + "b.jpg".
        final String fileNamePath = path + coverFileName;
        FileOutputStream coverStream = new FileOutputStream( fileNamePath );
        try{
            coverStream.write( coverImage );
        }finally{
            coverStream.close();
        }

        return true;
    }

    /**
     * Writes the cover image to the path in the given image format ("jpg", "png", ...); false when
     * the format has no writer.
     */
    public static boolean writeCoverImage(final Image cover, final String format, final String path)
            throws IOException {
        // getWidth(null) and getHeight(null) return -1 while the image is still loading, and the
        // BufferedImage constructor rejects that, so cover must be fully loaded; TYPE_INT_RGB
        // drops any alpha channel.
        final BufferedImage image = new BufferedImage(
                cover.getWidth(null), cover.getHeight(null), BufferedImage.TYPE_INT_RGB);
        final Graphics2D g = image.createGraphics();
        try {
            g.drawImage(cover, 0, 0, null);
        } finally {
            g.dispose();
        }
        return ImageIO.write(image, format, new File(path));
    }
}
