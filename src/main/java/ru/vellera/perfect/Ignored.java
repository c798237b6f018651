/*
 * Marker annotation without members or @Target, usable on most declarations.
 */
package ru.vellera.perfect;

public @interface Ignored {}
