/*
 * Stores hadiths in a SQLite table named "hadiths", with an id, a title, the text and a favorite
 * flag, through SQLiteOpenHelper. onCreate builds the table on first open, and onUpgrade drops and
 * rebuilds it, so a version change discards every stored row. Single rows are read, inserted and
 * updated by id. Favorites are the rows whose favorite column equals 1, and they can be counted or
 * listed. Each method gets the database from the helper itself, and only insertHadith closes it
 * afterwards.
 */
package com.dordatro.hisnAlMuslim.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Manage the hadiths database.
 */
public class HadithDatabase extends SQLiteOpenHelper {

    public HadithDatabase(Context context) {
        // Database version 1; raising this number makes the helper run onUpgrade, which wipes the
        // table.
        super(context, "HisnAlMuslim.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // favorite defaults to 0 when an insert leaves it out, and the favorite queries match only
        // the value 1, so a value such as 2 is not listed as a favorite.
        String CREATE_HADITHS_TABLE = "CREATE TABLE hadiths(_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "title TEXT NOT NULL,"
                + "hadith TEXT NOT NULL,"
                + "favorite INTEGER DEFAULT 0)";

        db.execSQL(CREATE_HADITHS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Recreates the table empty instead of migrating rows.
        db.execSQL("DROP TABLE IF EXISTS hadiths");
        onCreate(db);
    }

    /**
     * Delete all hadiths.
     *
     * @return the number of hadiths deleted.
     */
    public int clearHadiths() {
        SQLiteDatabase db = this.getWritableDatabase();

        // A null where clause deletes every row; the returned count is 0 on an empty table.
        return db.delete("hadiths", null, null);
    }

    /**
     * Returns the row with this id as a Hadith, or null when no row matches or the query throws.
     */
    public Hadith getHadith(int hadithID) {
        SQLiteDatabase db = null;
        Cursor cursor = null;

        String[] columns = {
                "_id",
                "title",
                "hadith",
                "favorite"
        };

        try {
            db = this.getReadableDatabase();

            cursor = db.query(
                    "hadiths", columns, "_id=?",
                    new String[]{String.valueOf(hadithID)}, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // _id is an INTEGER column, so its text form parses back to the same number.
                int id = Integer.parseInt(cursor.getString(0));
                String title = cursor.getString(1);
                String hadith = cursor.getString(2);
                int favorite = cursor.getInt(3);

                cursor.close();

                return new Hadith(id, title, hadith, favorite);
            }
        } catch (Exception ex) {
            if (cursor != null) {
                db.close();
            }

            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when no row matched or an exception was caught.
        return null;
    }

    public void insertHadith(Hadith hadith) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // The caller's id is written explicitly; if that id already exists, insert returns -1
        // instead of throwing, and no row is added.
        values.put("_id", hadith.getId());
        values.put("title", hadith.getTitle());
        values.put("hadith", hadith.getHadith());
        values.put("favorite", hadith.getFavorite());

        db.insert("hadiths", null, values);
        db.close();
    }

    public int getHadithCount() {
        SQLiteDatabase db = this.getReadableDatabase();

        // Counts by fetching every _id and taking the cursor's row count.
        Cursor cursor = db.query("hadiths", new String[]{"_id"},
                null, null, null, null, null);

        int hadithCount = 0;

        if (cursor != null) {
            hadithCount = cursor.getCount();
            cursor.close();
        }

        return hadithCount;
    }

    /**
     * Rewrites the title, text and favorite of the row with the hadith's id, and returns the
     * number of rows changed, which is 0 when that id is absent.
     */
    public int updateHadith(Hadith hadith) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("title", hadith.getTitle());
        values.put("hadith", hadith.getHadith());
        values.put("favorite", hadith.getFavorite());

        return db.update("hadiths", values, "_id = ?",
                new String[]{String.valueOf(hadith.getId())});
    }

    public int getFavoriteCount() {
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "hadiths", new String[]{"_id"},
                "favorite=?", new String[]{"1"}, null, null, null, null);

        int hadithCount = 0;
        if (cursor != null) {
            hadithCount = cursor.getCount();
            cursor.close();
        }

        return hadithCount;
    }

    /**
     * Returns favorite hadiths in a raw List, empty when there are none, and null only when the
     * query gives no cursor.
     */
    public List getFavorites() {
        List<Hadith> hadithList = new ArrayList<>();

        String[] columns = {
                "_id",
                "title",
                "hadith",
                "favorite"
        };

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.query(
                "hadiths", columns, "favorite=?",
                new String[]{"1"}, null, null, null, null);

        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Entered only after moveToFirst succeeded, so the body runs at least once and
                // stops once the cursor passes the last row.
                do {
                    int id = Integer.parseInt(cursor.getString(0));
                    String title = cursor.getString(1);
                    String hadith = cursor.getString(2);
                    int favorite = cursor.getInt(3);

                    hadithList.add(new Hadith(id, title, hadith, favorite));

                    cursor.moveToNext();
                } while (!cursor.isAfterLast());
            }

            cursor.close();

            return hadithList;
        }

        return null;
    }
}
