package com.belvabex.rhv.koreannws.helper.model;

/**
 * The publisher of an article, the API's "source" object.
 */
public class Source {

    private String name;

    public String getName() {
        return name;
    }
}
