package app.serialization.persistentlist;

import G1.U_2;
import G1.b0_2;
import G1.i0_2;
import G1.t0_2;

import N8.Unit;

import S8.CoroutineSingletons;

import java.io.FileInputStream;

import model.Journey;

import n9.H_2;
import n9.Q_2;

/**
 * Stateless shared instance; every b() call returns the same DEFAULT_VALUE object.
 */
public final class JourneySerializer implements i0_2 {
    public static final JourneySerializer INSTANCE = new JourneySerializer();
    /**
     * Built with two null constructor arguments and shared by every b() call.
     */
    public static final Journey DEFAULT_VALUE = new Journey(null, null);

    @Override
    public final Object a(Object t, t0_2 stream, b0_2 continuation) {
        Journey journey = (Journey) t;
        Object result = H_2.I(Q_2.c, new JourneyWriter(stream, journey, null), continuation);
        // Only a suspended marker passes through; any finished result becomes Unit.a.
        if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = Unit.a;
        }
        return result;
    }

    @Override
    public final Object b() {
        return DEFAULT_VALUE;
    }

    @Override
    public final Object c(FileInputStream fileInputStream, U_2 continuation) {
        // Reading runs through H_2.I with Q_2.c, as writing does.
        return H_2.I(Q_2.c, new JourneyReader(fileInputStream, null), continuation);
    }
}
