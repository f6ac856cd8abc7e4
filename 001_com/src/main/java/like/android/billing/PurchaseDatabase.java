/*
 * Creates the purchase table on first open and rebuilds it on any version change.
 */
package like.android.billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps the in-app purchase state, one row per SKU.
 */
public class PurchaseDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "purchase.db";
    private static final int DATABASE_VERSION = 1;

    public PurchaseDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE iab (sku TEXT, purchase INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table with all stored purchases before recreating it empty, so
        // raising DATABASE_VERSION clears every purchase.
        db.execSQL("DROP TABLE IF EXISTS iab");
        onCreate(db);
    }
}
