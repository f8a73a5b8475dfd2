package app.lang;

/**
 * Common base of the function and marker interfaces.
 */
public interface FunctionBase {
}
