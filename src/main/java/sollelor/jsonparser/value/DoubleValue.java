/*
 * Holds every number the parser reads. asInt and asLong truncate toward zero, so 2.9 gives 2 and
 * -2.9 gives -2, and asBool is always false.
 */
package sollelor.jsonparser.value;

public class DoubleValue extends JsonValue<Double> {

    public DoubleValue(double number) { super(number); }

    @Override
    public String asString() { return String.valueOf(value); }

    @Override
    public int asInt() { return value.intValue(); }

    @Override
    public float asFloat() { return value.floatValue(); }

    @Override
    public long asLong() { return value.longValue(); }

    @Override
    public Double[] asArray() { return new Double[] { value  }; }

    @Override
    public boolean isNull() { return false; }

    @Override
    public boolean asBool() { return false; }
}
