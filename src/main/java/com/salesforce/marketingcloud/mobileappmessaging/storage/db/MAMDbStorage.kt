/*
 * Base class for table-backed storage: a subclass supplies the table name, and each method passes
 * it with its arguments to the matching SQLiteDatabase call, returning the row count, new row id
 * or cursor it gives back.
 */
package com.salesforce.marketingcloud.mobileappmessaging.storage.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

internal abstract class MAMDbStorage(val database: SQLiteDatabase) {

    abstract fun tableName(): String

    fun delete(whereClause: String? = null, whereArgs: Array<String>? = null): Int {
        // A null whereClause deletes every row of the table.
        return database.delete(tableName(), whereClause, whereArgs)
    }

    fun insert(values: ContentValues) = database.insert(tableName(), null, values)

    /**
     * The date is written into the clause itself, so purge(1000, "ts") deletes where "ts<=1000",
     * with rows stamped exactly at the date included.
     */
    fun purge(date: Long, timeStampColumnName: String) =
        delete("$timeStampColumnName<=$date")

    fun query(
        columns: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null
    ): Cursor {
        // The false argument makes the query non-distinct; the caller owns the returned cursor and
        // must close it.
        return database.query(false, tableName(), columns, selection, selectionArgs, groupBy, having, orderBy, limit)
    }

    fun update(
        values: ContentValues,
        whereClause: String? = null,
        whereArgs: Array<String>? = null
    ): Int {
        return database.update(tableName(), values, whereClause, whereArgs)
    }
}
