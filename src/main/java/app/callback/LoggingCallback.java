/*
 * Serves as one callback object for database reads, task continuations, network errors and SDK
 * events, with the constructor's int deciding which branch each interface method takes. Most of
 * the logic is in apply. Type 3 queries transport contexts through a SQLiteDatabase and hands the
 * cursor to a new type-7 instance, which turns each row into a built context object. Types 5 and 8
 * to 11 read single values, flags or concatenated blobs from a cursor, types 4 and 6 rethrow
 * timeouts, and the default branch encodes a value into bytes. The other callbacks log fixed
 * messages or return constants and change no state, so one instance can be reused across calls.
 */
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
    /**
     * Final and set once, so an instance always takes the same branch in every method; type 3
     * therefore builds a separate instance with 7 rather than changing this value.
     */
    public final int type;

    public LoggingCallback(int type) {
        this.type = type;
    }

    /**
     * The registrar's own component list is returned as given for every type, with no filtering.
     */
    @Override
    public final List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public final com.applovin.exoplayer2.g_2 fromBundle(Bundle bundle) {
        // The bundle goes straight to o_2.a for every type; this instance's type plays no part.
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
    public final Object apply(Object input) {
        switch (this.type) {
            case 3:
                SQLiteDatabase database = (SQLiteDatabase) input;
                // DISTINCT lists a context once even when it has several events, and the join
                // leaves out contexts with no events; each row is mapped by the type-7 branch
                // below.
                return (List) y2.j_2.x(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new LoggingCallback(7));
            case 4:
                Throwable openCause = (Throwable) input;
                // This branch never returns; the timeout is rethrown with the original cause kept.
                throw new z2.a_2("Timed out while trying to open db.", openCause);
            case 5:
                Cursor cursor = (Cursor) input;
                // An empty cursor yields 0, so no row and a stored 0 look the same here.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0L);
            case 6:
                // Like type 4, this branch never returns; the lock timeout is wrapped together
                // with its cause.
                Throwable lockCause = (Throwable) input;
                throw new z2.a_2("Timed out while trying to acquire the lock.", lockCause);
            case 7:
                Cursor contextCursor = (Cursor) input;
                ArrayList contexts = new ArrayList();
                // Each row produces one built context, and an empty cursor yields an empty list
                // rather than null.
                while (contextCursor.moveToNext()) {
                    e.d_2 builder = s2.j_2.a();
                    // Columns 1 to 3 follow the SELECT order used by type 3: backend_name,
                    // priority, extras; the _id in column 0 is not read.
                    builder.w(contextCursor.getString(1));
                    builder.x(b3.a_2.b(contextCursor.getInt(2)));
                    String extras = contextCursor.getString(3);
                    // A null extras column stays null rather than becoming an empty array;
                    // otherwise it is Base64-decoded with default flags.
                    builder.c = extras == null ? null : Base64.decode(extras, 0);
                    contexts.add(builder.f());
                }
                return contexts;
            case 8:
                Cursor countCursor = (Cursor) input;
                // getCount does not move the cursor, so rows can still be read afterwards; zero
                // rows gives false.
                return Boolean.valueOf(countCursor.getCount() > 0);
            case 9:
                // This advances the cursor, while type 8 only checks the row count.
                return Boolean.valueOf(((Cursor) input).moveToNext());
            case 10:
                Cursor blobCursor = (Cursor) input;
                ArrayList blobs = new ArrayList();
                int totalSize = 0;
                while (blobCursor.moveToNext()) {
                    // Only the first column is read, and blobs are kept in the order the rows
                    // arrive.
                    byte[] blob = blobCursor.getBlob(0);
                    blobs.add(blob);
                    totalSize += blob.length;
                }
                // Total size is known only after every row is read, so the blobs are buffered
                // first and copied once. For example, blobs of 3 and 5 bytes give an 8-byte array,
                // the second copied at offset 3; an empty cursor gives a zero-length array.
                byte[] merged = new byte[totalSize];
                int offset = 0;
                for (int i = 0; i < blobs.size(); i++) {
                    byte[] blob = (byte[]) blobs.get(i);
                    System.arraycopy(blob, 0, merged, offset, blob.length);
                    offset += blob.length;
                }
                return merged;
            case 11:
                Cursor valueCursor = (Cursor) input;
                if (valueCursor.moveToNext()) {
                    // Unlike type 5, an empty cursor returns null, keeping no row apart from a
                    // zero value.
                    return Long.valueOf(valueCursor.getLong(0));
                }
                return null;
            default:
                // Reached by every type other than 3 to 11. The getClass calls throw
                // NullPointerException when the value or the encoder is null, so nothing is
                // encoded in that case.
                x4.e_2 value = (x4.e_2) input;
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
        // Every type, including 21, returns at once, so the exception is neither logged nor
        // rethrown.
        switch (this.type) {
            case 21:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCanceled() {
        // Likewise every type, including 22, returns without acting on the cancellation.
        switch (this.type) {
            case 22:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        // The configuration is not read, and the same debug message is logged whatever the type.
        Log.d("Applovin", "Applovin SDK init onSuccess()");
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is not read; every instance logs the same message.
        Log.d("admob", "The user earned the reward.");
    }
}
