/*
 * Single-method generic callback mapping an E parameter to a T result.
 */
package com.telvolia.mcsappframework.utils;

public interface UniversalInterface<T, E> {
    T todo(E param);
}
