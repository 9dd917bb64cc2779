// Stand-in for zyp ThirdLoginLib (com.zyp.thirdloginlib), which no registry serves: only the members this app calls.
package com.zyp.thirdloginlib.impl;

import android.graphics.Bitmap;

/**
 * A web page to share: title, text, link, thumbnail URL and an optional thumbnail bitmap.
 */
public class ShareContentWebpage {

    private final String title;
    private final String content;
    private final String url;
    private final String imageUrl;
    private final Bitmap bitmap;

    public ShareContentWebpage(String title, String content, String url, String imageUrl, Bitmap bitmap) {
        this.title = title;
        this.content = content;
        this.url = url;
        this.imageUrl = imageUrl;
        this.bitmap = bitmap;
    }
}
