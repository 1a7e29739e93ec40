// Stand-in for a renamed Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package store;

import android.database.sqlite.SQLiteDatabase;
import y2.h_2;

public class SQLiteEventStore {
    public SQLiteDatabase getDb() {
        return null;
    }

    public Object inTransaction(h_2 function) {
        return null;
    }

    public static String toIdList(Iterable events) {
        return null;
    }
}
