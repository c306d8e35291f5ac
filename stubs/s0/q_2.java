// Stand-in for the AndroidX OnLifecycleEvent annotation (obfuscated name s0.q_2), written from its callers.
package s0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an observer method run on the given event (through its generated adapter). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface q_2 {
    e_2.a_2 value();
}
