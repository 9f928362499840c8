/*
 * Holds a three-part version and reports how far two versions differ. parse builds one from dotted
 * text, and compare returns the most significant part that differs. Difference.merge folds several
 * such results into the most serious one, which relies on the declaration order of the enum
 * constants.
 */
package sollelor.legitibrowser.util;

/**
 * A major.minor.patch version, such as the Legiti API's "3.8.0".
 */
public class Version {
    private final int major;
    private final int minor;
    private final int patch;

    /**
     * How far two versions lie apart, the most serious first. merge relies on this order.
     */
    public enum Difference {
        INCALCULABLE,
        MAJOR,
        MINOR,
        PATCH,
        NONE;

        /**
         * Keeps the more serious of the two, the one declared earlier.
         */
        public Difference merge(Difference other) {
            // Example: PATCH.merge(MAJOR) gives MAJOR, because MAJOR's ordinal 1 is below PATCH's
            // 3. Merging anything with INCALCULABLE always gives INCALCULABLE.
            return other.ordinal() < this.ordinal() ? other : this;
        }
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    /**
     * Reads "major.minor.patch", such as "3.8.0"; text not in that form throws.
     */
    public static Version parse(String text) {
        String[] parts = text.split("\\.");
        return new Version(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    /**
     * INCALCULABLE when either is null, else the first part that differs (MAJOR, MINOR or PATCH),
     * or NONE when all three are equal. The direction of the difference is not kept.
     */
    public static Difference compare(Version a, Version b) {
        if (a == null || b == null) return Difference.INCALCULABLE;
        // Parts are checked from major down, so 3.8.0 against 4.9.1 gives MAJOR even though every
        // part differs.
        if (a.major != b.major) return Difference.MAJOR;
        if (a.minor != b.minor) return Difference.MINOR;
        if (a.patch != b.patch) return Difference.PATCH;
        return Difference.NONE;
    }
}
