/*
 * Tells JsonParser whether the next string it reads is a key or a value.
 */
package sollelor.jsonparser;

public enum State {

    READ_KEY, READ_VALUE
}
