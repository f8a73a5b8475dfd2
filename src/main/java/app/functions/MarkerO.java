/*
 * Empty interface extending FunctionBase, declaring no methods of its own.
 */
package app.functions;

import app.lang.FunctionBase;

public interface MarkerO extends FunctionBase {
}
