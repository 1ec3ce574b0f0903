package event;

/**
 * An event posted on util.EventBus. The name passed first is read back through getType,
 * getAction, getMessage or getText; the tag is the second constructor argument, or the name
 * again when there is none. A url can ride along for "refreshWebView" and is read by getContent.
 */
public class EventMessage {

    private final String type;
    private final String tag;
    private String url;

    public EventMessage(String type) {
        this(type, type);
    }

    public EventMessage(String type, String tag) {
        this.type = type;
        this.tag = tag;
    }

    public String getType() {
        return type;
    }

    public String getAction() {
        return type;
    }

    public String getMessage() {
        return type;
    }

    public String getText() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return url;
    }
}
