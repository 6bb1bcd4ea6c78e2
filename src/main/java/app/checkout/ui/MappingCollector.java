package app.checkout.ui;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector a FlowMapper puts between its upstream flow and the downstream collector, handing each value on
 * by mode. Mode 0: a (previous, current) state pair goes on only when there was a previous state (the first
 * state is no change). Mode 10: whether a value is there. ContinuationTwo is the continuation of a suspended emit.
 */
public final class MappingCollector implements FlowCollector {
	public final FlowCollector downstream;
	public final int mode;

	public MappingCollector(FlowCollector downstream, int mode) {
		this.downstream = downstream;
		this.mode = mode;
	}

	@Override
	public Object emit(Object value, Continuation continuation) {
		return a(value, continuation);
	}

	public final Object a(Object value, Continuation continuation) {
		ContinuationTwo frame;
		if (continuation instanceof ContinuationTwo && (((ContinuationTwo) continuation).label & Integer.MIN_VALUE) != 0) {
			frame = (ContinuationTwo) continuation;
			frame.label -= Integer.MIN_VALUE;
		} else {
			frame = new ContinuationTwo(this, continuation);
		}
		switch (frame.label) {
			case 0: {
				ResultKt.throwOnFailure(frame.result);
				Object mapped;
				switch (mode) {
					case 0:
						if (((Pair) value).getFirst() == null) return Unit.INSTANCE;
						mapped = value;
						break;
					case 10:
						mapped = value != null;
						break;
					default:
						throw new IllegalArgumentException("mode " + mode);
				}
				frame.label = 1;
				if (downstream.emit(mapped, frame) == CoroutineSingletons.COROUTINE_SUSPENDED) {
					return CoroutineSingletons.COROUTINE_SUSPENDED;
				}
				return Unit.INSTANCE;
			}
			case 1:
				ResultKt.throwOnFailure(frame.result);
				return Unit.INSTANCE;
			default:
				throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
		}
	}
}
