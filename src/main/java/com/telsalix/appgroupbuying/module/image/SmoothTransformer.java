package com.telsalix.appgroupbuying.module.image;

/**
 * The group-buying banners turn their pages as the widget module's banners do.
 */
public class SmoothTransformer extends com.telsalix.widget.module.SmoothTransformer {
}
