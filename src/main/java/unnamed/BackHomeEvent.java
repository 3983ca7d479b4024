package unnamed;

/**
 * Bus event. Type 1 closes the collage screens after saving, 2 means the login state changed,
 * 3 means the name or avatar changed.
 */
public class BackHomeEvent {

    public int type;

    public BackHomeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
