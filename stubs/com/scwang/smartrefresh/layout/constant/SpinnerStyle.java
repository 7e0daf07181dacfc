/* Stand-in for SmartRefreshLayout 1.1's SpinnerStyle: how a header moves (Translate: down with the content). */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /**
     * Only Translate exists here; the library also has other styles, such as Scale.
     */
    Translate
}
