// Stand-in for Mojang DataFixerUpper's MapCodec: reads and writes a value as entries of an enclosing map (record fields).
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
	/**
	 * Entries come keyed by strings here; DataFixerUpper's MapCodec reads a MapLike keyed by ops
	 * values and writes through a RecordBuilder.
	 */
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	public abstract <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> prefix);

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		MapCodec<A> codec = this;
		return new MapCodec<>() {
			public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
				return codec.decode(ops, input).map(to);
			}

			public <T> DataResult<Map<String, T>> encode(S value, DynamicOps<T> ops, Map<String, T> prefix) {
				return codec.encode(from.apply(value), ops, prefix);
			}
		};
	}

	public Codec<A> codec() {
		MapCodec<A> codec = this;
		return new Codec<>() {
			public <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(map -> codec.decode(ops, map));
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
				return codec.encode(value, ops, new LinkedHashMap<>()).map(ops::createMap);
			}
		};
	}
}
