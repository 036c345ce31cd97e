package app.parcel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.User;

import session.Session;

/**
 * The app's local store. Each helper works on one table, picked by kind: 4 count (how many guest
 * accounts this device made), 5 read (the chat rules were read), 6 user (the stored login),
 * 7 uuid (the guest account's uuid).
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
    public static final String NAME = "waifinder.db";

    public final int kind;
    public final String table;
    public SQLiteDatabase database;

    public DatabaseHelper(Context context, int kind) {
        super(context, NAME, null, 1);
        this.kind = kind;
        // Any kind other than 4, 5 and 6 works on the uuid table.
        this.table = kind == 4 ? "count" : kind == 5 ? "read" : kind == 6 ? "user" : "uuid";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id INTEGER PRIMARY KEY AUTOINCREMENT, id_user INTEGER, name TEXT, email TEXT,"
                + " gender INTEGER, login INTEGER, password TEXT, device_token TEXT)");
        db.execSQL("CREATE TABLE uuid (id INTEGER PRIMARY KEY AUTOINCREMENT, uuid TEXT)");
        db.execSQL("CREATE TABLE count (id INTEGER PRIMARY KEY AUTOINCREMENT, count INTEGER)");
        db.execSQL("CREATE TABLE read (id INTEGER PRIMARY KEY AUTOINCREMENT, read INTEGER)");
    }

    /**
     * Upgrades do nothing and the version stays 1. A change to the tables in onCreate therefore
     * only reaches a database that does not exist yet.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * database is null until open() or openWritable() runs. Every other method needs one of them
     * first.
     */
    public void open() {
        database = getWritableDatabase();
    }

    public void openWritable() {
        database = getWritableDatabase();
    }

    /** Stores the session's user as the login to open at the next start. */
    public void saveLogin() {
        User user = Session.user;
        // Deleting first keeps at most one stored login.
        database.delete("user", null, null);
        ContentValues values = new ContentValues();
        values.put("id_user", user.id);
        values.put("name", user.name);
        values.put("email", user.email);
        values.put("gender", user.gender);
        values.put("login", user.login);
        values.put("password", user.password);
        values.put("device_token", user.deviceToken);
        database.insert("user", null, values);
    }

    /** Stores the guest account's uuid (its password). */
    public void saveGuest() {
        database.delete("uuid", null, null);
        ContentValues values = new ContentValues();
        // The session user's password is what gets stored as the uuid.
        values.put("uuid", Session.user.password);
        database.insert("uuid", null, values);
    }

    /** The stored guest account count, 0 when none is stored. */
    public int getCount() {
        try (Cursor cursor = database.rawQuery("SELECT count FROM count", null)) {
            // Only the first row is read. An empty table gives 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /** How many rows this helper's table holds. */
    public int countEntries() {
        // queryNumEntries returns a long; it is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(database, table);
    }

    public void clear() {
        database.delete(table, null, null);
    }

    public void clearTable() {
        database.delete(table, null, null);
    }

    public void deleteUser() {
        database.delete("user", null, null);
    }

    public void deleteUuid() {
        database.delete("uuid", null, null);
    }

    /** Writes the session user's name, address, interest and password into the stored login. */
    public void updateUser() {
        User user = Session.user;
        ContentValues values = new ContentValues();
        values.put("name", user.name);
        values.put("email", user.email);
        values.put("gender", user.gender);
        values.put("password", user.password);
        // Only the row whose id_user matches the session user changes. With no such row nothing is
        // written, because update never inserts. login and device_token keep their stored values.
        database.update("user", values, "id_user = ?", new String[]{String.valueOf(user.id)});
    }
}
