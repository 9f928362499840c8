/*
 * Pairs a key with a JsonValue; toString shows only the value's string form, in angle brackets.
 */
package sollelor.jsonparser;

import sollelor.jsonparser.value.JsonValue;

public class JsonObject {

    public final String key;
    public final JsonValue<?> value;

    public JsonObject(String key, JsonValue<?> value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() { return "<" + value.asString() + ">"; }
}
