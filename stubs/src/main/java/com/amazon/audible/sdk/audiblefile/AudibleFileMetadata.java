// Stand-in: TODO
package com.amazon.audible.sdk.audiblefile;

public class AudibleFileMetadata {
}
