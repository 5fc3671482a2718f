package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import x0.k_2;
import x0.o_2;

/**
 * Annotation members cannot default to null, so each Class member here defaults to a placeholder
 * class instead.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationOverrides {

    Class as() default Void.class;

    Class builder() default Void.class;

    Class contentAs() default Void.class;

    Class contentConverter() default P0.j_2.a_2.class;

    Class contentUsing() default k_2.a_2.class;

    Class converter() default P0.j_2.a_2.class;

    Class keyAs() default Void.class;

    Class keyUsing() default o_2.a_2.class;

    Class using() default k_2.a_2.class;
}
