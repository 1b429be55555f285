package app.util;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbuy;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfo;

import java.util.concurrent.Executor;

public class Utils {

    /**
     * Length of the object's string form plus baseLength. A null object counts as the four
     * characters of "null", so lengthOf(null, 2) is 6.
     */
    public static int lengthOf(Object objectPrevRowName, int baseLength) {
        return String.valueOf(objectPrevRowName).length() + baseLength;
    }

    /**
     * The returned exception carries neither message nor cause. Both are passed only to the call
     * before it.
     */
    public static RemoteException newRemoteException(String message, Throwable cause) {
        FingerprintManagerCompat.c(message, cause);
        return new RemoteException();
    }

    /**
     * Recycles the parcel after reading the binder, so the caller must not touch the parcel
     * afterwards. Reading has to happen before the recycle.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        final IObjectWrapper wrapper = IObjectWrapper.Stub.a(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static zzbuy createTask(Object result, Executor executor, String failureMsg) {
        zzbuy task = new zzbuy<>(result, executor);
        FingerprintManagerCompat.a(task, failureMsg);
        return task;
    }

    /**
     * baseLength is only the initial capacity, and the builder grows past it. For example,
     * buildString(4, "row", 12) gives "row12".
     */
    public static String buildString(int baseLength, String s1, int pushIndex) {
        return new StringBuilder(baseLength).append(s1).append(pushIndex).toString();
    }

    public static String buildString5(int baseLength, String str, int idx, String separator, int len)
    {
        return new StringBuilder(baseLength).append(str).append(idx).append(separator).append(len).toString();
    }

    /**
     * Returns the whole builder content, including anything appended before the label.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        builder.append(recyclerView.exceptionLabel());
        return builder.toString();
    }

    /**
     * A null object appears as "null" in the result.
     */
    public static String concatObject(String base, Object object) {
        return base + object;
    }

    public static String concatStrings(String base, String addition)
    {
        return base + addition;
    }

    public static StringBuilder newStringBuilder(int baseLength, String string, String tabLabel, String openDivider, String closing) {
        return new StringBuilder(baseLength).append(string).append(tabLabel).append(openDivider).append(closing);
    }

    public static StringBuilder startBuilder(String string) {
        return new StringBuilder().append(string);
    }

    /**
     * iInterface is written into the parcel before the parcel is handed on with code.
     */
    public static void writeInterface(zzfm proxy, IInterface iInterface, int code) throws RemoteException {
        final Parcel parcel = proxy.a();
        zzfo.a(parcel, iInterface);
        proxy.b(code, parcel);
    }

    /**
     * The tag comes last here, unlike Log.v. The message is baseMsg followed by the object's
     * string form.
     */
    public static void logVerbose(String baseMsg, Object object, String tag) {
        Log.v(tag, baseMsg + object);
    }

    public static String joinMessage(String prefix, Object object, String lastPart) {
        return prefix + object + lastPart;
    }
}
