/*
 * Marker annotation with no members; lacking @Retention, it defaults to class-file retention.
 */
package ru.vellera.perfect;

public @interface Ignore {
}
