package app.serialization.persistentlist;

import androidx.datastore.core.Serializer;
import kotlin.coroutines.Continuation;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.FileInputStream;

import model.CartArticleEditMode;

import n9.H_2;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless shared instance; every b() call returns the same DEFAULT_VALUE object.
 */
public final class AppPreferencesSerializer implements Serializer {
    public static final AppPreferencesSerializer INSTANCE = new AppPreferencesSerializer();
    public static final CartArticleEditMode DEFAULT_VALUE = new CartArticleEditMode();

    @Override
    public final Object writeTo(Object t, OutputStream stream, Continuation continuation) {

        Object result = H_2.I(Dispatchers.getIO(), new AppPreferencesWriter(stream, (CartArticleEditMode) t, null), continuation);

        // A suspended marker passes through; any finished result is reported as Unit.a.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.INSTANCE;

    }

    @Override
    public final Object getDefaultValue() {
        // The same object each time, so changing it changes the default for every caller.
        return DEFAULT_VALUE;
    }

    @Override
    public final Object readFrom(InputStream fileInputStream, Continuation continuation) {


        return H_2.I(Dispatchers.getIO(), new AppPreferencesReader((FileInputStream) fileInputStream, null), continuation);

    }
}
