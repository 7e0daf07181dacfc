package com.telsalix.me.module.ui.activity.myservice;

import com.telsalix.me.module.ui.activity.H5Activity;

/**
 * 常见问题: the FAQ page at the "url" the me tab's grid cell hands on, shown in the module's web
 * page screen.
 */
public class CommonProblemActivity extends H5Activity {
}
