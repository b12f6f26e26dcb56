/*
 * Serializable so it can be passed as the intent extra model, as MineTabTest does.
 */
package he.chu.yang.entity;

import java.io.Serializable;

/**
 * An article whose HTML is held in content.
 */
public class DataModel implements Serializable {
    public String title;
    public String content;
}
