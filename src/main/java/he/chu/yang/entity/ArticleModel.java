/*
 * Serializable so it can travel as an intent extra, as PrivacyActivity sends it.
 */
package he.chu.yang.entity;

import java.io.Serializable;

/**
 * An article whose HTML is the asset at filePath.
 */
public class ArticleModel implements Serializable {
    public String title;
    public String filePath;
}
