/*
 * Opens and versions the app's SQLite file through SQLiteOpenHelper. It creates the Server table
 * on the first open and rebuilds it when the version changes. getInstance keeps one helper bound
 * to the application context. use runs a block against the writable database under the helper's
 * lock, and TaskScheduler reaches the data through that path.
 */
package app.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's database. It holds one table, Server, with a row per VPN server: the columns are in
 * the order Server's constructor takes them, and favorite is 0 or 1.
 */
class DatabaseHelper private constructor(val context: Context) :
    SQLiteOpenHelper(context, "app.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS Server (id INTEGER PRIMARY KEY, name TEXT NOT NULL, " +
                "host TEXT NOT NULL, countryCode TEXT NOT NULL, favorite INTEGER NOT NULL DEFAULT 0)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // A version change loses every stored row, favorites included, because the table is
        // dropped before it is recreated.
        db.execSQL("DROP TABLE IF EXISTS Server")
        onCreate(db)
    }

    /** Runs [block] on the open database and returns its result. Blocks run one at a time. */
    @Synchronized
    fun <T> use(block: SQLiteDatabase.() -> T): T = writableDatabase.block()

    companion object {
        private var instance: DatabaseHelper? = null

        /** One helper per application. */
        @Synchronized
        fun getInstance(context: Context): DatabaseHelper {
            val applicationContext = context.applicationContext
            // The check compares identity. A helper built for a different application context is
            // replaced, not reused.
            return instance?.takeIf { it.context === applicationContext }
                ?: DatabaseHelper(applicationContext).also { instance = it }
        }
    }
}
