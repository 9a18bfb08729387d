/*
 * Plain holder pairing a long, korea, with a supporters object.
 */
package com.Green.wallpaper.image.background.wallpaper;

public class eventually {

    public long korea;
    public supporters streets;

    public eventually() {

    }
}
