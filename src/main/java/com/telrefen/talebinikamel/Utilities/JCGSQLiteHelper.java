/*
 * Ships a prebuilt SQLite database in the assets and reads its tables into model lists.
 * getInstance builds a single shared instance after setDatabaseName picks db_name or db_name_en
 * from the language preference. checkDB copies that asset into the app's databases folder when no
 * file is there yet, and it must run before any read. Each getAll method opens the file through
 * openDatabase, selects every row of one table, maps columns by name into a model and closes
 * again; readPoem instead filters the tale table by month and leaves the handle open.
 */
package com.telrefen.talebinikamel.Utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telrefen.talebinikamel.R;
import com.telrefen.talebinikamel.model.Chini;
import com.telrefen.talebinikamel.model.Ezdevaj;
import com.telrefen.talebinikamel.model.Haftegi;
import com.telrefen.talebinikamel.model.Hendi;
import com.telrefen.talebinikamel.model.Mesri;
import com.telrefen.talebinikamel.model.Miladi;
import com.telrefen.talebinikamel.model.Shamsi;
import com.telrefen.talebinikamel.model.Shans;
import com.telrefen.talebinikamel.model.TaleBini;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class JCGSQLiteHelper extends SQLiteOpenHelper {

    private static final int database_VERSION = 1;
    private static final String table_CITY = "quotes";

    /**
     * Set by setDatabaseName; because it is static, every instance and method reads the latest
     * value at call time.
     */
    public static String database_NAME;

    private static final String table_roozane = "roozane";
    private static final String table_haftegi = "haftegi";
    private static final String table_mesri = "mesri";
    private static final String table_chini = "chini";
    private static final String table_hendi = "hendi";
    private static final String table_shamsi = "neshanshamsi";
    private static final String table_tale = "tale";
    private static final String table_shans = "shans";
    private static final String table_miladi = "neshanmiladi";
    private static final String table_ezdevaj = "ezdevaj";

    /**
     * Read by getAllOther; its rows are built into the same Chini type as the chini table.
     */
    private static final String table_other = "japandgreece";

    /**
     * Rewritten by each constructor call; it ends with a slash so copyDatabase can append the file
     * name.
     */
    public static String database_LOCATION = "";

    public String databasePath = "";

    public File databaseFile;

    /**
     * Handle owned by openDatabase and closeDataBase, separate from the connection
     * SQLiteOpenHelper keeps for getReadableDatabase.
     */
    public SQLiteDatabase database = null;


    // Context
    final Context mContext;

    /**
     * Shared singleton; setInstance clears it so the next getInstance builds a helper under a
     * freshly chosen name.
     */
    public static JCGSQLiteHelper mInstance = null;

    /**
     * Only the first call sets the name and builds the helper; later calls return the same helper
     * even if the language changed, until setInstance is called.
     */
    public static JCGSQLiteHelper getInstance(Context context){

        if(mInstance == null)
        {
            JCGSQLiteHelper.setDatabaseName(context);
            mInstance = new JCGSQLiteHelper(context);
        }
        return mInstance;
    }

    public static void setInstance(){

            mInstance = null;

    }

    public static void setDatabaseName(Context context)
    {
        // Any stored language other than Constants.PERSIAN selects the db_name_en resource.
        if(!PreferenceManager.getInstance(context).getCurrentLanguage().equals(Constants.PERSIAN))
        {
            database_NAME =context.getString(R.string.db_name_en);

        }
        else{

            database_NAME =context.getString(R.string.db_name);
        }
    }


    public JCGSQLiteHelper(Context context) {

        // database_NAME must already be set by setDatabaseName before this runs, as getInstance
        // ensures, since the base helper takes the name from it.
        super(context, database_NAME, null, database_VERSION);
        this.mContext = context;
        // Only used by copyDatabase: the folder getDatabasePath gives, where the helper opens it.
        database_LOCATION = context.getDatabasePath(database_NAME).getParent() + "/";


    }

    /**
     * SQLiteOpenHelper calls this when it first creates the file, as in checkDB's first open; the
     * asset is then copied over the file it just made.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        copyDatabase();
        Log.e("TAG", "database created");

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Only opens this helper's own handle; no schema change is made here.
        if (newVersion > oldVersion) {
            openDatabase();
        }
    }

    /**
     * Streams the asset named by the current database_NAME into database_LOCATION in 1024-byte
     * chunks until read stops returning data; a 2500-byte asset is written as 1024, 1024 and 452
     * bytes. Any IOException returns false, and an existing file at that path is overwritten.
     */
    public boolean copyDatabase() {
        try {
            InputStream myinput = mContext.getAssets().open(database_NAME);
            String outFileName = database_LOCATION + database_NAME;
            OutputStream myoutput = new FileOutputStream(outFileName);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = myinput.read(buffer)) > 0) {
                myoutput.write(buffer, 0, length);
            }
            myoutput.flush();
            myoutput.close();
            myinput.close();
            Log.d("db", "database copied.");

            return true;
        } catch (IOException e) {

            return false;
        }
    }

    public void checkDB() {
        // The name is chosen again here, so the check and copy follow the current language even
        // when the singleton was built under another.
        JCGSQLiteHelper.setDatabaseName(mContext);
        File database = mContext.getDatabasePath(database_NAME);

        // checkDB copies only when the file is missing; it never refreshes an existing file from
        // the assets.
        if (!database.exists()) {
            // Opening once makes the system create the databases directory and file, so the copy
            // below has a place to write. Closing it ends the helper's own writes to that file
            // (onCreate's transaction and its journal) before the copy below replaces it.
            this.getReadableDatabase();
            this.close();
            if (copyDatabase()) {
                Log.d("db", "copy db success");
            } else {
                Log.d("db", "copy data fail");
            }
        }

    }

    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(database_NAME).getPath();
        // An open handle is reused; after closeDataBase the handle is closed but not cleared, so
        // isOpen is false and a fresh open follows.
        if (database != null && database.isOpen()) {
            return;
        }
        // Opening read-write without a create flag fails on a missing file, so checkDB has to run
        // first.
        database = SQLiteDatabase.openDatabase(dbPath, null,
                SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDataBase() {
        if (database != null) {
            database.close();
        }

    }


    /**
     * Follows the same pattern as each getAll method: open, select all rows of one table, build
     * one model per row by column name, then close the handle. An empty table gives an empty list,
     * and a column name absent from the table makes getColumnIndex return -1.
     */
    public List<TaleBini> getAllTale() {
        List<TaleBini> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_tale;
        Cursor cursor = database.rawQuery(query, null);
        // moveToFirst is false on an empty result, which skips the do-while so no row is read that
        // is not there.
        if (cursor.moveToFirst()) {
            do {
                NamePoem.add(new TaleBini(
                        cursor.getString(cursor.getColumnIndex("fname")),
                        cursor.getString(cursor.getColumnIndex("mah")),
                        cursor.getInt(cursor.getColumnIndex("jens")),
                        cursor.getString(cursor.getColumnIndex("matn")),
                        cursor.getString(cursor.getColumnIndex("namad"))
                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Closing here means every call opens the file again; the returned list holds values
        // already read from the cursor, so it stays usable.
        closeDataBase();
        return NamePoem;

    }
    public List<Hendi> getAllHendi() {
        List<Hendi> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_hendi;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Each row becomes a Hendi of id, subject and matn; SecondFragmentH picks rows
                // from this list by index, so the order the rows come back in matters.
                NamePoem.add(new Hendi(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("subject")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }
    /**
     * Reads the japandgreece table into Chini objects, with the same columns as getAllChini.
     */
    public List<Chini> getAllOther() {
        List<Chini> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_other;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                NamePoem.add(new Chini(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("subject")),
                        cursor.getString(cursor.getColumnIndex("matn")),
                        cursor.getString(cursor.getColumnIndex("img"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }
    public List<Miladi> getAllMiladi() {
        List<Miladi> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_miladi;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                NamePoem.add(new Miladi(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }
    public List<Shamsi> getAllShamsi() {
        List<Shamsi> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_shamsi;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Shamsi rows share the id, name, matn layout used by getAllMiladi.
                NamePoem.add(new Shamsi(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }

    public List<Ezdevaj> getAllEzdevaj() {
        List<Ezdevaj> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_ezdevaj;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Ezdevaj rows carry two names, name and name2, before the text.
                NamePoem.add(new Ezdevaj(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("name")),
                        cursor.getString(cursor.getColumnIndex("name2")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }
    public List<Shans> getAllShans() {
        List<Shans> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_shans;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // This table's columns are read as Sub and Matn, spelled unlike the other tables.
                NamePoem.add(new Shans(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("Sub")),
                        cursor.getString(cursor.getColumnIndex("Matn")),
                        cursor.getString(cursor.getColumnIndex("img"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }

    public List<Chini> getAllChini() {
        List<Chini> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_chini;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                NamePoem.add(new Chini(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("subject")),
                        cursor.getString(cursor.getColumnIndex("matn")),
                        cursor.getString(cursor.getColumnIndex("img"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }

    public List<Haftegi> getAllHaftegi() {
        List<Haftegi> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_haftegi;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // The first Haftegi field is the hafte column here and the rooz column in
                // getAllRoozaneh, so both tables share one model.
                NamePoem.add(new Haftegi(
                        cursor.getInt(cursor.getColumnIndex("hafte")),
                        cursor.getInt(cursor.getColumnIndex("motavalledmah")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }

    public List<Haftegi> getAllRoozaneh() {
        List<Haftegi> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_roozane;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                NamePoem.add(new Haftegi(
                        cursor.getInt(cursor.getColumnIndex("rooz")),
                        cursor.getInt(cursor.getColumnIndex("motavalledmah")),
                        cursor.getString(cursor.getColumnIndex("matn"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }

    public List<Mesri> getAllMesri() {
        List<Mesri> NamePoem = new ArrayList<>();
        // clear poem array from the old data
        NamePoem.clear();

        openDatabase();
        String query = "SELECT * FROM " + table_mesri;
        Cursor cursor = database.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                // Mesri rows have the same id, subject, matn, img layout as Chini but build a
                // Mesri.
                NamePoem.add(new Mesri(
                        cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("subject")),
                        cursor.getString(cursor.getColumnIndex("matn")),
                        cursor.getString(cursor.getColumnIndex("img"))

                ));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeDataBase();
        return NamePoem;

    }



    /**
     * Columns are read by position, not by name, so this depends on the column order of the tale
     * table. The database is left open.
     */
    public List<TaleBini> readPoem(String mah) {
        openDatabase();
        // The month is passed as a bound argument rather than joined into the SQL text.
        Cursor cursor = database.rawQuery("SELECT * FROM tale WHERE mah = ?", new String[]{String.valueOf(mah) });
        List<TaleBini> romans = new ArrayList<TaleBini>();
        if(cursor != null && cursor.moveToFirst()){
            do {
                TaleBini roman = new TaleBini();
                // Name comes from column 1, mah from 2 and jens from 3; namad is column 4 and matn
                // column 5, so the setters are not called in column order.
                roman.setName( cursor.getString(1));
                roman.setMah( cursor.getString(2));
                roman.setJens( cursor.getInt(3));
                roman.setMatn( cursor.getString(5));
                roman.setNamad( cursor.getString(4));

                romans.add(roman);
            } while (cursor.moveToNext());
        }
        // The cursor is closed but the handle is not, so a following openDatabase call reuses it.
        cursor.close();
        return romans;
    }
}
