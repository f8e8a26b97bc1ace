/*
 * Stores ad-auction tracking records in a local SQLite database with two tables: one row per
 * auction, keyed by an autoincrement aucPkId, and item rows that point back to their auction
 * through their own aucPkId column. getInstance returns one shared instance, whose
 * SQLiteOpenHelper builds the tables and indexes when the file is first created. closeDb closes
 * that helper and clears the instance, so the next getInstance opens a new one. createAuctionItem
 * finds or creates the parent auction before inserting, getAllAuctions returns every auction with
 * its items attached, and deleteAllAuctions empties both tables, rebuilding them once the key has
 * grown past 64. The public instance methods lock on the instance and run their SQL inside a
 * transaction.
 */
package com.elviza.android.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

final class TrackingDb {
    private final static String TAG = "TrackingDb";
    /**
     * Shared instance: created lazily by getInstance, reset to null by closeDb, and read and
     * written only under the class lock.
     */
    private static TrackingDb instance;
    /**
     * Opens the database file; each TrackingDb creates one helper, and closeDb is the only place
     * that closes it.
     */
    private DbOpenHelper dbHelper;

    /**
     * Schema version given to the open helper; raising it makes SQLiteOpenHelper call onUpgrade on
     * databases already on the device.
     */
    private final static int DB_VERSION = 1;

    /**
     * Table names are also used to build the index names in createIndexes and dropIndexes, so
     * renaming a table renames its index.
     */
    private final static String AUCTION_TABLE = "chocolate_auction";
    private final static String AUCTION_ITEM_TABLE = "chocolate_auction_item";


    /**
     * Private so that instances come only from getInstance.
     */
    private TrackingDb(Context context) {
        dbHelper = new DbOpenHelper(context,
                null, null, DB_VERSION);
    }


    /**
     * In-memory form of an auction row: id holds the aucPkId key and stays 0 until createAuction
     * stores the row, and items is filled only by getAllAuctions.
     */
    static class Auction {
        int id; // auction pk
        String auctionId;
        String sdkVersion;
        List<AuctionItem> items  = new ArrayList(32);
    }

    /**
     * In-memory form of an item row: id stays 0 until the row is stored, and createAuctionItem
     * sets aucPkId from the parent auction's key.
     */
    static class AuctionItem {
        int id;
        int aucPkId;  // auction pk
        String partnerId;
        String measure; // e.g. gdpr
        String responseTime;
        String yieldValue;
        String pri;
        String auctionId; // auction uuid
        String auctionSecret;
        String timestamp;
        String url;  // stored as extra1, the endpoint trackers are posted to
        String gdprStatus; // stored as extra2
        String extraJson; // stored as extra3, json holding "pfr"
    }


    private class DbOpenHelper extends  SQLiteOpenHelper {
        public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory
                factory, int version) {

            // The file name always comes from getDbName(), and the default cursor factory is used,
            // so the name and factory arguments have no effect.
            super(context, getDbName(), null /* null for default cursor */, version);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Runs only when the database file is first created; the tables must exist before the
            // indexes, because each index names a column of its table.
            createTables(sqLiteDatabase);
            createIndexes(sqLiteDatabase);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
            // Just drop the old one..
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + AUCTION_TABLE);
            // Rebuilds the schema through onCreate; createTables and createIndexes log their
            // errors instead of throwing them, so the upgrade itself does not fail on them.
            onCreate(sqLiteDatabase);
        }
    }

    /**
     * Only auctionId and sdkVersion are written; aucPkId is left out so that SQLite assigns the
     * key on insert.
     */
    private ContentValues auctionToValues(Auction cur) {
        ContentValues ret = new ContentValues();
        ret.put("auctionId",cur.auctionId);
        ret.put("sdkVersion",cur.sdkVersion);
        return ret;
    }

    /**
     * Maps fields to column names: url, gdprStatus and extraJson go to the generic extra1, extra2
     * and extra3 columns, and yieldValue goes to yield. id is left out, so each new row gets a
     * fresh key.
     */
    private ContentValues auctionItemToValues(AuctionItem cur) {
        ContentValues ret = new ContentValues();
        ret.put("aucPkId",cur.aucPkId);
        ret.put("auctionId",cur.auctionId);
        ret.put("auctionSecret",cur.auctionSecret);
        ret.put("extra1",cur.url);
        ret.put("extra2",cur.gdprStatus);
        ret.put("extra3",cur.extraJson);
        ret.put("measure",cur.measure);
        ret.put("partnerId",cur.partnerId);
        ret.put("pri",cur.pri);
        ret.put("responseTime",cur.responseTime);
        ret.put("timestamp",cur.timestamp);
        ret.put("auctionSecret",cur.auctionSecret);
        ret.put("yield",cur.yieldValue);
        return ret;
    }

    /**
     * Reads a row copied by DatabaseUtils.cursorRowToContentValues; in the auction table the key
     * column is aucPkId, so the row must contain it for the unboxing into id to succeed.
     */
    private Auction valuesToAuction(ContentValues values) {
        Auction ret = new Auction();
        ret.auctionId = values.getAsString("auctionId");
        ret.id = values.getAsInteger("aucPkId");
        ret.sdkVersion = values.getAsString("sdkVersion");
        return ret;
    }

    /**
     * Inverse of auctionItemToValues: extra1 to extra3 are read back into url, gdprStatus and
     * extraJson, and the id and aucPkId columns must be present.
     */
    private AuctionItem valuesToAuctionItem(ContentValues values) {
        AuctionItem ret = new AuctionItem();
        ret.aucPkId = values.getAsInteger("aucPkId");
        ret.auctionId = values.getAsString("auctionId");
        ret.auctionSecret = values.getAsString("auctionSecret");
        ret.id = values.getAsInteger("id");
        ret.measure = values.getAsString("measure");
        ret.partnerId = values.getAsString("partnerId");
        ret.pri = values.getAsString("pri");
        ret.responseTime = values.getAsString("responseTime");
        ret.timestamp = values.getAsString("timestamp");
        ret.yieldValue = values.getAsString("yield");
        ret.url = values.getAsString("extra1");
        ret.gdprStatus = values.getAsString("extra2");
        ret.extraJson = values.getAsString("extra3");
        return ret;
    }

    /**
     * Used by deleteAllAuctions before createTables, so both tables come back empty and their
     * indexes disappear along with them.
     */
    private void dropTables(SQLiteDatabase db) {
        db.execSQL("drop table if exists " + AUCTION_TABLE);
        db.execSQL("drop table if exists " + AUCTION_ITEM_TABLE);
    }

    /**
     * Each index is created in its own try, so if the first fails (for example because it already
     * exists) the second is still attempted; errors are logged, not thrown.
     */
    private void createIndexes(SQLiteDatabase db) {
        try {
            String sql = "CREATE INDEX %s ON %s(%s);";
            // The auctionId index serves the lookup in getAuctionByAuctionId, which runs before
            // every item insert.
            db.execSQL(String.format(sql, AUCTION_TABLE + "_auctionIdIndex", AUCTION_TABLE, "auctionId"));
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error creating database index: ", t);
        }
        try {
            String sql = "CREATE INDEX %s ON %s(%s);";
            // The aucPkId index serves getAuctionItems, which runs once per auction in
            // getAllAuctions.
            db.execSQL(String.format(sql, AUCTION_ITEM_TABLE + "_aucPkIdIndex", AUCTION_ITEM_TABLE, "aucPkId"));

        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error creating database index: ", t);
        }
    }

    private void dropIndexes(SQLiteDatabase db) {
        try {
            db.execSQL("drop INDEX " + AUCTION_TABLE + "_auctionIdIndex");
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error dropping database index: ", t);
        }
        try {
            db.execSQL("drop INDEX " + AUCTION_ITEM_TABLE + "_aucPkIdIndex");

        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error dropping database index: ", t);
        }

    }

    /**
     * create our tables
     */
    private void createTables(SQLiteDatabase db) {
        // Both CREATE statements share one try: if the first one fails, the second is skipped, and
        // the error is only logged, so callers go on as usual.
        try {
            String sql = "CREATE TABLE " + AUCTION_TABLE + " (" +
                    " aucPkId INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "auctionId TEXT," +
                    " sdkVersion TEXT" +
                    " )";
            db.execSQL(sql);
            // aucPkId defaults to 0 and links each item to the auction row with that key; it is
            // not a declared foreign key, so deleting an auction does not remove its items.
            sql = "CREATE TABLE " + AUCTION_ITEM_TABLE + " (" +
                    " id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "aucPkId INTEGER DEFAULT 0," +
                    " partnerId TEXT," +
                    " measure TEXT," +
                    " responseTime TEXT," +
                    " yield TEXT," +
                    " pri TEXT," +
                    " auctionId TEXT," +
                    " auctionSecret TEXT," +
                    " timestamp TEXT," +
                    " extra1 TEXT," +
                    " extra2 TEXT," +
                    " extra3 TEXT" +
                    " ); ";
            db.execSQL(sql);
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error creating database.  Very bad: ", t);
        }
    }

    /**
     * Builds the shared instance lazily under the class lock; the helper keeps the context from
     * whichever call created the instance.
     */
    static TrackingDb getInstance(Context context) {
        synchronized (TrackingDb.class) {
            if (instance == null) {
                instance = new TrackingDb(context);
            }
            return instance;
        }
    }

    /**
     * Closes the helper and drops the instance so that a later getInstance builds a new one; does
     * nothing when there is no open instance.
     */
    public static void closeDb() {
        synchronized (TrackingDb.class) {
            if (instance != null && instance.dbHelper != null) {
                instance.dbHelper.close();
                instance = null;
                ChocolateLogger.d(TAG, "database closed");
            }
        }
    }

    /**
     * Fixed file name that DbOpenHelper uses for every instance.
     */
    public static final String getDbName() {
        return "chocolate_mediation_history.db";
    }

    /**
     * Inserts the auction only while its id is 0, then writes the new row key back into rss.id so
     * that createAuctionItem can link items to it. If an exception is thrown, the transaction is
     * not marked successful, endTransaction rolls it back, and rss.id keeps its old value.
     */
    public void createAuction(Auction rss) {
        synchronized (this) {
            if (rss.id != 0) return;
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues values = auctionToValues(rss);
                // No aucPkId is supplied, so this inserts a new row and returns its rowid, which
                // for an INTEGER PRIMARY KEY column is aucPkId itself; SQLiteDatabase.replace
                // returns -1 on an error instead of throwing.
                long rowId = db.replace(AUCTION_TABLE, null, values);
                db.setTransactionSuccessful();
                rss.id = (int)rowId;
                ChocolateLogger.i(TAG, "inserted auction: rowId: " + rowId);
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "Error in storing: ", t);
            } finally {
                try {
                    if (db != null) db.endTransaction();
                } catch (Exception e) {
                    // best effort
                }
            }
        }
    }

    /**
     * Items with a nonzero id are treated as already stored and skipped. The parent auction is
     * found by the item's auctionId or created on the spot; both of those calls take the same
     * instance lock, and Java monitors are reentrant, so the nesting does not deadlock. parent.id
     * is then copied into item.aucPkId before the insert.
     */
    public void createAuctionItem(AuctionItem item) {
        synchronized (this) {
            if (item.id != 0) return;

            Auction parent = getAuctionByAuctionId(item.auctionId);
            if (parent == null) {
                parent = new Auction();
                // Auctions created here get a fixed version string, the same one
                // buildRequestPayload sends at the top level.
                parent.sdkVersion = "4.4.0";
                parent.auctionId = item.auctionId;
                createAuction(parent);
            }
            item.aucPkId = parent.id;

            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                ContentValues values = auctionItemToValues(item);
                long rowId = db.replace(AUCTION_ITEM_TABLE, null, values);
                db.setTransactionSuccessful();
                item.id = (int)rowId;
                ChocolateLogger.i(TAG, "inserted auction item: rowId: " + rowId);
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "Error in storing: ", t);
            } finally {
                try {
                    if (db != null) db.endTransaction();
                } catch (Exception e) {
                    // best effort
                }
            }
        }
    }

    /**
     * Reads the largest auction key first, then deletes every row of both tables in one
     * transaction and returns the number of items deleted, or 0 on error. Example: if the highest
     * aucPkId was 70, then 70 > 64, so the tables and indexes are dropped and recreated; at 64 or
     * less only the rows are removed and the keys keep counting up.
     */
    public int deleteAllAuctions() {
        synchronized (this) {
            SQLiteDatabase db = null;
            int deletedItems = 0;
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                int pk = getCurrentPrimaryKey2(db);
                // Passing "1" as the where clause matches every row, which makes delete return the
                // number of rows it removed.
                int deletedAuctions = db.delete(AUCTION_TABLE,
                        "1",
                        null);
                deletedItems = db.delete(AUCTION_ITEM_TABLE,
                        "1",
                        null);
                ChocolateLogger.d(TAG, "pk max: " + pk+ " deleted " + deletedAuctions + " auctions. " + deletedItems + " auction items." );
                if (pk > 64) {
                    dropTables(db);
                    createTables(db);
                    createIndexes(db);
                }
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "Error in deleting all rss: ", t);
                // The finally block still runs after this return, ending the transaction without
                // success so that the deletes are rolled back.
                return 0;
            } finally {
                try {
                    if (db != null) db.endTransaction();
                } catch (Exception e) {
                    // best effort
                }
            }
            return deletedItems;
        }
    }

    /**
     * Returns max(aucPkId) of the auction table; a failed query is logged and yields 0. It runs
     * inside deleteAllAuctions' transaction, before any rows are deleted.
     */
    private int getCurrentPrimaryKey2(SQLiteDatabase db) {
        int ret = 0;
        try {
            String sql = "select max(aucPkId) from " + AUCTION_TABLE;
            Cursor cursor = db.rawQuery(sql, null);
            // if any results, advance to first one
            if (cursor != null) {
                cursor.moveToFirst();
                ret = cursor.getInt(0);
            }
            cursor.close();
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "getCurrentPrimaryKey(): ", t);
        }
        return ret;
    }


    /**
     * Reads every auction row and, for each one, loads its items by aucPkId through
     * getAuctionItems, which begins a nested transaction on the same connection. Returns an empty
     * list when there are no auctions; if a read fails partway, the auctions gathered so far are
     * still returned.
     */
    public List<Auction> getAllAuctions() {
        synchronized (this) {
            List<Auction> ret = new ArrayList();
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getReadableDatabase();
                String sql = "select * from " + AUCTION_TABLE;
                db.beginTransaction();
                Cursor cursor = db.rawQuery(sql, null);
                // One ContentValues is reused for every row; each call to cursorRowToContentValues
                // overwrites all the columns, and valuesToAuction copies the values out, so
                // earlier results are not affected.
                ContentValues values = new ContentValues();
                while (cursor.moveToNext()) {
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    Auction curAuction = valuesToAuction(values);
                    ret.add(curAuction);
                    List<AuctionItem> items = getAuctionItems(curAuction.id);
                    curAuction.items.addAll(items);
                }
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "Error in getting all auctions: ", t);
            } finally {
                try {
                    if (db != null) db.endTransaction();
                } catch (Exception e) {
                    // best effort
                }
            }
            return ret;
        }
    }

    /**
     * Called only from getAllAuctions and runs under that method's lock; the int key is
     * concatenated straight into the SQL, since an int cannot contain quote characters.
     */
    private List<AuctionItem> getAuctionItems(int aucPkId) {
        List<AuctionItem> ret = new ArrayList();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            String sql = "select * from " + AUCTION_ITEM_TABLE + " where aucPkId = "
                    + aucPkId;
            db.beginTransaction();
            Cursor cursor = db.rawQuery(sql, null);
            ContentValues values = new ContentValues();
            while (cursor.moveToNext()) {
                DatabaseUtils.cursorRowToContentValues(cursor, values);
                AuctionItem curAuction = valuesToAuctionItem(values);
                ret.add(curAuction);
            }
            cursor.close();
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            ChocolateLogger.e(TAG, "Error in getting auction items: ", t);
        } finally {
            try {
                if (db != null) db.endTransaction();
            } catch (Exception e) {
                // best effort
            }
        }
        return ret;
    }

    /**
     * Returns the first auction whose auctionId matches, or null when there is none or the read
     * fails; its items are not loaded. String.valueOf turns a null id into the text "null", which
     * is then used as the bound argument.
     */
    public Auction getAuctionByAuctionId(String auctionId) {
        synchronized (this) {
            Auction ret = null;
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getReadableDatabase();
                String sql = "select * from " + AUCTION_TABLE + " where auctionId = ?";
                db.beginTransaction();
                Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(auctionId)});
                ContentValues values = new ContentValues();
                if (cursor.moveToNext()) {
                    DatabaseUtils.cursorRowToContentValues(cursor, values);
                    ret = valuesToAuction(values);
                }
                cursor.close();
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                ChocolateLogger.e(TAG, "Error in getting auction: ", t);
            } finally {
                try {
                    if (db != null) db.endTransaction();
                } catch (Exception e) {
                    // best effort
                }
            }
            return ret;
        }
    }

}
