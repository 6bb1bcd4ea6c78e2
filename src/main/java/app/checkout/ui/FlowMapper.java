/*
 * Wraps an upstream Flow. On collect, it passes the downstream collector into a new
 * MappingCollector and collects the upstream into it. Index maps to the MappingCollector kind as
 * follows: 0 gives 0, each index n from 1 to 8 gives n+1, and any other index gives 10. So kind 1
 * is never produced here; for example, index 3 collects through MappingCollector(collector, 4).
 */
package app.checkout.ui;

public final class FlowMapper implements kotlinx.coroutines.flow.Flow {
	/**
	 * Not range-checked; negative values and values above 8 all take the default branch.
	 */
	public final int index;
	public final kotlinx.coroutines.flow.Flow upstream;

	public FlowMapper(kotlinx.coroutines.flow.Flow upstream, int index) {
		this.index = index;
		this.upstream = upstream;
	}

	/**
	 * A new MappingCollector is made on each collect call, so separate collections never share
	 * one.
	 */
	@Override
	public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
		switch (this.index) {
			case 0: {
				Object result = this.upstream.collect(new MappingCollector(collector, 0), continuation);
				// The suspended marker must be returned unchanged so the caller's state machine
				// suspends; any other result means the upstream completed and is reported as Unit.
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 1: {
				Object result = this.upstream.collect(new MappingCollector(collector, 2), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 2: {
				Object result = this.upstream.collect(new MappingCollector(collector, 3), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 3: {
				Object result = this.upstream.collect(new MappingCollector(collector, 4), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 4: {
				Object result = this.upstream.collect(new MappingCollector(collector, 5), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 5: {
				Object result = this.upstream.collect(new MappingCollector(collector, 6), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 6: {
				Object result = this.upstream.collect(new MappingCollector(collector, 7), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 7: {
				Object result = this.upstream.collect(new MappingCollector(collector, 8), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			case 8: {
				Object result = this.upstream.collect(new MappingCollector(collector, 9), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
			default: {
				Object result = this.upstream.collect(new MappingCollector(collector, 10), continuation);
				return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
			}
		}
	}
}
