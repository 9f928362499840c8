/*
 * Callback contract that receives text one character at a time between a start callback and an end
 * callback.
 */
package sollelor.jsonparser;

public interface JsonInputStream {

    void beforeStart();

    void onChar(char chr);

    void onEnd();
}
