/*
 * Loads an image address into a view that must be a SimpleDraweeView, optionally setting its
 * hierarchy's placeholder before the load starts.
 */
package com.xys.app.utils;

import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 图片加载: 先设占位图, 再加载地址
 */
public class ImageLoadUtil {

    public static void loadIv(String url, ImageView iv) {
        ((SimpleDraweeView) iv).setImageURI(url);
    }

    public static void loadIv(String url, ImageView iv, int placeholderRes) {
        ((SimpleDraweeView) iv).getHierarchy().setPlaceholderImage(placeholderRes);
        loadIv(url, iv);
    }
}
