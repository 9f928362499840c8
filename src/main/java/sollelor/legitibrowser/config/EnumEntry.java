/*
 * Declares an empty class with no fields or methods.
 */
package sollelor.legitibrowser.config;

public class EnumEntry {
}
