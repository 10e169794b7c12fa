/*
 * Kinds of rule an EntityConstraintViolation can report: null checks, string length bounds and
 * numeric bounds.
 */
package de.quavatra.elect.jee.entity;

public enum EntityConstraintViolationType {
    NOT_NULL,
    STRING_LENGTH_MAX,
    STRING_LENGTH_MIN,
    NUMERIC_MAX,
    NUMERIC_MIN
}
