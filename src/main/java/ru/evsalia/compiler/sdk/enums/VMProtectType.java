/*
 * Enum with two constants, MUTATION and VIRTUALIZATION, and no fields or behavior.
 */
package ru.evsalia.compiler.sdk.enums;

public enum VMProtectType {
    MUTATION, VIRTUALIZATION
}
