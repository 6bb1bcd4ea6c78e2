package app.serialization.persistentlist;

import G1.t0_2;

import N8.Unit;

import R8.Continuation;

import S8.CoroutineSingletons;

import app.callbacks2.Function2;

import i9.n_2;

import java.io.OutputStream;

import model.Journey;

import n9.CoroutineScope;

/**
 * Coroutine body that encodes one Journey as JSON and writes it to the stream.
 */
public final class JourneyWriter extends T8.SuspendLambda implements Function2 {

    public final Journey journey;
    public final OutputStream stream;

    public JourneyWriter(t0_2 outputStream, Journey journey, Continuation continuation) {
        super(2, continuation);
        this.stream = outputStream;
        this.journey = journey;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares the stream and journey captured here.
        return new JourneyWriter((t0_2) this.stream, this.journey, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JourneyWriter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            l5.f.k0(obj);
            OutputStream outputStream = this.stream;
            L9.c_2 json = L9.c_2.d;


            String format = json.b(Journey.Companion.serializer(), this.journey);

            // The whole text becomes one byte array, sent in a single write call.
            byte[] bytes = n_2.H(format);
            // The stream is neither flushed nor closed here; its owner does that.
            outputStream.write(bytes);
            return Unit.a;
        } catch (Throwable throwable) {
            // Encoding or write failures rethrow unchanged, including checked IOException.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
