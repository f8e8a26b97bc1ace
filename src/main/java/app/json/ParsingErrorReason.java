/*
 * Names six categories of parsing failure that code can report.
 */
package app.json;

public enum ParsingErrorReason {
    MISSING_TEMPLATE,
    MISSING_VALUE,
    MISSING_VARIABLE,
    TYPE_MISMATCH,
    INVALID_VALUE,
    DEPENDENCY_FAILED
}
