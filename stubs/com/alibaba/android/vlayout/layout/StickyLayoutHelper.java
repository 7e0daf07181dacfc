/*
 * Stand-in for vlayout's StickyLayoutHelper: its section's one item across the whole row. It scrolls with the
 * list (this stand-in does not pin it to the top).
 */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class StickyLayoutHelper extends LayoutHelper {
}
