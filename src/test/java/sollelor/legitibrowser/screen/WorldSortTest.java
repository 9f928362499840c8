/*
 * Checks the query string that WorldSort builds. toggleType cycles from default through votes,
 * visits, recently_scraped and recently_created back to default. toggleOrder flips between
 * descending, the starting value, and ascending, whatever the type.
 */
package sollelor.legitibrowser.screen;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class WorldSortTest {

    @Test
    void typesCycleAndWrapOrderToggles() {
        WorldSort sort = new WorldSort();
        assertEquals("?sort=default&sortDirection=descending", sort.getURLQuery());
        for (String type : new String[] {"votes", "visits", "recently_scraped", "recently_created", "default"}) {
            sort.toggleType();
            assertEquals("?sort=" + type + "&sortDirection=descending", sort.getURLQuery());
        }
        sort.toggleOrder();
        assertEquals("?sort=default&sortDirection=ascending", sort.getURLQuery());
        sort.toggleOrder();
        assertEquals("?sort=default&sortDirection=descending", sort.getURLQuery());
    }
}
