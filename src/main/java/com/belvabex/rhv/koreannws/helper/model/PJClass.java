package com.belvabex.rhv.koreannws.helper.model;

import java.util.List;

/**
 * The news API's answer to a top-headlines request, as Gson maps it.
 */
public class PJClass {

    private List<Article> articles;

    public List<Article> getArticles() {
        return articles;
    }
}
