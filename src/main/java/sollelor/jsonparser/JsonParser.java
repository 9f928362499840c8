/*
 * Streaming JSON parser that is fed one character at a time and flattens the document into a Json
 * map of dotted paths. Each character goes first to the token in progress (string, number, boolean
 * or null), which readingState selects; otherwise it is read as structure. Braces and brackets
 * push and pop ParseState frames, and appendKeyPrefix joins the frame keys for each finished
 * value, so {"a":{"b":true},"c":[1,"x"]} yields a.b, c.0 and c.1. beforeStart must run before any
 * onChar, because it creates the stack and the buffer.
 */
package sollelor.jsonparser;

import java.util.Stack;

import sollelor.jsonparser.value.BoolValue;
import sollelor.jsonparser.value.DoubleValue;
import sollelor.jsonparser.value.JsonValue;
import sollelor.jsonparser.value.NullValue;
import sollelor.jsonparser.value.StringValue;

public class JsonParser implements JsonInputStream {

    private enum ReadingState {
        STRING, NUMBER, BOOLEAN, NULL, NONE
    }
    /**
     * Selects which token owns the next character; NONE means characters are read as structure,
     * and whitespace falls through ignored.
     */
    private ReadingState readingState;
    /**
     * True right after a backslash inside a string.
     */
    private boolean stringIsEscaped;
    // The four hex digits of a unicode escape while they are read, else null.
    private StringBuilder unicodeEscape;
    /**
     * One frame per open object or list, with the outermost frame at the bottom.
     */
    private Stack<ParseState> stack;
    private final Json json;
    /**
     * Shared buffer for the token being read; it is cleared when a key completes and by
     * addJsonObject.
     */
    private StringBuilder sb;
    /**
     * Tells whether the next string is a key or a value; ':' and list commas set READ_VALUE, and
     * object commas set READ_KEY.
     */
    private State state;
    /**
     * Holds a key that has been read but not yet paired with a value; it is cleared once a value
     * is stored.
     */
    private String currentKey;

    public JsonParser(Json json) { this.json = json; }

    @Override
    public void beforeStart() {
        state = State.READ_VALUE;
        currentKey = null;
        stack = new Stack<>();
        sb = new StringBuilder();
        readingState = ReadingState.NONE;
    }

    /**
     * Returns false only when a number ends on this character, so parse also handles that
     * character as structure; the other tokens swallow the character.
     */
    private boolean consumedReadingState(char chr) {
        switch (readingState) {
            case STRING -> this.onStringCharacter(chr);
            case NUMBER -> {
                return this.onNumberCharacter(chr);
            }
            case BOOLEAN -> this.onBooleanValue(chr);
            case NULL -> this.onNullCharacter(chr);
        }
        return true;
    }

    @Override
    public void onChar(char chr) {
        try {
            this.parse(chr);
        } catch (Exception e) {
            // Any exception from parse, such as NumberFormatException or EmptyStackException, is
            // rethrown as InvalidJSONException with the cause's text in its message.
            throw new InvalidJSONException("Caused by: " + e);
        }
    }

    private void parse(char chr) {
        if (readingState != ReadingState.NONE) {
            if (this.consumedReadingState(chr)) return;
        }

        switch (chr) {
            case '"' -> {
                readingState = ReadingState.STRING;
            }
            case ':' -> state = State.READ_VALUE;
            case '{' -> {
                // The new frame is named by the key just read, so the values nested inside it get
                // that key as their path prefix.
                stack.push(new ParseState(currentKey));
                state = State.READ_KEY;
            }
            case '}' -> {
                // A key still pending at '}' means the object was empty: for {"a":{}} the inner
                // frame is popped, then "a" is stored as a NullValue in the outer frame.
                if (currentKey == null) {
                    stack.pop();
                }
                else {
                    stack.pop();
                    this.addJsonObject(currentKey, new NullValue());
                    currentKey = null;
                }
            }
            case '[' -> {
                stack.push(new ParseState(currentKey, true));
                // Cleared so that list elements take their keys from the index and not from the
                // list's own key.
                currentKey = null;
            }
            case ']' -> stack.pop();
            case ',' -> {
                // In a list the index advances and the next string is again a value; in an object
                // the next string is a key.
                if (stack.peek().isList()) {
                    stack.peek().incrementIndex();
                    state = State.READ_VALUE;
                }
                else {
                    state = State.READ_KEY;
                }
            }
            case 'f', 't' -> {
                readingState = ReadingState.BOOLEAN;
                sb.append(chr);
            }
            case 'n' -> {
                readingState = ReadingState.NULL;
                sb.append(chr);
            }
            // Numbers continue only with digits, '.' and an exponent part.
            case '-', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' -> {
                readingState = ReadingState.NUMBER;
                sb.append(chr);
            }
        }
    }

    @Override
    public void onEnd() { }

    public Json getJson() { return json; }

    private void onStringCharacter(char chr) {
        if (unicodeEscape != null) {
            unicodeEscape.append(chr);
            if (unicodeEscape.length() == 4) {
                sb.append((char) Integer.parseInt(unicodeEscape.toString(), 16));
                unicodeEscape = null;
            }
            return;
        }
        if (stringIsEscaped) {
            stringIsEscaped = false;
            if (chr == 'u') unicodeEscape = new StringBuilder(4);
            else sb.append(this.getEscapeCode(chr));
            return;
        }
        if (chr == '\\') {
            stringIsEscaped = true;
            return;
        }
        if (chr == '"') {
            readingState = ReadingState.NONE;
            // A finished key waits for its value; a finished value is stored under currentKey, and
            // a key is expected next.
            switch (state) {
                case READ_KEY -> {
                    currentKey = sb.toString();
                    state = State.READ_VALUE;
                    sb.setLength(0);
                }
                case READ_VALUE -> {
                    this.addJsonObject(currentKey, new StringValue(sb.toString()));
                    state = State.READ_KEY;
                }
            }
        }
        else sb.append(chr);
    }

    private char getEscapeCode(char chr) {
        return switch (chr) {
            case '\\' -> '\\';
            case '"' -> '"';
            case 'b' -> '\b';
            case 'f' -> '\f';
            case 'n' ->'\n';
            case 't' -> '\t';
            case 'r' -> '\r';
            // Unknown escapes such as \/ keep the character itself.
            default -> chr;
        };
    }

    /**
     * "12.5," stores 12.5 and returns false so the ',' is still processed. An exponent such as
     * "1.5e-3" stays part of the number. A lone "-" fails in parseDouble.
     */
    private boolean onNumberCharacter(char chr) {
        if ((chr >= '0' && chr <= '9') || ".eE+-".indexOf(chr) >= 0) {
            sb.append(chr);
            return true;
        }
        // Every number is stored as a double, so 7 becomes 7.0.
        double number = Double.parseDouble(sb.toString());
        this.addJsonObject(currentKey, new DoubleValue(number));
        currentKey = null;
        sb.setLength(0);
        readingState = ReadingState.NONE;
        state = State.READ_KEY;
        return false;
    }

    private void onBooleanValue(char chr) {
        sb.append(chr);
        // Only the first letter picks the value, so "true" is stored at length 4 and "false" at
        // length 5.
        if (sb.length() < 4) return;

        boolean valueIsTrue = sb.charAt(0) == 't';
        if (valueIsTrue && sb.length() == 4) {
            this.addJsonObject(currentKey, new BoolValue(true));
            readingState = ReadingState.NONE;
        }
        else if (!valueIsTrue && sb.length() == 5) {
            this.addJsonObject(currentKey, new BoolValue(false));
            readingState = ReadingState.NONE;
        }
    }

    private void onNullCharacter(char chr) {
        sb.append(chr);
        // The value is stored after four characters, the length of "null".
        if (sb.length() == 4) {
            this.addJsonObject(currentKey, new NullValue());
            readingState = ReadingState.NONE;
        }
    }

    /**
     * Stores the value under its full path and resets currentKey and sb, so the parser is ready
     * for the next token.
     */
    private void addJsonObject(String key, JsonValue<?> value) {
        json.add(appendKeyPrefix(key), value);
        currentKey = null;
        sb.setLength(0);
    }

    // Builds a dotted key from the enclosing objects and list indices
    private String appendKeyPrefix(String endpoint) {
        StringBuilder builder = new StringBuilder();
        // Iteration runs from the bottom of the stack to the top, so outer keys come first; frames
        // whose makeKey is null add nothing.
        for (ParseState state : stack) {
            String stateKey = state.makeKey();
            if (stateKey != null) builder.append(stateKey).append('.');
        }

        // In a list the index is already in the path, so only the trailing '.' is removed, which
        // turns "c.1." into "c.1". peek throws on an empty stack, so values must sit inside an
        // object or a list.
        if (!stack.peek().isList()) builder.append(endpoint);
        else builder.setLength(builder.length() - 1);

        return builder.toString();
    }
}
