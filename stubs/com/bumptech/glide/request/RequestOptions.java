// Stand-in for Glide's RequestOptions: stores the placeholder drawable and size it is given.
package com.bumptech.glide.request;

public class RequestOptions {
    public int placeholder;
    public int width, height;

    public RequestOptions placeholder(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }
}
