/*
 * Decodes a Journey from the full contents of a file stream inside a coroutine.
 * JourneySerializer.readFrom builds one with the stream and runs it on Dispatchers.IO. Create
 * rebinds the same stream to the caller's continuation, and invoke chains create with
 * invokeSuspend. The body never suspends: it reads all bytes, parses them as UTF-8 JSON with the
 * default Json settings and returns the Journey. Malformed JSON becomes a CorruptionException,
 * while every other failure escapes as thrown.
 */
package app.serialization.persistentlist;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.io.FileInputStream;
import java.io.InputStream;

import model.Journey;

import kotlinx.coroutines.CoroutineScope;

/**
 * A two-argument suspend lambda whose first argument, the coroutine scope, the body ignores.
 */
public final class JourneyReader extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Consumed to its end but not closed, so closing stays with the caller.
     */
    public final InputStream stream;

    public JourneyReader(FileInputStream fileInputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = fileInputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast always holds, because the constructor takes only a FileInputStream.
        return new JourneyReader((FileInputStream) this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call yields a fresh instance bound to the given continuation and runs it right
        // away.
        return ((JourneyReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Invoke resumes with Unit, so this throws only when resumed with a failed result.
            kotlin.ResultKt.throwOnFailure(obj);
            try {
                kotlinx.serialization.json.Json json = kotlinx.serialization.json.Json.Default;

                kotlinx.serialization.KSerializer serializer = Journey.Companion.serializer();

                // Reads the entire stream into memory before decoding, as UTF-8.
                String str = new String(kotlin.io.ByteStreamsKt.readBytes(this.stream), kotlin.text.Charsets.UTF_8);

                // Under Json.Default, unknown keys, malformed text or an empty file raise
                // SerializationException.
                return json.decodeFromString(serializer, str);

            } catch (kotlinx.serialization.SerializationException e2) {
                // Only a SerializationException is wrapped with this message; any other failure
                // passes through unchanged.
                throw new androidx.datastore.core.CorruptionException("Unable to read Journey", e2);
            }
        } catch (Throwable throwable) {
            // The CorruptionException from the inner catch also passes through here and is
            // rethrown as the same object.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased, so the same throwable, checked or not, propagates.
        throw (T) throwable;
    }
}
