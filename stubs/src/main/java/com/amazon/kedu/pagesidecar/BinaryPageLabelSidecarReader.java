// Stand-in: TODO
package com.amazon.kedu.pagesidecar;

public class BinaryPageLabelSidecarReader {
}
