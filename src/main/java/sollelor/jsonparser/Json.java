/*
 * Flat map that holds every value the parser stores, keyed by its dotted path such as "a.b" or
 * "c.0". Each find method returns null when the key is absent and otherwise converts the stored
 * value through JsonValue, so findInt on a string value gives 0.
 */
package sollelor.jsonparser;

import java.util.Collection;
import java.util.HashMap;

import sollelor.jsonparser.value.JsonValue;

public class Json {

    private final HashMap<String, JsonValue<?>> values;

    /**
     * The HashMap starts with a capacity of 100 entries.
     */
    public Json() { values = new HashMap<>(100); }

    public JsonValue<?> find(String key) { return values.get(key); }

    public Long findLong(String key) {
        JsonValue<?> val = values.get(key);
        return val == null ? null : val.asLong();
    }

    public Float findFloat(String key) {
        JsonValue<?> val = values.get(key);
        return val == null ? null : val.asFloat();
    }

    public String findString(String key) {
        JsonValue<?> val = values.get(key);
        return val == null ? null : val.asString();
    }

    public Integer findInt(String key) {
        JsonValue<?> val = values.get(key);
        return val == null ? null : val.asInt();
    }

    public Boolean findBoolean(String key) {
        JsonValue<?> val = values.get(key);
        return val == null ? null : val.asBool();
    }

    /**
     * put replaces any value already stored under the same path.
     */
    public void add(String key, JsonValue<?> object) { values.put(key, object); }

    /**
     * Returns the map's live values view, in no fixed order.
     */
    public Collection<JsonValue<?>> getAllEntries() { return values.values(); }

    public void remove(String key) { values.remove(key); }

    @Override
    public String toString() { return values.toString(); }
}
