/*
 * An immutable carrier for one string, such as selectFromAblum or ShootingFilters, the messages
 * FeatureTabTest posts.
 */
package he.chu.yang.entity;

/**
 * A message posted on the EventBus to MainActivity.
 */
public class MainEventBean {
    private final String msg;

    public MainEventBean(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
