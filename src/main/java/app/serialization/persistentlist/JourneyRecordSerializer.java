package app.serialization.persistentlist;

import G1.U_2;
import G1.b0_2;
import G1.i0_2;
import G1.t0_2;

import N8.Unit;

import S8.CoroutineSingletons;

import java.io.FileInputStream;

import model.JourneyRecord;

import n9.H_2;
import n9.Q_2;

/**
 * Stateless shared instance; every b() call returns the same DEFAULT_VALUE object.
 */
public final class JourneyRecordSerializer implements i0_2 {

    public static final JourneyRecordSerializer INSTANCE = new JourneyRecordSerializer();
    public static final JourneyRecord DEFAULT_VALUE = new JourneyRecord();

    @Override
    public final Object a(Object t, t0_2 stream, b0_2 continuation) {

        Object result = H_2.I(Q_2.c, new JourneyRecordWriter(stream, (JourneyRecord) t, null), continuation);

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

        return H_2.I(Q_2.c, new JourneyRecordReader(fileInputStream, null), continuation);
    }
}
