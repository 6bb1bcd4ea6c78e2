/*
 * Coroutine body for the write path of the settings store. AppPreferencesSerializer.writeTo
 * creates one with the target stream and the settings, then runs it on Dispatchers.IO through
 * withContext. Create copies both fields into an instance bound to the supplied continuation, and
 * invoke chains create with an immediate invokeSuspend. There is no suspension point, so a single
 * call finishes the work and returns Unit, and any exception escapes unwrapped.
 */
package app.serialization.persistentlist;

import java.io.OutputStream;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import java.io.OutputStream;

import model.AppSettings;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that encodes one AppSettings as JSON and writes it to the stream.
 */
public final class AppPreferencesWriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Held by reference; the JSON reflects this object's state at the moment invokeSuspend runs.
     */
    public final AppSettings preferences;
    /**
     * Written to but neither flushed nor closed here; the caller keeps ownership.
     */
    public final OutputStream stream;

    public AppPreferencesWriter(OutputStream outputStream, AppSettings appSettings, Continuation continuation) {
        super(2, continuation);
        this.stream = outputStream;
        this.preferences = appSettings;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        // Both fields are passed by reference, so the new instance writes the same settings to the
        // same stream.
        return new AppPreferencesWriter(this.stream, this.preferences, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {


        // The scope argument is used only for the cast; the body reads no scope state.
        return ((AppPreferencesWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Throws only when resumed with a failed result; invoke passes Unit, so a first run
            // continues.
            kotlin.ResultKt.throwOnFailure(obj);
            OutputStream outputStream = this.stream;
            kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;

            // Encodes with the default Json configuration, the same one the reader decodes with.
            String format = json.encodeToString(AppSettings.Companion.serializer(), this.preferences);

            // encodeToByteArray yields UTF-8, matching the charset the reader decodes with.
            byte[] bytes = StringsKt.encodeToByteArray(format);
            // Any IOException from this write reaches the outer catch and is rethrown unchanged.
            outputStream.write(bytes);
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
