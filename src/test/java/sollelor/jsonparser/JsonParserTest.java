/*
 * Unit tests for JsonParser that feed it a document one character at a time and check where values
 * land in the resulting Json under dotted paths. They cover nested and empty objects, arrays keyed
 * by index, escapes and literals, numbers, and input that must be rejected.
 */
package sollelor.jsonparser;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JsonParserTest {

    /**
     * Drives the parser in its required order: beforeStart, then every character through onChar,
     * then onEnd, before getJson returns the result.
     */
    static Json parse(String doc) {
        JsonParser parser = new JsonParser(new Json());
        parser.beforeStart();
        for (char c : doc.toCharArray()) parser.onChar(c);
        parser.onEnd();
        return parser.getJson();
    }

    @Test
    void nestedAndEmptyObjectsGiveDottedKeys() {
        Json json = parse("{\"a\":{\"b\":{\"c\":\"x\"}}, \"e\":{}, \"z\":\"y\"}");
        assertEquals("x", json.findString("a.b.c"));
        // An empty object is stored as a null value rather than left absent, so find returns a
        // value whose isNull is true.
        assertTrue(json.find("e").isNull());
        assertEquals("y", json.findString("z"));
        // A missing key inside an existing object makes find return null.
        assertNull(json.find("a.b.z"));
    }

    @Test
    void listsKeyElementsByIndex() {
        Json json = parse("[{\"name\":\"p\",\"tags\":[\"t0\",\"t1\"]},{\"name\":\"q\"}]");
        assertEquals("p", json.findString("0.name"));
        // Array indexes join the path like keys, so the second tag of the first element is
        // "0.tags.1".
        assertEquals("t1", json.findString("0.tags.1"));
        assertEquals("q", json.findString("1.name"));
        json = parse("{\"a\":[\"x\",\"y\"],\"b\":\"z\"}");
        assertEquals("x", json.findString("a.0"));
        assertEquals("y", json.findString("a.1"));
        assertEquals("z", json.findString("b"));
    }

    @Test
    void escapesAndLiterals() {
        Json json = parse("{\"u\":\"caf\\u00e9\\f\",\"s\":\"q\\\"n\\nb\\\\\",\"t\":true,\"f\":false,\"n\":null,\"k\":\"v\"}");
        assertEquals("caf\u00e9\f", json.findString("u"));
        assertEquals("q\"n\nb\\", json.findString("s"));
        assertTrue(json.findBoolean("t"));
        assertFalse(json.findBoolean("f"));
        // false must be stored as a BoolValue, not merely read back as false.
        assertInstanceOf(sollelor.jsonparser.value.BoolValue.class, json.find("f"));
        assertTrue(json.find("n").isNull());
        assertEquals("v", json.findString("k"));
    }

    @Test
    void numbersEndOnTheNextTokenWhichStillCounts() {
        // Every number is followed by a comma or closing bracket or brace. That character both
        // ends the number and must still be handled as its own token.
        Json json = parse("{\"e\":1.5E+3,\"m\":-25e-1,\"n\":-2.5,\"l\":[3,-40],\"o\":{\"k\":7},\"d\":0.125}");
        // 1.5E+3 is 1.5 × 1000 = 1500, and -25e-1 is -25 / 10 = -2.5.
        assertEquals(1500f, json.findFloat("e"));
        assertEquals(-2.5f, json.findFloat("m"));
        assertEquals(-2.5f, json.findFloat("n"));
        assertEquals(3, json.findInt("l.0"));
        assertEquals(-40, json.findInt("l.1"));
        assertEquals(7, json.findInt("o.k"));
        assertEquals(0.125f, json.findFloat("d"));
        // Proves the brace after 7 closed "o", so "d" lands at the root and not inside "o".
        assertNull(json.find("o.d"));
    }

    @Test
    void malformedInputThrows() {
        assertThrows(InvalidJSONException.class, () -> parse("}"));
        // A lone closing brace is rejected, and so is a minus sign with no digits.
        assertThrows(InvalidJSONException.class, () -> parse("{\"a\":-}"));
    }
}
