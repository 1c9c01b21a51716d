package com.amazon.ebook.util.unicode;

import com.amazon.ebook.util.log.Log;

public class CaeciliaFont {
    
    private static final Log LOG = Log.getLog("CaeciliaFont");

    /**
     * Replaces compatibility characters in buf[off..off+len) with plain equivalents,
     * expanding some into several characters and dropping ignorable ones.
     */
    public static char [] foldCompatibility(char[] buf, int off, int len) {
        Mapping [] map = null;
        int mapdex = 0;
        int added = 0;
        for (int i=0; i<len; i++) {
            char ch = buf[off + i];
            if ((ch & 0xff00) != 0) {
                Mapping t = findTable(ch);
                if (t != null) {
                    if (map == null)
                        map = new Mapping [len];
                    map [mapdex] = t;
                    added += t.preview(ch) - 1;
                }
                
            }
            mapdex++;
        }
        if (map == null)
            return copyChars(buf, off, len);
        char [] data = new char [len + added];
        int j = 0;
        for (int i=0; i<len; i++) {
            char ch = buf[off + i];
            Mapping m = map [i];
            if (m == null)
                data[j++]= ch;
            else
                j += m.step(ch, data, j);
        }
        return data;
    }
    
    private static char [] copyChars (char [] buf, int off, int len) {
        char [] data = new char [len];
        for (int i=0; i<len; i++)
            data [i] = buf [i+off];
        return data;
    }
    
    private abstract static class Mapping {
        abstract Mapping lookup (char ch);
        // writes the replacement at data[j] (unless data is null) and returns its length
        abstract int step(char ch, char[] data, int j);
        private int preview(char ch) {
            return step (ch, null, 0);                 
        }
    }
    
    private static class SingleCharMapping extends Mapping {
        private final char key, value;
        
        private SingleCharMapping(char key, char value) {
            this.key = key; this.value = value;
        }
        
        Mapping lookup(char ch) {
            return (ch != key) ? null : this;
        }
        
        int step(char ch, char[] data, int j) {
            if (data != null)
                data[j] = value;      
            return 1;
        }
    }
    
    private static class MultiCharMapping extends Mapping {
        private final char key;
        private final char [] values;
        
        private MultiCharMapping(char key, char[] values) {
            this.key = key; this.values = values;
        }
        
        private MultiCharMapping(char key, char ch0, char ch1) {
            this(key, new char [] {ch0, ch1});
        }
        
        private MultiCharMapping(char key, char ch0, char ch1, char ch2) {
            this(key, new char [] {ch0, ch1, ch2});
        }
        
        private MultiCharMapping(char key, char ch0, char ch1, char ch2, char ch3) {
            this(key, new char [] {ch0, ch1, ch2, ch3});
        }
        Mapping lookup(char ch) {
            return (ch != key) ? null : this;
        }
        
        int step(char ch, char[] data, int j) {
            int nvalues = values.length;
            if (data != null) {
                for (int i=0; i<nvalues; i++)
                    data [j+i] = values [i];
            }
            return nvalues;
        }
    }
    
    private static class DroppedChar extends Mapping {
        private final char dropped;

        private DroppedChar(char dropped) {
            this.dropped = dropped;
        }

        Mapping lookup(char ch) {
            return (ch != dropped) ? null : this;
        }

        int step(char ch, char[] result, int index) {
            return 0;
        }
      
    }
    
    private static class OffsetTable extends Mapping {
        private final char base;
        private final Mapping [] map;
        
        private OffsetTable(char base, Mapping [] map) {
            this.base = base;
            this.map = map;
        }
        
        Mapping lookup(char ch) {
            return (ch < base || ch - base >= map.length) ? null : map[ch - base];
        }
        
        int step(char ch, char[] result, int index) {
            return lookup(ch).step(ch, result, index);
        }
    }

    
    private static class BlockTable extends Mapping {
        private final char base; 
        private final Mapping map [];
        
        private BlockTable(char base, Mapping [] map) {
            this.base = (char) (base & 0xfff0); // align to a 16-character block
            this.map = map;
        }
        
        Mapping lookup(char ch) {
            if (ch < base || (ch - base) / 0x10 >= map.length)
                return null;
            Mapping mapping = map[(ch - base) / 0x10];
            return mapping != null ? mapping.lookup(ch) : null;
        }
        
        int step(char ch, char[] result, int index) {
            Mapping m = lookup(ch);
            return m.step(ch, result, index);
        }
    }
    
    private static class RangeGroup extends Mapping {
        private final char from, to;
        private final Mapping map [];

        private RangeGroup(Mapping [] map) {
            this.from = '\u0000';
            this.to = '\u0000';
            this.map = map;
        }
        
        private RangeGroup(char from, char to, Mapping[] map) {
            this.from = from;
            this.to = to;
            this.map = map;
        }

        Mapping lookup(char ch) {
            if (from > '\u0000') {
                if (ch < from) 
                    return null;
            }
            if (to > '\u0000') {
                if (ch > to)
                    return null;
            }
            
            for (int i=0; i<map.length; i++) {
                Mapping t = map[i].lookup(ch);
                if (t != null)
                    return t;
            }
            return null;
        }
        
        int step(char ch, char[] result, int index) {
            return lookup(ch).step(ch, result, index);
        }
    }
    
    private static class DroppedRange extends Mapping {

        private final char from, to;

        private DroppedRange(char from, char to) {
            this.from = from;
            this.to = to;
        }

        Mapping lookup(char ch) {
            if (from > '\u0000') {
                if (ch < from) 
                    return null;
            }
            if (to > '\u0000') {
                if (ch > to)
                    return null;
            }
            return this;
        }

        int step(char ch, char[] result, int index) {
            return 0;
        }

    }
    
    
    private static final Mapping latinExtendedB = new BlockTable ((char) 0x0180,
            new Mapping [] {
                new RangeGroup ((char) 0x0180, (char) 0x018A,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x0180, 'b'),
                        new SingleCharMapping ((char) 0x0181, 'B'), 
                        new SingleCharMapping ((char) 0x0187, 'C'), 
                        new SingleCharMapping ((char) 0x0188, 'c'),
                        new SingleCharMapping ((char) 0x0189, (char) 0xd0),
                        new SingleCharMapping ((char) 0x018A, 'D')
                }),
                new RangeGroup ((char) 0x0191, (char) 0x019a,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x0191, 'F'),
                        new SingleCharMapping ((char) 0x0193, 'G'),
                        new SingleCharMapping ((char) 0x0197, 'I'),
                        new SingleCharMapping ((char) 0x0198, 'K'),
                        new SingleCharMapping ((char) 0x0199, 'k'),
                        new SingleCharMapping ((char) 0x019A, 'l'),
                }),
                new RangeGroup ((char) 0x01a4, (char) 0x01ae,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x01a4, 'P'),
                        new SingleCharMapping ((char) 0x01a5, 'p'),
                        new SingleCharMapping ((char) 0x01ab, 't'),
                        new SingleCharMapping ((char) 0x01ac, 'T'),
                        new SingleCharMapping ((char) 0x01ad, 't'),
                        new SingleCharMapping ((char) 0x01ae, 'T'),
                }),
                new RangeGroup ((char) 0x01b2, (char) 0x01bb,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x01b2, 'V'),
                        new SingleCharMapping ((char) 0x01b3, 'Y'),
                        new SingleCharMapping ((char) 0x01b4, 'y'),
                        new SingleCharMapping ((char) 0x01b5, 'Z'),
                        new SingleCharMapping ((char) 0x01b6, 'z'),
                        new MultiCharMapping ((char) 0x01bb, 'd', 'z'),
                }),
                new OffsetTable ((char) 0x01c0,  
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x01c0, '|'), 
                        new SingleCharMapping ((char) 0x01c1, (char) 0x2016), 
                        new SingleCharMapping ((char) 0x01c2, (char) 0x2260),
                        new SingleCharMapping ((char) 0x01c3, '!'),
                        new MultiCharMapping ((char) 0x01c4, 'D', (char) 0x17d),
                        new MultiCharMapping ((char) 0x01c5, 'D', (char) 0x17e),
                        new MultiCharMapping ((char) 0x01c6, 'd', (char) 0x17e),
                        new MultiCharMapping ((char) 0x01c7, 'L', 'J'),
                        new MultiCharMapping ((char) 0x01c8, 'L', 'j'),
                        new MultiCharMapping ((char) 0x01c9, 'l', 'j'),
                        new MultiCharMapping ((char) 0x01ca, 'N', 'J'),
                        new MultiCharMapping ((char) 0x01cb, 'N', 'j'),
                        new MultiCharMapping ((char) 0x01cc, 'n', 'j'),
                }),
                new SingleCharMapping ((char) 0x01dd, (char) 0x259),
                new OffsetTable ((char) 0x01e4,  
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x01e4, 'G'), 
                        new SingleCharMapping ((char) 0x01e5, 'g'), 
                }),
                new OffsetTable ((char) 0x01f1,  
                    new Mapping [] {
                        new MultiCharMapping ((char) 0x01f1, 'D', 'Z'), 
                        new MultiCharMapping ((char) 0x01f2, 'D', 'z'), 
                        new MultiCharMapping ((char) 0x01f3, 'd', 'z'), 
                })
            });

    private static final Mapping latinExtendedBSupplement = new BlockTable ((char) 0x0220,
            new Mapping [] {
                new RangeGroup ((char) 0x0221, (char) 0x0225,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x0221, 'd'),
                        new SingleCharMapping ((char) 0x0224, 'Z'),
                        new SingleCharMapping ((char) 0x0225, 'z'), 
                }),
                new RangeGroup ((char) 0x0234, (char) 0x023f,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x0234, 'l'), 
                        new SingleCharMapping ((char) 0x0235, 'n'), 
                        new SingleCharMapping ((char) 0x0236, 't'), 
                        new SingleCharMapping ((char) 0x023d, 'L'),
                        new SingleCharMapping ((char) 0x023f, 's'),
                }),
                new RangeGroup ((char) 0x0240, (char) 0x024f,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x0240, 'z'), 
                        new SingleCharMapping ((char) 0x0243, 'B'), 
                        new SingleCharMapping ((char) 0x0244, 'U'), 
                        new SingleCharMapping ((char) 0x0248, 'J'),
                        new SingleCharMapping ((char) 0x0249, 'j'),
                        new SingleCharMapping ((char) 0x024a, 'Q'),
                        new SingleCharMapping ((char) 0x024b, 'q'),
                        new SingleCharMapping ((char) 0x024c, 'R'),
                        new SingleCharMapping ((char) 0x024d, 'r'),
                        new SingleCharMapping ((char) 0x024e, 'Y'),
                        new SingleCharMapping ((char) 0x024f, 'y'),
                })
            });

    private static final Mapping combiningDiacritics = new RangeGroup(
            new Mapping [] {
                new DroppedRange ((char) 0x0300, (char) 0x036f),
            });

    private static final Mapping generalPunctuation = new BlockTable ((char) 0x2000,
            new Mapping [] {
                new OffsetTable ((char) 0x2000,
                    new Mapping [] {
                        new MultiCharMapping ((char) 0x2000, ' ', ' '),
                        new MultiCharMapping ((char) 0x2001, ' ', ' ', ' ', ' '),
                        new MultiCharMapping ((char) 0x2002, ' ', ' '),
                        new MultiCharMapping ((char) 0x2003, ' ', ' ', ' ', ' '),
                        new MultiCharMapping ((char) 0x2004, ' ', ' '),
                        new SingleCharMapping ((char) 0x2005, ' '),
                        new SingleCharMapping ((char) 0x2006, ' '),
                        new SingleCharMapping ((char) 0x2007, ' '),
                        new SingleCharMapping ((char) 0x2008, ' '),
                        new SingleCharMapping ((char) 0x2009, ' '),
                        new SingleCharMapping ((char) 0x200a, ' '),
                        new DroppedChar((char) 0x200b),
                        new DroppedChar((char) 0x200c),
                        new DroppedChar((char) 0x200d),
                        new DroppedChar((char) 0x200e),
                        new DroppedChar((char) 0x200f)
                }), null, // no 0x2010 / 10
                new RangeGroup ((char) 0x2020, (char) 0x202f,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x2024, '.'), 
                        new SingleCharMapping ((char) 0x2027, (char) 0xb7), 
                        new DroppedRange ((char) 0x2028, (char) 0x202e),
                        new SingleCharMapping ((char) 0x202f, ' '), 
                }),
                new RangeGroup ((char) 0x2030, (char) 0x203f,
                    new Mapping [] {
                        new MultiCharMapping ((char) 0x203c, '!', '!'), 
                }),
                new RangeGroup ((char) 0x2040, (char) 0x204f,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x2043, '-'), 
                        new MultiCharMapping ((char) 0x2047, '?', '?'), 
                        new MultiCharMapping ((char) 0x2048, '?', '!'), 
                        new MultiCharMapping ((char) 0x2049, '!', '?'),
                }),
                new RangeGroup ((char) 0x2050, (char) 0x205f,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x2053, '~'), 
                        new SingleCharMapping ((char) 0x205f, ' '), 
                }),
                new DroppedRange ((char) 0x2060, (char) 0x2064),
            });
    
    private static final Mapping letterlikeSymbols = new RangeGroup(
            new Mapping [] {      
                new OffsetTable ((char) 0x2153,
                    new Mapping [] {
                        new MultiCharMapping ((char) 0x2153, '1', (char) 0x2044, '3'),
                        new MultiCharMapping ((char) 0x2154, '2', (char) 0x2044, '3'),
                        new MultiCharMapping ((char) 0x2155, '1', (char) 0x2044, '5'),
                        new MultiCharMapping ((char) 0x2156, '2', (char) 0x2044, '5'),
                        new MultiCharMapping ((char) 0x2157, '3', (char) 0x2044, '5'),
                        new MultiCharMapping ((char) 0x2158, '4', (char) 0x2044, '5'),
                        new MultiCharMapping ((char) 0x2159, '1', (char) 0x2044, '6'),
                        new MultiCharMapping ((char) 0x215a, '5', (char) 0x2044, '6'),
                        new MultiCharMapping ((char) 0x215b, '1', (char) 0x2044, '8'),
                        new MultiCharMapping ((char) 0x215c, '3', (char) 0x2044, '8'),
                        new MultiCharMapping ((char) 0x215d, '5', (char) 0x2044, '8'),
                        new MultiCharMapping ((char) 0x215e, '7', (char) 0x2044, '8'), //          ⅞       0x215E vulgar fraction seven eighths
                        new MultiCharMapping ((char) 0x215f, '1', (char) 0x2044), // ⅟       0x215F fraction numerator one
                }),
                new OffsetTable ((char) 0x2160,
                    new Mapping [] {
                        new SingleCharMapping ((char) 0x2160, 'I'), 
                        new MultiCharMapping ((char) 0x2161, 'I', 'I'), 
                        new MultiCharMapping ((char) 0x2162, 'I', 'I', 'I'), 
                        new MultiCharMapping ((char) 0x2163, 'I', 'V'), 
                        new SingleCharMapping ((char) 0x2164, 'V'), 
                        new MultiCharMapping ((char) 0x2165, 'V', 'I'), 
                        new MultiCharMapping ((char) 0x2166, 'V', 'I', 'I'), 
                        new MultiCharMapping ((char) 0x2167, 'V', 'I', 'I', 'I'), 
                        new MultiCharMapping ((char) 0x2168, 'I', 'X'), 
                        new SingleCharMapping ((char) 0x2169, 'X'), 
                        new MultiCharMapping ((char) 0x216a, 'X', 'I'), 
                        new MultiCharMapping ((char) 0x216b, 'X', 'I', 'I'), 
                        new SingleCharMapping ((char) 0x216c, 'L'), 
                        new SingleCharMapping ((char) 0x216d, 'C'),
                        new SingleCharMapping ((char) 0x216e, 'D'), 
                        new SingleCharMapping ((char) 0x216f, 'M'),
                        new SingleCharMapping ((char) 0x2170, 'i'), 
                        new MultiCharMapping ((char) 0x2171, 'i', 'i'), //        ⅱ       0x2171 small roman numeral two
                        new MultiCharMapping ((char) 0x2172, 'i', 'i', 'i'), //       ⅲ       0x2172 small roman numeral three
                        new MultiCharMapping ((char) 0x2173, 'i', 'v'), //        ⅳ       0x2173 small roman numeral four
                        new SingleCharMapping ((char) 0x2174, 'v'), //        ⅴ       0x2174 small roman numeral five
                        new MultiCharMapping ((char) 0x2175, 'v', 'i'), //        ⅵ       0x2175 small roman numeral six
                        new MultiCharMapping ((char) 0x2176, 'v', 'i', 'i'), //       ⅶ       0x2176 small roman numeral seven
                        new MultiCharMapping ((char) 0x2177, 'v', 'i', 'i', 'i'), //      ⅷ       0x2177 small roman numeral eight
                        new MultiCharMapping ((char) 0x2178, 'i', 'x'), //        ⅸ       0x2178 small roman numeral nine
                        new SingleCharMapping ((char) 0x2179, 'x'), //        ⅹ       0x2179 small roman numeral ten
                        new MultiCharMapping ((char) 0x217a, 'x', 'i'), //        ⅺ       0x217A small roman numeral eleven
                        new MultiCharMapping ((char) 0x217b, 'x', 'i', 'i'), //       ⅻ       0x217B small roman numeral twelve
                        new SingleCharMapping ((char) 0x217c, 'l'), //        ⅼ       0x217C small roman numeral fifty
                        new SingleCharMapping ((char) 0x217d, 'c'), //        ⅽ       0x217D small roman numeral one hundred
                        new SingleCharMapping ((char) 0x217e, 'd'), //        ⅾ       0x217E small roman numeral five hundred
                        new SingleCharMapping ((char) 0x217f, 'm'), //        ⅿ       0x217F small roman numeral one thousand
                }),
                
                new RangeGroup ((char) 0x2100, (char) 0x214f,
                    new Mapping [] {
                        new MultiCharMapping ((char) 0x2100, 'a', '/', 'c'),
                        new MultiCharMapping ((char) 0x2101, 'a', '/', 's'),
                        new MultiCharMapping ((char) 0x2103, (char) 0xb0, 'C'),
                        new MultiCharMapping ((char) 0x2105, 'c', '/', 'o'), // ℅       0x2105 care of
                        new MultiCharMapping ((char) 0x2106, 'c', '/', 'u'), // ℆       0x2106 cada una
                        new MultiCharMapping ((char) 0x2109, (char) 0xb0, 'F'), // ℉       0x2109 degree fahrenheit
                        new MultiCharMapping ((char) 0x2116, 'N', 'o', '.'), 
                        new MultiCharMapping ((char) 0x211e, 'R', 'x'), 
                        new MultiCharMapping ((char) 0x2121, 'T', 'E', 'L'), 
                        new SingleCharMapping ((char) 0x212a, 'K'),
                        new SingleCharMapping ((char) 0x212b, (char) 0xc5),
                        new SingleCharMapping ((char) 0x212e, 'e'), // ℮       0x212E estimated symbol

                        new MultiCharMapping ((char) 0x213b, 'F', 'A', 'X'),
                }),
            });

    private static final Mapping combiningKanaMarks = new RangeGroup(
            new Mapping [] {      
                new SingleCharMapping ((char) 0x3099, (char) 0x309b), 
                new SingleCharMapping ((char) 0x309a, (char) 0x309c), 
            });
    
    private static final Mapping privateUseLigatures = new RangeGroup(
            new Mapping [] {      
                new SingleCharMapping ((char) 0xf001, (char) 0xfb01), 
                new SingleCharMapping ((char) 0xf002, (char) 0xfb02), 
            });
    
    private static final Mapping alphabeticPresentationLigatures = new RangeGroup(
            new Mapping [] {
                new MultiCharMapping ((char) 0xfb00, 'f', 'f'), 
                new MultiCharMapping ((char) 0xfb03, 'f', 'f', 'i'), 
                new MultiCharMapping ((char) 0xfb04, 'f', 'f', 'l'), 
                new MultiCharMapping ((char) 0xfb05, (char) 383, 't'), 
                new MultiCharMapping ((char) 0xfb06, 's', 't'), 
            });
    
    private static Mapping findTable(char locator) {
        if (locator < 0x100) 
            return null;
        switch (locator & 0xff00) {
        case 0x0100: 
            return latinExtendedB.lookup(locator);
        case 0x0200: 
            return latinExtendedBSupplement.lookup(locator);
        case 0x0300: 
            return combiningDiacritics.lookup(locator);
        case 0x2000: 
            return generalPunctuation.lookup(locator);
        case 0x2100: 
            return letterlikeSymbols.lookup(locator);
        case 0x3000: 
            return combiningKanaMarks.lookup(locator);
        case 0xf000: 
            return privateUseLigatures.lookup(locator);
        case 0xfb00: 
            return alphabeticPresentationLigatures.lookup(locator);
        }
        
        return null;
    }
    
    public static char[] mapChars(char[] buf, int off, int len) { return foldCompatibility(buf, off, len); }
}
