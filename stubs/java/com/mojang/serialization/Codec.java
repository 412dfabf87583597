// Stand-in for Mojang DataFixerUpper's Codec: turns a value into a DynamicOps form and back, with the combinators the callers use.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
	Codec<Integer> INT = number(Number::intValue);
	Codec<Double> DOUBLE = number(Number::doubleValue);
	Codec<String> STRING = new Codec<>() {
		public <T> DataResult<String> parse(DynamicOps<T> ops, T input) {
			return ops.getStringValue(input);
		}

		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, String value) {
			return DataResult.success(ops.createString(value));
		}
	};
	Codec<Boolean> BOOL = new Codec<>() {
		public <T> DataResult<Boolean> parse(DynamicOps<T> ops, T input) {
			return ops.getBooleanValue(input);
		}

		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, Boolean value) {
			return DataResult.success(ops.createBoolean(value));
		}
	};

	<T> DataResult<A> parse(DynamicOps<T> ops, T input);

	<T> DataResult<T> encodeStart(DynamicOps<T> ops, A value);

	private static <N extends Number> Codec<N> number(Function<Number, N> convert) {
		return new Codec<>() {
			public <T> DataResult<N> parse(DynamicOps<T> ops, T input) {
				return ops.getNumberValue(input).map(convert);
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, N value) {
				return DataResult.success(ops.createNumeric(value));
			}
		};
	}

	static <E> Codec<List<E>> list(Codec<E> element) {
		return new Codec<>() {
			public <T> DataResult<List<E>> parse(DynamicOps<T> ops, T input) {
				return ops.getStream(input).flatMap(stream -> {
					DataResult<List<E>> result = DataResult.success(new ArrayList<>());
					for (T t : (Iterable<T>) stream::iterator) {
						// Once one element fails, the whole result becomes that error and no later
						// element is parsed; DataFixerUpper's list codec keeps decoding and
						// returns the good elements as a partial result alongside the error.
						result = result.flatMap(list -> element.parse(ops, t).map(e -> add(list, e)));
					}
					return result;
				});
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, List<E> value) {
				DataResult<List<T>> result = DataResult.success(new ArrayList<>());
				for (E e : value) {
					result = result.flatMap(list -> element.encodeStart(ops, e).map(t -> add(list, t)));
				}
				return result.map(list -> ops.createList(list.stream()));
			}
		};
	}

	private static <E> List<E> add(List<E> list, E element) {
		list.add(element);
		return list;
	}

	default Codec<List<A>> listOf() {
		return list(this);
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<S>> to, Function<? super S, ? extends A> from) {
		Codec<A> codec = this;
		return new Codec<>() {
			public <T> DataResult<S> parse(DynamicOps<T> ops, T input) {
				return codec.parse(ops, input).flatMap(to);
			}

			public <T> DataResult<T> encodeStart(DynamicOps<T> ops, S value) {
				return codec.encodeStart(ops, from.apply(value));
			}
		};
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return comapFlatMap(a -> DataResult.success(to.apply(a)), from);
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> codec = this;
		return new MapCodec<>() {
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				return value == null ? DataResult.error(() -> "No key " + name + " in " + input) : codec.parse(ops, value);
			}

			public <T> DataResult<Map<String, T>> encode(A value, DynamicOps<T> ops, Map<String, T> prefix) {
				return codec.encodeStart(ops, value).map(t -> {
					prefix.put(name, t);
					return prefix;
				});
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		MapCodec<A> field = fieldOf(name);
		return new MapCodec<>() {
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				return input.containsKey(name) ? field.decode(ops, input).map(Optional::of) : DataResult.success(Optional.empty());
			}

			public <T> DataResult<Map<String, T>> encode(Optional<A> value, DynamicOps<T> ops, Map<String, T> prefix) {
				return value.isPresent() ? field.encode(value.get(), ops, prefix) : DataResult.success(prefix);
			}
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}
}
