/*
 * Integer ids for data-binding variables: the _all wildcard, vm and click.
 */
package com.telvolia.promotor;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;

  public static final int click = 2;
}
