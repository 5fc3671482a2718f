/*
 * Runtime-retained annotation that names a builder's build method and the prefix of its with-style
 * methods, defaulting to build and with.
 */
package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface BuilderConfig {

    /**
     * @return build method name
     */
    String buildMethodName() default "build";

    /**
     * @return with method prefix
     */
    String withPrefix() default "with";

    class BuilderNames {
        public final String buildMethodName;
        public final String withPrefix;

        /**
         * Copies both values from an annotation instance; the other constructor takes the two
         * strings directly.
         */
        public BuilderNames(BuilderConfig annotation) {
            this(annotation.buildMethodName(), annotation.withPrefix());
        }

        public BuilderNames(String buildMethodName, String withPrefix) {
            this.buildMethodName = buildMethodName;
            this.withPrefix = withPrefix;
        }
    }
}
