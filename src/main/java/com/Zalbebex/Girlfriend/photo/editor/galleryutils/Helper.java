/*
 * Two distinct int constants, MODE_FOLDER 0 and MODE_FILES 1, telling listing modes apart.
 */
package com.Zalbebex.Girlfriend.photo.editor.galleryutils;

public class Helper {
    public static final int MODE_FOLDER = 0;
    public static final int MODE_FILES = 1;
}
