/*
 * Unchecked exception that JsonParser throws when a character cannot be parsed.
 */
package sollelor.jsonparser;

public class InvalidJSONException extends RuntimeException {

    public InvalidJSONException(String message) { super(message); }
}
