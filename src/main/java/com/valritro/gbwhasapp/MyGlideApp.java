/*
 * Declares a subclass of d.b.a.o.a that adds no members of its own.
 */
package com.valritro.gbwhasapp;

import d.b.a.o.a;

public class MyGlideApp extends a {
}
