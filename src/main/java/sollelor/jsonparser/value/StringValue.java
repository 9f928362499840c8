/*
 * Holds a string value. asString returns it unchanged, while each numeric view gives 0 and asBool
 * gives false, so "42" does not convert to 42.
 */
package sollelor.jsonparser.value;

public class StringValue extends JsonValue<String> {

    public StringValue(String string) { super(string); }

    @Override
    public String asString() { return value; }

    @Override
    public int asInt() { return 0; }

    @Override
    public float asFloat() { return 0; }

    @Override
    public long asLong() { return 0; }

    @Override
    public String[] asArray() { return new String[] { value }; }

    @Override
    public boolean isNull() { return false; }

    @Override
    public boolean asBool() { return false; }
}
