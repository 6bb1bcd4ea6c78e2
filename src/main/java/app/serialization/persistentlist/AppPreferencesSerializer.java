package app.serialization.persistentlist;

import G1.U_2;
import G1.b0_2;
import G1.i0_2;
import G1.t0_2;

import N8.Unit;

import S8.CoroutineSingletons;

import java.io.FileInputStream;

import model.CartArticleEditMode;

import n9.H_2;
import n9.Q_2;

/**
 * Stateless shared instance; every b() call returns the same DEFAULT_VALUE object.
 */
public final class AppPreferencesSerializer implements i0_2 {
    public static final AppPreferencesSerializer INSTANCE = new AppPreferencesSerializer();
    public static final CartArticleEditMode DEFAULT_VALUE = new CartArticleEditMode();

    @Override
    public final Object a(Object t, t0_2 stream, b0_2 continuation) {

        Object result = H_2.I(Q_2.c, new AppPreferencesWriter(stream, (CartArticleEditMode) t, null), continuation);

        // A suspended marker passes through; any finished result is reported as Unit.a.
        return (result == CoroutineSingletons.COROUTINE_SUSPENDED) ? result : Unit.a;

    }

    @Override
    public final Object b() {
        // The same object each time, so changing it changes the default for every caller.
        return DEFAULT_VALUE;
    }

    @Override
    public final Object c(FileInputStream fileInputStream, U_2 continuation) {


        return H_2.I(Q_2.c, new AppPreferencesReader(fileInputStream, null), continuation);

    }
}
