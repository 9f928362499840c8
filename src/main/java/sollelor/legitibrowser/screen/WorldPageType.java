/*
 * Tags each page of the world browser with a PageType. Subclasses carry the single argument that
 * page needs: an owner UUID, a search query or a username. Browser and Own take no argument, so
 * callers can switch on getType() instead of testing subclasses.
 */
package sollelor.legitibrowser.screen;

public abstract class WorldPageType {
    private final PageType pageType;

    public enum PageType {
        BROWSER,
        USER,
        OWN,
        SEARCH,
        USER_SEARCH
    }

    /**
     * The type is fixed at construction, and each subclass passes its own constant.
     */
    public WorldPageType(PageType type) {
        pageType = type;
    }

    public PageType getType() {
        return pageType;
    }

    public static class Browser extends WorldPageType {
        public Browser() {
            super(PageType.BROWSER);
        }
    }

    public static class User extends WorldPageType {
        public final String uuid;

        public User(String uuid) {
            super(PageType.USER);
            this.uuid = uuid;
        }
    }

    public static class Own extends WorldPageType {
        public Own() {
            super(PageType.OWN);
        }
    }

    public static class Search extends WorldPageType {
        public final String query;

        public Search(String query) {
            super(PageType.SEARCH);
            this.query = query;
        }
    }

    public static class UserSearch extends WorldPageType {
        public final String username;

        public UserSearch(String username) {
            super(PageType.USER_SEARCH);
            this.username = username;
        }
    }
}
