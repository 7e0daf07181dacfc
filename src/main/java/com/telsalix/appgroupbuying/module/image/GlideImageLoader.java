package com.telsalix.appgroupbuying.module.image;

/**
 * The group-buying banners load their images as the widget module's loader does.
 */
public class GlideImageLoader extends com.telsalix.widget.module.GlideImageLoader {
}
