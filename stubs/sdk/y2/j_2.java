// Stand-in for an obfuscated Google DataTransport internal (event store code the app never starts; compile-only, plain bodies).
package y2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.util.function.Supplier;

public class j_2 {
    public static p2.c_2 o;

    public Object b;
    public a_2 d;
    public Supplier<String> n;

    public SQLiteDatabase b() {
        return null;
    }

    public Object l(h_2 function) {
        return null;
    }

    public static Long c(SQLiteDatabase db, s2.j_2 transportContext) {
        return null;
    }

    public static Object x(Cursor cursor, h_2 function) {
        return null;
    }
}
