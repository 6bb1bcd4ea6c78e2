package app.core.support;

/** Coroutine bodies in compiled form check the value they were resumed with through this. */
public final class AbstractPrimitiveDecoder {
    private AbstractPrimitiveDecoder() {
    }

    /** Rethrows the exception of a failed resumption (a kotlin.Result failure); any other value passes. */
    public static void throwIfFailed(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
