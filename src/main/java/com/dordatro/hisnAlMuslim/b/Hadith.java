/*
 * Plain holder of one hadith row; after construction, only the favorite flag can change, through
 * setFavorite.
 */
package com.dordatro.hisnAlMuslim.b;

/**
 * One stored hadith: its id, title, text and favorite flag (1 means favorite).
 */
public class Hadith {
    private int id;
    private String title;
    private String hadith;
    private int favorite;

    /**
     * A hadith built this way starts with favorite 0, so it is not a favorite.
     */
    public Hadith(int id, String title, String hadith) {
        this(id, title, hadith, 0);
    }

    public Hadith(int id, String title, String hadith, int favorite) {
        this.id = id;
        this.title = title;
        this.hadith = hadith;
        this.favorite = favorite;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getHadith() {
        return hadith;
    }

    public int getFavorite() {
        return favorite;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
}
