/*
 * Declares two error-policy constants, discard and recover, with no behavior attached.
 */
package app.config;

public enum ErrorPolicy {
    OnErrorDiscard,

    OnErrorRecover
}
