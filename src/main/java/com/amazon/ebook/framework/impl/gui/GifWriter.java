package com.amazon.ebook.framework.impl.gui;

import com.amazon.ebook.framework.impl.booklet.ScreenSource;
import com.amazon.ebook.framework.impl.booklet.BookletContextImpl;
import com.amazon.ebook.util.kgt.DisplayInfo;
import com.amazon.ebook.util.kgt.DisplayInfo2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The <code>GifWriter</code> class provides methods for generating gif image
 * formatted data from a source. Generates gif images with a 2-bit, 4-bit or
 * 8-bit grayscale color palette.
 * 
 */
final class GifWriter
{

    /**
     * Creates a new <code>GifWriter</code> object that should not be
     * subclassed.
     */
    private GifWriter()
    {
    }

    /**
     * Writes gif data for a source of pixels into an output stream
     * 
     * @param gif_output
     *            target output stream where gif bytes are written
     * @param data
     *            gif input, stream of palette color indices, one per pixel.
     * @param width
     *            gif input, width in pixels of the target image
     * @param height
     *            gif input, height in pixels of the target image
     * @param color_bits
     *            gif input size in bits of the color palette
     * @param color_palette
     *            gif input, RGB triplets of each for all colors in palette
     * @param bg_color_index
     *            gif input, 0 begining color palette index for background color
     * @param tr_color_index
     *            gif input, same for transparent color
     * @exception IOException
     *                if data can't be read properly
     */
    static void writeGif(OutputStream gif_output, InputStream data, int width, int height, int color_bits,
            int[] color_palette, int bg_color_index, int tr_color_index) throws IOException
    {
        // 6 byte header
        // 7 byte logical screen descriptor
        // 8 bytes for graphic control extension
        // 10 bytes for image descriptor
        // ..
        // trailer = 1 byte

        // write gif header
        writeString(gif_output, "GIF89a");

        // write screen descriptor
        writeShort(gif_output, width);
        // The logical screen always matches the single image frame written below, so both share
        // width and height.
        writeShort(gif_output, height);

        // þ - A bit set indicatesGlobal Color Table exists which
        // follows this
        // þ - the color resolution bits, always set to 8 bits of color
        // þ - a sort flag boolean meaning the colors are not sorted by
        // frequency
        // þ - the size of the color table (log2) in the last 3 bits, so we
        // subtract one from our power of two value
        int packed_bit_flag = (1 << 7);
        packed_bit_flag |= 0x70;
        // The low three bits hold log2(table size) - 1, so depth 8 gives 7 and a 256-entry table;
        // with the 0x80 and 0x70 bits the packed byte is 0xF7.
        packed_bit_flag |= color_bits - 1;
        writeByte(gif_output, packed_bit_flag);

        // write the indexed pixel color we want as the background
        writeByte(gif_output, bg_color_index);

        // write the pixel for a blank in the table (always 0)
        writeByte(gif_output, 0);

        // write global color table size is none is present
        int pal_size = (1 << color_bits);
        // The global table always holds exactly 2^color_bits entries as the packed byte declares;
        // palette entries past the array end are padded with black (0).
        for (int c = 0; c < pal_size; ++c)
        {
            // A shorter palette is padded here instead of failing, so the stream stays well
            // formed.
            int color = (c < color_palette.length) ? color_palette[c] : 0;
            writeByte(gif_output, (color >> 16) & 0xFF);
            writeByte(gif_output, (color >> 8) & 0xFF);
            writeByte(gif_output, color & 0xFF);
        }

        // -1 means no transparency, and then the graphic control extension is left out entirely.
        if (tr_color_index != -1)
        {
            writeByte(gif_output, 0x21); // header
            writeByte(gif_output, 0xF9); // graphics control label
            writeByte(gif_output, 4); // size of package to fill

            // Bit 0 marks the index written below as transparent; the two zero bytes that follow
            // are the delay time.
            writeByte(gif_output, 0x01); // flags
            writeByte(gif_output, 0x00);
            writeByte(gif_output, 0x00);

            writeByte(gif_output, tr_color_index);

            writeByte(gif_output, 0x00); // terminator
        }

        // <Data> = Image Descriptor + Image Data
        // <Image Descriptor> = Image Separator (1) + Image Left Position (2) +
        // Image Top Position
        // (2) + Image Width (2) + Image Height (2) + Packed Field (1)

        // write image descriptor as basically an empty header
        writeByte(gif_output, 0x2c); // header
        // The frame starts at the origin and covers the whole logical screen.
        writeShort(gif_output, 0); // position of image on screen
        writeShort(gif_output, 0);
        writeShort(gif_output, width);
        writeShort(gif_output, height);
        // A zero packed field means no local color table and no interlacing, so the global table
        // applies.
        writeByte(gif_output, 0); // flags

        // LZW compressed data
        writeByte(gif_output, Math.max(2, color_bits));
        // GIF requires a minimum code size of at least 2 even for 2-bit data, and LZW starts one
        // bit wider to fit the clear and end codes; depth 2 gives size 2 and first codes of 3
        // bits.
        LZW.encode(gif_output, Math.max(2, color_bits) + 1, data);

        // ending block
        writeByte(gif_output, 0);

        // trailer packet, constant value
        writeByte(gif_output, 0x3B);
    }

    /**
     * Writes 16-bit number (LSB) into output stream
     * 
     * @param gif_output
     *            output stream
     * @param value
     *            value of 16 bit integer to write to stream
     * @exception IOException
     *                if stream is improperly closed
     */
    private static void writeShort(OutputStream gif_output, int value) throws IOException
    {
        // GIF stores 16-bit values little endian; 600 is written as 0x58 then 0x02. Values above
        // 65535 lose their high bits.
        writeByte(gif_output, value & 255);
        writeByte(gif_output, (value >> 8) & 255);
    }

    /**
     * Writes a byte into output stream
     * 
     * @param gif_output
     *            output stream
     * @param byteVal
     *            byte value to write
     * @exception IOException
     *                if stream is improperly closed
     * 
     */
    private static void writeByte(OutputStream gif_output, int byteVal) throws IOException
    {
        gif_output.write(byteVal);
    }

    /**
     * Writes a specified string into ouput stream
     * 
     * @param gif_output
     *            output stream
     * @param target
     *            string to write
     * @exception IOException
     *                if stream is improperly closed
     */
    private static void writeString(OutputStream gif_output, String target) throws IOException
    {
        // The header is plain ASCII, so the platform charset gives the same six bytes.
        gif_output.write(target.getBytes());
    }

    /**
     * Writes the current screen content as gif data into an output stream.
     * Nothing is written if the screen depth is not 2, 4 or 8 bits.
     * 
     * @param source
     *            source of the screen
     * @param gif_output
     *            target output stream where gif bytes are written
     * @exception IOException
     *                if the screen can't be read or the gif can't be written
     */
    static void encodeScreen(ScreenSource source, OutputStream gif_output) throws IOException
    {
        DisplayInfo display;
        // The depth decides both the palette and how many pixels each frame buffer byte holds.
        int depth = (display = DisplayInfo2.getInstance().getDisplayInfo()).getDepth();
        InputStream data = ((BookletContextImpl) source).getPluginRegistry().getDisplay().getFrameBufferStream();
        try
        {
            // Any other depth makes the method return without writing anything.
            if (depth != 2 && depth != 4 && depth != 8)
            {
                throw new IOException("Unknown screen depth, cannot map");
            }
            // Once wrapped, each read yields one pixel index instead of one packed byte.
            data = new Unpack(data, depth);
        }
        catch (IOException exception)
        {
            // An unsupported depth is silently ignored; the finally block still runs but finds no
            // Unpack and writes nothing.
            return;
        }
        finally
        {
            // only a stream of a known screen depth can be written
            if (data instanceof Unpack)
            {
                // The GIF is written from the finally block, so it runs only after the depth check
                // passed and data was wrapped. Background index 0 and no transparency are fixed.
                writeGif(gif_output, data, display.getWidth(), display.getHeight(), depth,
                        ((Unpack) data).getPalette(), 0, -1);
                data.close();
            }
        }
    }
    
    // Linear (Ideal) grayscale levels 
    private final static int[] PALETTE_4 = { 0xFFFFFF, 0xAAAAAA, 0x555555, 0x000000 };

    // Linear (Ideal) grayscale levels 
    private final static int[] PALETTE_16 = { 0xFFFFFF, 0xEEEEEE, 0xDDDDDD, 0xCCCCCC, 0xBBBBBB,
                                              0xAAAAAA, 0x999999, 0x888888,
                                              0x777777, 0x666666, 0x555555, 0x444444, 
                                              0x333333, 0x222222, 0x111111, 0x000000 };
    /**
     * Each gray level covers sixteen indices, except 0x666666 and 0x111111 with eight, so all 256
     * byte values map to a level.
     */
    private final static int[] PALETTE_256 = {
            0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
            0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
            0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE,
            0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE, 0xEEEEEE,
            0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD,
            0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD, 0xDDDDDD,
            0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC,
            0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC, 0xCCCCCC,
            0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB,
            0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB, 0xBBBBBB,
            0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA,
            0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA, 0xAAAAAA,
            0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999,
            0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999, 0x999999,
            0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888,
            0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888, 0x888888,
            0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777,
            0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777, 0x777777,
            0x666666, 0x666666, 0x666666, 0x666666, 0x666666, 0x666666, 0x666666, 0x666666,
            0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555,
            0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555, 0x555555,
            0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444,
            0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444, 0x444444,
            0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333,
            0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333, 0x333333,
            0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222,
            0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222, 0x222222,
            0x111111, 0x111111, 0x111111, 0x111111, 0x111111, 0x111111, 0x111111, 0x111111,
            0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000,
            0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000, 0x000000
        };

    /**
     * The <code>UnPack</code> class splits a byte stream of packed pixels
     * into one palette color index per read.
     */
    private static class Unpack extends InputStream
    {
        /**
         * Creates a new <code>Unpack</code> object
         * 
         * @param in
         *            input byte stream
         * @param depth
         *            number of bits per pixel
         */
        Unpack(InputStream in, int depth)
        {

            m_in = in;
            if (depth == 2) 
            {
                // Depth 2 packs four pixels per byte, read most significant first.
                m_mask = (1 << depth) - 1;
                m_steps = 4;
                m_palette = PALETTE_4;
            } 
            else if (depth == 4) 
            {
                m_mask = (1 << depth) - 1;
                m_steps = 2;
                m_palette = PALETTE_16;
            } 
            else 
            {
                // Depth 8 is one pixel per byte, so the mask passes the byte through unchanged.
                m_mask = (1 << 8) - 1;
                m_steps = 1;
                m_palette = PALETTE_256;
            }
            m_depth = depth;
        }

        /**
         * Reads a single byte from the input stream when needed and extracts
         * the next pixel value from it as a palette color index
         * 
         * @see java.io.InputStream#read()
         */
        @Override
        public int read() throws IOException
        {
            // A new byte is fetched only after all pixels in the previous one were returned.
            if (bit_holder == 0)
            {
                input_holder = m_in.read();
                // End of input ends the pixel stream even mid-byte; pixels left in a partial byte
                // are never produced.
                if (input_holder == -1)
                {
                    return -1;
                }
                bit_holder = m_steps;
            }
            bit_holder -= 1;
            // Pixels come out from the high bits down; for depth 4 and byte 0xA3, the first read
            // gives 0xA and the second 0x3.
            int ret = input_holder >> (m_depth * bit_holder);
            return ret & m_mask;
        }

        public int[] getPalette() {
            return m_palette;
        }

        @Override
        public void close() throws IOException
        {
            m_in.close();
        }

        /**
         * the number of pixels left until the input needs one more byte
         */
        private int bit_holder = 0;

        private final int m_mask;
        private final int m_depth;
        private final int m_steps;
        private final int[] m_palette;
        /**
         * attached bare stream, stores only pixels
         * 
         * @see #read()
         */
        private final InputStream m_in;

        /**
         * the byte holding the incoming X bits of data.
         */
        private int input_holder;

    }

    /**
     * The <code>Block256OutputStream</code> class provides a buffered
     * byte-array into a 256 sized streams.
     */
    private static class Block256OutputStream extends OutputStream
    {
        /**
         * Creates a new output stream, namely an empty cache and the present
         * packet size
         * 
         * @param out
         *            IO stream bound to the actual output stream
         */
        Block256OutputStream(OutputStream out)
        {
            super();
            this.out = out;
            count = 0;
        }

        /**
         * Writes to the cache, or flushes if the cache is full.
         * 
         * @see java.io.OutputStream#write(int)
         */
        @Override
        public void write(int ch) throws IOException
        {
            // The buffer is flushed at 254 bytes, so a sub-block never exceeds the 255-byte GIF
            // limit and the array never overflows.
            buffer[count++] = (byte) ch;
            if (count >= 254)
            {
                flush();
            }
        }

        /**
         * Write the cache to binary stream if needed and reset the
         * cache/packet pointer.
         * 
         * @see java.io.OutputStream#flush()
         */
        @Override
        public void flush() throws IOException
        {
            if (count > 0)
            {
                // Each GIF data sub-block is its length byte followed by that many bytes.
                out.write(count);
                out.write(buffer, 0, count);
                count = 0;
            }
        }

        private final OutputStream out;

        private int count;

        private final byte buffer[] = new byte[256];

    }

    /**
     * LZW data encoder.
     */
    private static class LZW
    {

        /**
         * Creates a new object which stores any read pixels in a buffer.
         * 
         * @param os
         *            binary target
         */
        LZW(OutputStream os)
        {
            // Every code byte goes through sub-block framing before reaching the gif stream.
            out = new Block256OutputStream(os);
        }

        /**
         * Stateless encoder implementation.
         * 
         * @param os
         *            gif file stream
         * @param initCodeSize
         *            starting code size (see GIF format)
         * @param data
         *            input source of data
         * @exception IOException
         *                if codes are ill-formed.
         */
        static void encode(OutputStream os, int initCodeSize, InputStream data) throws IOException
        {
            (new LZW(os)).compress(initCodeSize, data);
        }

        private static int maxValue(int numberOfBits)
        {
            return (1 << numberOfBits) - 1;
        }

        private void compress(int size, InputStream data) throws IOException
        {

            int pixel;

            // GIF specific initialization.
            initial_code_size_bitlength = size; // must be > 1
            clear_code_written = false;
            code_size = initial_code_size_bitlength;
            max_code_bag = maxValue(code_size);
            // The caller passes the minimum code size plus one, so clear is 1 << (min size); for
            // size 3, clear is 4, end of information 5, first free code 6.
            clear_code = 1 << (size - 1); // CLEAR is 1 shifted left by the
            // initial code size minus one
            end_of_information_code = clear_code + 1; // EOI is CLEAR + 1
            next_code = clear_code + 2; // first free code after CLEAR and EOI

            // shift applied to a pixel when hashing, derived from the table size
            int index_prefix = data.read();
            int index_skip_after = 0;
            int hermetic_space = HASH_SIZE;
            // For HASH_SIZE 5003 this loops four times (5003 to 80048), making the pixel shift 4.
            while (hermetic_space < 65536)
            {
                index_skip_after++;
                hermetic_space *= 2;
            }
            int index_skip_before = 8 - index_skip_after;

            // Initial search table update for indexing
            int table_size = TABLE_SIZE;
            clearHashTable(table_size);

            // first code to write defines the initial source pixel palette
            // depth and its length of initial code size aka ClearCode
            output(clear_code);
            next_pixel:
            while ((pixel = data.read()) != -1)
            {
                // The key packs pixel and prefix into one int; prefixes stay below 4096, so 12
                // bits keep them apart.
                int hashed_code = (pixel << MAX_BITS) + index_prefix;
                int index_hash_key = (pixel << index_skip_before) ^ index_prefix;

                // A hit means prefix plus pixel is already in the dictionary, so the string
                // extends without output.
                if (hashed_code == hash_keys[index_hash_key])
                {
                    index_prefix = hash_codes[index_hash_key];
                    continue;
                }

                // Non-null code @index_hash_key. Probe open addresses
                if (hash_keys[index_hash_key] >= 0)
                {
                    // Secondary probing walks back by a step that depends on the start slot; a
                    // start of 0 uses step 1 so the probe still moves.
                    int hashed_code_offset = table_size - index_hash_key;
                    if (index_hash_key == 0)
                    {
                        hashed_code_offset = 1;
                    }
                    do
                    {
                        index_hash_key -= hashed_code_offset;
                        if (index_hash_key < 0)
                        {
                            index_hash_key += table_size;
                        }

                        if (hash_keys[index_hash_key] == hashed_code)
                        {
                            index_prefix = hash_codes[index_hash_key];
                            continue next_pixel;
                        }
                    }
                    while (hash_keys[index_hash_key] >= 0);
                }

                output(index_prefix);

                index_prefix = pixel;

                // Codes stop at 4096, the 12-bit GIF limit; at that point the table is cleared and
                // a clear code sent instead.
                if (next_code < MAX_CODES)
                {
                    hash_codes[index_hash_key] = next_code++;
                    hash_keys[index_hash_key] = hashed_code;
                }
                else
                {
                    resetTable();
                }
            }
            // The pending prefix must be flushed before the end code, or the last string is lost.
            output(index_prefix);
            output(end_of_information_code);
        }

        /**
         * Writes a single input code into output stream buffer.
         * 
         * @param code
         *            GIF code to output
         * @exception IOException
         *                if Block256OutputStream could not write bits.
         */
        private void output(int code) throws IOException
        {
            int n = bitlength_count;
            // Only the bits not yet written are kept before the new code is placed above them.
            cached_bits &= bitmask_buildup[n];
            if (n > 0)
            {
                cached_bits |= (code << n);
            }
            else
            {
                cached_bits = code;
            }
            bitlength_count += code_size;

            // Whole bytes leave least significant first, as GIF LZW packs codes.
            while (bitlength_count >= 8)
            {
                out.write(cached_bits & 255);
                cached_bits >>= 8;
                bitlength_count -= 8;
            }

            // Only bump code size once the magic code is reached.
            if (next_code > max_code_bag || clear_code_written)
            {
                if (clear_code_written)
                {
                    code_size = initial_code_size_bitlength;
                    max_code_bag = maxValue(code_size);
                    clear_code_written = false;
                }
                else
                {
                    code_size++;
                    // At 12 bits the width stays fixed and the maximum becomes 4096, so it is
                    // never exceeded.
                    if (code_size == MAX_CODE_BITS)
                    {
                        max_code_bag = MAX_CODES;
                    }
                    else
                    {
                        max_code_bag = maxValue(code_size);
                    }
                }
            }

            if (code == end_of_information_code)
            {
                // Remaining bits are padded into a last byte and the partial sub-block is flushed,
                // as nothing follows the end code.
                while (bitlength_count > 0)
                {
                    out.write(cached_bits & 255);
                    cached_bits >>= 8;
                    bitlength_count -= 8;
                }
                out.flush();
            }
        }

        /**
         * Resets the internal table with indexed codes and flag an internal
         * reset to the next round.
         * 
         * @exception IOException
         *                if codes could not be written to the stream.
         */
        private void resetTable() throws IOException
        {
            clearHashTable(TABLE_SIZE);
            next_code = clear_code + 2;
            clear_code_written = true;
            // The clear code is written at the old width; the width reset follows in output.
            output(clear_code);
        }

        /**
         * Marks the first entries of the hash table as empty.
         * 
         * @param table_size
         *            number of entries to clear
         */
        private void clearHashTable(int table_size)
        {
            int i = 0;
            while (i < table_size)
            {

                // -1 marks a free slot, since real keys are never negative.
                hash_keys[i++] = -1;
            }
        }

        /**
         * output stream proxy
         */
        private final OutputStream out;

        /**
         * bit masks to submit to output to stop subsequent bit cacheing.
         */
        private static int[] bitmask_buildup =
        { 0, 1, 3, 7, (1 << 4) - 1, (1 << 5) - 1, (1 << 6) - 1, (1 << 7) - 1, (1 << 8) - 1, (1 << 9) - 1,
                (1 << 10) - 1, (1 << 11) - 1, (1 << 12) - 1, (1 << 13) - 1, (1 << 14) - 1, (1 << 15) - 1, (1 << 16) - 1, };

        /**
         * cache that stores the flag saying a reset code has been output.
         */
        private boolean clear_code_written = false;
        /**
         * bits waiting to be written to the output
         */
        private int cached_bits = 0;

        /**
         * GIF spec initial code size aka initial_code_size
         */
        private int initial_code_size_bitlength;

        /**
         * GIF max code bit limit.
         */
        private static final int MAX_CODE_BITS = 12;

        /**
         * Maxmimum possible GIF codes.
         */
        private static final int MAX_CODES = 1 << MAX_CODE_BITS;

        /**
         * GIF spec cache that store the number of next "free" posision in
         * hashmap.
         */
        private int next_code = 0;

        /**
         * GIF spec cache that stores the biggest magic code in the next bit
         * size round.
         */
        private int max_code_bag;

        /**
         * GIF code size aka code_size
         */
        private int code_size;

        /**
         * GIF clear code marker aka clear_code
         */
        private int clear_code;

        /**
         * GIF end of byte stream marker. aka end_of_information_code
         */
        private int end_of_information_code;

        /**
         * number of valid bits in cached_bits
         */
        private int bitlength_count = 0;

        // Dictionary generation variables.

        /**
         * GIF data format max number of bits.
         */
        private static final int MAX_BITS = 12;

        /**
         * Size of the hash table.
         */
        private static final int HASH_SIZE = 5003;

        /**
         * Number of hash table entries in use.
         */
        private static final int TABLE_SIZE = HASH_SIZE;

        /**
         * hash table of the prefix and pixel keys
         */
        private final int[] hash_keys = new int[HASH_SIZE];

        /**
         * codes assigned to the keys in hash_keys
         */
        private final int[] hash_codes = new int[HASH_SIZE];

    }

}
