/*
 * Holds one other-app entry. toString returns the name, so an ArrayAdapter row shows it as the row
 * text.
 */
package com.evviria.ringtonecutter.bean;

public class OtherAppBean {

    public String imageUrl, name, dowloadlink;

    public OtherAppBean(String imageUrl, String name, String dowloadlink) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.dowloadlink = dowloadlink;
    }

    @Override
    public String toString() {
        return name;
    }
}
