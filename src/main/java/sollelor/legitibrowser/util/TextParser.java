/*
 * Declares an empty class with no fields or methods.
 */
package sollelor.legitibrowser.util;

public class TextParser {
}
