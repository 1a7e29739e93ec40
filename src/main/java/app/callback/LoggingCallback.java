package app.callback;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.applovin.exoplayer2.m.o_2;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One class serves many unrelated callbacks; the int passed to the constructor picks which branch
 * each callback method runs, and any value without its own case falls through to a method's
 * default branch.
 */
public final class LoggingCallback implements com.applovin.exoplayer2.g_2.a_2, y2.h_2, y4.e_2, h4.g_2, Continuation, OnFailureListener, OnCanceledListener, AppLovinSdk.SdkInitializationListener, OnUserEarnedRewardListener, Response.ErrorListener {
    public final int type;

    public LoggingCallback(int type) {
        this.type = type;
    }

    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        return o_2.a(bundle);
    }

    @Override
    public final void onErrorResponse(VolleyError apiError) {
        // Type 27 logs nothing; 28 logs as a passbook error and every other type as a social
        // error.
        switch (this.type) {
            case 27:
                return;
            case 28:
                Log.e("passbook API error ", apiError + "");
                return;
            default:
                Log.e("social API error ", apiError + "");
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 3:
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
                // DISTINCT lists a context once even when it has several events, and the join
                // leaves out contexts with no events; each row is mapped by the type-7 branch
                // below.
                return (List) y2.j_2.x(sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new LoggingCallback(7));
            case 4:
                Throwable th = (Throwable) obj;
                // This branch never returns; the timeout is rethrown with the original cause kept.
                throw new z2.a_2("Timed out while trying to open db.", th);
            case 5:
                Cursor cursor = (Cursor) obj;
                // An empty cursor yields 0, so no row and a stored 0 look the same here.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            case 6:
                Throwable th2 = (Throwable) obj;
                throw new z2.a_2("Timed out while trying to acquire the lock.", th2);
            case 7:
                Cursor cursor2 = (Cursor) obj;
                ArrayList arrayList2 = new ArrayList();
                while (cursor2.moveToNext()) {
                    e.d_2 builder = s2.j_2.a();
                    // Columns 1 to 3 follow the SELECT order used by type 3: backend_name,
                    // priority, extras; the _id in column 0 is not read.
                    builder.w(cursor2.getString(1));
                    builder.x(b3.a_2.b(cursor2.getInt(2)));
                    String string2 = cursor2.getString(3);
                    // A null extras column stays null rather than becoming an empty array;
                    // otherwise it is Base64-decoded with default flags.
                    builder.c = string2 == null ? null : Base64.decode(string2, 0);
                    arrayList2.add(builder.f());
                }
                return arrayList2;
            case 8:
                Cursor cursor3 = (Cursor) obj;
                return Boolean.valueOf(cursor3.getCount() > 0);
            case 9:
                // This advances the cursor, while type 8 only checks the row count.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 10:
                Cursor cursor4 = (Cursor) obj;
                ArrayList arrayList3 = new ArrayList();
                int i4 = 0;
                while (cursor4.moveToNext()) {
                    byte[] blob = cursor4.getBlob(0);
                    arrayList3.add(blob);
                    i4 += blob.length;
                }
                // Total size is known only after every row is read, so the blobs are buffered
                // first and copied once. For example, blobs of 3 and 5 bytes give an 8-byte array,
                // the second copied at offset 3; an empty cursor gives a zero-length array.
                byte[] bArr = new byte[i4];
                int i6 = 0;
                for (int i7 = 0; i7 < arrayList3.size(); i7++) {
                    byte[] bArr2 = (byte[]) arrayList3.get(i7);
                    System.arraycopy(bArr2, 0, bArr, i6, bArr2.length);
                    i6 += bArr2.length;
                }
                return bArr;
            case 11:
                Cursor cursor5 = (Cursor) obj;
                if (cursor5.moveToNext()) {
                    // Unlike type 5, an empty cursor returns null, keeping no row apart from a
                    // zero value.
                    return Long.valueOf(cursor5.getLong(0));
                }
                return null;
            default:
                x4.e_2 value = (x4.e_2) obj;
                value.getClass();
                e.d_2 encoder = w4.r_2.a;
                encoder.getClass();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    encoder.i(value, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final Object then(Task task) {
        switch (this.type) {
            case 18:
                // The task's result is ignored; type 18 always yields 403 and every other type
                // yields -1.
                return 403;
            default:
                return -1;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.type) {
            case 21:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCanceled() {
        switch (this.type) {
            case 22:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        Log.d("Applovin", "Applovin SDK init onSuccess()");
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("admob", "The user earned the reward.");
    }
}
