// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm):
// marks a class stored in a BoxStore.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Entity {
}
