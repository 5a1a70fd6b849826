/*
 * Holds one entry of the more-apps grid as a plain mutable bean: every field starts null until its
 * setter runs, and the grid reads the title, picture address and store link back through the
 * getters.
 */
package com.pelrivex.myabcbook;

/**
 * One app of the more-apps grid: its title, image URL and store link.
 */
public class AppItem {
    private String title;
    private String imageUrl;
    private String playStoreUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlayStoreUrl() {
        return playStoreUrl;
    }

    public void setPlayStoreUrl(String playStoreUrl) {
        this.playStoreUrl = playStoreUrl;
    }
}
