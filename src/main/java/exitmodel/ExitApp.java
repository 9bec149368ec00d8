package exitmodel;

/**
 * One app of the "more apps" list: its name and the link a tap opens.
 */
public class ExitApp {
    public String name;
    public String link;

    /**
     * Built by ExitDataLoader.parseApps from each item of the "data" array.
     */
    public ExitApp(String name, String link) {
        this.name = name;
        this.link = link;
    }
}
