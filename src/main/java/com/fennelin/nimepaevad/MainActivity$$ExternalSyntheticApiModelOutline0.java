/*
 * Declares an empty final class with no fields or methods.
 */
package com.fennelin.nimepaevad;

public final class MainActivity$$ExternalSyntheticApiModelOutline0 {
}
