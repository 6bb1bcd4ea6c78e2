/*
 * Adapts AppSettings to the DataStore Serializer contract by handing each read and write to a
 * coroutine body: AppPreferencesReader or AppPreferencesWriter. Both run through withContext on
 * Dispatchers.IO, so blocking stream work happens off the calling thread.
 */
package app.serialization.persistentlist;

import androidx.datastore.core.Serializer;
import kotlin.coroutines.Continuation;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.FileInputStream;

import model.AppSettings;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless shared instance; every getDefaultValue() call returns the same DEFAULT_VALUE object.
 */
public final class AppPreferencesSerializer implements Serializer {
    public static final AppPreferencesSerializer INSTANCE = new AppPreferencesSerializer();
    /**
     * Built once with the no-argument constructor; any change to it would be seen by every later
     * getDefaultValue() caller.
     */
    public static final AppSettings DEFAULT_VALUE = new AppSettings();

    @Override
    public final Object writeTo(Object t, OutputStream stream, Continuation continuation) {

        // The writer gets null as its own continuation; withContext supplies the real one when it
        // rebinds the body through create.
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new AppPreferencesWriter(stream, (AppSettings) t, null), continuation);

        // A suspended marker passes through; any finished result is reported as Unit.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;

    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public final Object readFrom(InputStream fileInputStream, Continuation continuation) {


        // The cast needs DataStore to pass a FileInputStream; any other InputStream fails here
        // with ClassCastException.
        return BuildersKt.withContext(Dispatchers.getIO(), new AppPreferencesReader((FileInputStream) fileInputStream, null), continuation);

    }
}
