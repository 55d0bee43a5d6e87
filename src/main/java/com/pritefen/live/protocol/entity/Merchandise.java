/*
 * Extends ProductLine with a title, an image and a list of Product entries.
 */
package com.pritefen.live.protocol.entity;

import java.util.List;

public class Merchandise extends ProductLine{

    public String title;
    public String image;
    public List<Product> merchandises;
}
