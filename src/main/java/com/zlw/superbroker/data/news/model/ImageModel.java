/*
 * Built by its constructor and then only read. type has no getter, so only url, imgurl and title
 * are readable from outside.
 */
package com.zlw.superbroker.data.news.model;

/**
 * One advert page: link, image path, type and title.
 */
public class ImageModel {

    private String url;
    private String imgurl;
    private String type;
    private String title;

    /**
     * Argument order is url, image path, type, title.
     */
    public ImageModel(String url, String imgurl, String type, String title) {
        this.url = url;
        this.imgurl = imgurl;
        this.type = type;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTitle() {
        return title;
    }
}
