package com.gallalix.progres.agronic;

/**
 * One row of a settings list: a drawable resource id and its label.
 */
public class Config {

    private int image;
    private String text;

    public Config(int image, String text) {
        this.image = image;
        this.text = text;
    }

    public int getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
