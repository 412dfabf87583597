// Stand-in for Mojang DataFixerUpper's DynamicOps: builds and reads one serialized format (numbers, strings, booleans, lists, string-keyed maps).
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T createNumeric(Number value);

	T createString(String value);

	T createBoolean(boolean value);

	T createList(Stream<T> elements);

	T createMap(Map<String, T> entries);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<Boolean> getBooleanValue(T input);

	DataResult<Stream<T>> getStream(T input);

	DataResult<Map<String, T>> getMap(T input);
}
