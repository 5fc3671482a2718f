/*
 * Supplies placeholder contact details: one name, email, phone, formatted phone and location, each
 * picked at random from a three-entry list when the class initializes. The picks are static
 * finals, so every getter returns the same value for the life of the process. Each field is picked
 * on its own, so the name, email and phone may come from different rows. Callers reach the getters
 * through the INSTANCE singleton, since they are instance methods.
 */
package app.sample;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.List;

public final class SampleData {
    public static final SampleData INSTANCE = new SampleData();
    private SampleData() {}

    /**
     * Each list is a fixed view over its array, so every random pick is uniform over three
     * entries.
     */
    private static final List<String> names=
            ArraysKt.asList(
                    new String[]{
                            "Sample Name1",
                            "Sample Name2",
                            "Sample Name3",
                    }
            );

    private static final List<String> emails =
    ArraysKt.asList(
            new String[] {
                    "sample@mail.example",
                    "sample2@mail.example",
                    "sample3@mail.example"
            }
    );

    private static final List<String> phones = ArraysKt.asList(
            new String[] {
                    "1234567890",
                    "2345678901",
                    "3456789012"
            }
    );

    private static final List<String> phonesFormatted =
    ArraysKt.asList(
            new String[] {
                    "(1234)-5678-9012",
                    "(2345)-6789-0123",
                    "(3456)-7890-1234"
            }
    );

    private static final List<String> locations = ArraysKt.asList(new String[] {
            "Sample Location1",
            "Sample Location2",
            "Sample Location3"
    });

    /**
     * These must follow the lists, because static fields initialize top to bottom; a pick placed
     * above its list would see null.
     */
    private static final String name = (String) CollectionsKt.random(names, Random.Default);
    private static final String email = (String) CollectionsKt.random(emails, Random.Default);
    private static final String phone = (String) CollectionsKt.random(phones, Random.Default);
    private static final String phoneFormatted = (String) CollectionsKt.random(phonesFormatted, Random.Default);
    private static final String location = (String) CollectionsKt.random(locations, Random.Default);

    public final String getEmail() {
        return email;
    }

    public final String getPhoneFormatted() {
        return phoneFormatted;
    }

    public final String getLocation() {
        return location;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getName() {
        return name;
    }

    /**
     * Compile-time constant that the compiler inlines into callers; it is set separately from the
     * list sizes.
     */
    public static final int sampleCount = 8;
}
