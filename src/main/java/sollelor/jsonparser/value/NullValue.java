/*
 * Stands for JSON null and for empty objects. It stores false internally, reports isNull as true,
 * and converts to "null", to zeros, to false and to an empty array.
 */
package sollelor.jsonparser.value;

public class NullValue extends JsonValue<Boolean> {

    public NullValue() { super(false); }

    @Override
    public String asString() { return "null"; }

    @Override
    public int asInt() { return 0; }

    @Override
    public float asFloat() { return 0; }

    @Override
    public long asLong() { return 0; }

    @Override
    public Object[] asArray() { return new Object[0]; }

    @Override
    public boolean isNull() { return true; }

    @Override
    public boolean asBool() { return false; }
}
