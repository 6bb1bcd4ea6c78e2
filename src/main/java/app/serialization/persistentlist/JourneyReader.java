package app.serialization.persistentlist;

import F9.l_2;

import N8.Unit;

import R8.Continuation;

import S8.CoroutineSingletons;

import app.callbacks2.Function2;

import java.io.FileInputStream;
import java.io.InputStream;

import model.Journey;

import n9.CoroutineScope;

/**
 * Coroutine body that decodes one Journey from the whole stream as JSON text.
 */
public final class JourneyReader extends T8.SuspendLambda implements Function2 {

    public final InputStream stream;

    public JourneyReader(FileInputStream fileInputStream, Continuation continuation) {
        super(2, continuation);
        this.stream = fileInputStream;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance shares this stream rather than opening another, so the stream must
        // still be unread.
        return new JourneyReader((FileInputStream) this.stream, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((JourneyReader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            l5.f.k0(obj);
            l_2 instance = l_2.a;
            try {
                L9.c_2 json = L9.c_2.d;

                G9.a_2 serializer = Journey.Companion.serializer();

                // Reads the entire stream into memory before decoding, using the charset i9.a_2.a.
                String str = new String(Hc.j_2.K((FileInputStream) this.stream), i9.a_2.a);

                return json.a(serializer, str);

            } catch (G9.i_2 e2) {
                // Only G9.i_2 is wrapped with this message; any other failure passes through
                // unchanged.
                throw new G1.b_2("Unable to read Journey", e2);
            }
        } catch (Throwable throwable) {
            // Rethrows as-is, so checked I/O exceptions reach the caller without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
