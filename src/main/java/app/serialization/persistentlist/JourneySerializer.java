package app.serialization.persistentlist;

import androidx.datastore.core.Serializer;
import kotlin.coroutines.Continuation;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.FileInputStream;

import model.Journey;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Stateless shared instance; every getDefaultValue() call returns the same DEFAULT_VALUE object.
 */
public final class JourneySerializer implements Serializer {
    public static final JourneySerializer INSTANCE = new JourneySerializer();
    /**
     * Built with two null constructor arguments and shared by every getDefaultValue() call.
     */
    public static final Journey DEFAULT_VALUE = new Journey(null, null);

    @Override
    public final Object writeTo(Object t, OutputStream stream, Continuation continuation) {
        Journey journey = (Journey) t;
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new JourneyWriter(stream, journey, null), continuation);
        // Only a suspended marker passes through; any finished result becomes Unit.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.INSTANCE;
        }
        return result;
    }

    @Override
    public final Object getDefaultValue() {
        return DEFAULT_VALUE;
    }

    @Override
    public final Object readFrom(InputStream fileInputStream, Continuation continuation) {
        // Reading runs on the IO dispatcher, as writing does.
        return BuildersKt.withContext(Dispatchers.getIO(), new JourneyReader((FileInputStream) fileInputStream, null), continuation);
    }
}
