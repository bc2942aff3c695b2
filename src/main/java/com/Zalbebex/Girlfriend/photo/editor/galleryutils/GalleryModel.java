/*
 * One gallery folder: its name and the image paths it holds.
 */
package com.Zalbebex.Girlfriend.photo.editor.galleryutils;

import java.util.ArrayList;

public class GalleryModel {
    public String folderName;
    public ArrayList<String> folderImages = new ArrayList<>();
}
