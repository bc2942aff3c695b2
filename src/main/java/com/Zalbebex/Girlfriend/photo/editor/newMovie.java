/*
 * Holds a position, a name and two int image values; only the first image value can be read back.
 */
package com.Zalbebex.Girlfriend.photo.editor;

public class newMovie
{
    private int position;
    private String name;
    private int image;
    private int image2;

    public newMovie(int position, String name, int image, int image2)
    {
        this.position = position;
        this.name = name;
        this.image = image;
        this.image2 = image2;
    }

    public int getImage() {
        return image;
    }
}
