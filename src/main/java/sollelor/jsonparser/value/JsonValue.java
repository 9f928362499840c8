/*
 * Base of all parsed values. It keeps the raw value in a public final field, and each subclass
 * defines how that value converts to a string, numbers, an array and a boolean.
 */
package sollelor.jsonparser.value;

public abstract class JsonValue<T> {

    public final T value;

    public JsonValue(T value) { this.value = value; }

    public abstract String asString();

    public abstract int asInt();

    public abstract float asFloat();

    public abstract long asLong();

    public abstract Object[] asArray();

    public abstract boolean isNull();

    public abstract boolean asBool();

    @Override
    public String toString() { return "<" + this.asString() + ">"; }
}
