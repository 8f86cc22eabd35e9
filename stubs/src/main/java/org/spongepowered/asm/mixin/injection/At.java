// Stand-in for the host: Mixin's @At injection point annotation.
package org.spongepowered.asm.mixin.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Lacks Mixin's args, opcode and slice elements.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface At {
    String value();

    String target() default "";

    Shift shift() default Shift.NONE;

    int by() default 0;

    int ordinal() default -1;

    boolean remap() default true;

    enum Shift {
        NONE, BEFORE, AFTER, BY
    }
}
