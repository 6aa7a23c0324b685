/*
 * Declares an empty public class with no fields or methods.
 */
package com.telvolia.promotor;

public class DataBindingInfo {
}
