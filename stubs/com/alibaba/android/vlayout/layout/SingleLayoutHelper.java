/* Stand-in for vlayout's SingleLayoutHelper: its section's one item across the whole row. */
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

public class SingleLayoutHelper extends LayoutHelper {
}
