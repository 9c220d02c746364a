// Stand-in for the B4A runtime's SQL library (anywheresoftware.b4a.sql.SQL with CursorWrapper and
// ResultSetWrapper): written from their callers in this app. Runs on android.database.sqlite.
package anywheresoftware.b4a.sql;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SQL {
    private SQLiteDatabase db;

    /** Opens (or, with createIfNecessary, creates) the database file dir/fileName. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    public void ExecNonQuery(String statement) {
        database().execSQL(statement);
    }

    /** Runs statement with its '?' bound, in order, to the list's items as strings (null stays NULL). */
    public void ExecNonQuery2(String statement, List args) {
        int size = args.getSize();
        Object[] values = new Object[size];
        for (int i = 0; i < size; i++) {
            Object item = args.Get(i);
            values[i] = item == null ? null : String.valueOf(item);
        }
        database().execSQL(statement, values);
    }

    /** The first column of the first row as a string, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        return ExecQuerySingleResult2(query, null);
    }

    public String ExecQuerySingleResult2(String query, String[] args) {
        try (Cursor cursor = database().rawQuery(query, args)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /** The rows of query; the caller reads them with a ResultSetWrapper (NextRow, GetString). */
    public CursorWrapper ExecQuery(String query) {
        CursorWrapper wrapper = new CursorWrapper();
        wrapper.setObject(database().rawQuery(query, null));
        return wrapper;
    }

    private SQLiteDatabase database() {
        if (db == null) {
            throw new RuntimeException("Object should first be initialized (SQL)");
        }
        return db;
    }

    /** Rows addressed by position; columns by name. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public long GetLong(String column) {
            return getObject().getLong(getObject().getColumnIndexOrThrow(column));
        }

        public byte[] GetBlob(String column) {
            return getObject().getBlob(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }

    /** Rows read forwards: NextRow() moves to the next row; after the last one it closes the rows and is false. */
    public static class ResultSetWrapper extends CursorWrapper {
        public boolean NextRow() {
            Cursor cursor = getObject();
            if (cursor.moveToNext()) {
                return true;
            }
            cursor.close();
            return false;
        }
    }
}
