/*
 * Holds one movie entry as a mutable bean. The id, name and image link come from the constructor.
 * The genre is filled only through setMovieGenre, so getMovieGenre returns null until then.
 */
package com.Zalbebex.Girlfriend.photo.editor;

public class Movie5
{
    private int id;
    private String movieName;
    private String  imageLink;
    private String movieGenre;

    /**
     * No genre argument; movieGenre stays null here.
     */
    public Movie5(int id, String movieName, String imageLink)
    {
        this.id = id;
        this.movieName = movieName;
        this.imageLink = imageLink;
    }



    public int getId() {
        return id;
    }

    public String getImageLink() {
        return imageLink;
    }

    public String getMovieGenre() {
        return movieGenre;
    }

    public String getMovieName() {
        return movieName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setMovieGenre(String movieGenre) {
        this.movieGenre = movieGenre;
    }

    public void setMovieName(String movieName) {
        this.movieName = movieName;
    }
}
