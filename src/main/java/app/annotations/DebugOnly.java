/*
 * Runtime-retained annotation carrying one boolean flag, false unless set.
 */
package app.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DebugOnly {

    boolean onlyForDebug() default false;
}
