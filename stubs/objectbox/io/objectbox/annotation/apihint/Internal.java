// Stand-in for ObjectBox (io.objectbox), used only where its JVM native library is not served (Arm).
package io.objectbox.annotation.apihint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Internal {
}
