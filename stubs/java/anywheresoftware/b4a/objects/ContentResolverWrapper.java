// Stand-in for the B4A ContentResolver library (anywheresoftware.b4a.objects.ContentResolverWrapper
// and ContentResolverWrapper.UriWrapper): written from their callers in this app (contactsutils.java).
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class ContentResolverWrapper extends AbsObjectWrapper<ContentResolver> {

    /** Takes the application's ContentResolver; eventName would prefix asynchronous query events. */
    public void Initialize(String eventName) {
        setObject(BA.applicationContext.getContentResolver());
    }

    /**
     * Queries uri. An empty sortOrder means the provider's default order. When no provider answers
     * (the resolver returns no cursor) the result is an empty set of rows with the asked columns.
     */
    public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String order = sortOrder == null || sortOrder.isEmpty() ? null : sortOrder;
        Cursor cursor = getObject().query(uri.getObject(), projection, selection, selectionArgs, order);
        if (cursor == null) {
            cursor = new MatrixCursor(projection == null ? new String[0] : projection);
        }
        SQL.CursorWrapper wrapper = new SQL.CursorWrapper();
        wrapper.setObject(cursor);
        return wrapper;
    }

    public static class UriWrapper extends AbsObjectWrapper<Uri> {
        public void Parse(String uri) {
            setObject(Uri.parse(uri));
        }
    }
}
