/*
 * Wraps a boolean. The numeric views give 1 for true and 0 for false, the string view gives "true"
 * or "false", and asArray returns a one-element array.
 */
package sollelor.jsonparser.value;

public class BoolValue extends JsonValue<Boolean> {

    public BoolValue(boolean value) { super(value); }

    @Override
    public String asString() { return value ? "true" : "false"; }

    @Override
    public int asInt() { return value ? 1 : 0; }

    @Override
    public float asFloat() { return value ? 1.0f : 0.0f; }

    @Override
    public long asLong() { return value ? 1L : 0L; }

    @Override
    public Boolean[] asArray() { return new Boolean[] { value }; }

    @Override
    public boolean isNull() { return false; }

    @Override
    public boolean asBool() { return value; }
}
