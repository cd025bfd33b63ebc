package unnamed;

/**
 * One entry of the other-apps list; Gson stores lists of these in the preferences.
 */
public class AppItem {

    /**
     * Gson matches stored JSON keys to these field names, so renaming a field loses saved values.
     */
    private String name;
    private String link;
    private String accountLink;
    private String icon;

    /**
     * Gson can build instances through this no-argument constructor.
     */
    public AppItem() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setAccountLink(String accountLink) {
        this.accountLink = accountLink;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
