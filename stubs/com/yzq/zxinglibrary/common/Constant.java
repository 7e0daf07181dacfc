/* Plain stand-in for the yzq zxing library's constants: the result extra of a scan. */
package com.yzq.zxinglibrary.common;

public class Constant {
    public static final String CODED_CONTENT = "codedContent";
}
