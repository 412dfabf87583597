// Stand-in for Mojang DataFixerUpper's RecordCodecBuilder: one record field (its MapCodec and getter); group(...).apply(...) joins fields into a record codec.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
	private final Function<O, F> getter;
	private final MapCodec<F> codec;

	private RecordCodecBuilder(Function<O, F> getter, MapCodec<F> codec) {
		this.getter = getter;
		this.codec = codec;
	}

	public static <O, F> RecordCodecBuilder<O, F> of(Function<O, F> getter, MapCodec<F> codec) {
		return new RecordCodecBuilder<>(getter, codec);
	}

	public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return mapCodec(builder).codec();
	}

	public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
		return builder.apply(new Instance<>()).codec;
	}

	private <T> DataResult<Map<String, T>> encodeFrom(O record, DynamicOps<T> ops, Map<String, T> prefix) {
		return codec.encode(getter.apply(record), ops, prefix);
	}

	// The whole record as one field: decodes every field in order, then calls the constructor with the values.
	@SafeVarargs
	private static <O> RecordCodecBuilder<O, O> record(Function<Object[], O> constructor, RecordCodecBuilder<O, ?>... fields) {
		return new RecordCodecBuilder<>(Function.identity(), new MapCodec<>() {
			public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> input) {
				Object[] values = new Object[fields.length];
				DataResult<Object[]> result = DataResult.success(values);
				for (int i = 0; i < fields.length; i++) {
					int index = i;
					result = result.flatMap(v -> fields[index].codec.decode(ops, input).map(value -> {
						v[index] = value;
						return v;
					}));
				}
				return result.map(constructor);
			}

			public <T> DataResult<Map<String, T>> encode(O value, DynamicOps<T> ops, Map<String, T> prefix) {
				DataResult<Map<String, T>> result = DataResult.success(prefix);
				for (RecordCodecBuilder<O, ?> field : fields) result = result.flatMap(map -> field.encodeFrom(value, ops, map));
				return result;
			}
		});
	}

	/**
	 * Groups of one to three fields only; DataFixerUpper's Instance groups up to sixteen.
	 */
	public static final class Instance<O> {
		public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
			return new P1<>(a);
		}

		public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
			return new P2<>(a, b);
		}

		public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
			return new P3<>(a, b, c);
		}
	}

	public interface Function3<A, B, C, R> {
		R apply(A a, B b, C c);
	}

	@SuppressWarnings("unchecked")
	public record P1<O, A>(RecordCodecBuilder<O, A> a) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function<A, O> constructor) {
			return record(v -> constructor.apply((A) v[0]), a);
		}
	}

	@SuppressWarnings("unchecked")
	public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
			return record(v -> constructor.apply((A) v[0], (B) v[1]), a, b);
		}
	}

	@SuppressWarnings("unchecked")
	public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
		public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function3<A, B, C, O> constructor) {
			return record(v -> constructor.apply((A) v[0], (B) v[1], (C) v[2]), a, b, c);
		}
	}
}
