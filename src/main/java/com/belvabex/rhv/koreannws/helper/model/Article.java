/*
 * Holds one news item as Gson fills it by field name from the response JSON; there are no setters,
 * and a key missing from the JSON leaves its field null.
 */
package com.belvabex.rhv.koreannws.helper.model;

/**
 * One entry of the API's "articles" list.
 */
public class Article {

    private Source source;
    private String title;
    private String url;
    private String urlToImage;
    private String publishedAt;

    public Source getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlToImage() {
        return urlToImage;
    }

    public String getPublishedAt() {
        return publishedAt;
    }
}
