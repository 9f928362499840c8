/*
 * Streams a profile reply into UUIDRequestReceiver one character at a time and checks that it
 * returns the id value, untouched by spaces around the colon or by later keys, and null when that
 * id is empty.
 */
package sollelor.legitibrowser.fetcher;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class UUIDRequestReceiverTest {

    static String read(String doc) {
        UUIDRequestReceiver receiver = new UUIDRequestReceiver();
        receiver.onStreamStart();
        for (char c : doc.toCharArray()) receiver.onChar(c);
        return receiver.endStreamAndGet();
    }

    @Test
    void keepsTheFirstValueAndEmptyGivesNull() {
        assertEquals("069a79f444e94726a5befca90e38aaf5", read("{\"id\" : \"069a79f444e94726a5befca90e38aaf5\",\"name\":\"x\"}"));
        assertNull(read("{\"id\":\"\",\"name\":\"x\"}"));
    }
}
